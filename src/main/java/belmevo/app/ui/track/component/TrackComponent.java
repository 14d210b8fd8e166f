/*
 * Builds the track screens' shared services once and hands out the same objects through many
 * accessors, several under more than one name. getInstance keeps a single instance in a static
 * field and rebuilds it when the application context object changes. The constructor makes the
 * tracking store first and passes it, the request queue and the carrier manager into the services
 * that need them. The inner Refresher and DonateManager read the store of the instance that made
 * them, while DonateManager and WidgetManager keep their own state in separate preferences files.
 */
package belmevo.app.ui.track.component;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import belmevo.app.TrackNoRegistry;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackCache;
import belmevo.app.commonbusinesslayer.campaign.CampaignManager;
import belmevo.app.commonbusinesslayer.carrier.CarrierManager;
import belmevo.app.commonbusinesslayer.carrier.CarrierSorter;
import belmevo.app.commonbusinesslayer.tracking.repository.TrackingRepository;
import belmevo.app.commonbusinesslayer.urlparse.UrlParser;
import belmevo.app.fundamental.NetworkCommunication.RequestQueueManager;
import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.AppLocale;
import belmevo.app.index.ErrorMessageFormatter;
import belmevo.app.index.IdSearcher;
import belmevo.app.service.track.api.UserRepository;
import belmevo.app.service.track.sync.EventRegistry;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackFilterManager;
import belmevo.app.ui.track.settings.TrackSettings;
import belmevo.app.ui.user.core.AppContainer;

/**
 * The track screens' services, made once per application on first use: the tracking store and the backend
 * cache, settings and filter, carriers, translations, the account sync and the small services of the main list.
 * The other accessor names are the spellings the screens use.
 */
public class TrackComponent {
    /**
     * Guarded by getInstance's class lock; replaced whenever the stored context is not the very
     * object AppContext now returns.
     */
    private static TrackComponent current;

    private final Context context;
    private final TrackingDAL trackingDal;
    private final RequestQueueManager requestQueue;
    private final TrackSettings settings;
    private final BackendTrackCache backendTrackCache;
    private final TrackingRepository trackingRepository;
    private final TrackFilterManager filterManager;
    private final CarrierManager carrierManager;
    private final CarrierSorter carrierSorter;
    private final EventRegistry eventRegistry;
    private final TrackNoRegistry trackNoRegistry;
    private final UrlParser urlParser = new UrlParser();
    private final UserRepository userRepository = new UserRepository();
    private final Random random = new Random();
    private final ErrorMessageFormatter messageFormatter = new ErrorMessageFormatter();
    private IdSearcher idSearcher;
    private final Refresher refresher;
    private final DonateManager donateManager;
    private final WidgetManager widgetManager;
    private final CampaignManager campaignManager;

    private TrackComponent(Context context) {
        this.context = context;
        // Made first: settings, the backend cache, the repository and the event registry all take
        // it, so it must exist before them.
        trackingDal = new TrackingDAL();
        requestQueue = AppContainer.getInstance().getRequestManager();
        settings = new TrackSettings(context, trackingDal);
        carrierManager = AppContainer.getInstance().getCarrierManager();
        // Needs the carrier manager, so carrierManager is read on the line above; eventRegistry
        // and trackNoRegistry below both take this cache.
        backendTrackCache = new BackendTrackCache(trackingDal, requestQueue, carrierManager);
        trackingRepository = new TrackingRepository(context, trackingDal, requestQueue);
        filterManager = new TrackFilterManager(settings);
        carrierSorter = new CarrierSorter(carrierManager);
        // The lambda looks the account up on each call, so the registry sees sign-in and sign-out
        // that happen after this component was made.
        eventRegistry = new EventRegistry(trackingDal, requestQueue, backendTrackCache, () -> loginState().isLoggedIn());
        trackNoRegistry = new TrackNoRegistry(backendTrackCache);
        refresher = new Refresher();
        donateManager = new DonateManager(context);
        widgetManager = new WidgetManager(context);
        campaignManager = new CampaignManager(context, requestQueue);
    }

    /** The component of the running application (made again when the application changes). */
    public static synchronized TrackComponent getInstance() {
        Context app = AppContext.getContext();
        // Compared by reference: a new context object from AppContext gives a fresh component with
        // new stores and services, replacing the old one in the field.
        if (current == null || current.context != app) {
            current = new TrackComponent(app);
        }
        return current;
    }

    /**
     * get, instance and getTrackComponent are other names for getInstance and return the same
     * object.
     */
    public static TrackComponent get() {
        return getInstance();
    }

    public static TrackComponent instance() {
        return getInstance();
    }

    public static TrackComponent getTrackComponent() {
        return getInstance();
    }

    /**
     * This and the five getters below return the same TrackSettings object; the other accessor
     * groups likewise share one object per service.
     */
    public TrackSettings getSettings() {
        return settings;
    }

    public TrackSettings getTrackSettings() {
        return settings;
    }

    public TrackSettings getPreferences() {
        return settings;
    }

    public TrackSettings getUiTrackSharedPreferences() {
        return settings;
    }

    public TrackSettings getLimitSettings() {
        return settings;
    }

    public TrackSettings getLimitConfig() {
        return settings;
    }

    public TrackingDAL getTrackingDAL() {
        return trackingDal;
    }

    public TrackingDAL getTrackingDal() {
        return trackingDal;
    }

    public TrackingDAL trackingDAL() {
        return trackingDal;
    }

    public TrackingDAL getDatabase() {
        return trackingDal;
    }

    public BackendTrackCache getBackendTrackCache() {
        return backendTrackCache;
    }

    public BackendTrackCache getBackendTrackManager() {
        return backendTrackCache;
    }

    public TrackingRepository getTrackingRepository() {
        return trackingRepository;
    }

    public TrackingRepository getRepository() {
        return trackingRepository;
    }

    public TrackFilterManager getFilterManager() {
        return filterManager;
    }

    public TrackFilterManager getQueryController() {
        return filterManager;
    }

    public CarrierManager getCarrierManager() {
        return carrierManager;
    }

    public CarrierManager getCarrierRepository() {
        return carrierManager;
    }

    public CarrierManager getCarriers() {
        return carrierManager;
    }

    public CarrierSorter getCarrierSorter() {
        return carrierSorter;
    }

    public RequestQueueManager requestQueue() {
        return requestQueue;
    }

    public UserRepository userRepository() {
        return userRepository;
    }

    public EventRegistry eventRegistry() {
        return eventRegistry;
    }

    public EventRegistry getOrderStateManager() {
        return eventRegistry;
    }

    public TrackNoRegistry getTrackNoRegistry() {
        return trackNoRegistry;
    }

    public UrlParser getUrlParser() {
        return urlParser;
    }

    public Random getRandomSource() {
        return random;
    }

    public Refresher getRefresher() {
        return refresher;
    }

    public DonateManager getDonateManager() {
        return donateManager;
    }

    /** The result page's campaign (also under the name the result page's binders use). */
    public CampaignManager getCampaignManager() {
        return campaignManager;
    }

    public CampaignManager getDealsCampaignCheckUtils() {
        return campaignManager;
    }

    public WidgetManager getWidgetManager() {
        return widgetManager;
    }

    /** The signed-in account. */
    public AccountManager loginState() {
        // Read from AppContainer on every call rather than kept in a field.
        return AppContainer.getInstance().getAccountManager();
    }

    public ErrorMessageFormatter errorMessageFormatter() {
        return messageFormatter;
    }

    public ErrorMessageFormatter getMessageFormatter() {
        return messageFormatter;
    }

    /** Finds tag ids by their names. */
    public synchronized IdSearcher getIdSearcher() {
        // Built on the first call and then reused; the method lock keeps two threads from each
        // making one.
        if (idSearcher == null) {
            idSearcher = new IdSearcher(new AppLocale());
        }
        return idSearcher;
    }

    /** Queries the active numbers that have no answer yet. */
    public class Refresher {
        public void refresh() {
            List<TrackingDALModel> models = new ArrayList<>();
            for (TrackingDALModel model : trackingDal.getActiveTrackings()) {
                Integer ret = model.getTrackRet();
                // Only active numbers whose result code is null or -1000 are queued. For example,
                // of three models with codes null, 0 and -1000, the first and last go to the
                // cache.
                if (ret == null || ret == -1000) {
                    models.add(model);
                }
            }
            // With nothing to query, the backend cache is not called at all.
            if (!models.isEmpty()) {
                backendTrackCache.updateModels(models);
            }
        }
    }

    /**
     * The donate banner on the main list: shown (state 1) once three numbers have been tracked, until it is
     * closed or followed (state 2). State 0: not shown yet.
     */
    public class DonateManager {
        private final SharedPreferences preferences;

        DonateManager(Context context) {
            // DonateManager is an inner class so that getState can count this component's
            // trackingDal.
            preferences = context.getSharedPreferences("track_donate", Context.MODE_PRIVATE);
        }

        public int getState() {
            // A dismissal wins over the count, so once dismissed the state stays 2 however many
            // numbers exist.
            if (preferences.getBoolean("dismissed", false)) {
                return 2;
            }
            // Counts every stored tracking, not only active ones: 2 gives 0 and 3 gives 1, and
            // deleting numbers below three turns a shown banner back to 0.
            return trackingDal.getAll().size() >= 3 ? 1 : 0;
        }

        public void dismiss() {
            // apply writes in the background, but SharedPreferences updates its in-memory copy
            // first, so the next getState already returns 2.
            preferences.edit().putBoolean("dismissed", true).apply();
        }
    }

    /** The number each single-number home-screen widget shows, by widget id. */
    public static class WidgetManager {
        private final SharedPreferences preferences;

        WidgetManager(Context context) {
            preferences = context.getSharedPreferences("track_widgets", Context.MODE_PRIVATE);
        }

        /**
         * Widget ids become string keys, so widget 12 is stored under "12"; binding the same id
         * again replaces its number.
         */
        public void bindTrackNo(int widgetId, String trackNo) {
            preferences.edit().putString(String.valueOf(widgetId), trackNo).apply();
        }

        public String getTrackNo(int widgetId) {
            // Returns null for a widget id that has never been bound.
            return preferences.getString(String.valueOf(widgetId), null);
        }
    }
}
