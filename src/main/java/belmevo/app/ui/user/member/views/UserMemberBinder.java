/*
 * Builds the membership detail screen. bind inflates a toolbar and a load-state container that
 * holds a recycler list, and registers a binder for each row view id in an ItemAdapter. It then
 * observes the product spec, the purchase records and the request error together. When records
 * arrive and the first one has a non-zero status, buildEntries turns the spec and that record into
 * an ordered list of rows and replaces the adapter's content. An empty record list refreshes the
 * user manager and navigates away instead.
 */
package belmevo.app.ui.user.member.views;

import android.content.Context;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.entity.product.ProductInfo;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.index.resource.GlobalBisUserLevelKeys;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.FaqTexts;
import belmevo.app.localization.keys.MemberTexts;
import belmevo.app.index.resource.PlanDescriptionTexts;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.AppLocale;
import belmevo.app.ui.user.PayResultColors;
import belmevo.app.ui.user.UserStringRes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.member.views.binders.MemberHeaderBinder;
import belmevo.app.ui.user.faq.FaqItemPresenter;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberViewModel;
import belmevo.app.uikit.binding.LoadStateBinding;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.RecyclerBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.common.CommonItemBinder;
import belmevo.app.uikit.binding.common.CommonItemData;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backendpay.model.PurchaseRecord;
import belmevo.app.ui.user.userplan.planlist.items.PlanItemPresenter;

/**
 * Binds a UserMemberViewModel to the activity's root ActivityBinding; every view it touches is
 * inflated from stubs inside bind.
 */
public class UserMemberBinder extends BaseBinder<UserMemberViewModel, ActivityBinding> {

    /**
     * Rebuilds the whole list on each call: rows are collected in a fresh list in display order
     * and handed over at the end. spec must be non-null because its level is read, and the
     * record's status picks the manage label and the click behaviour.
     */
    private void buildEntries(Context context, ItemAdapter entries, ProductInfo.ProductSpec spec, PurchaseRecord record, UserMemberViewModel viewModel) {
        int status = record.getStatus();
        List<BindingItem> items = new ArrayList<>();
        items.add(new BindingItem(ViewIds.accountHeader, spec));
        // The level lookup key is the level number turned into a string, so level 2 looks up "2"
        // in levelNames.
        items.add(new BindingItem(ViewIds.divider, PlanItemPresenter.buildTitle(ViewUtils.getColor(PayResultColors.highlightColor), GlobalBisUserLevelKeys.levelNames.get(""+spec.getLevel()))));
        AppLocale locale = AppContainer.getInstance().getLocale();
        items.add(new BindingItem(ViewIds.sectionTitle, CommonItemData.title(ViewUtils.getString(UserStringRes.benefitsTitle))));
        // Adds one divider-styled title row per key in the current locale's PlanDescriptionTexts
        // group, in the order keys() returns them.
        for (String key : locale.group(PlanDescriptionTexts.class).keys()) {
            items.add(new BindingItem(ViewIds.divider, PlanItemPresenter.buildTitle(ViewUtils.getColor(PayResultColors.highlightColor), PlanDescriptionTexts.item.get(key))));
        }
        items.add(new BindingItem(ViewIds.sectionTitle, CommonItemData.title(ViewUtils.getString(UserStringRes.manageTitle))));
        // Status 1 shows the manageSubscription label and every other status shows
        // manageMembership, each followed by " >>".
        items.add(new BindingItem(ViewIds.actionItem, CommonItemData.action(
                new StringBuilder().append((status == 1 ? AppPreferences.manageSubscription : MemberTexts.manageMembership).get()).append(" >>").toString()
                , PayResultColors.actionBackground, ViewUtils.resolveColor(context, PayResultColors.actionTextColor)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // status is captured when the list is built, so a click acts on the record
                        // the rows came from. Statuses other than 1, 2 and 3 make the click do
                        // nothing.
                        if (status == 1) {
                            viewModel.navigator.navigate(10002);
                        } else if (status == 2) {
                            viewModel.messages.post(MemberTexts.manageOnWebHint.get());
                        } else if (status == 3) {
                            //Google Play 订阅管理页
                            String packageName = AppContext.getPackageInfo().packageName;
                            // Fills the record's SKU and this app's package name into the Google
                            // Play subscriptions URL, which is then passed to the navigator with
                            // code 2.
                            String url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", record.getSku(), packageName);
                            viewModel.navigator.navigate(2, url);
                        }
                    }
                })));
        items.add(new BindingItem(ViewIds.twoLineItem, CommonItemData.twoLines(ViewUtils.getString(UserStringRes.faqTitle), ViewUtils.getString(UserStringRes.faqSummary))));
        List<String> noteKeys = locale.group(FaqTexts.class).keys();
        // Starting at -1 means any note keys that come before the first two-character key are
        // numbered -1, 0, 1 and so on.
        int index = -1;
        // For example, the keys "01", "011", "012", "02", "021" give a title and header for "01",
        // then rows (1,"011") and (2,"012"), then a title and header for "02", then row (1,"021").
        // The notesTitle section row is repeated for each group.
        for (String key : noteKeys) {
            //两位长度的键是分组标题，其后的条目从1开始编号
            if (key.length() == 2) {
                items.add(new BindingItem(ViewIds.sectionTitle, CommonItemData.title(ViewUtils.getString(UserStringRes.notesTitle))));
                items.add(new BindingItem(ViewIds.headerItem, PlanItemPresenter.buildHeader(FaqTexts.answer.get(key))));
                index = 1;
                continue;
            }
            // Each non-heading key becomes a row that pairs the running index with the key itself;
            // the numberedItem binder, FaqItemPresenter, renders it.
            items.add(new BindingItem(ViewIds.numberedItem, BindingPair.of(Integer.valueOf(index), key)));
            index++;
        }
        items.add(new BindingItem(ViewIds.sectionTitle, CommonItemData.title(ViewUtils.getString(UserStringRes.footerNote))));
        entries.setItems(items);
    }

    @Override
    protected void bind(ObservableBinding observableBinding, final UserMemberViewModel viewModel, final ActivityBinding binding) {
        //顶部栏
        final ToolbarBinding toolbarBinding = (ToolbarBinding) ViewStubHelper.inflate(binding.toolbarStub, ViewIds.toolbar);
        final LoadStateBinding contentBinding = (LoadStateBinding) ViewStubHelper.inflate(binding.contentStub, ViewIds.listContent);
        // The recycler stub lives inside contentBinding, so this call must come after the content
        // stub is inflated.
        final RecyclerBinding recyclerBinding = ViewStubHelper.inflateRecycler(contentBinding.listStub);
        toolbarBinding.setTitle(MemberTexts.title.get());
        // The back button navigates with code 1, the same call that is used when the record list
        // is empty.
        toolbarBinding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigator.navigate(1);
            }
        });
        contentBinding.setErrorText(CommonMessages.loadFailed.get());
        contentBinding.setRetryText(AppSettings.retry.get());
        // Retry asks the view model to reload; the observer below then receives the new error and
        // records values.
        contentBinding.setOnRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.reload();
            }
        });
        recyclerBinding.recyclerView.setBackgroundResource(PayResultColors.listBackground);
        // Maps view ids to binders. Most rows share CommonItemBinder, the account header uses
        // MemberHeaderBinder, and numbered note rows use FaqItemPresenter.
        final ItemAdapter entries = new ItemAdapter() {
            @Override
            protected void registerBinders(Map<Integer, BaseBinder> binders) {
                binders.put(ViewIds.accountHeader, new MemberHeaderBinder());
                binders.put(ViewIds.divider, new CommonItemBinder());
                binders.put(ViewIds.sectionTitle, new CommonItemBinder());
                binders.put(ViewIds.headerItem, new CommonItemBinder());
                binders.put(ViewIds.twoLineItem, new CommonItemBinder());
                binders.put(ViewIds.actionItem, new CommonItemBinder());
                binders.put(ViewIds.plainTextItem, new CommonItemBinder());
                binders.put(ViewIds.numberedItem, new FaqItemPresenter());
            }
        };
        RecyclerBinder.setup(recyclerBinding.recyclerView, entries);
        //绑定数据
        observableBinding.bindFields3(viewModel.productSpec, viewModel.purchaseRecords, viewModel.requestError,
                new ObservableBinding.Mapper3<ProductInfo.ProductSpec, List<PurchaseRecord>, ApiRequest>() {
            @Override
            public ObservableBinding[] mapThree(ProductInfo.ProductSpec spec, List<PurchaseRecord> records, ApiRequest error) {
                // The error view shows exactly when error is non-null. With no error, null records
                // means still loading, and an empty list means there is no purchase: the user
                // manager is refreshed and the screen is left.
                contentBinding.setShowError(error != null);
                if (error == null) {
                    if (records == null) {
                        contentBinding.setLoading(Boolean.TRUE);
                        return new ObservableBinding[0];
                    }
                    contentBinding.setLoading(Boolean.FALSE);
                    if (records.isEmpty()) {
                        AppContainer.getInstance().getUserManager().refresh();
                        viewModel.navigator.navigate(1);
                        return new ObservableBinding[0];
                    }
                }
                // Reached either when there is an error or when there is no error and at least one
                // record. With an error and null records, loading is switched off and nothing is
                // built.
                contentBinding.setLoading(Boolean.FALSE);
                if (!CollectionUtils.isEmpty(records)) {
                    // Only the first record is shown. A null record or status 0 is logged as a
                    // warning and leaves the current list unchanged.
                    PurchaseRecord record = records.get(0);
                    if ((record != null ? record.getStatus() : 0) == 0) {
                        Logger.warn("UserMemberBinding", "\u672a\u77e5\u7684\u8ba2\u9605\uff1a%s", record);
                        return new ObservableBinding[0];
                    }
                    // Passes the root view's context, which buildEntries uses to resolve the
                    // action text colour.
                    UserMemberBinder.this.buildEntries(binding.getRoot().getContext(), entries, spec, record, viewModel);
                }
                return new ObservableBinding[0];
            }
        });
    }
}
