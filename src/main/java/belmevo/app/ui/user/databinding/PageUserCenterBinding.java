/*
 * Exposes the user center's toolbar binding and list to the page that inflates it. bind() is empty
 * because no values flow through this binding.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds page_user_center: the toolbar and the list of the user center.
 */
public class PageUserCenterBinding extends UserBinding {
    public final ToolbarBinding toolbarLayout;
    public final RecyclerView recyclerView;

    public PageUserCenterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The toolbar include gets its own binding object through DataBindingUtil.bind, which
        // callers reach as toolbarLayout.
        toolbarLayout = DataBindingUtil.bind(root.findViewById(R.id.toolbarLayout));
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static PageUserCenterBinding inflate(LayoutInflater inflater) {
        // There is no parent and no attach, so the caller places the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.page_user_center, null, false);
    }

    @Override
    protected void bind() {
    }
}
