package belmevo.app.uikit.utils;

import android.view.Gravity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.uikit.widget.toolbar.ToolbarMenus;
import kotlin.Unit;

/**
 * A popup menu of ids: shown through PopupMenus, a tap reports the item's id.
 */
public class PopupUtils {
    public static class PopupItem {
        public final int id;
        /** The icon-font glyph code, or null. */
        public final String title;
        public final String tooltip;

        public PopupItem(int id, String title, String tooltip) {
            this.id = id;
            this.title = title;
            this.tooltip = tooltip;
        }

        /** An item with a text label only, no glyph. */
        public PopupItem(int id, String text) {
            this(id, null, text);
        }
    }

    /** Shows the menu aligned to the anchor's end edge. */
    public static void show(View anchor, List<PopupItem> items, ToolbarMenus.ItemClickListener listener) {
        show(anchor, items, listener, Gravity.END);
    }

    public static void show(View anchor, List<PopupItem> items, final ToolbarMenus.ItemClickListener listener,
            int gravity) {
        List<PopupMenus.PopupItem> popupItems = new ArrayList<>();
        for (final PopupItem item : items) {
            popupItems.add(new PopupMenus.PopupItem(item.title, item.tooltip == null ? "" : item.tooltip, () -> {
                listener.onItemSelected(item.id);
                return Unit.INSTANCE;
            }));
        }
        PopupMenus.INSTANCE.show(anchor, popupItems, gravity, 0, -anchor.getHeight());
    }
}
