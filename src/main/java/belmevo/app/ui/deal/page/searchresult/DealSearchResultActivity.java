/*
 * Hosts the deal search result screen. It creates its view model, inflates the result layout, and
 * binds the toolbar and tabs. A navigator and a toast handler subscribe to the view model's
 * navigation and toast events, so the view model drives navigation and messages.
 */
package belmevo.app.ui.deal.page.searchresult;

import android.view.View;

import belmevo.app.ui.deal.binding.SearchResultBinding;
import belmevo.app.ui.deal.page.searchresult.binding.SearchResultBinder;
import belmevo.app.ui.deal.page.searchresult.binding.SearchResultNavigator;
import belmevo.app.ui.deal.page.searchresult.viewmodel.DealSearchResultViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.utils.ToastEventHandler;

/**
 * Started by the search input navigator with the query in the "text" extra.
 */
public class DealSearchResultActivity extends MVVMActivity<DealSearchResultViewModel> {
    @Override
    protected DealSearchResultViewModel createViewModel() {
        return new DealSearchResultViewModel();
    }

    @Override
    protected View createView(DealSearchResultViewModel viewModel) {
        SearchResultBinding binding = SearchResultBinding.inflate(getLayoutInflater());

        // Attaching binds the toolbar and tabs against this view model.
        final SearchResultBinder viewBinder = new SearchResultBinder();
        viewBinder.attach(viewModel, binding);

        final SearchResultNavigator navigator = new SearchResultNavigator(this, viewModel.navigationEvent);
        // Shows the messages the view model posts on toastEvent.
        final ToastEventHandler toastHandler = new ToastEventHandler(this, viewModel.toastEvent);

        return binding.getRoot();
    }
}
