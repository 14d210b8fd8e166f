/*
 * Stores the back and forward listeners and attaches both to their buttons on each rebind pass, so
 * a later setter replaces the earlier listener.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds view_postpony_bottom_bar, the shipping site's bottom bar: back and forward.
 */
public class ViewPostponyBottomBarBinding extends UserBinding {
    private final View backView;
    private final View forwardView;
    private View.OnClickListener onGoBack;
    private View.OnClickListener onGoForward;

    public ViewPostponyBottomBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        backView = root.findViewById(R.id.back);
        forwardView = root.findViewById(R.id.forward);
    }

    public void setOnGoBackClickListener(View.OnClickListener listener) {
        onGoBack = listener;
        changed();
    }

    public void setOnGoForwardClickListener(View.OnClickListener listener) {
        onGoForward = listener;
        changed();
    }

    @Override
    protected void bind() {
        // Both are set on every pass. A listener that was never set stays null and leaves its
        // button with none.
        backView.setOnClickListener(onGoBack);
        forwardView.setOnClickListener(onGoForward);
    }
}
