package belmevo.app.ui.deal.search;

import android.view.View;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.deal.DealBindingIds;
import belmevo.app.ui.deal.FieldBindingIds;
import belmevo.app.uikit.observable.item.BindingItem;

/**
 * Builds list items that pair a layout binding id with its field values. The field ids given must
 * be ones that layout binds.
 */
public class DealSearchItemFactory {
    public static BindingItem createTextItem(String primaryContent) {
        return new BindingItem(
                DealBindingIds.itemText,
                new BindingPair[]{BindingPair.of(FieldBindingIds.text, primaryContent)}
        );
    }

    public static BindingItem createTextWithClickItem(String primaryContent, View.OnClickListener clickHandler) {
        return new BindingItem(
                DealBindingIds.itemTextClick,
                new BindingPair[]{BindingPair.of(FieldBindingIds.text, primaryContent), BindingPair.of(FieldBindingIds.clickListener, clickHandler)}
        );
    }

    /**
     * Unlike the other items, this one puts its content under primaryText rather than text,
     * alongside actionText and a click listener.
     */
    public static BindingItem createTextWithActionItem(String primaryContent, String actionText, View.OnClickListener onClickListener) {
        return new BindingItem(
                DealBindingIds.itemTextAction,
                new BindingPair[]{
                        BindingPair.of(FieldBindingIds.primaryText, primaryContent),
                        BindingPair.of(FieldBindingIds.actionText, actionText),
                        BindingPair.of(FieldBindingIds.clickListener, onClickListener)
                }
        );
    }

    public static BindingItem createTextWithButtonItem(
            String primaryContent,
            View.OnClickListener buttonOnClickHandler
    ) {
        return new BindingItem(
                DealBindingIds.itemTextButton,
                new BindingPair[]{BindingPair.of(FieldBindingIds.text, primaryContent), BindingPair.of(FieldBindingIds.buttonText, buttonOnClickHandler)}
        );
    }
}
