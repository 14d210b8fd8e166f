/*
 * Binds a title row whose text is set once, when its view is created, from the track list title
 * preference. Rebinding never changes the text. Rows are matched by the String in the pair, and
 * content is always reported as unchanged.
 */
package belmevo.app.ui.track.trackmain.cell;

import android.text.TextUtils;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.track.binding.ItemTrackMainEmptyBinding;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.recycler.diff.DiffCallback;

public class TrackMainTitleCell extends BaseBinder<BindingPair<TrackMainViewModel, String>, ItemTrackMainEmptyBinding> implements
        DiffCallback<BindingPair<TrackMainViewModel, String>> {
    @Override
    public boolean isSameItem(BindingPair<TrackMainViewModel, String> i1, BindingPair<TrackMainViewModel, String> i2) {
        // A null pair never matches; otherwise rows match when their strings are equal.
        return i1 != null && i2 != null && TextUtils.equals(i1.second, i2.second);
    }

    @Override
    protected void initView(final ItemTrackMainEmptyBinding h) {
        super.initView(h);
        // Set in initView, so the title is written once per created view and the pair's values are
        // never read.
        h.setTitle(AppPreferences.trackListTitle.getText());
    }

    @Override
    public boolean isSameContent(BindingPair<TrackMainViewModel, String> ISameContentItem1, BindingPair<TrackMainViewModel, String> ISameContentItem2) {
        return true;
    }

    @Override
    protected void bindItem(ObservableBinding lifecycle, BindingPair<TrackMainViewModel, String> item, ItemTrackMainEmptyBinding binding) {

    }
}
