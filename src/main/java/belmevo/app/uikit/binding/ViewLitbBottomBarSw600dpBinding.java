/*
 * Reuses ViewLitbBottomBarBinding unchanged, so this layout needs the same ids, including the four
 * that are looked up with findViewById.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ViewLitbBottomBarSw600dpBinding extends ViewLitbBottomBarBinding {
    public ViewLitbBottomBarSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
