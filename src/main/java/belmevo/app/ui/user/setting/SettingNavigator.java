/*
 * Turns settings navigation requests into actions: starting activities, opening share and email
 * choosers, showing the theme picker and plan dialogs, or loading a help page in a web view.
 * onNavigate switches on the request code. Each handled code returns true, and any other code is
 * passed to the base ActivityNavigator. The codes match those that SettingListPresenter attaches
 * to its rows. Some requests carry an extra, such as the HTML report body or a Boolean flag.
 */
package belmevo.app.ui.user.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.AppUserStrings;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.index.resource.LanguageSettings;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.index.resource.SettingAction;
import belmevo.app.index.resource.ThemeOption;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import belmevo.app.core.base.navigation.ActivityNavigator;
import belmevo.app.ui.user.translatelanguage.TranslateLanguageActivity;
import belmevo.app.ui.user.userplan.UserPlanActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.activityandfragment.dialog.RingtoneDialog;
import belmevo.app.uikit.activityandfragment.dialog.RingtoneDialog.RingtoneItem;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;
import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationRequest;

public class SettingNavigator extends ActivityNavigator {

    SettingNavigator(AppCompatActivity activity, SingleUIEvent<?> navEvent) {
        super(activity, navEvent);
    }

    @Override
    protected boolean onNavigate(final FragmentNavigator mFn, NavigationRequest navEvent) {
        switch (navEvent.code) {
            case 20002: {
                Intent intent = new Intent(mFn.activity, AppLanguageActivity.class);
                mFn.activity.startActivity(intent);
                break;
            }
            case 20003: {
                Intent intent = new Intent(mFn.activity, TranslateLanguageActivity.class);
                // Reusing the navigation code as the request code means the result comes back
                // under 20003.
                mFn.activity.startActivityForResult(intent, 20003);
                break;
            }
            case 20004: {
                // The analytics event is recorded before the share sheet opens, even if opening it
                // then fails.
                EventTracker.track("设置-支持", "分享");

                String appname = ErrorMessages.shareText.get();
                // The shared message is the share text, a newline, then the download link.
                String message = appname + "\n";
                message += "https://www.parcelo.example/v5/appdown";
                try {
                    String subject = ErrorMessages.shareSubject.get();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_TEXT, message);
                    // Opens a chooser with an empty title; if no app can take ACTION_SEND, the
                    // toast below is shown instead of crashing.
                    mFn.activity.startActivity(Intent.createChooser(intent, ""));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show(ErrorMessages.shareFailed.get());
                }
                break;
            }
            case 20005: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://donate.parcelo.example/"));
                mFn.activity.startActivity(intent);
                break;
            }
            case 20006: {
                // The extra is the HTML report body the list presenter built when the rows were
                // bound; it is rendered to styled text for EXTRA_TEXT.
                String emailBody = (String) navEvent.extra;
                EventTracker.track("设置-支持", "提交问题");

                // ACTION_SENDTO with a mailto URI limits handlers to email apps; with none
                // installed, the catch below shows a toast.
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:feedback@parcelo.example"));
                i.putExtra(Intent.EXTRA_SUBJECT, "Report A Problem");
                i.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(emailBody));
                try {
                    mFn.activity.startActivity(i);
                } catch (ActivityNotFoundException ex) {
                    ToastUtils.show(ErrorMessages.emailFailed.get());
                }
                break;
            }
            case 20007: {
                AppContainer container = AppContainer.getInstance();
                // The saved app language wins, and the device language is the fallback when none
                // is stored.
                String language = container.preferences().getString(LanguageSettings.languageKey, container.device().getLanguage());
                String urlTemplate = "https://help.parcelo.example/hc/{0}/articles/235533167?from=app";
                // The language key is mapped to the help center's locale code, which replaces {0}
                // in the template.
                String url = urlTemplate.replace("{0}", LanguageSettings.helpCenterLocale.forKey(language));
                Intent intent = WebViewActivity.createIntent(mFn.activity, NavLabels.helpCenter.get(), url);
                mFn.activity.startActivity(intent);
                // Tracked after the web view is started, using the same article number as the URL.
                EventTracker.track("其它-帮助中心", "235533167");
                break;
            }
            case 20008: {
                // The dialog reads its title, message and positive-button text from these keys and
                // is shown with request code 20008.
                Bundle param = new Bundle();
                param.putString("TITLE", AppSettings.planDialogTitle.get());
                param.putString("MESSAGE", AppUserStrings.planMessage.get());
                param.putString("POSITIVE_TEXT", NavLabels.userPlan.get());
                mFn.showDialog(ActivityLauncher.class, param, 20008);
                break;
            }
            // Treated as handled, but nothing is done.
            case 20009:
                break;
            case 20010: {
                // Any extra that is not a Boolean, null included, leaves the flag false.
                boolean isSeniorOnly = false;
                if (navEvent.extra instanceof Boolean) {
                    isSeniorOnly = (boolean) navEvent.extra;
                }
                Intent intent = new Intent(mFn.activity, UserPlanActivity.class);
                intent.putExtra("SENIOR_ONLY", isSeniorOnly);
                mFn.activity.startActivity(intent);
                // Called right after startActivity so the custom enter and exit animations replace
                // the default transition.
                mFn.activity.overridePendingTransition(UserAnimRes.enter, UserAnimRes.exit);
                break;
            }
            case 20001: {
                // From SDK 28 the list starts with a follow-system entry of type -1. Older
                // versions offer only light (1) and dark (2).
                if (Build.VERSION.SDK_INT >= 28) {
                    RingtoneItem[] ringItems = {
                            new RingtoneItem(-1, ThemeOption.followSystem.getText()),
                            new RingtoneItem(RingtoneManager.TYPE_RINGTONE, ThemeOption.light.getText()),
                            new RingtoneItem(RingtoneManager.TYPE_NOTIFICATION, ThemeOption.dark.getText()),
                    };
                    // The current theme mode is passed in so the dialog can show it as selected.
                    Bundle args = RingtoneDialog.createArguments(SettingAction.theme.getText(), Arrays.asList(ringItems),
                            AppContainer.getInstance().device().getNotificationSound(), null, AppSettings.cancel.get(), true);
                    // The theme picker is shown with request code 20001 in both branches.
                    mFn.showDialog(RingtoneDialog.class, args, 20001);

                } else {
                    RingtoneItem[] ringItems = {
                            new RingtoneItem(RingtoneManager.TYPE_RINGTONE, ThemeOption.light.getText()),
                            new RingtoneItem(RingtoneManager.TYPE_NOTIFICATION, ThemeOption.dark.getText()),
                    };
                    // Same arguments as the branch above; only the item list differs.
                    Bundle args = RingtoneDialog.createArguments(SettingAction.theme.getText(), Arrays.asList(ringItems),
                            AppContainer.getInstance().device().getNotificationSound(), null, AppSettings.cancel.get(), true);
                    mFn.showDialog(RingtoneDialog.class, args, 20001);

                }
                break;
            }
            default:
                // Unknown codes go to the base navigator, including the back request 1 that the
                // toolbar posts.
                return super.onNavigate(mFn, navEvent);
        }
        return true;
    }
}
