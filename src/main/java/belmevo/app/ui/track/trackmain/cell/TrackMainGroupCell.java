/*
 * Binds one grid row per tracking number, taken from the String in the pair. It builds an item
 * view model from the paired TrackMainViewModel and hands it to two child binders. These fill the
 * full item half and the summary half of the same row. The row's lifecycle owns both child
 * bindings and disposes them together. The item view model's subscribed flag decides which half is
 * visible, and the row spans one grid column.
 */
package belmevo.app.ui.track.trackmain.cell;

import android.text.TextUtils;
import android.view.View;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.ui.track.binding.ItemTrackMainBinding;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainItemViewModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.recycler.diff.DiffCallback;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class TrackMainGroupCell extends BaseBinder<BindingPair<String, TrackMainViewModel>, ItemTrackMainBinding> implements
        DiffCallback<BindingPair<String, TrackMainViewModel>>, YQGridLayoutManager.SpanSizeProvider {
    /**
     * Both child binders are reused by every bindItem call of this cell; each call keeps its own
     * per-row state in the ObservableBinding that attach returns.
     */
    private TrackMainItemCell itemCell = new TrackMainItemCell();
    private TrackMainSummaryCell summaryCell = new TrackMainSummaryCell();

    @Override
    public boolean isSameItem(BindingPair<String, TrackMainViewModel> i1, BindingPair<String, TrackMainViewModel> i2) {
        // Rows are matched by tracking number alone, so pairs with the same number but different
        // view models count as the same row.
        return TextUtils.equals(i1.first, i2.first);
    }

    @Override
    public boolean isSameContent(BindingPair<String, TrackMainViewModel> ISameContentItem1, BindingPair<String, TrackMainViewModel> ISameContentItem2) {
        // Content is always reported as unchanged; what the row shows changes through the fields
        // observed in bindItem.
        return true;
    }

    @Override
    protected void bindItem(final ObservableBinding lifecycle, final BindingPair<String, TrackMainViewModel> item, final ItemTrackMainBinding binding) {
        TrackMainViewModel mainViewModel = item.second;
        String trackNo = item.first;
        // A fresh item view model is created on every bind, and both child cells receive this same
        // instance.
        final TrackMainItemViewModel itemViewModel = mainViewModel.createItemViewModel(trackNo);
        final ObservableBinding itemCellBinding = itemCell.attach(itemViewModel, binding.content.item);
        final ObservableBinding summaryCellBinding = summaryCell.attach(itemViewModel, binding.content.summary);
        // Disposing the row's lifecycle also disposes both child bindings, so their subscriptions
        // end with the row's binding.
        lifecycle.addOnDispose(new Runnable() {
            @Override
            public void run() {
                itemCellBinding.dispose();
                summaryCellBinding.dispose();
            }
        });
        // Subscribed items show the summary view, the others the full item view
        lifecycle.bindField1(itemViewModel.subscribed, new ObservableBinding.Mapper1<Boolean>() {
            @Override
            public ObservableBinding[] call(Boolean subscribed) {
                // A null flag leaves both halves at whatever visibility they had.
                if (subscribed != null) {
                    binding.content.summary.getRoot().setVisibility(subscribed ? View.VISIBLE : View.GONE);
                    binding.content.item.getRoot().setVisibility(subscribed ? View.GONE : View.VISIBLE);
                }
                return new ObservableBinding[0];
            }
        });
    }

    @Override
    public int getSize() {
        // Span size 1 gives each group row a single grid cell.
        return 1;
    }
}
