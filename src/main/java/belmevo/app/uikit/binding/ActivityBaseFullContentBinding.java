/*
 * Binds the full-content variant of the base layout exactly as ActivityBaseBinding does, adding
 * nothing of its own.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBaseFullContentBinding extends ActivityBaseBinding {
    public ActivityBaseFullContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
