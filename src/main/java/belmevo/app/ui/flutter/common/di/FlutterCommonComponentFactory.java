/*
 * Builds FlutterCommonComponent from one injected Provider per dependency. create and the
 * constructor only store the providers, and none of them is called at that point. get resolves
 * every provider and passes the values, in constructor order, to newComponent, so each get call
 * yields a new component. Whether components share a dependency depends on what each provider
 * returns.
 */
package belmevo.app.ui.flutter.common.di;

import javax.inject.Provider;

import belmevo.app.commonbusinesslayer.data.DataService;
import belmevo.app.commonbusinesslayer.data.DataStore;
import belmevo.app.commonbusinesslayer.data.Repository;
import belmevo.app.commonbusinesslayer.notification.Notifier;
import belmevo.app.fundamental.Tools.ToolsManager;
import belmevo.app.fundamental.Tools.preferences.PreferenceStore;
import belmevo.app.settings.Settings;
import belmevo.app.store.core.CityStore;
import belmevo.app.store.core.TrackStore;
import belmevo.app.tracking.core.Tracker;
import belmevo.app.ui.flutter.common.channel.FlutterEventSender;
import belmevo.app.uikit.theme.ThemeManager;

public final class FlutterCommonComponentFactory implements Provider<FlutterCommonComponent> {
    /**
     * One provider per constructor argument of FlutterCommonComponent, kept unresolved until get.
     */
    private final Provider<Settings> settingsProvider;

    private final Provider<ToolsManager> toolsProvider;

    private final Provider<PreferenceStore> preferencesProvider;

    private final Provider<Repository> repositoryProvider;

    private final Provider<DataService> serviceProvider;

    private final Provider<DataStore> dataStoreProvider;

    private final Provider<Tracker> trackerProvider;

    private final Provider<FlutterEventSender> eventSenderProvider;

    private final Provider<ThemeManager> themeProvider;

    private final Provider<CityStore> cityStoreProvider;

    private final Provider<TrackStore> trackStoreProvider;

    private final Provider<Notifier> notifierProvider;

    /**
     * Stores the providers without calling them, so building the factory has no side effects on
     * the dependencies.
     */
    public FlutterCommonComponentFactory(
            Provider<Settings> settingsProvider,
            Provider<ToolsManager> toolsProvider,
            Provider<PreferenceStore> preferencesProvider,
            Provider<Repository> repositoryProvider,
            Provider<DataService> serviceProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<Tracker> trackerProvider,
            Provider<FlutterEventSender> eventSenderProvider,
            Provider<ThemeManager> themeProvider,
            Provider<CityStore> cityStoreProvider,
            Provider<TrackStore> trackStoreProvider,
            Provider<Notifier> notifierProvider
    ) {
        this.settingsProvider = settingsProvider;
        this.toolsProvider = toolsProvider;
        this.preferencesProvider = preferencesProvider;
        this.repositoryProvider = repositoryProvider;
        this.serviceProvider = serviceProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.trackerProvider = trackerProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.themeProvider = themeProvider;
        this.cityStoreProvider = cityStoreProvider;
        this.trackStoreProvider = trackStoreProvider;
        this.notifierProvider = notifierProvider;
    }

    /**
     * Static entry point with the same argument order as the constructor, for code that wires the
     * graph.
     */
    public static FlutterCommonComponentFactory create(
            Provider<Settings> settingsProvider,
            Provider<ToolsManager> toolsProvider,
            Provider<PreferenceStore> preferencesProvider,
            Provider<Repository> repositoryProvider,
            Provider<DataService> serviceProvider,
            Provider<DataStore> dataStoreProvider,
            Provider<Tracker> trackerProvider,
            Provider<FlutterEventSender> eventSenderProvider,
            Provider<ThemeManager> themeProvider,
            Provider<CityStore> cityStoreProvider,
            Provider<TrackStore> trackStoreProvider,
            Provider<Notifier> notifierProvider
    ) {
        return new FlutterCommonComponentFactory(
           settingsProvider,
           toolsProvider,
           preferencesProvider,
           repositoryProvider,
           serviceProvider,
           dataStoreProvider,
           trackerProvider,
           eventSenderProvider,
           themeProvider,
           cityStoreProvider,
           trackStoreProvider,
           notifierProvider
        );
    }

    /**
     * Builds a component directly from values that are already resolved, bypassing the providers.
     * The argument order must match the FlutterCommonComponent constructor, because every value is
     * forwarded by position.
     */
    public static FlutterCommonComponent newComponent(
            Settings settings,
            ToolsManager toolsManager,
            PreferenceStore preferences,
            Repository repository,
            DataService service,
            DataStore dataStore,
            Tracker tracker,
            FlutterEventSender eventSender,
            ThemeManager theme,
            CityStore cityStore,
            TrackStore trackStore,
            Notifier notifier
    ) {
        return new FlutterCommonComponent(
                settings,
                toolsManager,
                preferences,
                repository,
                service,
                dataStore,
                tracker,
                eventSender,
                theme,
                cityStore,
                trackStore,
                notifier
        );
    }

    @Override
    public FlutterCommonComponent get() {
        // Calls each provider in field order, so their side effects run in that order. If one
        // throws, no component is returned. If the sender provider builds a new sender each time,
        // as FlutterEventSenderFactory.get does, each component gets its own unregistered sender.
        return newComponent(
            settingsProvider.get(),
            toolsProvider.get(),
            preferencesProvider.get(),
            repositoryProvider.get(),
            serviceProvider.get(),
            dataStoreProvider.get(),
            trackerProvider.get(),
            eventSenderProvider.get(),
            themeProvider.get(),
            cityStoreProvider.get(),
            trackStoreProvider.get(),
            notifierProvider.get()
        );
    }
}
