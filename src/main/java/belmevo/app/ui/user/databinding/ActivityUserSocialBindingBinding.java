/*
 * Finds the toolbar binding and the list of sign-in services once and exposes both. The binding
 * has no variables, so bind() is empty; nothing here fills the list or sets a title on the
 * toolbar.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds activity_user_social_binding: the toolbar and the list of sign-in services.
 */
public class ActivityUserSocialBindingBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;

    public ActivityUserSocialBindingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The toolbar include is bound on its own and is reached through toolbar.
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    protected void bind() {
    }
}
