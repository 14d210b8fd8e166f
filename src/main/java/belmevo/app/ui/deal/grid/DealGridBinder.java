/*
 * Renders a ListViewModel of DealListing values as a grid. initView creates the adapter, registers
 * one item binder per row kind and attaches a grid layout. bindItem then watches the items and the
 * list state together; on every change it rebuilds the whole row list and submits it, letting
 * DiffUtil work out what changed. The rebuild reads the adapter from the RecyclerView, so rows are
 * only produced once initView has attached it.
 */
package belmevo.app.ui.deal.grid;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.deal.model.DealListing;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.list.ListState;
import belmevo.app.fundamental.list.ListViewModel;
import belmevo.app.index.resource.AppTexts;
import belmevo.app.ui.deal.DealBindingIds;
import belmevo.app.ui.deal.BR;
import belmevo.app.ui.deal.DealIntegers;
import belmevo.app.ui.deal.TrackDimens;
import belmevo.app.ui.deal.list.binders.DealItemBinder;
import belmevo.app.ui.deal.list.binders.HasViewModel;
import belmevo.app.uikit.binding.ListDataBinding;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.binding.EmptyBinder;
import belmevo.app.uikit.binding.ListBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.observable.recycler.diff.ItemDiffCallback;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class DealGridBinder<T extends ListViewModel<DealListing> & HasViewModel> extends ListBinder<T> {

    public DealGridBinder() {
        super(false);
    }

    @Override
    protected void bindItem(final ObservableBinding observableBinding, final T viewModel, final ListDataBinding dataBinding) {
        super.bindItem(observableBinding, viewModel, dataBinding);


        // A change to either observable reruns the mapping with both current values. Rows come out
        // in a fixed order: listings, then a loading row, then the footer. For example, three
        // listings while loading more with hasMore true give four rows, and three listings with
        // hasMore false and no load in progress give the three listings plus the footer.
        observableBinding.bindFields2(viewModel.getItems(), viewModel.getState(), new ObservableBinding.Mapper2<List<DealListing>, ListState>() {
            @Override
            public ObservableBinding[] mapTwo(List<DealListing> value1, ListState value2) {
                ItemAdapter adapter = (ItemAdapter) dataBinding.recyclerView.getAdapter();
                // Without an attached adapter the update is dropped rather than queued.
                if (adapter == null) return new ObservableBinding[0];

                // A null list is treated as empty, so an empty list of listings is submitted and
                // shown listings are cleared.
                if (value1 == null) value1 = new ArrayList<>();

                List<BindingItem> items = new ArrayList<>();

                for (DealListing trackingLabel : value1) {
                    items.add(new BindingItem(DealBindingIds.listingItem, BindingPair.of(trackingLabel, viewModel)));
                }

                if (value2 != null && value2.getCode() == ListState.LOADING_MORE.getCode()) {
                    //加载更多
                    items.add(new BindingItem(DealBindingIds.loadMore));
                }

                // The footer is withheld for an empty list, so an exhausted empty result shows no
                // end marker.
                if (!viewModel.hasMore() && value1.size() != 0) {
                    //列表底部提示
                    items.add(new BindingItem(DealBindingIds.listFooter,
                            BindingPair.of(BR.text, AppTexts.listEnd.getText())));
                }
                adapter.submitList(items);
                // Returns no nested bindings; the visible effect comes from submitList.
                return new ObservableBinding[0];
            }
        });

    }


    @Override
    public void initView(ListDataBinding dataBinding) {
        super.initView(dataBinding);

        RecyclerView recyclerView = dataBinding.recyclerView;

        ItemAdapter adapter = new ItemAdapter() {
            @Override
            protected DiffUtil.DiffResult calculateDiff(List<BindingItem> oldList, List<BindingItem> newList) {
                // Diffing runs synchronously through DiffUtil.calculateDiff, comparing rows via
                // ItemDiffCallback in the adapter's current diff mode.
                return DiffUtil.calculateDiff(new ItemDiffCallback(oldList, newList, getDiffMode()));
            }
        };

        adapter.registerBinder(DealBindingIds.listingItem, new DealItemBinder());
        adapter.registerBinder(DealBindingIds.loadMore, new EmptyBinder());
        adapter.registerBinder(DealBindingIds.listFooter, new BindArrayHandler());

        YQGridLayoutManager layoutManager = new YQGridLayoutManager(recyclerView.getContext(),
                ViewUtils.getInteger(DealIntegers.listingSpanCount));
        layoutManager.setSpacing(ViewUtils.toPixels(ViewUtils.getDimension(TrackDimens.itemSpacing)));
        RecyclerBinder.bind(recyclerView, layoutManager, null, adapter);
    }
}
