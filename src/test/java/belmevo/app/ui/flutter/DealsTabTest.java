package belmevo.app.ui.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.R;
import belmevo.app.events.EventBus;
import belmevo.app.events.account.UserLoginEvent;
import belmevo.app.ui.flutter.common.FlutterContainerFragment;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.fragment.deals.DealsMainFragment;
import belmevo.app.ui.flutter.fragment.popup.DealsCampaignPopupDialog;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.TrackTestSupport;
import belmevo.app.ui.user.center.UserCenterFragment;
import belmevo.app.ui.user.UserTestSupport;
import belmevo.app.ui.user.core.AppContainer;
import stubserver.StubServer;

/** From the main screen's Deals tab or the deals link: the Flutter page, the campaign entrances, tab-bar hiding and login events. */
@RunWith(RobolectricTestRunner.class)
// the campaign popup shows once in a process: the test that waits for it runs before the one that rebuilds the screen
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DealsTabTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void dealsTabRunsFlutterWithEntrancesAndTabBar() throws Exception {
        // the entrance configs load at start, before the tab opens (the services live per process: load them from this server)
        int[] loaded = new int[1];
        FlutterCommonComponent.getInstance().getRepository().getUserEntranceConfigObservable().observe(() -> loaded[0]++);
        FlutterCommonComponent.getInstance().getService().requestEntrances();
        assertTrue(FlutterTestSupport.await(() -> loaded[0] >= 2));

        YQMainActivity main = FlutterTestSupport.mainScreen();
        View tabBar = main.findViewById(R.id.dependentView);
        RecyclerView tabs = (RecyclerView) main.findViewById(R.id.bottomNavigation);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(FlutterTestSupport.await(() -> main.getSupportFragmentManager().findFragmentByTag("20001") != null));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("20001") instanceof DealsCampaignPopupDialog);
        // its picture is the one the servers name, loaded from them
        View popup = ((DealsCampaignPopupDialog) main.getSupportFragmentManager().findFragmentByTag("20001")).requireView();
        ImageView picture = (ImageView) ((ViewGroup) popup).getChildAt(0);
        assertTrue(FlutterTestSupport.await(() -> picture.getDrawable() != null));
        DealsMainFragment tab = FlutterTestSupport.page(main, DealsMainFragment.class);
        assertNotNull(tab.requireView().findViewById(R.id.title));
        FlutterContainerFragment flutter = FlutterTestSupport.flutter(tab);
        assertEquals("parcelapp://deals.parcelapp.example?isPad=false", flutter.getInitialRoute());
        FlutterEngine engine = flutter.getFlutterEngine();

        // Flutter hides the main screen's tab bar while the page is in front, and shows it again
        assertTrue(FlutterTestSupport.call(engine, "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", Map.of("isHidden", true)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(tabBar.getHeight() > 0);
        assertEquals(tabBar.getHeight(), tabBar.getTranslationY(), 0.5f);
        assertTrue(FlutterTestSupport.call(engine, "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", Map.of("isHidden", false)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, tabBar.getTranslationY(), 0.5f);

        // a sign-in is told to Flutter
        List<Object> events = new ArrayList<>();
        engine.getDartExecutor().listen("com.belmevo.app.nativeToFlutter", null, new EventChannel.EventSink() {
            @Override public void success(Object event) { events.add(event); }
            @Override public void error(String code, String message, Object details) { }
        });
        EventBus.getDefault().post(new UserLoginEvent(true));
        FlutterTestSupport.idle();
        assertEquals(1, events.size());
        assertTrue(((JSONObject) events.get(0)).has("UserLoginStateChange"));
    }

    @Test
    public void dealsLinkOpensTheDealsTab() {
        // the link the user centre sends opens the main screen, and only it, on the Deals tab
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://deals.parcelapp.example/"));
        List<ResolveInfo> screens = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, screens.size());
        assertEquals(YQMainActivity.class.getName(), screens.get(0).activityInfo.name);
        ActivityController<YQMainActivity> main = Robolectric.buildActivity(YQMainActivity.class,
                new Intent(link).setClass(ApplicationProvider.getApplicationContext(), YQMainActivity.class)).setup();
        ViewPager pages = main.get().findViewById(R.id.viewPager);
        assertEquals(1, pages.getCurrentItem());

        // and, while the main screen is open on another tab, brings the Deals tab forward
        pages.setCurrentItem(0);
        main.newIntent(link);
        FlutterTestSupport.idle();
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void signingInOrOutOrAThemeChangeRebuildsTheScreenWhereEveryTabShowsItsOwnPage() throws Exception {
        // a Ship tab, as the stub server's config gives at start, makes four tabs: Me and Tracking are too far apart to be kept both
        FlutterTestSupport.shipTabConfigured();
        TrackTestSupport.store("RB123456785CN");
        ActivityController<YQMainActivity> main = FlutterTestSupport.mainScreenController();
        showsEachTab(main.get(), "Sign in to keep your tracking numbers on every device");
        // a sign-in, then a sign-out, each rebuilds the main screen; so does a theme change
        UserTestSupport.signIn(server, 0);
        UserTestSupport.settle();
        showsEachTab(main.get(), "Account >");
        AppContainer.getInstance().getAccountManager().clear();
        UserTestSupport.settle();
        showsEachTab(main.get(), "Sign in to keep your tracking numbers on every device");
        main.recreate();
        showsEachTab(main.get(), "Sign in to keep your tracking numbers on every device");
    }

    /** Taps Me, Deals and Tracking on this screen: each shows its own page. */
    private static void showsEachTab(YQMainActivity main, String account) throws Exception {
        RecyclerView tabs = main.findViewById(R.id.dependentView).findViewById(R.id.bottomNavigation);
        View root = main.getWindow().getDecorView();
        UserTestSupport.layout(root);
        tabs.findViewHolderForAdapterPosition(3).itemView.performClick();
        UserTestSupport.layout(root);
        assertNotNull(UserTestSupport.withText(FlutterTestSupport.page(main, UserCenterFragment.class).requireView(), account));
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        DealsMainFragment deals = FlutterTestSupport.page(main, DealsMainFragment.class);
        assertTrue(FlutterTestSupport.await(() -> deals.requireView().findViewById(R.id.title) != null));
        tabs.findViewHolderForAdapterPosition(0).itemView.performClick();
        UserTestSupport.layout(root);
        assertNotNull(TrackTestSupport.withText(root, "RB123456785CN"));
    }
}
