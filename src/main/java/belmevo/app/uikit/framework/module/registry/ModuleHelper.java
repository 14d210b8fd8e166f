package belmevo.app.uikit.framework.module.registry;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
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
     * Gives each module its navigation handler on its navigation channel, and the activity's lifecycle.
     */
    public synchronized void attachModules(AppCompatActivity activity, List<ModuleViewModel> modules) {
        for (ModuleViewModel module : modules) {
            ModuleFactory factory = factoryOf(module);
            if (factory != null) {
                factory.createNavigation(activity, null, module.navigationEvent);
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
