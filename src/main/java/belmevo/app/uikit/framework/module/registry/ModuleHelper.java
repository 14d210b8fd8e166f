package belmevo.app.uikit.framework.module.registry;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;

/**
 * The modules registered on one page. Each page instance gets its own module view models (createModules), one
 * binder map for its list (getProviderMap) and, once its view exists, the modules' navigation handlers and
 * lifecycle (attachModules).
 */
public class ModuleHelper {
    private final List<ModuleFactory> factories = new ArrayList<>();

    /** Adds a module; modules with the same order keep their registration order. */
    public synchronized void register(ModuleFactory factory) {
        factories.add(factory);
        factories.sort(Comparator.comparingInt(ModuleFactory::getOrder));
    }

    /** The view of each registered module, by its view model class. */
    public synchronized Map<Class<? extends ModuleViewModel>, Module> getProviderMap() {
        Map<Class<? extends ModuleViewModel>, Module> map = new LinkedHashMap<>();
        for (ModuleFactory factory : factories) {
            map.put(factory.getViewModelClass(), factory.createModule());
        }
        return map;
    }

    /** A new view model for each registered module, in order. */
    public synchronized List<ModuleViewModel> createModules(Activity activity) {
        List<ModuleViewModel> modules = new ArrayList<>();
        for (ModuleFactory factory : factories) {
            try {
                Constructor<? extends ModuleViewModel> constructor =
                        factory.getViewModelClass().getDeclaredConstructor();
                constructor.setAccessible(true);
                modules.add(constructor.newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create module " + factory.getViewModelClass(), e);
            }
        }
        return modules;
    }

    /**
     * Gives each module its navigation handler on its navigation channel, and the activity's lifecycle. The handlers
     * start screens for a result from a headless fragment, which hands the results to the modules.
     */
    public synchronized void attachModules(AppCompatActivity activity, List<ModuleViewModel> modules) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        ModuleHostFragment host = (ModuleHostFragment) fragmentManager.findFragmentByTag(ModuleHostFragment.TAG);
        if (host == null) {
            host = new ModuleHostFragment();
            fragmentManager.beginTransaction().add(host, ModuleHostFragment.TAG).commitNow();
        }
        host.modules = modules;
        for (ModuleViewModel module : modules) {
            ModuleFactory factory = factoryOf(module);
            if (factory != null) {
                factory.createNavigation(activity, host, module.navigationEvent);
            }
            module.onBind(activity);
            activity.getLifecycle().addObserver(module);
        }
    }

    private ModuleFactory factoryOf(ModuleViewModel module) {
        for (ModuleFactory factory : factories) {
            if (factory.getViewModelClass() == module.getClass()) {
                return factory;
            }
        }
        return null;
    }

    /** Hands the results of the screens the modules start to every module of the page. */
    public static class ModuleHostFragment extends Fragment {
        static final String TAG = "ModuleHostFragment";
        List<ModuleViewModel> modules = Collections.emptyList();

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            for (ModuleViewModel module : modules) {
                module.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /** The same operations under the names some pages use. */
    public List<ModuleViewModel> createViewModels(Activity activity) {
        return createModules(activity);
    }

    public Map<Class<? extends ModuleViewModel>, Module> getBinders() {
        return getProviderMap();
    }

    public void attach(AppCompatActivity activity, List<ModuleViewModel> modules) {
        attachModules(activity, modules);
    }
}
