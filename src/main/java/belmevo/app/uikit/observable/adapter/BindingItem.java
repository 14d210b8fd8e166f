package belmevo.app.uikit.observable.adapter;

import belmevo.app.fundamental.Tools.pair.BindingPair;

/**
 * One row of an ItemAdapter: the layout (view type) it is shown with and the data its binder gets.
 */
public class BindingItem {
    public final int type;
    private final Object data;
    private final String title;

    public BindingItem(int type) {
        this(type, (Object) null);
    }

    public BindingItem(int type, Object data) {
        this(type, data, null);
    }

    /** A row whose data is its binding's variables, (variable id, value) pairs, bound by BindArrayHandler. */
    public BindingItem(int type, BindingPair<?, ?> first, BindingPair<?, ?> second, BindingPair<?, ?>... more) {
        this(type, (Object) params(first, second, more), null);
    }

    private static BindingPair<?, ?>[] params(BindingPair<?, ?> first, BindingPair<?, ?> second, BindingPair<?, ?>[] more) {
        BindingPair<?, ?>[] all = new BindingPair<?, ?>[more.length + 2];
        all[0] = first;
        all[1] = second;
        System.arraycopy(more, 0, all, 2, more.length);
        return all;
    }

    /** A page with its tab title. */
    public BindingItem(int type, Object data, String title) {
        this.type = type;
        this.data = data;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public Object getData() {
        return data;
    }
}
