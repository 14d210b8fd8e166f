/*
 * Shows a ListViewModel of DealProduct values as a grid, with the same flow as the listing grid.
 * initView builds and attaches an adapter with binders for product, loading and footer rows.
 * bindItem rebuilds and submits the full row list whenever the items or the list state change.
 * Product rows use the productItem id with DealTagBinder, and the column count comes from
 * productSpanCount.
 */
package belmevo.app.ui.deal.grid;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.deal.model.DealProduct;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.list.ListState;
import belmevo.app.fundamental.list.ListViewModel;
import belmevo.app.index.resource.AppTexts;
import belmevo.app.ui.deal.DealBindingIds;
import belmevo.app.ui.deal.BR;
import belmevo.app.ui.deal.DealIntegers;
import belmevo.app.ui.deal.TrackDimens;
import belmevo.app.ui.deal.list.binders.DealTagBinder;
import belmevo.app.ui.deal.list.binders.HasDealViewModel;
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

public class DealOrderBinder<T extends ListViewModel<DealProduct> & HasDealViewModel> extends ListBinder<T> {

    public DealOrderBinder() {
        super(false);
    }

    @Override
    protected void bindItem(final ObservableBinding observableBinding, final T viewModel, final ListDataBinding dataBinding) {
        super.bindItem(observableBinding, viewModel, dataBinding);
        // Rows are built as products in list order, then a loading row while the state code
        // matches LOADING_MORE, then an end footer once hasMore is false and at least one product
        // exists. For example, two products with loading in progress and hasMore false yield four
        // rows.
        observableBinding.bindFields2(viewModel.getItems(), viewModel.getState(), new ObservableBinding.Mapper2<List<DealProduct>, ListState>() {
            @Override
            public ObservableBinding[] mapTwo(List<DealProduct> value1, ListState value2) {
                ItemAdapter adapter = (ItemAdapter) dataBinding.recyclerView.getAdapter();
                // If the RecyclerView has no adapter yet, this change is skipped; rows appear only
                // on the next change after an adapter is attached.
                if (adapter == null) return new ObservableBinding[0];

                // Null items count as an empty list.
                if (value1 == null) value1 = new ArrayList<>();
                List<BindingItem> items = new ArrayList<>();

                for (DealProduct trackingLabel : value1) {
                    items.add(new BindingItem(DealBindingIds.productItem, BindingPair.of(trackingLabel, viewModel)));
                }

                // States are compared by code rather than by reference.
                if (value2 != null && value2.getCode() == ListState.LOADING_MORE.getCode()) {
                    //加载更多
                    items.add(new BindingItem(DealBindingIds.loadMore));
                }

                // hasMore is read from the view model at mapping time and is not observed, so a
                // change to it alone takes effect only when items or state next change.
                if (!viewModel.hasMore() && value1.size() != 0) {
                    //列表底部提示
                    items.add(new BindingItem(DealBindingIds.listFooter,
                            BindingPair.of(BR.text, AppTexts.listEnd.getText())));

                }


                adapter.submitList(items);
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
                // Each submitted list is diffed synchronously against the previous one using
                // ItemDiffCallback and the adapter's diff mode.
                return DiffUtil.calculateDiff(new ItemDiffCallback(oldList, newList, getDiffMode()));
            }
        };

        adapter.registerBinder(DealBindingIds.productItem, new DealTagBinder());
        adapter.registerBinder(DealBindingIds.loadMore, new EmptyBinder());
        adapter.registerBinder(DealBindingIds.listFooter, new BindArrayHandler());

        // The adapter is set directly here and then passed again to RecyclerBinder.bind along with
        // the grid layout.
        recyclerView.setAdapter(adapter);

        YQGridLayoutManager layoutManager = new YQGridLayoutManager(recyclerView.getContext(), ViewUtils.getInteger(DealIntegers.productSpanCount));
        layoutManager.setSpacing(ViewUtils.toPixels(ViewUtils.getDimension(TrackDimens.itemSpacing)));
        RecyclerBinder.bind(recyclerView, layoutManager, null, adapter);

    }
}
