/*
 * Binds the memo row of a tracking result from its tracking model: tag icon, tag label and note
 * hint. A click calls rename on the item view model with a fixed source string. Nothing is bound
 * while the tracking model is unset.
 */
package belmevo.app.ui.track.page.trackresult.itembinding;

import android.view.View;

import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.TagStrings;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.binding.ItemTrackResultCommonMemoWrapBinding;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;

public class NoteBinder extends BaseBinder<TrackResultItemViewModel, ItemTrackResultCommonMemoWrapBinding> {
    @Override
    protected void bindItem(ObservableBinding observableBinding, final TrackResultItemViewModel item, ItemTrackResultCommonMemoWrapBinding binding) {
        TrackingDALModel trackInfo = item.trackingModel.get();
        if (trackInfo == null) {
            return;
        }

        // set tag and more
        Integer tagId = trackInfo.getTagType();
        binding.setIcon(TrackItemHelper.getTagIcon(trackInfo));
        // A missing tag type shows an empty label; otherwise the label is looked up by the id's
        // decimal text, so tag 3 looks up "3".
        binding.setTag(tagId == null ? "" : TagStrings.tagLabel.lookup(String.valueOf(tagId)));
        binding.setNote(AppPreferences.noteHint.get());

        // listener
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.rename("结果页-备注区域");
            }
        });
    }
}
