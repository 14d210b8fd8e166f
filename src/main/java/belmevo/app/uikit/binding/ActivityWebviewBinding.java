/*
 * Binds the web view variant of the base layout exactly as ActivityBaseBinding does, adding
 * nothing of its own.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWebviewBinding extends ActivityBaseBinding {
    public ActivityWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
