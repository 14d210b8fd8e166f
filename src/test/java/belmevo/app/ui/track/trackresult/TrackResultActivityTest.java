package belmevo.app.ui.track.trackresult;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.track.page.trackresult.TrackResultActivity;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.withText;

/**
 * Job 4, the result page: opened by the deep link result?nums=, it queries the number (stub server) and shows its
 * events.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackResultActivityTest {
    @Test
    public void theDeepLinkShowsTheNumbersEvents() throws Exception {
        stubserver.StubServer.startForApp();
        store("RB123456785CN");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/result?nums=RB123456785CN"))
                .setClass(ApplicationProvider.getApplicationContext(), TrackResultActivity.class);
        TrackResultActivity activity = Robolectric.buildActivity(TrackResultActivity.class, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        layout(root);
        settle();
        layout(root);
        assertFalse(activity.isFinishing());
        assertNotNull(withText(root, "Out for delivery"));
        assertNotNull(withText(root, "Accepted by carrier"));
        assertNotNull(withText(root, "Frankfurt, DE"));
    }
}
