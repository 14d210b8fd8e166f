package belmevo.app.ui.deal.items

import android.view.View
import belmevo.app.fundamental.Tools.pair.BindingPair
import belmevo.app.ui.deal.BR
import belmevo.app.ui.deal.DealBindingIds
import belmevo.app.uikit.observable.adapter.BindingItem

/** A row telling that the search failed, with a button that tries again. */
fun itemSearchFailed(message: String?, buttonText: String?, onClick: (View) -> Unit): BindingItem =
    BindingItem(
        DealBindingIds.itemTextAction,
        BindingPair.of(BR.primaryText, message),
        BindingPair.of(BR.actionText, buttonText),
        BindingPair.of(BR.clickListener, View.OnClickListener(onClick))
    )
