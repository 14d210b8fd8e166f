/*
 * Binds one grouped row, given as a pair of the parent view model and a key string. The key is
 * resolved to an item view model; if none is found, nothing is bound. Otherwise the row's action
 * and state sub-layouts are each driven by their own child binder. The flag from
 * ShareTextHelper.bindTrackChanged decides which sub-layout is visible. The child bindings are
 * tied to the outer binding's disposal, and the class also acts as the diff callback for such
 * rows.
 */
package belmevo.app.ui.track.page.trackresult.itemmenu;

import android.text.TextUtils;
import android.view.View;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.track.binding.PageTrackResultItemBinding;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.recycler.diff.DiffCallback;

public class TrackResultGroupBinder extends BaseBinder<BindingPair<TrackResultViewModel, String>, PageTrackResultItemBinding> implements DiffCallback<BindingPair<TrackResultItemViewModel, String>> {
    /**
     * These child binders live as long as this binder and are reused on every bind call.
     */
    private final TrackResultActionBinder actionBinder = new TrackResultActionBinder();
    private final TrackResultItemBinder stateBinder = new TrackResultItemBinder();

    @Override
    protected void bind(final ObservableBinding bindings, BindingPair<TrackResultViewModel, String> vm, final PageTrackResultItemBinding binding) {
        TrackResultItemViewModel model = vm.first.findItem(vm.second);
        // Returning before any observer is added leaves the row's visibility and contents
        // untouched.
        if (model == null) return;
        ShareTextHelper.bindTrackChanged(model, bindings, new ObservableBinding.Mapper1<Boolean>() {
            @Override
            public ObservableBinding[] call(Boolean isAdvancedSearch) {
                if (isAdvancedSearch != null) {
                    // Exactly one of the two sub-layouts is visible at a time: true shows the
                    // action layout, false shows the state layout; a null flag changes neither.
                    binding.actionLayout.getRoot().setVisibility(isAdvancedSearch ? View.VISIBLE : View.GONE);
                    binding.stateLayout.getRoot().setVisibility(isAdvancedSearch ? View.GONE : View.VISIBLE);
                }
                return new ObservableBinding[0];
            }
        });
        final ObservableBinding actionBinding = actionBinder.attach(model, binding.actionLayout);
        final ObservableBinding stateBinding = stateBinder.attach(model, binding.stateLayout);
        // The child bindings are separate objects, so without this hook they would keep observing
        // the model after the row is unbound.
        bindings.addOnDispose(new Runnable() {
            @Override
            public void run() {
                actionBinding.dispose();
                stateBinding.dispose();
            }
        });
    }

    @Override
    public boolean areItemsTheSame(BindingPair<TrackResultItemViewModel, String> oldItem, BindingPair<TrackResultItemViewModel, String> newItem) {
        // Rows are matched only by key; TextUtils.equals also treats two null keys as the same
        // item.
        return TextUtils.equals(oldItem.second, newItem.second);
    }

    @Override
    public boolean areContentsTheSame(BindingPair<TrackResultItemViewModel, String> oldItem, BindingPair<TrackResultItemViewModel, String> newItem) {
        // Always true, so a diff never reports a content change for a row whose key is unchanged.
        return true;
    }

}
