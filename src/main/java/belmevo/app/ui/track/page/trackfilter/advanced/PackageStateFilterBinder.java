/*
 * Drives the package-state row of the advanced filter page from viewModel.packageStateFilter. The
 * row redraws its icon, label and clear action for each value. Select opens a picker with request
 * code 20002, and onActivityResult in the view model only accepts that picker's result when its
 * ACTION_TYPE is 1.
 */
package belmevo.app.ui.track.page.trackfilter.advanced;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.IndexResources;
import belmevo.app.index.resource.StatusStrings;
import belmevo.app.ui.track.TrackDrawableIds;
import belmevo.app.ui.track.TrackLayoutIds;
import belmevo.app.ui.track.binding.ItemTrackAdvancedFilterCategoryBinding;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.ViewUtils;

public class PackageStateFilterBinder extends BaseBinder<TrackAdvancedFilterViewModel, ItemTrackAdvancedFilterCategoryBinding> {
    @Override
    protected void bindItem(ObservableBinding binding, TrackAdvancedFilterViewModel viewModel, ItemTrackAdvancedFilterCategoryBinding itemBinding) {
        itemBinding.setOnSelectClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigator.navigateForResult(20002);
            }
        });
        // Called with each packageStateFilter value; null stands for no state filter and selects
        // the default look.
        binding.bindField1(viewModel.packageStateFilter, new ObservableBinding.Mapper1<Integer>() {
            @Override
            public ObservableBinding[] call(final Integer packageState) {
                // The icon is drawn as a bitmap from the icon typeface. The first color switches
                // between the COLOR_ACTIVE id (no state chosen) and the COLOR_INACTIVE id. With no
                // state, the glyph and its color are fixed defaults; otherwise both come from
                // AppTheme for that state, so each state gets its own icon.
                BitmapDrawable bitmapDrawable = new BitmapDrawable(ViewUtils.getResources(),
                        ViewUtils.createIconBitmap(AppTheme.iconTypeface(),
                                ViewUtils.getDimenPx(TrackLayoutIds.ICON_SIZE),
                                ViewUtils.getColor(packageState == null ? TrackDrawableIds.COLOR_ACTIVE : TrackDrawableIds.COLOR_INACTIVE),
                                ViewUtils.getDimenPx(TrackLayoutIds.ICON_PADDING),
                                packageState == null ? ViewUtils.getColor(TrackDrawableIds.ICON_DEFAULT) : AppTheme.stateColor(packageState),
                                packageState == null ? AppTheme.iconText("f03b") : AppTheme.stateIconText(packageState)));
                itemBinding.setIcon(bitmapDrawable);
                // The label is found in two steps: AppTheme maps the state to a label key, and
                // StatusStrings.TEXTS resolves that key; with no state the label is null.
                String stateLabel = packageState == null ? null : StatusStrings.TEXTS.lookup(AppTheme.stateLabel(packageState));
                itemBinding.setStateName(stateLabel);
                // Rebuilt for each value so the captured state is current: with nothing chosen it
                // acts like select and opens the picker, otherwise it clears the filter.
                itemBinding.setOnClearClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (packageState == null) {
                            viewModel.navigator.navigateForResult(20002);
                        } else {
                            viewModel.packageStateFilter.setValue(null);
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
        itemBinding.setTitleText(IndexResources.PACKAGE_STATE_FILTER.resolve());
        // Title and hint both show the same resolved PACKAGE_STATE_FILTER text.
        itemBinding.setHintText(IndexResources.PACKAGE_STATE_FILTER.resolve());
    }
}
