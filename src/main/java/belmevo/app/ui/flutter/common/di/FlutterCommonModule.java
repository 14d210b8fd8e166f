/*
 * Assembles the shared Flutter component in one pass. One DataStore and one DataService back both
 * the Repository and the component, and one ThemeManager serves both the request builder and the
 * component. After the component exists, the common initializer runs and the data service is asked
 * for the campaign entrances. The method then subscribes to sign-in changes so that each change is
 * posted again as a UserLoginEvent.
 */
package belmevo.app.ui.flutter.common.di;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.Callable;

import belmevo.app.commonbusinesslayer.data.DataService;
import belmevo.app.commonbusinesslayer.data.DataStore;
import belmevo.app.commonbusinesslayer.data.Repository;
import belmevo.app.commonbusinesslayer.notification.Notifier;
import belmevo.app.deal.DealConfiguration;
import belmevo.app.events.EventBus;
import belmevo.app.events.account.UserLoginEvent;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.deal.factory.ApiRequestBuilder;
import belmevo.app.deal.factory.DealRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkClient;
import belmevo.app.fundamental.Tools.ToolsManager;
import belmevo.app.fundamental.Tools.preferences.PreferenceStore;
import belmevo.app.settings.Settings;
import belmevo.app.store.core.CityStore;
import belmevo.app.store.core.TrackStore;
import belmevo.app.tracking.core.Tracker;
import belmevo.app.ui.flutter.common.CommonInitializerFactory;
import belmevo.app.ui.flutter.common.channel.FlutterEventSenderFactory;
import belmevo.app.uikit.theme.ThemeManager;

/**
 * Builds the app's FlutterCommonComponent at start: the shared services, the native bridge's
 * handlers, a first load of the campaign entrances, and a UserLoginEvent on the event bus for
 * each sign-in change.
 */
public final class FlutterCommonModule {
    private FlutterCommonModule() {
    }

    public static FlutterCommonComponent create(Application app, NetworkClient network,
                                                Callable<Map<String, Object>> shipConfig,
                                                LifecycleObservable<Boolean> loginChanges) {
        DataStore dataStore = new DataStore(app);
        // The Repository, the component and the entrance request below all use this one service.
        DataService service = new DataService(dataStore, network);
        ThemeManager theme = new ThemeManager(app);
        // Its request builder gets the same theme instance as the component.
        CityStore statistics = new CityStore(new ApiRequestBuilder(new DealConfiguration(), theme), new DealRequest(app, network));
        FlutterCommonComponent component = FlutterCommonComponentFactory.newComponent(new Settings(), new ToolsManager(app),
                new PreferenceStore(app), new Repository(app, dataStore, service), service, dataStore, new Tracker(),
                FlutterEventSenderFactory.newEventSender(), theme, statistics, new TrackStore(), new Notifier(shipConfig));
        CommonInitializerFactory.createInitializer();
        // First load of the entrances, made only after the component is built.
        service.requestEntrances();
        // A null value counts as signed out, since only Boolean.TRUE gives true.
        loginChanges.addObserver((LifecycleObservable.Observer<Boolean>) loggedIn -> EventBus.getDefault().post(new UserLoginEvent(Boolean.TRUE.equals(loggedIn))));
        return component;
    }
}
