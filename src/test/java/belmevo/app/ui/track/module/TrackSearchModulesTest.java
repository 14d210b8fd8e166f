package belmevo.app.ui.track.module;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.uikit.activityandfragment.search.YQSearchActivity;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.withText;

/**
 * Job 10, the track modules of the shared search page, registered when the app starts: a query lists the stored
 * numbers that match it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackSearchModulesTest {
    @Test
    public void aQueryListsTheMatchingNumbers() {
        store("RB123456785CN", "LX000111222GB");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), YQSearchActivity.class).putExtra("text", "RB123");
        YQSearchActivity activity = Robolectric.buildActivity(YQSearchActivity.class, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        layout(root);
        assertNotNull(withText(root, "RB123456785CN"));
    }
}
