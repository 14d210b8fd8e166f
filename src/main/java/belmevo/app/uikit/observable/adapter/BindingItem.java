package belmevo.app.uikit.observable.adapter;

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

    public Object getData() {
        return data;
    }
}
