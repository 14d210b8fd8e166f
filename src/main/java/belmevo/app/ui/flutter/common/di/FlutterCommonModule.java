package belmevo.app.ui.flutter.common.di;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.Callable;

import belmevo.app.commonbusinesslayer.data.DataService;
import belmevo.app.commonbusinesslayer.data.DataStore;
import belmevo.app.commonbusinesslayer.data.Repository;
import belmevo.app.commonbusinesslayer.notification.Notifier;
import belmevo.app.deal.DealConfiguration;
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
 * handlers, and a first load of the campaign entrances.
 */
public final class FlutterCommonModule {
    private FlutterCommonModule() {
    }

    public static FlutterCommonComponent create(Application app, NetworkClient network,
                                                Callable<Map<String, Object>> shipConfig) {
        DataStore dataStore = new DataStore(app);
        DataService service = new DataService(dataStore, network);
        ThemeManager theme = new ThemeManager(app);
        CityStore statistics = new CityStore(new ApiRequestBuilder(new DealConfiguration(), theme), new DealRequest(app, network));
        FlutterCommonComponent component = FlutterCommonComponentFactory.newComponent(new Settings(), new ToolsManager(app),
                new PreferenceStore(app), new Repository(app, dataStore, service), service, dataStore, new Tracker(),
                FlutterEventSenderFactory.newEventSender(), theme, statistics, new TrackStore(), new Notifier(shipConfig));
        CommonInitializerFactory.createInitializer();
        service.requestEntrances();
        return component;
    }
}
