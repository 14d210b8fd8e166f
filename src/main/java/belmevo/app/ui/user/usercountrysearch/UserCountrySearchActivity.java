/*
 * Hosts the country search screen: a search bar and a recycler list of results. bindList listens
 * for each new result list, then sets the empty-state text and rebuilds the adapter's items, each
 * bound to one CountrySearchItem. Closing through the back button sets no result, so the calling
 * screen makes no change.
 */
package belmevo.app.ui.user.usercountrysearch;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;

import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.UserResIds;
import belmevo.app.ui.user.databinding.ActivityCountrySearchBinding;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

public class UserCountrySearchActivity extends YQActivity {
    private ActivityCountrySearchBinding binding;
    private CountrySearchViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //set content using dataBinding
        binding = DataBindingUtil.setContentView(this, ViewIds.activity_user_country_search);
        // The view model must exist before bindList, which subscribes to its results.
        viewModel = new CountrySearchViewModel(this);
        //initialize toolBar
        bindToolbar();
        //initialize list
        bindList();
        //Binder ViewModel
        binding.setViewModel(viewModel);
    }

    private void bindList() {
        RecyclerView recyclerView = binding.recyclerView;
        final ItemAdapter adapter = new ItemAdapter();
        // Registers the handler for the search row layout, the only view type this list's items
        // use.
        adapter.register(ViewIds.item_country_search, new BindArrayHandler());
        RecyclerBinder.bind(recyclerView, adapter);

        viewModel.results.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // This runs only when results is set, so emptyText keeps its initial value until
                // the first search. After that, an empty list shows the no-result message and a
                // non-empty one clears it.
                viewModel.emptyText.set(CollectionUtils.isEmpty(viewModel.results.get()) ?
                        AppPreferences.NO_RESULT.get() : null);

                // Each result is wrapped with its layout and a single pair that binds it to the
                // layout's item variable.
                adapter.setItems(CollectionMapper.map(viewModel.results.get(),
                        new CollectionMapper.Converter<CountrySearchItem, BindingItem>() {
                            @Override
                            public BindingItem convert(CountrySearchItem item) {
                                return new BindingItem(
                                        ViewIds.item_country_search,
                                        new BindingPair[]{BindingPair.of(
                                                UserResIds.item,
                                                item
                                        )}
                                );
                            }
                        }
                ));


            }
        });

    }

    private void bindToolbar() {
        binding.searchBar.setHint(
                AppPreferences.SEARCH.get()
        );
        binding.searchBar.setOnClearClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.searchBar.setText(null);
            }
        });
        binding.searchBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set here, so the caller receives RESULT_CANCELED and ignores it.
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the user module's enter and exit animations on every close, including after a
        // pick.
        overridePendingTransition(UserAnimRes.enter, UserAnimRes.exit);
    }

}
