/*
 * Drives the tag row of the advanced filter page from viewModel.tagFilter. Select opens a picker
 * with request code 20001, and the view model's onActivityResult stores the returned tagKey back
 * into tagFilter. Each new value updates the row's name, icon and clear action.
 */
package belmevo.app.ui.track.page.trackfilter.advanced;

import android.view.View;

import belmevo.app.index.resource.IndexResources;
import belmevo.app.index.resource.TagStrings;
import belmevo.app.ui.track.binding.ItemTrackAdvancedFilterCategoryBinding;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class TagFilterBinder extends BaseBinder<TrackAdvancedFilterViewModel, ItemTrackAdvancedFilterCategoryBinding> {
    @Override
    protected void bindItem(ObservableBinding binding, TrackAdvancedFilterViewModel viewModel, ItemTrackAdvancedFilterCategoryBinding itemBinding) {
        itemBinding.setOnSelectClick(v -> viewModel.navigator.navigateForResult(20001));
        binding.bindField1(viewModel.tagFilter, new ObservableBinding.Mapper1<Integer>() {
            @Override
            public ObservableBinding[] call(final Integer tagKey) {
                // The tag name is looked up by the key's decimal text, e.g. key 3 is looked up as
                // "3"; null key gives null name and icon.
                itemBinding.setTagName(tagKey == null ? null : TagStrings.TEXTS.lookup(String.valueOf(tagKey)));
                itemBinding.setTagIcon(tagKey == null ? null : TrackItemHelper.getCategoryIcon(tagKey));
                // The listener captures this tagKey: with no tag chosen it opens the picker,
                // otherwise it clears the tag filter.
                itemBinding.setOnClearClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tagKey == null) {
                            viewModel.navigator.navigateForResult(20001);
                        } else {
                            viewModel.tagFilter.setValue(null);
                        }
                    }
                });
                return new ObservableBinding[0];
            }
        });
    }

    @Override
    protected void initView(ItemTrackAdvancedFilterCategoryBinding itemBinding) {
        super.initView(itemBinding);
        itemBinding.setTitleText(IndexResources.TAG_FILTER.resolve());
        // Title and hint both show the same resolved TAG_FILTER text.
        itemBinding.setHintText(IndexResources.TAG_FILTER.resolve());
    }
}
