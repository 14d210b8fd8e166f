/*
 * Builds the advanced filter page inside the activity layout. initView inflates the recycler stub
 * and registers a binder per row type on an ItemAdapter; bind then adds a confirm button that
 * saves the view model and posts navigation id 5, and fills the adapter with the page rows, which
 * are a header row before each of the tag, package state and carrier sections, followed by the
 * advanced section with no header. Every section row receives the same view model, so their edits
 * share one state that save persists.
 */
package belmevo.app.ui.track.page.trackfilter.binder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.CommonStrings;
import belmevo.app.index.resource.IndexResources;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackDrawableIds;
import belmevo.app.ui.track.page.trackfilter.advanced.AdvancedFilterBinder;
import belmevo.app.ui.track.page.trackfilter.advanced.CarrierFilterBinder;
import belmevo.app.ui.track.page.trackfilter.advanced.PackageStateFilterBinder;
import belmevo.app.ui.track.page.trackfilter.advanced.TagFilterBinder;
import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.ItemCommonButtonBinding;
import belmevo.app.uikit.binding.RecyclerBinding;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

/**
 * 过滤页面的主体内容
 */

public class TrackFilterBinder extends BaseBinder<TrackAdvancedFilterViewModel, ActivityBinding> {
	@Override
	protected void initView(ActivityBinding binding) {
		super.initView(binding);
		// Installs the adapter that bind later casts and fills; bind depends on this having run
		// first.
		RecyclerBinding recyclerBinding = (RecyclerBinding) ViewStubHelper.inflateViewStubWithLayout(binding.recyclerStub, BindingLayoutIds.recycler);

		ItemAdapter itemAdapter = new ItemAdapter();
		// 配置所有binder
		itemAdapter.register(BindingLayoutIds.tagFilter, new TagFilterBinder());
		itemAdapter.register(BindingLayoutIds.packageStateFilter, new PackageStateFilterBinder());
		itemAdapter.register(BindingLayoutIds.carrierFilter, new CarrierFilterBinder());
		itemAdapter.register(BindingLayoutIds.advancedFilter, new AdvancedFilterBinder());
		// The array handler renders header rows from their icon and label binding pairs.
		itemAdapter.register(BindingLayoutIds.arrayHandler, new BindArrayHandler());

		// 启动binder
		RecyclerBinder.bind(recyclerBinding.recyclerView, itemAdapter);
	}

	@Override
	protected void bind(ObservableBinding g, final TrackAdvancedFilterViewModel data, ActivityBinding viewDataBinding) {
		// 配置按钮文字
		ItemCommonButtonBinding buttonBinding = (ItemCommonButtonBinding) ViewStubHelper.inflateViewStubWithLayout(viewDataBinding.buttonStub, BindingLayoutIds.button);

		buttonBinding.setTitle(CommonStrings.confirm.get());
		buttonBinding.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Saves the choice like the advanced row's confirm; navigation id 5 (RESULT_OK and
				// finish) goes to the base handler, and the main list applies the saved filter.
				data.save();
				data.navigation.post(5);
			}
		});

		RecyclerBinding recyclerBinding = (RecyclerBinding) ViewStubHelper.inflateViewStubWithLayout(viewDataBinding.recyclerStub, BindingLayoutIds.recycler);


		RecyclerView recyclerView = recyclerBinding.recyclerView;
		RecyclerView.Adapter adapter = recyclerView.getAdapter();
		// With no adapter on the list, the method stops after wiring the button and leaves the
		// list empty.
		if (adapter == null) {
			return;
		}
		// This cast relies on initView having installed an ItemAdapter.
		ItemAdapter itemAdapter = (ItemAdapter) adapter;
		// List order is display order: three header and section pairs, then the advanced section,
		// seven rows in total.
		List<BindingItem> items = new ArrayList<>();

		// A header row takes binding pairs, variable ids and values, instead of the view model.
		items.add(new BindingItem(BindingLayoutIds.arrayHandler, new BindingPair[]{BindingPair.of(BindingVariables.iconVariable, ViewUtils.getDrawable(TrackDrawableIds.tagIcon)), BindingPair.of(BindingVariables.labelVariable, IndexResources.TAG_FILTER.resolve())}));
		items.add(new BindingItem(BindingLayoutIds.tagFilter, data));

		items.add(new BindingItem(BindingLayoutIds.arrayHandler, new BindingPair[]{BindingPair.of(BindingVariables.iconVariable, ViewUtils.getDrawable(TrackDrawableIds.packageStateIcon)), BindingPair.of(BindingVariables.labelVariable, IndexResources.PACKAGE_STATE_FILTER.resolve())}));
		items.add(new BindingItem(BindingLayoutIds.packageStateFilter, data));

		items.add(new BindingItem(BindingLayoutIds.arrayHandler, new BindingPair[]{BindingPair.of(BindingVariables.iconVariable, ViewUtils.getDrawable(TrackDrawableIds.carrierIcon)), BindingPair.of(BindingVariables.labelVariable, IndexResources.CARRIER_FILTER.resolve())}));
		items.add(new BindingItem(BindingLayoutIds.carrierFilter, data));
		// The advanced section follows the carrier section directly, with no header of its own.
		items.add(new BindingItem(BindingLayoutIds.advancedFilter, data));
		// Replaces any rows from an earlier bind.
		itemAdapter.setItems(items);
	}
}
