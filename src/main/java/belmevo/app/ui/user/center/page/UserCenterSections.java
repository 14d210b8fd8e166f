/*
 * Builds and wires the user center list: initView styles the toolbar and gives the RecyclerView a
 * vertical LinearLayoutManager, bindItem creates an ItemAdapter whose binders are keyed by item
 * view ids, and bindActions hooks the toolbar and the view model's observables. Each unreadCount
 * change rebuilds the toolbar menu with or without a badge, and each account change replaces the
 * whole item list with the logged-in or guest layout. Clicks handled in this class do not start
 * screens; they post NavigationEvent2 ids on viewModel.navigationEvent for UserCenterNavigator.
 */
package belmevo.app.ui.user.center.page;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.data.user.UserInfo;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.HelpArticles;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.ui.user.PayResultColors;
import belmevo.app.ui.user.UserDimens;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.usercenter.binder.UserCenterAccountBinder;
import belmevo.app.ui.user.usercenter.binder.UserCenterCardBinder;
import belmevo.app.ui.user.usercenter.binder.UserCenterItem;
import belmevo.app.ui.user.usercenter.binder.UserCenterItemBinder;
import belmevo.app.ui.user.usercenter.binder.UserCenterLogoutBinder;
import belmevo.app.ui.user.usercenter.binder.UserCenterSettingsBinder;
import belmevo.app.ui.user.usercenter.binder.UserCenterStatsBinder;
import belmevo.app.ui.user.databinding.PageUserCenterBinding;
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.binding.BindingParams;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class UserCenterSections extends BaseBinder<UserCenterViewModel, PageUserCenterBinding> {

	/**
	 * Same view model that bindItem receives; the click listeners and loadItems read it from this
	 * field rather than from the bindItem argument.
	 */
	private UserCenterViewModel viewModel;

	public UserCenterSections(UserCenterViewModel vm) {
		viewModel = vm;
	}

	private void bindActions(final PageUserCenterBinding binding, ObservableBinding bind, final ItemAdapter adapter) {

		// A click on the toolbar layout posts event id 1, while the menu item built in
		// setupToolbar posts its own id.
		binding.toolbarLayout.setOnClick(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewModel.navigationEvent.post(new NavigationEvent2(1));
			}
		});

		// Only a positive count shows the badge: 3 shows it, while 0 or null hides it; the
		// observer returns no child bindings.
		bind.observe(viewModel.unreadCount, new ObservableBinding.Mapper1<Integer>() {
			@Override
			public ObservableBinding[] call(Integer integer) {
				setupToolbar(binding.toolbarLayout.toolbar, integer != null && integer.intValue() > 0);
				return new ObservableBinding[0];
			}
		});

		// The list depends only on whether account is null, so any non-null UserInfo gives the
		// same account layout.
		bind.observe(viewModel.account, new ObservableBinding.Mapper1<UserInfo>() {
			@Override
			public ObservableBinding[] call(UserInfo account) {
				boolean isLogin = account != null;
				loadItems(adapter, isLogin);
				return new ObservableBinding[0];
			}
		});
	}

	/**
	 * Rebuilds the single menu item, item id 1000, on each call; the listener ignores itemId and
	 * posts 20001 for any selection.
	 */
	private void setupToolbar(Toolbar toolbar, Boolean showBadge) {
		ToolbarMenus.MenuItemInfo settingItem = new ToolbarMenus.MenuItemInfo(1000, ViewIds.toolbarMenuItem, HelpArticles.entries.textFor("16"));
		settingItem.extras.put(BindingVariables.icon, "f023");
		settingItem.extras.put(BindingVariables.showBadge, showBadge);
		ToolbarMenus.MenuItemInfo[] items = {settingItem};
		ToolbarMenus.apply(toolbar, new ToolbarMenus.ItemClickListener() {
			@Override
			public void onItemSelected(int itemId) {
				viewModel.navigationEvent.post(new NavigationEvent2(20001));
			}
		}, items);
	}

	/**
	 * Logged in, the rows are account, stats, divider, title, card, two entry rows and logout,
	 * eight in all; a guest gets the guest row plus a spacer in place of the account row, nine in
	 * all.
	 */
	private void loadItems(ItemAdapter adapter, boolean isLogin) {
		List<BindingItem> items = new ArrayList<>();
		if (isLogin) {
			items.add(new BindingItem(ViewIds.accountItem));
		} else {
			items.add(new BindingItem(ViewIds.guestItem));
			items.add(new BindingItem(ViewIds.spaceItem, BindingParams.withSize(ViewUtils.getDimensionPixel(UserDimens.spaceHeight))));
		}
		items.add(new BindingItem(ViewIds.statsItem));
		// The divider carries two pixel sizes, its height and its padding, resolved from dimension
		// resources on each rebuild.
		items.add(new BindingItem(ViewIds.dividerItem, BindingParams.withSizes(ViewUtils.getDimensionPixel(UserDimens.dividerHeight), ViewUtils.getDimensionPixel(UserDimens.dividerPadding))));
		items.add(new BindingItem(ViewIds.titleItem, new BindingPair[]{BindingPair.of(BindingVariables.title, AppPreferences.sectionTitle.text()),}));
		items.add(new BindingItem(ViewIds.cardItem, UserCenterItem.createCardItem()));
		// Both entry rows share ViewIds.entryItem, so one UserCenterItemBinder renders them from
		// different item data.
		items.add(new BindingItem(ViewIds.entryItem, UserCenterItem.createTertiaryItem()));
		items.add(new BindingItem(ViewIds.entryItem, UserCenterItem.createPrimaryItem()));
		// The logout row gets the view model as its data, while its binder is registered without
		// one.
		items.add(new BindingItem(ViewIds.logoutItem, viewModel));
		adapter.setItems(items);
	}

	@Override
	protected void bindItem(final ObservableBinding bind, final UserCenterViewModel vm, final PageUserCenterBinding binding) {

		// Each view id that loadItems uses has an entry here; the divider, spacer and title rows
		// use BindArrayHandler and render from their params or pairs alone.
		ItemAdapter adapter = new ItemAdapter() {

			@Override
			protected void registerBinders(Map<Integer, BaseBinder> binders) {
				binders.put(ViewIds.guestItem, new UserCenterSettingsBinder(vm));
				binders.put(ViewIds.accountItem, new UserCenterAccountBinder(vm));
				binders.put(ViewIds.statsItem, new UserCenterStatsBinder(vm));
				binders.put(ViewIds.dividerItem, new BindArrayHandler());
				binders.put(ViewIds.entryItem, new UserCenterItemBinder(vm));
				binders.put(ViewIds.spaceItem, new BindArrayHandler());
				binders.put(ViewIds.titleItem, new BindArrayHandler());
				binders.put(ViewIds.logoutItem, new UserCenterLogoutBinder());
				binders.put(ViewIds.cardItem, new UserCenterCardBinder(vm));
			}
		};
		// The adapter is attached before bindActions, so whatever loadItems sets later lands in
		// the displayed list.
		binding.recyclerView.setAdapter(adapter);
		//设置几个Action的方法
		bindActions(binding, bind, adapter);
	}

	@Override
	protected void initView(PageUserCenterBinding binding) {

		ToolbarBinding toolbarBarBinding = binding.toolbarLayout;
		toolbarBarBinding.setTitle(NavLabels.userCenterTitle.text());
		// Passing null removes the navigation icon, so this top-level page shows no navigation
		// button.
		toolbarBarBinding.toolbar.setNavigationIcon(null);

		Context context = binding.getRoot().getContext();
		// Dark mode uses a background resource and light mode a resolved color, both taken from
		// PayResultColors.
		if (ViewUtils.isDarkMode(context)) {
			toolbarBarBinding.toolbar.setBackgroundResource(PayResultColors.toolbarBackground);
		} else {
			toolbarBarBinding.toolbar.setBackgroundColor(ViewUtils.getColor(context, PayResultColors.toolbarColor));
		}
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
	}
}
