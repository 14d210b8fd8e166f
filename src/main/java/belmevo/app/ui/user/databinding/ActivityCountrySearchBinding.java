/*
 * Binds the country search screen to a CountrySearchViewModel. The query goes to the nested search
 * bar binding, which handles that input's two-way binding. Only emptyText is watched here, in slot
 * 0; a change reruns bind, which shows or hides the no-result text.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.ui.user.usercountrysearch.CountrySearchViewModel;
import belmevo.app.uikit.binding.SearchContentBinding;

/**
 * Binds activity_country_search: the search bar (its input two-way bound to the query), the no-result
 * text and the result list.
 */
public class ActivityCountrySearchBinding extends UserBinding {
    public final SearchContentBinding searchBar;
    public final RecyclerView recyclerView;
    private final TextView emptyView;
    private CountrySearchViewModel viewModel;

    public ActivityCountrySearchBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, used for emptyText.
        super(bindingComponent, root, 1);
        searchBar = DataBindingUtil.bind(root.findViewById(R.id.searchBar));
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyText);
    }

    public void setViewModel(CountrySearchViewModel viewModel) {
        this.viewModel = viewModel;
        // A null view model is allowed: the search bar gets a null query, the watch is cleared,
        // and bind hides the no-result text.
        searchBar.setQuery(viewModel == null ? null : viewModel.query);
        watch(0, viewModel == null ? null : viewModel.emptyText);
        changed();
    }

    @Override
    protected void bind() {
        String empty = viewModel == null ? null : viewModel.emptyText.get();
        text(emptyView, empty);
        // The no-result text is shown exactly when emptyText is non-null.
        show(emptyView, empty != null);
    }
}
