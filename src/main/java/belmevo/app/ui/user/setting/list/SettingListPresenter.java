/*
 * Fills the settings screen. It inflates a toolbar and a recycler view into the activity's stubs,
 * maps each row layout to a binder and builds the ordered row list. Some rows are bound straight
 * to the SettingViewModel, such as the push, account, theme and language rows. Others get arrays
 * of binding-variable ids paired with texts and click listeners. Most clickable rows post a
 * numeric code, with an optional extra, on the view model's navigation event, and SettingNavigator
 * handles those codes. The row order, the report body and whether the plan row appears are all
 * fixed when bindItem runs.
 */
package belmevo.app.ui.user.setting.list;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.resource.AppInfo;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.index.resource.HelpArticles;
import belmevo.app.index.resource.LanguageSettings;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.PayResultColors;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.setting.binding.AccountSwitchBinder;
import belmevo.app.ui.user.setting.binding.LanguageBinder;
import belmevo.app.ui.user.setting.binding.PushSwitchBinder;
import belmevo.app.ui.user.setting.binding.ThemeBinder;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.binding.EmptyBinder;
import belmevo.app.uikit.binding.RecyclerBinding;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.widget.recycler.RecyclerBinder;

public class SettingListPresenter extends BaseBinder<SettingViewModel, ActivityBinding> {

    @Override
    protected void bindItem(ObservableBinding binder, final SettingViewModel viewModel, ActivityBinding binding) {
        ToolbarBinding toolbar = (ToolbarBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, ViewIds.toolbar);
        toolbar.setTitle(AppPreferences.settingsTitle.get());
        toolbar.setOnBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back posts code 1 instead of finishing here; SettingNavigator has no case for 1
                // and passes it to its base class.
                viewModel.navigation.post(1);
            }
        });
        RecyclerBinding recyclerBinding = (RecyclerBinding) ViewStubHelper.inflateViewStubWithLayout(binding.contentStub, ViewIds.recycler);
        recyclerBinding.recyclerView.setBackgroundResource(PayResultColors.listBackground);
        ItemAdapter itemAdapter = new ItemAdapter();

        // Each row layout id is registered with the binder that fills it. Header, text and
        // text-value rows share BindArrayHandler, and dividers get an EmptyBinder.
        itemAdapter.register(ViewIds.itemHeader, new BindArrayHandler());
        itemAdapter.register(ViewIds.itemPushSwitch, new PushSwitchBinder());
        itemAdapter.register(ViewIds.itemAccountSwitch, new AccountSwitchBinder());
        itemAdapter.register(ViewIds.itemText, new BindArrayHandler());
        itemAdapter.register(ViewIds.itemTextValue, new BindArrayHandler());
        itemAdapter.register(ViewIds.itemTheme, new ThemeBinder());
        itemAdapter.register(ViewIds.itemLanguage, new LanguageBinder());
        itemAdapter.register(ViewIds.itemDivider, new EmptyBinder());

        // The adapter is attached now, and its items are set at the end of this method.
        RecyclerBinder.bind(recyclerBinding.recyclerView, itemAdapter);

        final AppContainer container = AppContainer.getInstance();

        // One divider item is reused at every divider position; its data is null.
        BindingItem emptyItem = new BindingItem(ViewIds.itemDivider, null);
        List<BindingItem> bindingItems = new ArrayList<>();

        bindingItems.add(new BindingItem(ViewIds.itemHeader, new BindingPair[]{
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.d, AppPreferences.generalHeader.get())}));
        bindingItems.add(new BindingItem(ViewIds.itemPushSwitch, viewModel));
        bindingItems.add(emptyItem);
        bindingItems.add(new BindingItem(ViewIds.itemAccountSwitch, viewModel));
        bindingItems.add(emptyItem);
        bindingItems.add(new BindingItem(ViewIds.itemTheme, viewModel));
        bindingItems.add(emptyItem);
        // The language shown follows the same rule as the help-center link in SettingNavigator:
        // the saved language key, otherwise the device language.
        String defaultLanguage = container.device().getLanguage();
        String languageKey = container.preferences().getString(LanguageSettings.languageKey, defaultLanguage);
        // Tapping this row posts 20002, which opens the app-language screen; its value is the
        // display name for the stored language key.
        bindingItems.add(new BindingItem(ViewIds.itemTextValue, new BindingPair[]{
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.c, AppPreferences.appLanguage.get()),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.a, LanguageSettings.languageName.forKey(languageKey)),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.b, new NavigationClickListener(20002, null, viewModel.navigation))}));
        bindingItems.add(emptyItem);
        bindingItems.add(new BindingItem(ViewIds.itemLanguage, viewModel));

        bindingItems.add(new BindingItem(ViewIds.itemHeader, new BindingPair[]{BindingPair.of(
                androidx.databinding.library.baseAdapters.BR.d,
                AppPreferences.supportHeader.get())}));
        bindingItems.add(new BindingItem(ViewIds.itemText, new BindingPair[]{BindingPair.of(
                androidx.databinding.library.baseAdapters.BR.d,
                NavLabels.share.get()),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.b,
                        new NavigationClickListener(20004, null, viewModel.navigation))}));
        bindingItems.add(emptyItem);
        bindingItems.add(new BindingItem(ViewIds.itemText, new BindingPair[]{BindingPair.of(
                androidx.databinding.library.baseAdapters.BR.d,
                HelpArticles.donateTitle.forKey("09")),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.b,
                        new NavigationClickListener(20005, null, viewModel.navigation))}));
        bindingItems.add(emptyItem);

        // The report body is built now, not on tap, so it reflects the login state and user data
        // at the moment the list was bound.
        bindingItems.add(new BindingItem(ViewIds.itemText, new BindingPair[]{BindingPair.of(androidx.databinding.library.baseAdapters.BR.d,
                AppPreferences.reportProblem.get()),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.b,
                        new NavigationClickListener(20006, buildReportBody(), viewModel.navigation))}));
        bindingItems.add(emptyItem);

        bindingItems.add(new BindingItem(ViewIds.itemText, new BindingPair[]{BindingPair.of(
                androidx.databinding.library.baseAdapters.BR.d,
                NavLabels.helpCenter.get()),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.b,
                        new NavigationClickListener(20007, null, viewModel.navigation))}));
        bindingItems.add(emptyItem);

        // This row runs the update check directly instead of posting a navigation code. Its value
        // joins the version label, a separator and the app version name.
        bindingItems.add(new BindingItem(ViewIds.itemTextValue, new BindingPair[]{BindingPair.of(androidx.databinding.library.baseAdapters.BR.c, ErrorMessages.checkUpdate.get()),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.a, TextUtils.concat(AppPreferences.versionLabel.get(), AppInfo.separator.get(), AppContext.getVersionName())),
                BindingPair.of(androidx.databinding.library.baseAdapters.BR.b, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventTracker.track("设置-支持", "检查更新");
                        container.updater().check();

                    }
                })}));

        // The plan row is added only if the user is logged in when the list is built. It uses the
        // highlight text color and posts 20008, which shows the plan dialog.
        if (container.account().isLoggedIn()) {
            bindingItems.add(emptyItem);
            bindingItems.add(new BindingItem(ViewIds.itemText, new BindingPair[]{
                    BindingPair.of(androidx.databinding.library.baseAdapters.BR.d, NavLabels.userPlan.get()),
                    BindingPair.of(androidx.databinding.library.baseAdapters.BR.e, ViewUtils.getColor(binding.getRoot().getContext(), PayResultColors.highlightText)),
                    BindingPair.of(androidx.databinding.library.baseAdapters.BR.b, new NavigationClickListener(20008, null, viewModel.navigation))}));
        }
        // Setting the items last gives the adapter the complete ordered list in one step.
        itemAdapter.setItems(bindingItems);
    }


    /**
     * Builds the HTML email body for problem reports: a fixed greeting and separators, then detail
     * lines each ended by <br/>, then a closing paragraph. Logged-in users supply their account
     * email and user ID; guests supply the guest feedback email and no ID. Each detail line except
     * OS Version is left out when its value is null. A guest with no feedback email therefore gets
     * only the Model, OS Version and App Version lines, e.g. "OS Version:Android" followed by the
     * release and <br/>.
     */
    private String buildReportBody() {
        StringBuilder emailBody = new StringBuilder();
        emailBody.append("Hello, Parcelo!")
                .append("<br/>")
                .append("I found some bugs on this APP.")
                .append("<br/>")
                .append("The following are some details:")
                .append("<br/>")
                .append("---------------<br/>")
                .append("****************<br/>");
        AccountManager dimens = AppContainer.getInstance().account();
        String email;
        String id = null;
        if (dimens.isLoggedIn()) {
            email = dimens.getUser().getEmail();
            id = dimens.getUser().getUserId();
        } else {
            email = AppContainer.getInstance().guest().getFeedbackEmail();
        }
        String deviceModel = Build.MODEL;
        String systemVer = "Android " + Build.VERSION.RELEASE;
        String appVersion = AppContext.getVersionName();
        String tmp;
        // A null value becomes an empty string, so no line ever reads "null".
        if (email != null) {
            tmp = "Email:" + email + "<br/>";
        } else {
            tmp = "";
        }
        emailBody.append(tmp);

        if (deviceModel != null) {
            tmp = "Model:" + deviceModel + "<br/>";
        } else {
            tmp = "";
        }
        emailBody.append(tmp);
        // Always appended, because systemVer starts with a literal prefix and so is never null.
        tmp = "OS Version:" + systemVer + "<br/>";
        emailBody.append(tmp);

        if (appVersion != null) {
            tmp = "App Version:" + appVersion + "<br/>";
        } else {
            tmp = "";
        }
        emailBody.append(tmp);

        if (id != null) {
            tmp = "User ID:" + id + "<br/>";
        } else {
            tmp = "";
        }
        // tmp holds the User ID line or an empty string; the closing paragraph and separators
        // follow it.
        emailBody.append(tmp)
                .append("<p>")
                .append("The above info can help us to fix the problem quickly, please maintain. We will take the above information discreetly, also please try to be more specific about bug description. Thank you for supporting us!")
                .append("</p>")
                .append("---------------<br/>")
                .append("****************<br/>")
                .append("<br/><br/><br/>");

        return emailBody.toString();
    }

    /**
     * Forwards a fixed code and extra to the navigation event on every tap. The extra is set when
     * the listener is created, e.g. the report body for 20006 or null for the others.
     */
    private static class NavigationClickListener implements View.OnClickListener {
        private final SingleUIEvent navigationEvent;
        private final int code;
        private final Object extra;

        NavigationClickListener(int code, Object extra, SingleUIEvent navigationEvent) {
            this.code = code;
            this.extra = extra;
            this.navigationEvent = navigationEvent;
        }

        @Override
        public void onClick(View view) {
            // Posts the same code and extra every time; these match the code and extra that
            // SettingNavigator switches on.
            navigationEvent.navigate(code, extra);
        }
    }
}
