/*
 * Binds the account page to a UserInformationViewModel. setViewModel observes its title and
 * nickname in slots 0 and 1, and bind() puts the title on the toolbar and the nickname in the
 * header view. The list view is exposed as it is, with no adapter set here.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.ui.user.userinformation.UserInformationViewModel;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds activity_user_information: the toolbar with the page title, a header with the nickname (large
 * screens), and the list of the account's rows.
 */
public class ActivityUserInformationBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final TextView headerView;
    public final RecyclerView recyclerView;
    private UserInformationViewModel viewModel;

    public ActivityUserInformationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        headerView = root.findViewById(R.id.headerView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public void setViewModel(UserInformationViewModel viewModel) {
        this.viewModel = viewModel;
        watch(0, viewModel == null ? null : viewModel.title);
        watch(1, viewModel == null ? null : viewModel.nickname);
        changed();
    }

    @Override
    protected void bind() {
        // With no view model, the toolbar title and header keep whatever they last showed; nothing
        // is cleared.
        if (viewModel != null) {
            toolbar.setTitle(viewModel.title.get());
            text(headerView, viewModel.nickname.get());
        }
    }
}
