/*
 * Gives the large-screen variant of the dialog toolbar layout its own binding type. Every field,
 * setter and bind step is inherited unchanged from the phone version.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the large-screen dialog_style_toolbar (layout-sw600dp).
 */
public class DialogStyleToolbarSw600dpBinding extends DialogStyleToolbarBinding {
    public DialogStyleToolbarSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
