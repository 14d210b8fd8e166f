/*
 * Abstract app bar binding: a subclass passes in the included result toolbar binding, and screens
 * reach it through the field.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The results page's app bar (appbar_common_surface), holding the result toolbar.
 */
public abstract class ResultContentBinding extends ViewDataBinding {
    /**
     * Final, so it stays the same include for the binding's life.
     */
    public final ResultToolbarBinding resultToolbar;

    protected ResultContentBinding(Object bindingComponent, View root, int localFieldCount,
            ResultToolbarBinding resultToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.resultToolbar = resultToolbar;
    }
}
