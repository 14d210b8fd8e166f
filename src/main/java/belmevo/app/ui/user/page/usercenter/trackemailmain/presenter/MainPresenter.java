/*
 * Binds the tracked-email list page to its view model. bindItem fills nested view stubs: a
 * load-state layout whose loading and error flags follow viewModel.loadRequest and
 * viewModel.emailList, and, inside its success stub, a list page with a RecyclerView of email
 * rows, a count line and an add button. Each change of emailList rebuilds the adapter items and
 * works out again whether adding is allowed. Toolbar, help menu, add and row delete clicks all
 * become NavigationEvent2 codes on the view model, which NavigationHandler acts on.
 */
package belmevo.app.ui.user.page.usercenter.trackemailmain.presenter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;
import java.util.Map;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.domain.user.service.model.EmailItem;
import belmevo.app.domain.user.service.model.EmailList;
import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.databinding.PageUserTrackEmailMainBinding;
import belmevo.app.ui.user.page.usercenter.trackemailmain.presenter.item.EmailItemPresenter;
import belmevo.app.ui.user.page.usercenter.trackemailmain.viewmodel.UserTrackEmailMainViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.LoadStateBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class MainPresenter extends BaseBinder<UserTrackEmailMainViewModel, ActivityBinding> {

    private void bindToolbar(ToolbarBinding binding, UserTrackEmailMainViewModel viewModel) {
        binding.setTitle(DialogEvents.pageTitle.getText());
        binding.setNavigationClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigationEvent.set(new NavigationEvent2(1));
            }
        });
        // There is a single menu item with id 10000, and the click listener below checks that same
        // id, so both must change together.
        ToolbarMenus.MenuItemInfo[] menuItems =
                new ToolbarMenus.MenuItemInfo[]{
                        ToolbarMenus.createItem(10000, "a002", AppPreferences.helpText.getText())
                };
        ToolbarMenus.setupMenu(binding.appBar.toolbar, new ToolbarMenus.ItemClickListener() {
            @Override
            public void onItemSelected(int itemId) {
                if (itemId == 10000) {
                    // Navigation 20002 makes NavigationHandler open the help web page.
                    viewModel.navigationEvent.set(new NavigationEvent2(20002));
                }
            }
        }, menuItems);
    }

    @Override
    protected void bindItem(ObservableBinding binding, final UserTrackEmailMainViewModel viewModel, ActivityBinding item) {
        ToolbarBinding toolbarBinding = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(item.toolbarStub, ViewIds.toolbarLayout);
        bindToolbar(toolbarBinding, viewModel);
        final LoadStateBinding emptyViewBinding = (LoadStateBinding) ViewStubHelper.inflateViewStubWithLayout(item.contentStub, ViewIds.pageStatusLayout);
        emptyViewBinding.setRetryClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks the view model to load again, and the load-state mapping below then
                // reacts as loadRequest changes.
                viewModel.reload();
            }
        });
        binding.bindFields2(viewModel.loadRequest, viewModel.emailList, new ObservableBinding.Mapper2<ApiRequest, EmailList>() {
            @Override
            public ObservableBinding[] mapTwo(ApiRequest value1, EmailList value2) {
                // Loading shows while a request is pending. The error state shows only when no
                // request is pending and no list has arrived: a failed load that has finished
                // leaves (null, null) and shows the error with its retry button, while (null,
                // list) shows neither.
                emptyViewBinding.setLoading(value1 != null);
                emptyViewBinding.setShowError(value1 == null && value2 == null);
                return new ObservableBinding[0];
            }
        });
        // The list layout lives in the load-state layout's success stub, so it is inflated from
        // emptyViewBinding, not from the activity binding.
        final PageUserTrackEmailMainBinding layoutBinding = (PageUserTrackEmailMainBinding) ViewStubHelper.inflateViewStubWithLayout(emptyViewBinding.successStub, ViewIds.emailListLayout);
        layoutBinding.setTitle(DialogEvents.listTitle.getText());
        final ItemAdapter adapter = new ItemAdapter() {
            @Override
            protected void registerBinders(Map<Integer, BaseBinder> bindings) {
                // One EmailItemPresenter, sharing the page view model, binds every row registered
                // under emailItemLayout.
                bindings.put(ViewIds.emailItemLayout, new EmailItemPresenter(viewModel));
            }
        };
        layoutBinding.recyclerView.setAdapter(adapter);
        Context context = layoutBinding.getRoot().getContext();
        layoutBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.bindField1(viewModel.emailList, new ObservableBinding.Mapper1<EmailList>() {
            @Override
            public ObservableBinding[] call(EmailList value) {
                // A null list hides the content and leaves the adapter's previous items untouched.
                layoutBinding.setShowContent(value != null);
                if (value == null) {
                    return new ObservableBinding[0];
                }
                // Every EmailItem is wrapped with the same layout id, so the adapter picks
                // EmailItemPresenter for each row.
                List<BindingItem> items = CollectionMapper.map(value.getItems(), new CollectionMapper.Converter<EmailItem, BindingItem>() {
                    @Override
                    public BindingItem convert(EmailItem o) {
                        return new BindingItem(ViewIds.emailItemLayout, o);
                    }
                });
                adapter.setItems(items);
                int validCount = value.getMaxCount();
                // Add is offered only below the server-given limit: with 2 items and a
                // getMaxCount() of 3 it shows, and with 3 items it hides.
                layoutBinding.setShowAdd(items.size() < validCount);
                // The limit fills the {0} placeholder, so a limit of 3 turns {0} in the template
                // into 3.
                layoutBinding.setCountText(DialogEvents.countLimitText.getText().replace("{0}", validCount + ""));
                return new ObservableBinding[0];
            }
        });
        layoutBinding.setAddText(DialogEvents.addButtonText.getText());
        layoutBinding.setAddClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation 20001 makes NavigationHandler start the email input screen for a
                // result under the same request code.
                viewModel.navigationEvent.set(new NavigationEvent2(20001));
            }
        });
    }

    @Override
    protected void initView(ActivityBinding binding) {
        super.initView(binding);
        // Only the fixed texts of the load-state layout are set here; its loading and error flags
        // and its retry click are wired in bindItem.
        LoadStateBinding emptyViewBinding = (LoadStateBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub, ViewIds.pageStatusLayout);
        emptyViewBinding.setErrorMessage(CommonMessages.networkError.getText());
        emptyViewBinding.setRetryText(AppSettings.retryText.getText());
    }
}
