/*
 * Fills the full row view for one tracking item from two observed fields: the tracking model and a
 * map of extra info. From them it redraws the title, carrier, state, location, time, status, tag
 * and done flag. It also wires two clicks. A row click dispatches a navigation event with the
 * track number. A menu click builds a popup of actions from the archived state and routes the
 * chosen one to the main view model. The menu listener reads the tracking model again at click
 * time, so it uses the field's current value.
 */
package belmevo.app.ui.track.trackmain.cell;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppTagTypeKeys;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemCommonTrackNoBinding;
import belmevo.app.index.AppTheme;
import belmevo.app.ui.track.carrierlabel.CarrierNames;
import belmevo.app.ui.track.carrierlabel.EventLocationFormatter;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainItemViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.PopupUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class TrackMainItemCell extends BaseBinder<TrackMainItemViewModel, ItemCommonTrackNoBinding> {
    @Override
    protected void bindItem(ObservableBinding lifecycle, final TrackMainItemViewModel item, final ItemCommonTrackNoBinding binding) {
        // bindFields2 passes the values of both fields to the mapper together, so translation uses
        // the extra info that matches this model.
        lifecycle.bindFields2(item.trackingModel, item.extraInfo, new ObservableBinding.Mapper2<TrackingDALModel, Map<String, String>>() {
            @Override
            public ObservableBinding[] mapTwo(final TrackingDALModel trackingModel, Map<String, String> extraInfo) {
                // Without a tracking model nothing is redrawn, and the views keep what they last
                // showed.
                if (trackingModel == null)
                    return new ObservableBinding[0];

                binding.setTitle(TrackItemHelper.getDisplayTrackNo(trackingModel));
                binding.setSubtitle(TrackItemHelper.getTrackTitle(trackingModel));
                // The second carrier, when there is one, is shown on its own line.
                binding.setCarrier(trackingModel.getSecondCarrier() == 0 ? "" : CarrierNames.getCarrierName(trackingModel.getSecondCarrier()));
                binding.setState(TrackItemHelper.getStateText(trackingModel));
                binding.setStateColor(AppTheme.getStateColor(trackingModel.getPackageState()));
                binding.setMenuVisible(true);

                // The tag stays empty when the model has no tag type.
                String tag = "";
                String statusLabel;
                TrackDetailDto.TrackEventDto lastEvent = TrackItemHelper.parseLatestEvent(trackingModel);
                // Location and time exclude the status line: with a latest event the status text
                // is cleared, and without one the location and time are cleared and the status
                // text is shown instead.
                if (lastEvent != null) {
                    // Translated texts are used only when enabled and available
                    boolean needTranslation = trackingModel.getShowTranslateResult() && extraInfo != null && !extraInfo.isEmpty();
                    // When translation is not wanted, null is passed in place of the map.
                    binding.setLocation(EventLocationFormatter.formatLocation(lastEvent, needTranslation ? extraInfo : null));
                    binding.setEventTime(lastEvent.getTime());
                    binding.setStatusText("");
                } else {
                    binding.setLocation("");
                    binding.setEventTime("");
                    statusLabel = TrackItemHelper.getStatusText(trackingModel);
                    binding.setStatusText(statusLabel);
                }

                // The listener holds the item view model rather than this mapper's model, so a
                // menu tap acts on whatever model the field holds then.
                binding.setOnMenuClick(new MenuClickListener(item));
                binding.setOnItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The track number comes from the model captured by this mapper call.
                        item.mainViewModel.navigation.dispatch(new NavigationEvent2(10001, trackingModel.getTrackNo()));
                    }
                });
                if (trackingModel.getTagType() != null) {
                    // The tag type's string form is the lookup key for its display text.
                    tag = AppTagTypeKeys.text.lookup(String.valueOf(trackingModel.getTagType()));
                }
                binding.setTag(tag);
                binding.setDone(TrackItemHelper.isDone(trackingModel));
                // Flushes the data-binding changes right away instead of waiting for the next
                // frame.
                binding.executePendingBindings();
                return new ObservableBinding[0];
            }
        });
    }

    /**
     * Builds and handles the per-item action popup; the only state it holds is the item view model
     * it was created with.
     */
    private class MenuClickListener implements View.OnClickListener {
        TrackMainItemViewModel item;

        MenuClickListener(TrackMainItemViewModel item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            final TrackingDALModel trackingModel = item.trackingModel.get();
            // A tap before any model arrives does nothing.
            if (trackingModel == null)
                return;

            // The track number and model are captured here, so the action chosen later applies to
            // this number even if the field changes while the popup is open.
            final String trackNo = trackingModel.getTrackNo();
            EventTracker.track("首页-单号操作", trackingModel.getArchived() ? "归档-点点":"激活-点点");
            // Alias and delete are always offered. Archived items add restore, and active items
            // add archive and pin top. An archived item therefore shows three entries and an
            // active one shows four.
            List<PopupUtils.PopupItem> items = new ArrayList<>();
            items.add(new PopupUtils.PopupItem(2001, AppPreferences.alias.getText()));

            if (trackingModel.getArchived()) {
                items.add(new PopupUtils.PopupItem(2002, AppPreferences.restore.getText()));
            } else {
                items.add(new PopupUtils.PopupItem(2003, AppPreferences.archive.getText()));
            }

            if (!trackingModel.getArchived()) {
                items.add(new PopupUtils.PopupItem(2004, AppPreferences.pinTop.getText()));
            }

            items.add(new PopupUtils.PopupItem(2005, AppPreferences.delete.getText()));

            PopupUtils.show(v, items, new ToolbarMenus.ItemClickListener() {
                @Override
                public void onItemSelected(int item1) {
                    // Each id matches the label it was added with: 2001 alias, 2002 restore, 2003
                    // archive, 2004 pin top, 2005 delete; any other id is ignored.
                    switch (item1) {
                        case 2001:
                            MenuClickListener.this.item.mainViewModel.editAlias(trackNo);
                            break;
                        // Delete does not remove anything here; it dispatches a navigation event
                        // with a bundle carrying a one-element TRACK_NOS list.
                        case 2005: {
                            EventTracker.track("首页-单号操作", trackingModel.getArchived() ? "归档-删除":"激活-删除");
                            Bundle bundle = new Bundle();
                            // Bundle.putStringArrayList takes an ArrayList, so the singleton list
                            // is copied into one.
                            ArrayList<String> list = new ArrayList<>(Collections.singletonList(trackNo));
                            bundle.putStringArrayList("TRACK_NOS", list);
                            MenuClickListener.this.item.mainViewModel.navigation.dispatch(new NavigationEvent2(20003, bundle));
                        }
                        break;
                        case 2003: {
                            EventTracker.track("首页-单号操作", "激活-归档");
                            // Archive and restore take lists, so the single number is wrapped in a
                            // one-element list.
                            MenuClickListener.this.item.mainViewModel.archiveTrackNos(Collections.singletonList(trackNo));
                        }
                        break;
                        case 2002: {
                            EventTracker.track("首页-单号操作", "归档-激活");
                            MenuClickListener.this.item.mainViewModel.restoreTrackNos(Collections.singletonList(trackNo));
                        }
                        break;

                        case 2004: {
                            EventTracker.track("首页-单号操作", "激活-置顶");
                            // Pinning to the top is done by marking the number as updated on the
                            // main view model.
                            MenuClickListener.this.item.mainViewModel.markUpdated(trackNo);
                        }
                        break;

                    }
                }
            });
        }
    }
}
