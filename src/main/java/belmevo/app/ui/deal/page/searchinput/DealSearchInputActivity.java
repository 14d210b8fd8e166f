/*
 * Hosts the deal search input screen, where typed text is passed to a set of pluggable modules. A
 * static helper registers three module factories once, then builds their view models when the
 * activity creates its view model. In createView it wires the search bar binder, the navigator and
 * the module views to that single view model. Later intents that reach this running activity are
 * handed to the view model.
 */
package belmevo.app.ui.deal.page.searchinput;

import android.content.Intent;
import android.view.View;

import belmevo.app.ui.deal.DealAnimations;
import belmevo.app.ui.deal.module.history.DealSearchHistoryModuleFactory;
import belmevo.app.ui.deal.module.hot.DealSearchHotModuleFactory;
import belmevo.app.ui.deal.module.promt.DealSearchPromptModuleFactory;
import belmevo.app.ui.deal.page.searchinput.binding.SearchInputBinder;
import belmevo.app.ui.deal.page.searchinput.binding.SearchInputNavigator;
import belmevo.app.ui.deal.page.searchinput.viewmodel.DealSearchInputViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.module.registry.ModuleHelper;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class DealSearchInputActivity extends MVVMActivity<DealSearchInputViewModel> {

    /**
     * Static, so the registrations and the helper are shared by every instance of this activity in
     * the process.
     */
    public static final ModuleHelper moduleManager = new ModuleHelper();

    static {
        moduleManager.register(new DealSearchHistoryModuleFactory());
        moduleManager.register(new DealSearchPromptModuleFactory());
        moduleManager.register(new DealSearchHotModuleFactory());

    }

    @Override
    protected DealSearchInputViewModel createViewModel() {
        // Each module factory contributes one view model, and the list is kept on the view model
        // as modules for the binder and query dispatch.
        DealSearchInputViewModel viewModel = new DealSearchInputViewModel(moduleManager.createViewModels(this));
        // Stored so onNewIntent can reach it; onNewIntent relies on this having run first.
        this.viewModel = viewModel;
        return viewModel;
    }

    @Override
    protected View createView(final DealSearchInputViewModel viewModel) {
        //设置切换动画
        overridePendingTransition(DealAnimations.enter, DealAnimations.exit);

        ActivityBinding binding = ActivityBinding.inflate(getLayoutInflater());

        // Binders from the same helper render the module view models inside the list area.
        SearchInputBinder viewBinder = new SearchInputBinder(moduleManager.getBinders());
        viewBinder.attach(viewModel, binding);

        // The navigator listens to the view model's navigationEvent and turns ids such as 20001
        // into activity switches.
        SearchInputNavigator navigator = new SearchInputNavigator(this, viewModel.navigationEvent);

        moduleManager.attach(this, viewModel.modules);


        return binding.getRoot();
    }

    private DealSearchInputViewModel viewModel;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Sets the pending flag and applies the new text, so the modules are told at once rather
        // than after the typing delay.
        viewModel.handleNewIntent(intent);
    }
}
