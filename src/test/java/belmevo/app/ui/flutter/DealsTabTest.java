package belmevo.app.ui.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.EventChannel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.events.EventBus;
import belmevo.app.events.account.UserLoginEvent;
import belmevo.app.ui.flutter.common.FlutterContainerFragment;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.fragment.deals.DealsMainFragment;
import belmevo.app.ui.flutter.fragment.popup.DealsCampaignPopupDialog;
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior;
import stubserver.StubServer;

/** Job 1: the deals tab hosts the Flutter page, the campaign entrances, tab-bar hiding and login events. */
@RunWith(RobolectricTestRunner.class)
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
        DealsMainFragment tab = new DealsMainFragment();
        AppCompatActivity activity = FlutterTestSupport.host(tab);
        FlutterContainerFragment flutter = FlutterTestSupport.flutter(tab);
        assertEquals("parcelapp://deals.parcelapp.example?isPad=false", flutter.getInitialRoute());
        FlutterEngine engine = flutter.getFlutterEngine();

        // the configs arrive from the server: the floating entrance shows, the popup campaign opens once
        FlutterCommonComponent.getInstance().getService().requestEntrances();
        assertTrue(FlutterTestSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag("20001") != null));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("20001") instanceof DealsCampaignPopupDialog);
        View entrance = tab.requireView().findViewById(belmevo.app.R.id.title);
        assertNotNull(entrance);

        // Flutter hides the tab bar while the page is in front
        View bar = tab.requireView().findViewById(belmevo.app.R.id.bottomNavigation);
        BottomNavigationBehavior behavior = (BottomNavigationBehavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        assertTrue(FlutterTestSupport.call(engine, "_DEALS_MAIN_MODULE", "DEALS_IS_HIDDEN_TAB_BAR", Map.of("isHidden", true)));
        assertEquals(1, behavior.getScrollState());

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
}
