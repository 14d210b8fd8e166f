package belmevo.app.uikit.observable.adapter;

import belmevo.app.fundamental.Tools.pair.BindingPair;

/**
 * One row of an ItemAdapter: the layout (view type) it is shown with and the data its binder gets.
 */
public class BindingItem {
    public final int type;
    private final Object data;

    public BindingItem(int type) {
        this(type, null);
    }

    public BindingItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /** An item whose data is the binding variables to set: (variable id, value) pairs. */
    public BindingItem(int type, BindingPair first, BindingPair second, BindingPair... more) {
        this(type, params(first, second, more));
    }

    private static BindingPair[] params(BindingPair first, BindingPair second, BindingPair[] more) {
        BindingPair[] all = new BindingPair[more.length + 2];
        all[0] = first;
        all[1] = second;
        System.arraycopy(more, 0, all, 2, more.length);
        return all;
    }

    public Object getData() {
        return data;
    }
}
