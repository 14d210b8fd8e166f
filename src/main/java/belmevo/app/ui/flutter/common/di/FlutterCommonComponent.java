/*
 * Holds the services the Flutter layer uses and hands each out through a getter. The shared
 * instance is read once, while the class initializes, from the application context, so that
 * context must already be available and implement ComponentProvider before getInstance is first
 * called. The event bus is the one service not stored: it is looked up on every call.
 */
package belmevo.app.ui.flutter.common.di;

import belmevo.app.commonbusinesslayer.data.DataService;
import belmevo.app.commonbusinesslayer.data.DataStore;
import belmevo.app.commonbusinesslayer.data.Repository;
import belmevo.app.commonbusinesslayer.notification.Notifier;
import belmevo.app.fundamental.Tools.ToolsManager;
import belmevo.app.fundamental.Tools.preferences.PreferenceStore;
import belmevo.app.events.EventBus;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.settings.Settings;
import belmevo.app.store.core.CityStore;
import belmevo.app.store.core.TrackStore;
import belmevo.app.tracking.core.Tracker;
import belmevo.app.ui.flutter.common.channel.FlutterEventSender;
import belmevo.app.uikit.theme.ThemeManager;

public class FlutterCommonComponent {

    /**
     * Runs while the class initializes; if the context is not a ComponentProvider, the cast fails
     * and the class cannot be initialized. A later getInstance then returns whatever getComponent
     * produced, without checking it.
     */
    private static final FlutterCommonComponent INSTANCE = ((ComponentProvider)AppContext.getContext()).getComponent();

    private final ToolsManager toolsManager;

    private final TrackStore trackStore;

    private final CityStore cityStore;

    private final Repository repository;

    private final DataService service;

    private final FlutterEventSender eventSender;

    private final Settings settings;

    private final Notifier notifier;

    private final ThemeManager theme;

    private final PreferenceStore preferences;

    private final Tracker tracker;

    /**
     * Arguments come in the same order that FlutterCommonComponentFactory.newComponent passes
     * them. The constructor only stores them, so a null argument stays null until its getter is
     * used.
     */
    public FlutterCommonComponent(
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
        this.settings = settings;
        this.toolsManager = toolsManager;
        this.preferences = preferences;
        this.repository = repository;
        this.service = service;
        this.dataStore = dataStore;
        this.tracker = tracker;
        this.eventSender = eventSender;
        this.theme = theme;
        this.cityStore = cityStore;
        this.trackStore = trackStore;
        this.notifier = notifier;
    }

    public static FlutterCommonComponent getInstance(){
        return INSTANCE;
    }

    /**
     * Declared below the constructor but, like the other fields, final and set only there.
     */
    private final DataStore dataStore;

    public ToolsManager getToolsManager() {
        return toolsManager;
    }

    public TrackStore getTrackStore() {
        return trackStore;
    }

    public CityStore getCityStore() {
        return cityStore;
    }

    public Repository getRepository() {
        return repository;
    }

    public DataService getService() {
        return service;
    }

    public DataStore getDataStore() {
        return dataStore;
    }

    public FlutterEventSender getEventSender() {
        return eventSender;
    }

    public Settings getSettings() {
        return settings;
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public ThemeManager getTheme() {
        return theme;
    }

    public PreferenceStore getPreferences() {
        return preferences;
    }

    public Tracker getTracker() {
        return tracker;
    }

    /**
     * Returns the process-wide default bus on each call, so every component shares it.
     */
    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
