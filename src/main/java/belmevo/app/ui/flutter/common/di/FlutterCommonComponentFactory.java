package belmevo.app.ui.flutter.common.di;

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

/**
 * Builds a FlutterCommonComponent from the values returned by its twelve fields' get() calls.
 */
public final class FlutterCommonComponentFactory implements e.a.a<FlutterCommonComponent> {
    private final e.a.a<Settings> settingsProvider;

    private final e.a.a<ToolsManager> toolsProvider;

    private final e.a.a<PreferenceStore> preferencesProvider;

    private final e.a.a<Repository> repositoryProvider;

    private final e.a.a<DataService> serviceProvider;

    private final e.a.a<DataStore> dataStoreProvider;

    private final e.a.a<Tracker> trackerProvider;

    private final e.a.a<FlutterEventSender> eventSenderProvider;

    private final e.a.a<ThemeManager> themeProvider;

    private final e.a.a<CityStore> cityStoreProvider;

    private final e.a.a<TrackStore> trackStoreProvider;

    private final e.a.a<Notifier> notifierProvider;

    /**
     * Only stores the twelve arguments; nothing is fetched from them until get() runs.
     */
    public FlutterCommonComponentFactory(
            e.a.a<Settings> settingsProvider,
            e.a.a<ToolsManager> toolsProvider,
            e.a.a<PreferenceStore> preferencesProvider,
            e.a.a<Repository> repositoryProvider,
            e.a.a<DataService> serviceProvider,
            e.a.a<DataStore> dataStoreProvider,
            e.a.a<Tracker> trackerProvider,
            e.a.a<FlutterEventSender> eventSenderProvider,
            e.a.a<ThemeManager> themeProvider,
            e.a.a<CityStore> cityStoreProvider,
            e.a.a<TrackStore> trackStoreProvider,
            e.a.a<Notifier> notifierProvider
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
     * Static form of the constructor. It takes the same arguments in the same order, settings
     * first and notifier last.
     */
    public static FlutterCommonComponentFactory create(
            e.a.a<Settings> settingsProvider,
            e.a.a<ToolsManager> toolsProvider,
            e.a.a<PreferenceStore> preferencesProvider,
            e.a.a<Repository> repositoryProvider,
            e.a.a<DataService> serviceProvider,
            e.a.a<DataStore> dataStoreProvider,
            e.a.a<Tracker> trackerProvider,
            e.a.a<FlutterEventSender> eventSenderProvider,
            e.a.a<ThemeManager> themeProvider,
            e.a.a<CityStore> cityStoreProvider,
            e.a.a<TrackStore> trackStoreProvider,
            e.a.a<Notifier> notifierProvider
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
     * Builds a component straight from ready instances. The order must match
     * FlutterCommonComponent's constructor, since the arguments are forwarded by position.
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
        // Nothing is cached. Each get() calls every field's get() again, in constructor order, and
        // returns a new component.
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
