/*
 * A binding item that also carries a section title, used by the sectioned adapter to group
 * consecutive items and label their headers.
 */
package belmevo.app.uikit.widget.sectioned;

import belmevo.app.uikit.observable.adapter.BindingItem;

public class SectionItem extends BindingItem {
    public final String title;

    public SectionItem(BindingItem item, String title) {
        this(item.type, item.getData(), title);
    }

    public SectionItem(int type, Object o, String title) {
        super(type, o);
        this.title = title;
    }

}
