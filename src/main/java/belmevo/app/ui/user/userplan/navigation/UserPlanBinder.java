/*
 * Connects the plan screen's view model to its layout and fills a RecyclerView with plan rows,
 * descriptions and policy text. onBind wires the toolbar back button, the retry button and three
 * observable bindings. The request field drives the loading state, and request and plans together
 * drive the failed state. Each plans value is turned into list items by populateItems.
 * onViewCreated builds the adapter and layout manager that populateItems later fills, and
 * buildPairs groups plans by item id into pairs of a non-monthly and a monthly plan.
 */
package belmevo.app.ui.user.userplan.navigation;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backendpay.model.PayPlan;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.AppLocale;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.PlanDescriptionTexts;
import belmevo.app.index.resource.PlanTexts;
import belmevo.app.index.resource.PolicyTexts;
import belmevo.app.ui.user.PayResultColors;
import belmevo.app.ui.user.UserDimens;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.userplan.decoration.PlanItemDecoration;
import belmevo.app.ui.user.userplan.planlist.PlanBinder;
import belmevo.app.ui.user.userplan.navigation.planlist.PlanTextItems;
import belmevo.app.ui.user.userplan.navigation.planlist.PolicyItemBinder;
import belmevo.app.ui.user.userplan.viewmodel.UserPlanViewModel;
import belmevo.app.uikit.binding.ListContentBinding;
import belmevo.app.uikit.binding.LoadStateBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.binding.BindingParams;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

public class UserPlanBinder extends BaseBinder<UserPlanViewModel, ActivityBinding> {
	/**
	 * Assigned only in setupRecycler and read in populateItems, so a non-empty plans value has to
	 * arrive after onViewCreated has run.
	 */
	private ItemAdapter adapter;

	private final UserPlanViewModel viewModel;

	public UserPlanBinder(UserPlanViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override protected void onBind(ObservableBinding b, UserPlanViewModel vm, ActivityBinding binding) {
		bindEvents(b, binding);
	}

	@Override protected void onViewCreated(ActivityBinding binding) {
		super.onViewCreated(binding);

		setupRecycler(binding);
	}

	private void bindEvents(final ObservableBinding b, final ActivityBinding binding) {
		final ToolbarBinding toolbar = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, ViewIds.toolbar);
		final LoadStateBinding bottomBinding = (LoadStateBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub, ViewIds.load_state);

		toolbar.setOnBackClick(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Publishes navigation event 1 on the view model's navigation field, the same
				// field the activity hands to PayNavigationHandler.
				viewModel.navigation.set(new NavigationEvent(1));
			}
		});

		bottomBinding.setOnRetryClick(new View.OnClickListener() {
			@Override public void onClick(View v) {
				viewModel.reload();
			}
		});


		b.bindField1(viewModel.request, new ObservableBinding.Mapper1<ApiRequest>() {
			@Override public ObservableBinding[] call(ApiRequest request) {
				bottomBinding.setLoading(request != null);

				return new ObservableBinding[0];
			}
		});

		b.bindFields2(viewModel.request, viewModel.plans, new ObservableBinding.Mapper2<ApiRequest, List<PayPlan>>() {
			@Override public ObservableBinding[] mapTwo(ApiRequest apiRequest, List<PayPlan> plans) {
				// The failed state shows only when no request is pending and no plans were loaded;
				// a pending request or a loaded list, even an empty one, hides it.
				bottomBinding.setFailed(apiRequest == null && plans == null);

				return new ObservableBinding[0];
			}
		});

		b.bindField1(viewModel.plans, new ObservableBinding.Mapper1<List<PayPlan>>() {
			@Override public ObservableBinding[] call(List<PayPlan> plans) {
				populateItems(binding.getRoot().getContext(), plans);

				return new ObservableBinding[0];

			}
		});
	}

	private void setupRecycler(ActivityBinding binding) {
		final ToolbarBinding toolbar = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, ViewIds.toolbar);
		toolbar.setTitle(PlanTexts.title.get());

		final LoadStateBinding bottomBinding = (LoadStateBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub, ViewIds.load_state);
		bottomBinding.setErrorText(CommonMessages.loadError.get());
		bottomBinding.setRetryText(AppSettings.retry.get());

		final ListContentBinding listBinding = ViewStubHelper.inflateToolbar(bottomBinding.listStub);

		adapter = new ItemAdapter() {
			@Override protected void registerBinders(Map<Integer, BaseBinder> binders) {
				binders.put(ViewIds.plan_item, new PlanBinder(viewModel));
				binders.put(ViewIds.text_item, new BindArrayHandler());
				binders.put(ViewIds.description_item, new BindArrayHandler());
				binders.put(ViewIds.section_title_item, new BindArrayHandler());
				binders.put(ViewIds.space_item, new BindArrayHandler());
				binders.put(ViewIds.policy_item, new PolicyItemBinder());
			}
		};

		Context context = binding.getRoot().getContext();

		// Small screens get a single-column list and large screens a two-column grid; both use the
		// same decoration and adapter.
		if (!AppContext.isLargeScreen()) {
			LinearLayoutManager manager = new LinearLayoutManager(context);

			RecyclerBinder.setup(listBinding.recyclerView,
					manager, new PlanItemDecoration(), adapter);

		} else {
			YQGridLayoutManager manager = new YQGridLayoutManager(context, 2);
			manager.setColumnWidth(0);
			RecyclerBinder.setup(listBinding.recyclerView,
					manager, new PlanItemDecoration(), adapter);
		}
	}

	private void populateItems(Context context, List<PayPlan> backendPlans) {
		// Null or empty plans leave the adapter untouched, so rows from an earlier load stay on
		// screen.
		if (backendPlans == null || backendPlans.size() == 0) return;

		List<BindingItem> items = new ArrayList<>();

		// Produces one plan row per item id in the 4000 to 4999 range; plans outside that range
		// never reach the list.
		List<BindingPair<PayPlan, PayPlan>> pairs = buildPairs(backendPlans);

		for (BindingPair<PayPlan, PayPlan> pair : pairs) {
			items.add(new BindingItem(ViewIds.plan_item, pair));
		}

		items.add(new BindingItem(ViewIds.space_item,
				BindingParams.forHeight(ViewUtils.dimenToPx(UserDimens.space_large))));

		AppLocale locale = AppContainer.getInstance().getLocale();

		// Each description key adds two items, a coloured description line and a small space, so
		// three keys add six items.
		for (String key : locale.getGroup(PlanDescriptionTexts.class).getKeys()) {
			items.add(new BindingItem(ViewIds.description_item,
					PlanTextItems.forDescription(ViewUtils.getColor(context, PayResultColors.description_text), PlanDescriptionTexts.item.format(key))
			));

			items.add(new BindingItem(ViewIds.space_item,
					BindingParams.forHeight(ViewUtils.dimenToPx(UserDimens.space_small))));
		}

		List<String> privacyPolicyKeys = locale.getGroup(PolicyTexts.class).getKeys();
		// -1 means no section title has been seen yet, so policy lines that come before the first
		// two-character key are numbered from -1.
		int lastItemType = -1;

		for(String key : privacyPolicyKeys) {
			// two-character keys start a new section, the others are numbered lines within it
			if (key.length() == 2) {
				items.add(new BindingItem(ViewIds.space_item,
						BindingParams.forHeight(ViewUtils.dimenToPx(UserDimens.space_large))));

				items.add(new BindingItem(ViewIds.section_title_item,
						PlanTextItems.forSectionTitle(PolicyTexts.section.format(key))));

				lastItemType = 1;
			} else {
				// For example, keys "ab", "ab1", "ab2" give a space and a section title, then
				// policy items numbered 1 and 2; the number travels in the pair with the key to
				// PolicyItemBinder.
				items.add(new BindingItem(ViewIds.policy_item, BindingPair.create(lastItemType, key)));
				lastItemType++;
			}
		}

		items.add(new BindingItem(ViewIds.space_item,
				BindingParams.forHeight(ViewUtils.dimenToPx(UserDimens.space_bottom))));

		// The whole list is replaced each time plans change: plan rows, a large space,
		// descriptions, policy sections, then a bottom space.
		adapter.setItems(items);
	}

	/**
	 * Groups the plans with item ids from 4000 to 4999 and pairs, per id,
	 * the plan that is not monthly with the monthly one.
	 */
	private List<BindingPair<PayPlan, PayPlan>> buildPairs(List<PayPlan> plans) {
		// Keyed by item id; each set holds the plans with that id, each tagged by whether it is
		// monthly.
		SparseArray<HashSet<BindingPair<PayPlan, Boolean>>> pairs = new SparseArray<>();

		for (PayPlan plan : plans) {
			int itemId = plan.getItemId();
			// Ids 3999 and 5000 are skipped, while 4000 and 4999 are kept.
			if (!(itemId >= 4000 && itemId < 5000)) continue;

			HashSet<BindingPair<PayPlan, Boolean>> typedPairs = pairs.get(itemId);

			if (typedPairs == null) {
				typedPairs = new HashSet<>();
				pairs.put(itemId, typedPairs);
			}

			typedPairs.add(BindingPair.create(plan, plan.isMonthly()));
		}

		List<BindingPair<PayPlan, PayPlan>> result = new ArrayList<>();

		// SparseArray keeps its keys sorted, so pairs come out in ascending item id order.
		for (int i = 0; i < pairs.size(); i++) {
			PayPlan monthlyData = null;
			PayPlan predData = null;

			// If a group holds two plans of the same kind, the one seen last in HashSet iteration
			// order is kept, and that order is not defined.
			for(BindingPair<PayPlan, Boolean> pair : pairs.valueAt(i)) {
				if (pair.second) {
					monthlyData = pair.first;

				} else {
					predData = pair.first;
				}
			}

			// A group lacking one kind leaves that side null: a non-monthly and a monthly plan
			// with id 4001 give (non-monthly, monthly), while a lone monthly 4002 gives (null,
			// monthly).
			result.add(BindingPair.create(predData, monthlyData));
		}

		return result;
	}
}
