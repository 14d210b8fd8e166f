/*
 * Starts the Flutter container activity from a view link. The Flutter fragment, found by its
 * "flutter" tag, must use the full link, path and query kept, as its initial route. Its view must
 * be the first child of the container view.
 */
package belmevo.app.ui.flutter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.flutter.common.FlutterContainerActivity;
import belmevo.app.ui.flutter.common.FlutterContainerFragment;

/** A deep link opens the Flutter container with the link as its route. */
@RunWith(RobolectricTestRunner.class)
public class FlutterContainerActivityTest {
    @Test
    public void linkBecomesTheRoute() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://deals.parcelapp.example/partner?x=1"));
        FlutterContainerActivity activity = Robolectric.buildActivity(FlutterContainerActivity.class, link).setup().get();
        FlutterContainerFragment flutter = (FlutterContainerFragment) activity.getSupportFragmentManager().findFragmentByTag("flutter");
        assertEquals("parcelapp://deals.parcelapp.example/partner?x=1", flutter.getInitialRoute());
        // Comparing views catches a fragment that was added but placed in some other parent.
        assertEquals(flutter.getView(), ((ViewGroup) activity.findViewById(FlutterResIds.containerId)).getChildAt(0));
    }
}
