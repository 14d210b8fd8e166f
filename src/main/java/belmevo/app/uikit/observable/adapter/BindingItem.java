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
        this(type, (Object) null, null);
    }

    public BindingItem(int type, Object data) {
        this(type, data, null);
    }

    /**
     * A row whose data is its binding's variables (variable id, value), bound by BindArrayHandler. A single pair
     * is kept as it is, since Kotlin callers also reach here with a pair that is the row's data.
     */
    public BindingItem(int type, BindingPair<?, ?>... variables) {
        this(type, variables != null && variables.length == 1 ? variables[0] : variables, null);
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
