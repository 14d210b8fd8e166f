/*
 * Drives two starts of SplashActivity against a stub server and checks what the second one shows.
 * The first start only has to fetch the remote configs into the application. The second must draw
 * the image the server serves, then open the main screen, where the bottom bar's third item leads
 * to a resumed ShipFragment. Both settings are set to 7900, which StartJobsTest shows makes the
 * splash go straight on without the privacy dialog or the guide. The server is shared by the
 * class: it is started once before the tests and stopped after them.
 */
package belmevo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.ui.flutter.fragment.ship.ShipFragment;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.track.TrackTestSupport;
import stubserver.StubServer;

/**
 * The remote configs, with the servers up before the app starts: the start fetches them, and the next start shows
 * the configured splash image (from the servers) and the Ship tab.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigStartTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls the condition before each settle round, for at most 100 rounds. Each settle sleeps 40
     * times for 10 ms, so a condition that never holds costs about 40 seconds before the final
     * assert fails.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            TrackTestSupport.settle();
        }
        // Re-evaluates the condition, so a condition that turns true on the last round still
        // passes.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theNextStartShowsTheConfiguredSplashAndTheShipTab() {
        YQApplication app = YQApplication.getInstance();
        app.getSettings().setPrivacyAgreementShowVersion(7900);
        app.getSettings().setLastLaunchVersion(7900);
        Intent launch = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class);
        // the first start asks for the configs
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // Both configs must have arrived before the second start, since that start reads them from
        // the application.
        await(() -> app.shipEntryConfig().configMap() != null && app.getSplashConfig().getImageUrl(app.getResources()) != null);

        // A new activity on the same intent, standing for the next start of the app.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        ImageView image = splash.findViewById(R.id.iv);
        // Lays the window out at 1080 by 4000 before waiting, so the image view has a size.
        TrackTestSupport.layout(splash.getWindow().getDecorView());
        // Waiting for a BitmapDrawable first keeps the cast below from failing.
        await(() -> image.getDrawable() instanceof BitmapDrawable);
        Drawable shown = image.getDrawable();
        assertEquals(96, ((BitmapDrawable) shown).getBitmap().getWidth());

        // 500 ms of looper time covers the splash delay; the cold start in StartJobsTest needs
        // only 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertNotNull(main);
        YQMainActivity activity = Robolectric.buildActivity(YQMainActivity.class, main).setup().get();
        // Without this layout the bar has no view holders, and findViewHolderForAdapterPosition
        // would return null.
        TrackTestSupport.layout(activity.getWindow().getDecorView());
        RecyclerView bar = activity.findViewById(R.id.bottomNavigation);
        assertEquals(4, bar.getAdapter().getItemCount());
        bar.findViewHolderForAdapterPosition(2).itemView.performClick();
        TrackTestSupport.layout(activity.getWindow().getDecorView());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The bar's position 2 maps to pager page 2.
        assertEquals(2, pager.getCurrentItem());
        boolean shipShown = false;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The OR keeps the result true once any fragment is both a ShipFragment and resumed.
            shipShown |= fragment instanceof ShipFragment && fragment.isResumed();
        }
        assertTrue(shipShown);
    }
}
