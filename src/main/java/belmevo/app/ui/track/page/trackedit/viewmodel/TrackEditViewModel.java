/*
 * Holds the selection state for the track edit page and carries out bulk archive, unarchive and
 * delete on the selected tracks. onStart subscribes to the tracking store and, on each store
 * change, reloads the track numbers of either active or archived tracks, chosen by the active
 * flag, and drops selections that are no longer listed. Row binders read selectedTrackNos and call
 * toggleSelection; every change to that set is also written to savedSelection as a comma-joined
 * string, which onCreate splits back into a set. The bulk actions run from onActivityResult once a
 * confirmation screen returns, and each ends by posting navigation event 1.
 */
package belmevo.app.ui.track.page.trackedit.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.index.resource.ErrorCodeText;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackEditViewModel extends MVVMViewModel {
    /**
     * Insertion-ordered set of selected track numbers. Callers always set a new set instead of
     * changing the current one, because ObservableField only notifies when set is given a
     * different instance.
     */
    public final androidx.databinding.ObservableField<LinkedHashSet<String>> selectedTrackNos = new ObservableField<>();
    public final androidx.databinding.ObservableField<List<String>> allTrackNos = new ObservableField<>();
    @InstanceUtils.InstanceStateField
    public boolean active;

    private final TrackComponent appManager = TrackComponent.getInstance();
    private final TrackingDAL trackingDal = appManager.getTrackingDal();


    /**
     * Collects the store subscriptions made in onStart.
     */
    private final Set<LifecycleObservable.LifecycleSubscription> subscriptions = new HashSet<>();
    @InstanceUtils.InstanceStateField
    private String savedSelection = null;

    /**
     * 删除当前选中项
     */
    private void deleteSelected() {
        LinkedHashSet<String> strings = selectedTrackNos.get();
        if (strings == null) {
            return;
        }
        // The set is copied into a list because the store lookup takes a list of numbers.
        List<String> items = new ArrayList<>(strings);

        List<TrackingDALModel> selectedTracks = trackingDal.findByNos(items);
        // Nothing is deleted and the page stays open when none of the selected numbers match a
        // stored track.
        if (CollectionUtils.isEmpty(selectedTracks)) {
            return;
        }

        trackingDal.delete(selectedTracks.toArray(new TrackingDALModel[0]));
        // Clears any pending message before leaving, so a stale limit warning is not shown
        // afterwards.
        messageEvent.clear();
        navigation.post(1);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);
        // Rebuilds the selection from the saved string; onStart's first reload then prunes numbers
        // that no longer exist.
        if (savedSelection != null) {
            String[] split = TextUtils.split(savedSelection, ",");
            LinkedHashSet<String> linkedHashSet = new LinkedHashSet<>(Arrays.asList(split));
            selectedTrackNos.set(linkedHashSet);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        subscriptions.add(trackingDal.getRealmObservable().subscribe(getSubscriptionKey(), new Runnable() {
            @Override
            public void run() {
                List<String> allTrackNos = CollectionMapper.map(active ? trackingDal.getActiveTracks() : trackingDal.getArchivedTracks(), new CollectionMapper.Converter<TrackingDALModel, String>() {
                    @Override
                    public String convert(TrackingDALModel trackingDALModel) {
                        return trackingDALModel.getTrackNo();
                    }
                });

                // With no tracks left in the current list, for example after the last one was
                // archived, the page posts navigation event 1 and keeps its old list and
                // selection.
                if (CollectionUtils.isEmpty(allTrackNos)) {
                    navigation.post(1);
                    return;
                }
                TrackEditViewModel.this.allTrackNos.set(allTrackNos);
                LinkedHashSet<String> selections;
                if (selectedTrackNos.get() == null) {
                    selections = new LinkedHashSet<>();
                } else {
                    // Copies the current selection so the pruned result is a new instance and
                    // observers are notified.
                    selections = new LinkedHashSet<>(selectedTrackNos.get());
                }
                // Keeps only selected numbers still present, so rows deleted or moved to the other
                // list drop out of the selection.
                selections.retainAll(allTrackNos);
                selectedTrackNos.set(selections);
            }
        }));
        selectedTrackNos.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                LinkedHashSet<String> selections = selectedTrackNos.get();
                if (selections != null) {
                    savedSelection = TextUtils.join(",", selections);
                }
            }
        });
    }

    @Override
    public boolean onRestoreState(Bundle bundle, Intent intent) {
        active = bundle.getBoolean("isActive");
        return super.onRestoreState(bundle, intent);
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int action = data == null ? -1 : data.getIntExtra("ACTION_TYPE", -1);
        // Acts only when the result is RESULT_OK and carries ACTION_TYPE 1; a null intent reads as
        // -1 and is ignored.
        if (resultCode != Activity.RESULT_OK || action != 1) {
            return;
        }
        // Request codes 20001 and 20002 both archive, 20003 unarchives and 20004 deletes; any
        // other code does nothing.
        if (requestCode == 20001) {
            // this is archive action
            archiveSelected();
        } else if (requestCode == 20002) {
            // this is archive action
            archiveSelected();
        } else if (requestCode == 20003) {
            // this is unarchive action
            unarchiveSelected();
        } else if (requestCode == 20004) {
            // this is delete action
            deleteSelected();
        }
    }

    /**
     * 取消归档
     */
    public void unarchiveSelected() {
        Set<String> strings = selectedTrackNos.get();
        if (strings == null) {
            return;
        }
        List<String> items = new ArrayList<>(strings);

        List<TrackingDALModel> selectedTracks = trackingDal.findByNos(items);
        if (CollectionUtils.isEmpty(selectedTracks)) {
            return;
        }

		final int trackActiveCount = trackingDal.getActiveTracks().size();
		int allowActiveCount = appManager.getSettings().getMaxTrackCount();
		int futureTrackActiveCount = trackActiveCount + selectedTracks.size();
		// Refuses the whole batch if it would push the active count past the limit. For example,
		// with 18 active, a limit of 20 and 5 selected, 23 > 20, so couldAdd is 2 and the message
		// shows 18 and 2; with 22 active the negative room is shown as 0.
		if (futureTrackActiveCount > allowActiveCount) {
			int couldAdd = allowActiveCount - trackActiveCount;
			String messageTemplate = ErrorCodeText.messages.get("-11010106");
			// Without a message template for this code the method returns silently, with nothing
			// changed and no message.
			if (messageTemplate == null) {
				return;
			}
			messageEvent.post(messageTemplate.replace("{0}", String.valueOf(trackActiveCount))
				.replace("{1}", String.valueOf(couldAdd > 0 ? couldAdd : 0)));
			return;
		}

        // Each track gets now plus 1, 2, 3 ms in list order, so the batch keeps distinct and
        // ordered update times.
        int autoIncrement = 0;
        for (TrackingDALModel track : selectedTracks) {
        	autoIncrement++;
            // 每条记录的时间依次加一毫秒
            long currentTimeMillis = System.currentTimeMillis() + autoIncrement;
            track.setLatestUpdateTime(new Date(currentTimeMillis));
            track.setArchived(false);
        }
        trackingDal.update(selectedTracks.toArray(new TrackingDALModel[0]));
        messageEvent.clear();
        navigation.post(1);
    }

    /**
     * 归档选中的物流
     */
    public void archiveSelected() {
        Set<String> strings = selectedTrackNos.get();
        if (strings == null) {
            return;
        }
        List<String> items = new ArrayList<>(strings);

        List<TrackingDALModel> selectedTracks = trackingDal.findByNos(items);
        if (CollectionUtils.isEmpty(selectedTracks)) {
            return;
        }

        int autoIncrement = 0;
        for (TrackingDALModel track : selectedTracks) {
            long currentTimeMillis = System.currentTimeMillis() + (++autoIncrement);
            track.setLatestUpdateTime(new Date(currentTimeMillis));
            track.setArchived(true);
            // Archived tracks are also marked read.
            track.setHadRead(true);
        }
        trackingDal.update(selectedTracks.toArray(new TrackingDALModel[0]));
        // Turns the show-archived preference off after archiving.
        appManager.getPreferences().setShowArchived(false);
        messageEvent.clear();
        navigation.post(1);
    }

    public void clearSelection() {
        // Sets a fresh empty set so that bound rows untick.
        selectedTrackNos.set(new LinkedHashSet<String>());
    }

    public TrackingDALModel findTrackingModel(String trackNo) {
        return trackingDal.findByTrackNo(trackNo);
    }


    public void selectAll() {
        // 全选
        selectedTrackNos.set(new LinkedHashSet<>(allTrackNos.get()));
    }

    public void toggleSelection(String trackNo) {
        LinkedHashSet<String> trackingDALModels;
        // Builds a copy so the toggle does not change the instance observers already hold; a null
        // or empty selection starts from an empty set.
        if (CollectionUtils.isEmpty(selectedTrackNos.get())) {
            trackingDALModels = new LinkedHashSet<>();
        } else {
            trackingDALModels = new LinkedHashSet<>(selectedTrackNos.get());
        }
        if (trackingDALModels.contains(trackNo)) {
            trackingDALModels.remove(trackNo);
        } else {
            trackingDALModels.add(trackNo);
        }
        selectedTrackNos.set(trackingDALModels);
    }
}
