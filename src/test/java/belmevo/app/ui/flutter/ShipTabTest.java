/*
 * Configures a ship entry so the main screen gets a Ship tab at position 2, then taps it. The
 * tab's Flutter fragment must start at the ship route. Two SHIP_IS_HIDDEN_TAB_BAR calls on its
 * engine then slide the tab-bar container out and back.
 */
package belmevo.app.ui.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.ui.flutter.common.FlutterContainerFragment;
import belmevo.app.ui.flutter.fragment.ship.ShipFragment;
import belmevo.app.ui.main.YQMainActivity;

/** From the main screen's Ship tab: the ship Flutter page, which hides and shows the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class ShipTabTest {
    @Test
    public void shipTabRunsFlutterAndSlidesTheTabBar() {
        // Without this config there are only three tabs, and position 2 is not Ship.
        FlutterTestSupport.shipTabConfigured();
        YQMainActivity main = FlutterTestSupport.mainScreen();
        View tabBar = main.findViewById(R.id.dependentView);
        ((RecyclerView) main.findViewById(R.id.bottomNavigation)).findViewHolderForAdapterPosition(2).itemView.performClick();
        // 100 ms of looper time lets the page switch finish and the Ship fragment get created
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShipFragment tab = FlutterTestSupport.page(main, ShipFragment.class);
        FlutterContainerFragment flutter = FlutterTestSupport.flutter(tab);
        assertEquals("parcelapp://ship.parcelapp.example", flutter.getInitialRoute());

        assertTrue(FlutterTestSupport.call(flutter.getFlutterEngine(), "SHIP_MAIN_MODULE", "SHIP_IS_HIDDEN_TAB_BAR", Map.of("isHidden", true)));
        // 300 ms of looper time lets the slide finish. A translation equal to the height means the
        // bar has moved fully down out of view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(tabBar.getHeight() > 0);
        // The height check comes first, because with a height of 0 a translation of 0 would pass
        // trivially.
        assertEquals(tabBar.getHeight(), tabBar.getTranslationY(), 0.5f);
        assertTrue(FlutterTestSupport.call(flutter.getFlutterEngine(), "SHIP_MAIN_MODULE", "SHIP_IS_HIDDEN_TAB_BAR", Map.of("isHidden", false)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0f, tabBar.getTranslationY(), 0.5f);
    }
}
