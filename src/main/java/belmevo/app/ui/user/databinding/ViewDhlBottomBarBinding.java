/*
 * Keeps one click listener per bottom-bar button in a parallel array and attaches all five again
 * in bind(). The public setters differ only in the index they pass to set().
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds view_dhl_bottom_bar, the partner shop's bottom bar: back, forward, orders, warehouse and more.
 */
public class ViewDhlBottomBarBinding extends UserBinding {
    private final View[] buttons;
    /**
     * Index i here belongs to buttons[i]: 0 back, 1 forward, 2 order, 3 warehouse, 4 more. Both
     * arrays must keep that order and the same length.
     */
    private final View.OnClickListener[] listeners = new View.OnClickListener[5];

    public ViewDhlBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        buttons = new View[]{root.findViewById(R.id.back), root.findViewById(R.id.forward), root.findViewById(R.id.order),
                root.findViewById(R.id.warehouse), root.findViewById(R.id.more)};
    }

    private void set(int index, View.OnClickListener listener) {
        listeners[index] = listener;
        changed();
    }

    public void setOnBackClick(View.OnClickListener listener) {
        set(0, listener);
    }

    public void setOnForwardClick(View.OnClickListener listener) {
        set(1, listener);
    }

    public void setOnOrderClick(View.OnClickListener listener) {
        set(2, listener);
    }

    public void setOnWarehouseClick(View.OnClickListener listener) {
        set(3, listener);
    }

    public void setOnMoreClick(View.OnClickListener listener) {
        set(4, listener);
    }

    @Override
    protected void bind() {
        for (int i = 0; i < buttons.length; i++) {
            // A slot that was never set is null, which removes that button's listener.
            buttons[i].setOnClickListener(listeners[i]);
        }
    }
}
