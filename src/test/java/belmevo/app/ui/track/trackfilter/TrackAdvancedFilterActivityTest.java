package belmevo.app.ui.track.trackfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;

/**
 * Job 7, the advanced filter: a package state picked and confirmed is saved as the list's filter, which then keeps
 * only the numbers in that state.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackAdvancedFilterActivityTest {
    @Test
    public void theConfirmedStateFiltersTheList() {
        store();
        TrackAdvancedFilterActivity activity = Robolectric.buildActivity(TrackAdvancedFilterActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), TrackAdvancedFilterActivity.class)).setup().get();
        settle();
        layout(activity.getWindow().getDecorView());

        Bundle state = new Bundle();
        state.putInt("RESULT", 40);
        // the package-state picker's answer
        activity.getViewModel().onActivityResult(20002, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 1).putExtra("EXTRA", state));
        activity.findViewById(R.id.confirmButton).performClick();
        settle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        TrackComponent component = TrackComponent.getInstance();
        component.getQueryController().updateFilter(component.getSettings().getFilterJson());
        CollectionMapper.Filter<TrackingDALModel> filter = component.getQueryController().getFilter();
        assertTrue(filter.test(model(40)));
        assertFalse(filter.test(model(10)));
    }

    private static TrackingDALModel model(int state) {
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo("N" + state);
        model.setPackageState(state);
        return model;
    }
}
