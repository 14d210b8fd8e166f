package belmevo.app.ui.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.flutter.common.FlutterContainerFragment;
import belmevo.app.ui.flutter.fragment.ship.ShipFragment;
import belmevo.app.uikit.widget.coordinator.BottomNavigationBehavior;

/** Job 2: the ship tab hosts the ship Flutter page, which hides and shows the tab bar. */
@RunWith(RobolectricTestRunner.class)
public class ShipTabTest {
    @Test
    public void shipTabRunsFlutterAndSlidesTheTabBar() {
        ShipFragment tab = new ShipFragment();
        FlutterTestSupport.host(tab);
        FlutterContainerFragment flutter = FlutterTestSupport.flutter(tab);
        assertEquals("parcelapp://ship.parcelapp.example", flutter.getInitialRoute());

        View bar = tab.requireView().findViewById(belmevo.app.R.id.bottomNavigation);
        BottomNavigationBehavior behavior = (BottomNavigationBehavior) ((CoordinatorLayout.LayoutParams) bar.getLayoutParams()).getBehavior();
        assertTrue(FlutterTestSupport.call(flutter.getFlutterEngine(), "SHIP_MAIN_MODULE", "SHIP_IS_HIDDEN_TAB_BAR", Map.of("isHidden", true)));
        assertEquals(1, behavior.getScrollState());
        assertTrue(FlutterTestSupport.call(flutter.getFlutterEngine(), "SHIP_MAIN_MODULE", "SHIP_IS_HIDDEN_TAB_BAR", Map.of("isHidden", false)));
        assertEquals(2, behavior.getScrollState());
    }
}
