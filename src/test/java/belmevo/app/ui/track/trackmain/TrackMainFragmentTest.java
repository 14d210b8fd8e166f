package belmevo.app.ui.track.trackmain;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;

import static belmevo.app.ui.track.TrackTestSupport.host;
import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.withText;

/**
 * Job 1, the main screen's Track tab: made with its no-argument constructor, it lists the numbers of the tracking
 * store, queries the new ones and follows the store's changes.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackMainFragmentTest {
    @Test
    public void listsTheStoredNumbersAndFollowsTheStore() throws Exception {
        stubserver.StubServer.startForApp();
        TrackingDAL dal = store("RB123456785CN", "LX000111222GB");

        FragmentActivity activity = host(TrackMainFragment.class.getConstructor().newInstance().getClass());
        View root = activity.getWindow().getDecorView();
        settle();
        layout(root);
        assertNotNull(withText(root, "RB123456785CN"));
        assertNotNull(withText(root, "LX000111222GB"));
        // opening the tab queried the new numbers (stub server): carrier and latest event are shown
        assertNotNull(withText(root, "Eastern Post"));
        assertNotNull(withText(root, "Berlin, DE"));

        // an alias shows instead of the number
        TrackingDALModel model = dal.getByTrackNo("LX000111222GB");
        model.setTrackNoAlias("books");
        dal.update(new TrackingDALModel[]{model});
        settle();
        layout(root);
        assertNotNull(withText(root, "books"));

        dal.delete(dal.getByTrackNo("RB123456785CN"));
        settle();
        layout(root);
        assertNull(withText(root, "RB123456785CN"));
    }
}
