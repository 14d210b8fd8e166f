package belmevo.app.uikit.framework.module;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.uikit.binding.ListContentBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;

/**
 * Shows a page's modules in one list: the items of every module, in the modules' order, rebuilt whenever a
 * module's data changes. The page's empty message shows while no module has an item.
 *
 * @param <VB> the page's list binding
 */
public class ModuleBinder<VB extends ListContentBinding> {
    private final Map<Class<? extends ModuleViewModel>, Module> providers;
    /** The search page's list (true) or the results page's (false). */
    private final boolean isSearchPage;

    public ModuleBinder(Map<Class<? extends ModuleViewModel>, Module> providers, boolean isSearchPage) {
        this.providers = providers;
        this.isSearchPage = isSearchPage;
    }

    /**
     * Binds the modules to the list; the returned scope stops following their data when disposed.
     */
    @SuppressWarnings("unchecked")
    public ObservableBinding bind(final List<ModuleViewModel> modules, final VB binding) {
        final ItemAdapter adapter = new ItemAdapter();
        for (ModuleViewModel module : modules) {
            Module view = providers.get(module.getClass());
            if (view != null) {
                for (Map.Entry<Integer, BaseBinder> entry : ((Map<Integer, BaseBinder>) view.getBinders()).entrySet()) {
                    adapter.register(entry.getKey(), entry.getValue());
                }
            }
        }
        if (binding.recyclerView.getLayoutManager() == null) {
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        }
        binding.recyclerView.setAdapter(adapter);

        final Observable.OnPropertyChangedCallback rebuild = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<BindingItem> items = new ArrayList<>();
                for (ModuleViewModel module : modules) {
                    Module view = providers.get(module.getClass());
                    List<BindingItem> moduleItems = view == null ? null : view.buildItems(module);
                    if (moduleItems != null) {
                        items.addAll(moduleItems);
                    }
                }
                adapter.setItems(items);
                binding.setShowEmpty(items.isEmpty());
            }
        };
        ObservableBinding scope = new ObservableBinding();
        for (final ModuleViewModel module : modules) {
            module.data.addOnPropertyChangedCallback(rebuild);
            scope.addOnDispose(new Runnable() {
                @Override
                public void run() {
                    module.data.removeOnPropertyChangedCallback(rebuild);
                }
            });
        }
        rebuild.onPropertyChanged(null, 0);
        return scope;
    }
}
