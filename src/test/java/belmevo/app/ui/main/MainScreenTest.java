/*
 * Opens the main activity from view links and checks the bottom tab bar and the page pager. This
 * covers tab counts with and without a ship config, and page switching from taps and from links
 * given at start or later. It also covers links that start other activities, badge text and the Me
 * dot, and rebuilding the screen when user info is saved. The ship config is written into the
 * application, so tests that set it affect what later screens build in the same process.
 */
package belmevo.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.data.user.UserInfo;
import belmevo.app.index.AppTheme;
import belmevo.app.ui.track.TrackTestSupport;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.user.page.dhl.DHLWebActivity;
import belmevo.app.ui.user.page.postpony.PostPonyWebActivity;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.message.MessageStore;

/**
 * The main screen, as the splash opens it: tabs, deep links, badges and the login change.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Advances the main looper by 100 ms so that posted and delayed UI work has run before any
     * check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ActivityController<YQMainActivity> open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(ApplicationProvider.getApplicationContext(), YQMainActivity.class);
        // setup drives the activity through create, start, resume and visible. The controller is
        // returned so tests can send new intents or read the recreated activity.
        ActivityController<YQMainActivity> controller = Robolectric.buildActivity(YQMainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /**
     * Measures with unspecified specs and lays the bar out at 1080 by 200 so the RecyclerView
     * binds its rows. Before layout, findViewHolderForAdapterPosition gives null.
     */
    private static RecyclerView tabBar(YQMainActivity activity) {
        RecyclerView bar = activity.findViewById(R.id.bottomNavigation);
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 200);
        return bar;
    }

    @Test
    public void bottomTabsSwitchPages() {
        YQMainActivity activity = open("belmevo://m.parcels.example/").get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView bar = tabBar(activity);
        // Three tabs when no ship entry is configured; the screen opens on page 0.
        assertEquals(3, bar.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        // the tab icons are glyphs of the app's icon font
        TextView icon = bar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iconText);
        // A check against the default typeface first, so the assertSame below cannot pass with the
        // font missing.
        assertNotSame(Typeface.DEFAULT, AppTheme.getIconTypeface());
        assertSame(AppTheme.getIconTypeface(), icon.getTypeface());
        // Tab positions map one to one to pager pages here: tapping tab 2 then tab 1 moves the
        // pager to 2, then 1.
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        bar.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void shipTabShowsWhenConfigured() {
        YQApplication.getInstance().shipEntryConfig().update(JsonParser.parseString(
                "{\"shipEntry\":{\"country\":\"en_gb\",\"config\":{\"carrier\":[{\"link\":\"https://ship.example/a\"}]}}}")
                .getAsJsonObject());
        YQMainActivity activity = open("belmevo://m.parcels.example/").get();
        RecyclerView bar = tabBar(activity);
        // A ship entry adds a fourth tab, and the Ship tab at position 2 opens a page in the
        // pager.
        assertEquals(4, bar.getAdapter().getItemCount());
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void dhlLinkOpensTheDhlPage() {
        YQMainActivity activity = open("belmevo://m.parcels.example/").get();
        // sent as the DHL nav item sends it
        activity.getViewModel().navigator.navigateUrl(2, "belmevo://user.parcels.example/dhl");
        idle();
        assertTrue(TrackTestSupport.open(shadowOf(activity).getNextStartedActivity()) instanceof DHLWebActivity);
    }

    @Test
    public void shipItemOfAUsUserOpensTheShippingPage() {
        // For an en_us entry whose carrier link is an app link, tapping tab 2 starts the shipping
        // activity instead of switching pages.
        YQApplication.getInstance().shipEntryConfig().update(JsonParser.parseString(
                "{\"shipEntry\":{\"country\":\"en_us\",\"config\":{\"carrier\":[{\"link\":\"app://user.shipping.example/ship\"}]}}}")
                .getAsJsonObject());
        YQMainActivity activity = open("belmevo://m.parcels.example/").get();
        tabBar(activity).findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        assertTrue(TrackTestSupport.open(shadowOf(activity).getNextStartedActivity()) instanceof PostPonyWebActivity);
    }

    @Test
    public void deepLinkSelectsItsTabAlsoWhileOpen() {
        // The usercenter link selects page 2 at start. Later view intents with a deals host select
        // 1 and a user host selects 2.
        ActivityController<YQMainActivity> controller = open("belmevo://usercenter");
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://deals.parcels.example/today")));
        idle();
        assertEquals(1, pager.getCurrentItem());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://user.parcels.example/")));
        idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void numberLinkOpensItsResultAtStartAndWhileOpen() {
        TrackTestSupport.store("UA555666777US");
        String link = "belmevo://m.parcels.example/result?nums=UA555666777US";
        ActivityController<YQMainActivity> controller = open(link);
        // The decor view is laid out before the started activity is read; the result screen is
        // expected to have started by then.
        TrackTestSupport.layout(controller.get().getWindow().getDecorView());
        Intent result = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), result.getComponent().getClassName());
        // The nums value from the link arrives as the trackNo extra.
        assertEquals("UA555666777US", result.getStringExtra("trackNo"));

        // a push or widget link while the main screen shows another tab
        ViewPager pager = controller.get().findViewById(R.id.viewPager);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://deals.parcels.example/")));
        idle();
        assertEquals(1, pager.getCurrentItem());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        idle();
        // On a later number link the pager goes back to Tracking at page 0 and the result screen
        // starts again.
        assertEquals(0, pager.getCurrentItem());
        result = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void badgesShowTheirCounts() {
        YQMainActivity activity = open("belmevo://m.parcels.example/").get();
        // A track count of 12 shows as "9+", while 3 is shown as is; counts above nine are capped
        // in the badge text.
        YQApplication.getAppComponent().getLifecycleScope().set("Track", 12);
        idle();
        RecyclerView bar = tabBar(activity);
        TextView badge = bar.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.badge);
        assertEquals("9+", badge.getText().toString());
        YQApplication.getAppComponent().getLifecycleScope().set("Track", 3);
        idle();
        assertEquals("3", badge.getText().toString());
        // the Me tab's dot follows the message centre's unread count
        View dot = bar.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.dot);
        assertEquals(View.GONE, dot.getVisibility());
        // One unread message under the message store key makes the Me tab's dot visible.
        AppContainer.getInstance().getUnreadCount().set(MessageStore.UNREAD_KEY, 1);
        idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
    }

    @Test
    public void loginChangeRecreatesTheScreen() {
        ActivityController<YQMainActivity> controller = open("belmevo://m.parcels.example/");
        YQMainActivity before = controller.get();
        UserInfo info = new UserInfo();
        info.userId = "u1";
        info.email = "a@b.example";
        // Saving user info with an id rebuilds the screen. The controller then holds a new
        // activity and the old one is destroyed.
        YQApplication.getInstance().getUserManager().saveUserInfo(info);
        idle();
        assertNotSame(before, controller.get());
        assertTrue(before.isDestroyed());
    }
}
