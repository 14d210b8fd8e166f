/*
 * Binds the tabbed variant of the base layout exactly as ActivityBaseBinding does, adding nothing
 * of its own.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBaseWithTabBinding extends ActivityBaseBinding {
    public ActivityBaseWithTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
