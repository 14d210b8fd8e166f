/*
 * Static helpers that build list items for data-bound adapters. Each one returns a BindingItem
 * that pairs a layout id from DealBindingIds with BR variable ids and their values.
 */
package belmevo.app.ui.deal.search;

import android.view.View;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.deal.DealBindingIds;
import belmevo.app.ui.deal.BR;
import belmevo.app.uikit.observable.adapter.BindingItem;

public class DealSearchItemFactory {
    /**
     * Sets only BR.text, so the layout gets no click handler.
     */
    public static BindingItem createTextItem(String primaryContent) {
        return new BindingItem(
                DealBindingIds.itemText,
                new BindingPair[]{BindingPair.of(BR.text, primaryContent)}
        );
    }

    public static BindingItem createTextWithClickItem(String primaryContent, View.OnClickListener clickHandler) {
        return new BindingItem(
                DealBindingIds.itemTextClick,
                new BindingPair[]{BindingPair.of(BR.text, primaryContent), BindingPair.of(BR.clickListener, clickHandler)}
        );
    }

    /**
     * Unlike the other helpers, this one binds the main text to BR.primaryText rather than
     * BR.text. Its layout must therefore declare that variable along with actionText.
     */
    public static BindingItem createTextWithActionItem(String primaryContent, String actionText, View.OnClickListener onClickListener) {
        return new BindingItem(
                DealBindingIds.itemTextAction,
                new BindingPair[]{
                        BindingPair.of(BR.primaryText, primaryContent),
                        BindingPair.of(BR.actionText, actionText),
                        BindingPair.of(BR.clickListener, onClickListener)
                }
        );
    }

    /**
     * Binds the same two variables as createTextWithClickItem but selects the itemTextButton
     * layout.
     */
    public static BindingItem createTextWithButtonItem(
            String primaryContent,
            View.OnClickListener buttonOnClickHandler
    ) {
        return new BindingItem(
                DealBindingIds.itemTextButton,
                new BindingPair[]{BindingPair.of(BR.text, primaryContent), BindingPair.of(BR.clickListener, buttonOnClickHandler)}
        );
    }
}
