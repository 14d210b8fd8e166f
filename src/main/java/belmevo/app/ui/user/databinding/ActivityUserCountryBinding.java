/*
 * Binds the country page's toolbar title to CountryViewModel.title, which setViewModel registers
 * in its single watch slot before calling changed(). The sticky-header list view is only found and
 * exposed; this class gives it no adapter or data.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.ui.user.usercountry.CountryViewModel;
import belmevo.app.uikit.binding.ToolbarBinding;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binds activity_user_country: the toolbar with the page title and the sticky-header country list.
 */
public class ActivityUserCountryBinding extends UserBinding {
    public final ToolbarBinding toolbarLayout;
    public final StickyListHeadersListView listView;
    private CountryViewModel viewModel;

    public ActivityUserCountryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        toolbarLayout = DataBindingUtil.bind(root.findViewById(R.id.toolbarLayout));
        listView = root.findViewById(R.id.listView);
    }

    public void setViewModel(CountryViewModel viewModel) {
        this.viewModel = viewModel;
        watch(0, viewModel == null ? null : viewModel.title);
        changed();
    }

    @Override
    protected void bind() {
        // A null view model clears the toolbar title rather than leaving the old one.
        toolbarLayout.setTitle(viewModel == null ? null : viewModel.title.get());
    }
}
