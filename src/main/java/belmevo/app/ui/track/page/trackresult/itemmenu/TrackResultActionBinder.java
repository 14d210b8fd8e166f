/*
 * Wires one track result item view model into the loading-item layout. Static text and the icon
 * are set once per bind. Three observers then keep the view current: the flag from
 * ShareTextHelper.bindTrackChanged expands or collapses the icon, and each non-null tracking model
 * rewrites the displayed track number. The remove button and the toolbar back button forward
 * clicks to the model and to the parent navigation.
 */
package belmevo.app.ui.track.page.trackresult.itemmenu;

import android.view.View;

import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.ErrorEvents;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.TrackDrawableIds;
import belmevo.app.ui.track.binding.PageTrackResultLoadingItemBinding;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.uikit.binding.ResultToolbarBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.ViewUtils;

public class TrackResultActionBinder extends BaseBinder<TrackResultItemViewModel, PageTrackResultLoadingItemBinding> {
    @Override
    protected void bind(final ObservableBinding bindings, final TrackResultItemViewModel model, final PageTrackResultLoadingItemBinding binding) {
        // Sets up the toolbar before the item's own fields.
        bindClickAction(model, binding);
        binding.setIcon(ViewUtils.wrap(ViewUtils.getDrawable(TrackDrawableIds.actionIcon)));
        binding.setActionText(AppSettings.actionText.getText());
        binding.setHint(ErrorEvents.actionHint.getText());
        // A null flag leaves the icon in whatever expanded or collapsed state it already had.
        ShareTextHelper.bindTrackChanged(model, bindings, new ObservableBinding.Mapper1<Boolean>() {
            @Override
            public ObservableBinding[] call(Boolean isAdvancedSearch) {
                if (isAdvancedSearch != null) {
                    if (isAdvancedSearch) {
                        binding.expandIcon.expand();
                    } else {
                        binding.expandIcon.collapse();
                    }
                }
                // No nested bindings are created, so an empty array is returned.
                return new ObservableBinding[0];
            }
        });
        bindings.bindField1(model.trackingModel, new ObservableBinding.Mapper1<TrackingDALModel>() {
            @Override
            public ObservableBinding[] call(TrackingDALModel dalModel) {
                // A null tracking model leaves the previously shown track number on screen instead
                // of clearing it.
                if (dalModel == null) {
                    return new ObservableBinding[0];
                } else {
                    binding.setTrackNo(TrackItemHelper.getDisplayTrackNo(dalModel));
                }
                return new ObservableBinding[0];
            }
        });

        binding.setOnRemoveClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only forwards to the model; this binder does not hide or detach the
                // view.
                model.removeFromBackend();
            }
        });
    }

    /**
     * Only touches the nested toolbar binding: back navigation through the parent view model, plus
     * the toolbar title text.
     */
    private void bindClickAction(final TrackResultItemViewModel model, final PageTrackResultLoadingItemBinding binding) {
        ResultToolbarBinding toolbar = binding.toolbar;
        toolbar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.parentViewModel.navigation.open(1);
            }
        });
        toolbar.setTitle(DialogEvents.toolbarTitle.getText());
    }

}
