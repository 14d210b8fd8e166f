/*
 * Backs the screen that configures a home-screen widget. It reads the widget id from the launching
 * intent and publishes the tracking numbers of all stored tracks for the view to list. It then
 * binds the number the user picks to that widget. initFromIntent has to succeed before addTrackNo
 * is called, because widgetId is set only there. onStart refreshes the list from the tracking
 * store each time the screen starts.
 */
package belmevo.app.ui.track.page.widgetconfig.viewmodel;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackWidgetConfigViewModel extends MVVMViewModel {

    private final TrackComponent component;

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        super.onStart(lifecycleOwner);
        // The list is rebuilt on every start, so changes made elsewhere appear. It holds one entry
        // per stored track, in the order getAllTracks returns them.
        trackNos.set(CollectionMapper.map(trackingDal.getAllTracks(), TrackingDALModel::getTrackNo));
    }

    public TrackingDALModel findTrack(String trackNo) {
        return trackingDal.findByTrackNo(trackNo);
    }

    private final TrackingDAL trackingDal;

    public TrackWidgetConfigViewModel() {
        component = TrackComponent.getInstance();
        trackingDal = component.getTrackingDAL();

    }

    /**
     * Set only by initFromIntent. Before that call it holds the int default of 0.
     */
    @InstanceUtils.InstanceStateField
    private int widgetId;

    @Override
    public boolean initFromIntent(Bundle savedInstanceState, Intent intent) {
        if (intent == null) {
            return false;
        }
        // A missing extra falls back to INVALID_APPWIDGET_ID. The check below then rejects it, and
        // the caller gets false.
        widgetId = intent.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return false;
        }
        return true;
    }

    public void addTrackNo(String trackNo) {
        // The number is bound to the widget first, and action 20001 is sent on navigationEvent
        // only after that.
        TrackComponent.getInstance().getWidgetManager().bindTrackNo(widgetId, trackNo);

        navigationEvent.sendAction(20001);
    }


    /**
     * Observable, so bound views update when onStart sets it. It stays null until the first
     * onStart.
     */
    public final ObservableField<List<String>> trackNos = new ObservableField<>();


}
