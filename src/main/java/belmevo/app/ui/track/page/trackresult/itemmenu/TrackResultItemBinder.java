/*
 * Binds one tracking result page: the header, the item list, the toolbar menu and pull-to-refresh
 * for a single tracked number. initView runs first: it sets up the refresh holder and attaches an
 * ItemAdapter with every item binder to the recycler. bindItem then watches four view-model values
 * and reruns bindAdapter on each change. bindAdapter reads that adapter back, so it does nothing
 * until initView has run. The toolbar menu and the "more" popup both use the static copy helpers,
 * which differ only in the analytics source value they log.
 */
package belmevo.app.ui.track.page.trackresult.itemmenu;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager.BackendTrackInfo;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.dto.TrackDetailDto;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.AppTheme;
import belmevo.app.index.resource.CopyLabels;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.index.resource.PackageStateLabels;
import belmevo.app.index.resource.StatusStrings;
import belmevo.app.index.resource.WidgetLabels;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackDrawableIds;
import belmevo.app.ui.track.ViewIdsExtra;
import belmevo.app.ui.track.binding.PageTrackResultNormalItemBinding;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;
import belmevo.app.ui.track.page.trackresult.itembinding.BannerBinder;
import belmevo.app.ui.track.page.trackresult.itembinding.CarrierIconBinder;
import belmevo.app.ui.track.page.trackresult.itembinding.CarrierInfoBinder;
import belmevo.app.ui.track.page.trackresult.itembinding.CarrierLinkBinder;
import belmevo.app.ui.track.page.trackresult.itembinding.ChangeCarrierBinder;
import belmevo.app.ui.track.page.trackresult.itembinding.ClipboardLinksBinder;
import belmevo.app.ui.track.page.trackresult.itembinding.DetailActionBinder;
import belmevo.app.ui.track.page.trackresult.itembinding.NoteBinder;
import belmevo.app.ui.track.page.trackresult.itembinding.PackageStateBinder;
import belmevo.app.ui.track.page.trackresult.share.ShareTextHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.widgetconfig.utils.WidgetPinUtils;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.utils.PopupUtils;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;
import belmevo.app.uikit.widget.refreshview.CustomRefreshLayout;
import belmevo.app.uikit.widget.refreshview.DefaultRefreshViewHolder;
import belmevo.app.uikit.widget.refreshview.RefreshViewHolder;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class TrackResultItemBinder extends BaseBinder<TrackResultItemViewModel, PageTrackResultNormalItemBinding> {
    @Override
    protected void initView(final PageTrackResultNormalItemBinding binding) {
        super.initView(binding);

        // The holder gets the refresh layout's own context and its pull ratio before it is
        // attached, so the layout receives it fully configured.
        RefreshViewHolder refreshViewHolder = new DefaultRefreshViewHolder(binding.refreshLayout.getContext(), false);
        refreshViewHolder.setPullRatio(0.0F);
        binding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
        // Registering here, rather than in bindItem, means the recycler already holds its adapter
        // before the first bind; bindAdapter returns early when it finds no adapter.
        registerItemTypes(binding);
    }
    @Override
    protected void bindItem(ObservableBinding owner, final TrackResultItemViewModel viewModel, final PageTrackResultNormalItemBinding binding) {
        // The lambda runs with the current values of all four observables. If carrier is null and
        // trackingModel is present, a BackendTrackInfo is built from the model's own track number
        // and carriers. That synthesized info always matches the model, so setCarrierLatest
        // becomes true. If trackingModel is null, the null carrier passes through and bindAdapter
        // returns at once.
        owner.bind(
                viewModel.backendTrackInfo,
                viewModel.trackingModel,
                viewModel.trackDetail(),
                viewModel.trackInfoMap,
                // with no query pending, the shown result is for the number's own carriers, the ones set last
                (carrier, trackingModel, trackDetail, trackInfoMap) -> bindAdapter(binding, viewModel, carrier != null || trackingModel == null ? carrier
                        : new BackendTrackInfo(trackingModel.getTrackNo(), trackingModel.getFirstCarrier(), trackingModel.getSecondCarrier()), trackingModel, trackDetail, trackInfoMap)
        );
    }

    /**
     * Maps each item layout id to the binder that fills it: fifteen ids in all, six of them
     * handled by the generic BindArrayHandler. bindAdapter later replaces the adapter's items, but
     * this id-to-binder table stays fixed for the life of the view.
     */
    private void registerItemTypes(PageTrackResultNormalItemBinding binding) {
        ItemAdapter adapter = new ItemAdapter();
        adapter.register(BindingLayoutIds.itemPackageState, new PackageStateBinder());
        adapter.register(BindingLayoutIds.itemDetailAction, new DetailActionBinder());
        adapter.register(BindingLayoutIds.itemSectionTitle, new BindArrayHandler());
        adapter.register(BindingLayoutIds.itemChangeCarrier, new ChangeCarrierBinder());
        adapter.register(BindingLayoutIds.itemCarrierLink, new CarrierLinkBinder());
        adapter.register(BindingLayoutIds.itemCarrierEmpty, new BindArrayHandler());
        adapter.register(BindingLayoutIds.itemCarrierHeader, new BindArrayHandler());
        adapter.register(BindingLayoutIds.itemCarrierIcon, new CarrierIconBinder());
        adapter.register(BindingLayoutIds.itemCarrierInfo, new CarrierInfoBinder());
        adapter.register(BindingLayoutIds.itemNote, new NoteBinder());
        adapter.register(BindingLayoutIds.itemDivider, new BindArrayHandler());
        adapter.register(BindingLayoutIds.itemSpace, new BindArrayHandler());
        adapter.register(BindingLayoutIds.itemClipboardLinks, new ClipboardLinksBinder());
        adapter.register(BindingLayoutIds.itemFooter, new BindArrayHandler());
        adapter.register(BindingLayoutIds.itemBanner, new BannerBinder());
        RecyclerBinder.bind(binding.recyclerView, adapter);
    }

    /**
     * Rebuilds everything for the current model and always returns an empty array, so the caller
     * gets no extra child bindings. Nothing is changed when trackingModel is null, and only the
     * carrier flag and toolbar are set when the recycler has no adapter.
     */
    private ObservableBinding[] bindAdapter(
            final PageTrackResultNormalItemBinding binding,
            final TrackResultItemViewModel viewModel,
            final BackendTrackInfo carrier,
            final TrackingDALModel trackingModel,
            final TrackDetailDto trackDetail,
            Map trackInfoMap) {
        if (trackingModel == null) {
            return new ObservableBinding[0];
        }

        // 当前显示的运输商是否与最新设置的运输商一致
        binding.setCarrierLatest(carrier != null && carrier.getFirstCarrier() == trackingModel.getFirstCarrier() && carrier.getSecondCarrier() == trackingModel.getSecondCarrier());
        // The toolbar is rebuilt on every bind because its menu depends on the archived flag and
        // on widget support, and both can change between binds.
        setupToolbar(viewModel, binding);
        // This reads back the ItemAdapter that registerItemTypes attached; the cast assumes no
        // other adapter type was set on this recycler.
        ItemAdapter adapter = (ItemAdapter) binding.recyclerView.getAdapter();
        if (adapter == null) {
            return new ObservableBinding[0];
        }

        // The whole list is replaced from the view model on each bind, not patched in place.
        adapter.setItems(TrackResultItemsBuilder.buildItems(viewModel));

        // The header reads the view model's current trackingModel rather than the lambda argument.
        // The null check guards the case where it was cleared after the list was built.
        final TrackingDALModel model = viewModel.trackingModel.get();
        if (model == null) {
            return new ObservableBinding[0];
        }

        // The package state's colour feeds both branches below: a day-mode header background, or a
        // night-mode tint.
        int backgroundColor = AppTheme.stateColor(model.getPackageState());

        binding.setDisplayTrackNo(TrackItemHelper.getDisplayTrackNo(model));
        binding.setOriginalTrackNo(TrackItemHelper.getOriginalTrackNo(model));
        binding.setStateText(TrackItemHelper.getStateText(model));

        // In day mode the header takes the state colour and its icons are tinted white. In night
        // mode the header is white and the icons take the state colour. So the state stays visible
        // either way.
        if (!ViewUtils.isNightMode(binding.getRoot().getContext())) {
            binding.setHeaderColor(backgroundColor);
            binding.headerView.setBackgroundColor(backgroundColor);
            binding.setHeaderTint(ViewUtils.createTint(ViewUtils.getColor(android.R.color.white)));
        } else {
            binding.setHeaderColor(ViewUtils.getColor(android.R.color.white));
            binding.setHeaderTint(ViewUtils.createTint(backgroundColor));
        }
        // New listeners are created on every bind, so each one holds the view model that was
        // current for that bind.
        binding.setOnMoreClick(new MoreMenuClickListener(viewModel));
        binding.setOnHelpClick(new HelpClickListener(viewModel));
        binding.setOnInfoClick(new InfoClickListener(viewModel));
        // 下拉刷新当前单号，不支持上拉加载更多
        binding.refreshLayout.setDelegate(new CustomRefreshLayout.Delegate() {
            @Override
            public void onRefresh(CustomRefreshLayout refreshLayout) {
                // The refresh covers only this page's model, wrapped in a one-element list. The
                // model is the one captured at this bind; a later bind installs a new delegate.
                viewModel.parentViewModel.refresh(Collections.singletonList(model));
            }

            @Override
            public boolean onLoadMore(CustomRefreshLayout refreshLayout) {
                // Returning false refuses every load-more request.
                return false;
            }
        });
        return new ObservableBinding[0];
    }

    /**
     * Builds the menu from a fixed list of ids. Archive (4) and restore (5) replace each other,
     * and add-widget (8) becomes null and is filtered out unless the item is unarchived and
     * pinning is supported. Example: an archived item gets ids 1, 2, 3, 5, 6, 7, 9, seven entries;
     * an unarchived item on a device that supports pinning gets 1, 2, 3, 4, 6, 7, 8, 9.
     */
    private void setupToolbar(final TrackResultItemViewModel viewModel, final PageTrackResultNormalItemBinding dataBinding) {
        final TrackingDALModel trackingModel = viewModel.trackingModel.get();
        if (trackingModel == null) {
            return;
        }
        ToolbarBinding itemToolbar = dataBinding.itemToolbar;

        ToolbarMenus.MenuItemInfo[] menuItems = Stream.of(
                ToolbarMenus.menuItem(1, "f072", "Code"),
                ToolbarMenus.menuItem(2, "f03c", NavLabels.share.text()),
                ToolbarMenus.menuItem(3, "f707", StatusStrings.remark.text()),
                trackingModel.getArchived() ?
                        ToolbarMenus.menuItem(5, "f026", StatusStrings.restore.text()) :
                        ToolbarMenus.menuItem(4, "f031", StatusStrings.archive.text()),
                ToolbarMenus.menuItem(6, "f01c", CopyLabels.copyTrackNo.text()),
                ToolbarMenus.menuItem(7, "f706", CopyLabels.copyDetail.text()),
                !trackingModel.getArchived() && WidgetPinUtils.isSupported() ?
                        ToolbarMenus.menuItem(8, "f09A", WidgetLabels.addWidget.text()) :
                        null,
                ToolbarMenus.menuItem(9, "f012", StatusStrings.feedback.text())
                )
                .filter(Objects::nonNull)
                .collect(Collectors.toList())
                .toArray(new ToolbarMenus.MenuItemInfo[0]);

        // 处理toolbar菜单的点击
        ToolbarMenus.setup(itemToolbar.toolbar, (id) -> {
            // Click ids match the menu ids built above. The lambda captures the trackingModel read
            // at setup time, so the navigation cases pass that model's track number until the next
            // bind rebuilds the menu.
            switch (id) {
                case 1:
                    EventTracker.logEvent("结果页-单号操作", "生成码");
                    Bundle args = new Bundle();
                    args.putString("trackNo", trackingModel.getTrackNo());
                    viewModel.parentViewModel.navigation.navigate(new NavigationEvent(20004, args));
                    break;
                case 2:
                    // The logged value is 1 for an archived item and 0 otherwise.
                    EventTracker.logEventWithValue("结果页-单号操作", "分享", trackingModel.getArchived() ? 1L : 0L);
                    // args was declared in case 1; switch cases share one scope, so later cases
                    // assign a fresh Bundle to the same variable.
                    args = new Bundle();
                    args.putString("trackNo", trackingModel.getTrackNo());
                    viewModel.parentViewModel.navigation.navigate(new NavigationEvent(20005, args));
                    break;
                case 3:
                    viewModel.rename("首页-更多备注");
                    break;
                case 4:
                    viewModel.archive();
                    break;
                case 5:
                    viewModel.restore();
                    break;
                case 6:
                    // Source 1 marks the copy as coming from the toolbar menu.
                    copyTrackNo(dataBinding.getRoot().getContext(), viewModel, 1);
                    break;
                case 7:
                    copyTrackDetail(dataBinding.getRoot().getContext(), viewModel);
                    break;
                case 8:
                    // This uses the view model's trackNo field, not the captured model. The user
                    // sees a message only when the pin request returns false.
                    if (!WidgetPinUtils.requestPin(viewModel.trackNo)) {
                        viewModel.parentViewModel.messenger.show(StatusStrings.widgetRequestFailed.text());
                    }
                    break;
                case 9:
                    args = new Bundle();
                    args.putString("trackNo", trackingModel.getTrackNo());
                    viewModel.parentViewModel.navigation.navigate(new NavigationEvent(20006, args));
                    break;
                default:
                    break;
            }
        }, menuItems);

        // 着色
        if (!ViewUtils.isNightMode(dataBinding.getRoot().getContext())) {
            // The day-mode toolbar uses the same state colour as the header, while night mode uses
            // a fixed drawable resource.
            int backgroundColor = AppTheme.stateColor(trackingModel.getPackageState());
            itemToolbar.toolbar.setBackground(new ColorDrawable(backgroundColor));
        } else {
            itemToolbar.toolbar.setBackgroundResource(TrackDrawableIds.toolbarBackground);
        }

        // The title is the state label looked up by the package state's code, so it changes with
        // the colour.
        itemToolbar.setTitle(PackageStateLabels.packageState.textFor(AppTheme.stateCode(trackingModel.getPackageState())));

        // Back navigation always goes back a single step.
        itemToolbar.setOnNavigationClick(view -> viewModel.parentViewModel.navigation.goBack(1));
    }

    /**
     * 复制单号到剪切板
     */
    private static void copyTrackNo(Context context, TrackResultItemViewModel viewModel, int source) {
        // The method does nothing when the clipboard service is missing or the model has been
        // cleared; in both cases no "copied" message is shown. A SecurityException from the
        // clipboard is logged and swallowed, so a failed copy never reaches the caller.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                TrackingDALModel trackingModel = viewModel.trackingModel.get();
                if (trackingModel == null) {
                    return;
                }
                // Only the raw track number is copied, under a fixed clip label.
                ClipData clip = ClipData.newPlainText("label", trackingModel.getTrackNo());
                clipboard.setPrimaryClip(clip);
                viewModel.parentViewModel.messenger.show(StatusStrings.copied.text());
                // source：1 为toolbar菜单，0 为更多弹窗
                EventTracker.logEventWithValue("结果页-单号操作", "更多复单", source);
            }
        } catch (SecurityException e) {
            Logger.error(TrackResultItemBinder.class.getSimpleName(), "copyTrackNo failed: %s", e);
        }
    }

    /**
     * 复制详情
     */
    private static void copyTrackDetail(Context context, TrackResultItemViewModel viewModel) {
        // The copied text comes from ShareTextHelper, so it matches what sharing would produce.
        // Failures are handled the same way as in copyTrackNo.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                ClipData clip = ClipData.newPlainText("label", ShareTextHelper.buildShareText(viewModel));
                clipboard.setPrimaryClip(clip);
                viewModel.parentViewModel.messenger.show(StatusStrings.copied.text());
                // The logged flag comes from the parent's showArchived setting, not from this
                // item's archived state.
                EventTracker.logEventWithValue("结果页-单号操作", "更多复详", viewModel.parentViewModel.showArchived ? 1L : 0L);
            }
        } catch (SecurityException e) {
            Logger.error(TrackResultItemBinder.class.getSimpleName(), "copyTrackDetail failed: %s", e);
        }
    }

    /**
     * Opens a popup with two copy actions for the header's "more" button. It holds the view model
     * given at bind time.
     */
    private static class MoreMenuClickListener implements View.OnClickListener {
        private final TrackResultItemViewModel model;

        MoreMenuClickListener(TrackResultItemViewModel viewModel) {
            this.model = viewModel;
        }

        /**
         * The selected id is compared against the same ids used to build the popup items; any
         * other id does nothing.
         */
        private void onMenuItemSelected(View v, int item) {
            if (item == ViewIdsExtra.copyTrackNo) {
                // Source 0 marks the copy as coming from this popup, as opposed to 1 from the
                // toolbar.
                copyTrackNo(v.getContext(), model, 0);
            } else if (item == ViewIdsExtra.copyDetail) {
                copyTrackDetail(v.getContext(), model);
            }
        }

        @Override
        public void onClick(final View v) {
            // The popup anchors on the moreAnchor view, found through the clicked view's parent,
            // so that view must be a sibling of the clicked button. Both items pass an empty
            // string as their second argument.
            PopupUtils.show(
                    ((View) v.getParent()).findViewById(ViewIdsExtra.moreAnchor),
                    Arrays.asList(
                            new PopupUtils.PopupItem(ViewIdsExtra.copyTrackNo, "", CopyLabels.copyTrackNo.text()),
                            new PopupUtils.PopupItem(ViewIdsExtra.copyDetail, "", CopyLabels.copyDetail.text())
                    ),
                    (item) -> onMenuItemSelected(v, item),
                    8388659
            );
        }
    }

    /**
     * Opens help for the current package state. Nothing happens if the model has been cleared.
     */
    private static class HelpClickListener implements View.OnClickListener {
        private final TrackResultItemViewModel model;

        HelpClickListener(TrackResultItemViewModel viewModel) {
            this.model = viewModel;
        }

        @Override
        public void onClick(View view) {
            final TrackingDALModel trackingModel = model.trackingModel.get();
            if (trackingModel == null) {
                return;
            }
            int packageState = trackingModel.getPackageState();
            // The event label is "PS" plus the state code; for example, a code of 3 is logged as
            // "PS3". The Bundle below receives the raw package state, not the code.
            EventTracker.logEvent("其它-帮助中心", "PS" + AppTheme.stateCode(packageState));
            Bundle args = new Bundle();
            args.putInt("PACKAGE_STATE", packageState);
            model.parentViewModel.navigation.navigateTo(20002, args);
        }
    }

    /**
     * Opens the additional-info screen for the current track detail. Nothing happens until a
     * detail is loaded.
     */
    private static class InfoClickListener implements View.OnClickListener {
        private final TrackResultItemViewModel model;

        InfoClickListener(TrackResultItemViewModel viewModel) {
            this.model = viewModel;
        }

        @Override
        public void onClick(View view) {
            TrackDetailDto trackDetailDto = (TrackDetailDto) model.trackDetail().get();
            if (trackDetailDto == null) {
                return;
            }
            EventTracker.logScreen("结果页-info");
            Bundle args = new Bundle();
            // The additional info is serialized to JSON with Gson, so the receiving screen gets a
            // String instead of the DTO object.
            args.putString("ADDITIONAL_INFO_JSON", new Gson().toJson(trackDetailDto.getAdditionalInfo()));
            model.parentViewModel.navigation.navigateTo(20010, args);
        }
    }
}
