/*
 * Drives the carrier search screen: initView inflates the toolbar and content stubs and sets up
 * the list adapter, then bindItem ties them to the view model. The query field is linked two-way
 * to vm.query, and each new vm.results value rebuilds the adapter's rows through buildItems.
 * Toolbar back sends 1 and the report button sends 20005 on vm.event.
 */
package belmevo.app.ui.track.page.carriersearch.binding;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.commonbusinesslayer.carrier.Carrier;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.Tools.tuple.BindingTriple;
import belmevo.app.index.resource.IndexResources;
import belmevo.app.index.resource.ResAppTrackCDialogCarrierReport;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackStatusCodes;
import belmevo.app.ui.track.binding.PageCarrierSearchContentBinding;
import belmevo.app.ui.track.binding.TextFieldLink;
import belmevo.app.ui.track.page.carriersearch.viewmodel.CarrierSearchViewModel;
import belmevo.app.ui.track.page.carrierselect.binding.cells.CarrierItemBinder;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;

/**
 * The carrier search page: a toolbar, the query field and the matching carriers (a tap picks one, as on the select
 * page); with no match, "no carriers found" and the report of an unknown carrier (20005).
 */
public class CarrierSearchBinder extends BaseBinder<CarrierSearchViewModel, ActivityBinding> {
    private ToolbarBinding toolbar;
    private PageCarrierSearchContentBinding content;
    private final ItemAdapter adapter = new ItemAdapter();

    @Override
    protected void initView(ActivityBinding binding) {
        super.initView(binding);
        // Both stubs are inflated here and cast to their binding classes; bindItem relies on these
        // fields being set.
        toolbar = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, BindingLayoutIds.toolbarLayout);
        content = (PageCarrierSearchContentBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub,
                BindingLayoutIds.PAGE_CARRIER_SEARCH_CONTENT);
        // Three row kinds: carrier rows use CarrierItemBinder, the same binder as the select page,
        // while the empty message and the report button are bound generically by BindArrayHandler.
        adapter.register(BindingLayoutIds.carrierItem, new CarrierItemBinder());
        adapter.register(BindingLayoutIds.emptyItem, new BindArrayHandler());
        adapter.register(BindingLayoutIds.button, new BindArrayHandler());
        content.recyclerView.setLayoutManager(new LinearLayoutManager(content.recyclerView.getContext()));
        content.recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindItem(ObservableBinding scope, final CarrierSearchViewModel vm, ActivityBinding binding) {
        toolbar.setTitle(IndexResources.headerTitle.value());
        toolbar.setOnBackClick(v -> vm.event.send(1));
        TextFieldLink.link(content.searchInput, vm.query);
        // Runs buildItems on the value of vm.results, so every new search result replaces the
        // whole list.
        scope.applyAndBind1(vm.results, results -> adapter.setItems(buildItems(vm, results)));
    }

    private static List<BindingItem> buildItems(final CarrierSearchViewModel vm, List<Carrier> results) {
        List<BindingItem> items = new ArrayList<>();
        // A null result, which the view model sets for a blank query, gives an empty list with no
        // empty message or report button.
        if (results == null) {
            return items;
        }
        for (Carrier carrier : results) {
            items.add(new BindingItem(BindingLayoutIds.carrierItem, BindingTriple.of(vm, carrier, false)));
        }
        // Only a non-null empty list, from a query that matched nothing, adds the empty message
        // and the button that sends 20005. A query matching two carriers gives just two carrier
        // rows.
        if (results.isEmpty()) {
            items.add(new BindingItem(BindingLayoutIds.emptyItem, BindingPair.of(TrackStatusCodes.emptyId, IndexResources.emptyTitle.value())));
            items.add(new BindingItem(BindingLayoutIds.button, new BindingPair[]{
                    BindingPair.of(BindingVariables.title, ResAppTrackCDialogCarrierReport.__title.get()),
                    BindingPair.of(BindingVariables.onClick, (View.OnClickListener) v -> vm.event.send(20005))}));
        }
        return items;
    }
}
