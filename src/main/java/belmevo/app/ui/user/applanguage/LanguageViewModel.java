/*
 * Backs the language screen. loadLanguages builds one item per language, puts the current one
 * first and marks it selected. selectLanguage records the chosen code; for a signed-in user it
 * first sends the update request that createRequest builds, and that request's success handler
 * saves. Saving logs the change, stores the code in the user settings and closes the activity.
 * Failures log the attempt and show a toast, and the screen stays open.
 */
package belmevo.app.ui.user.applanguage;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import belmevo.app.data.account.AccountManager;
import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.backend.common.network.request.ApiResponse;
import belmevo.app.data.user.UserSettings;
import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.AppLocale;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.index.resource.LanguageSettings;
import belmevo.app.ui.user.UserUtils;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.utils.ToastUtils;

public class LanguageViewModel extends BaseViewModel {
    public final ObservableList<LanguageItem> languageItems = new ObservableArrayList<>();


    /**
     * The code to apply. It starts as the configured language and is replaced by selectLanguage
     * before any request or save.
     */
    private String currentLanguage;

    private AccountManager settingsService;
    private UserSettings userSettings;
    private AppLanguageActivity activity;

    public LanguageViewModel(AppLanguageActivity a) {

        title.set(AppPreferences.LANGUAGE_TITLE.getText());
        activity = a;
        currentLanguage = AppContainer.getInstance().getConfig().getLanguage();
        // Used only to check whether a user is signed in.
        settingsService = AppContainer.getInstance().getTrackDimens();
        userSettings = AppContainer.getInstance().getLocaleSettings();

    }

    @Override
    public ApiRequest createRequest(int requestCode) {
        return AppContainer.getInstance().getUserApi().updateLanguage(currentLanguage, new ApiRequest.ResponseListener<Object>() {
            @Override
            public void onResponse(ApiResponse<Object> response) {
                // Clears the loading state whichever way the request ends.
                loading.set(null);
                // Code 0 means success. Any other code logs the attempted change with value 0 and
                // shows the mapped error text.
                if (response.getCode() == 0) {
                    saveLanguage();
                } else {
                    EventTracker.logEventValue("设置-界面语言", AppContainer.getInstance().getConfig().getLanguage() + "->" + currentLanguage, 0);
                    ToastUtils.show(UserUtils.getResponseErrorMessage(response));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.set(null);
                EventTracker.logEventValue("设置-界面语言", AppContainer.getInstance().getConfig().getLanguage() + "->" + currentLanguage, 0);
                // Transport failures show the generic network text instead of a code-based
                // message.
                ToastUtils.show(CommonMessages.NETWORK_ERROR.getText());
            }
        });
    }

    public void saveLanguage() {
        // Logged with value 1 before the setting is stored, so the left side reads the configured
        // language at that moment, as in "old->new".
        EventTracker.logEventValue("设置-界面语言", AppContainer.getInstance().getConfig().getLanguage() + "->" + currentLanguage, 1);
        userSettings.setLanguage(currentLanguage);
        activity.finish();
    }

    public void selectLanguage(String language) {
        // The stored value is the LanguageSettings CODE text for the given language, not the
        // argument itself.
        currentLanguage = LanguageSettings.CODE.getText(language);
        // Signed-in users sync the choice to the server first
        if (settingsService.isLoggedIn())
            sendRequest(0);
        else
            saveLanguage();
    }

    public void loadLanguages() {
        AppLocale res = AppContainer.getInstance().getAppLocale();
        List<String> langs = res.getGroup(LanguageSettings.class).getKeys();
        String currentLang = res.getString(LanguageSettings.CODE, AppContainer.getInstance().getConfig().getLanguage());
        // Items keep the group's key order, except that the current language is inserted at index
        // 0. For example, keys [a, b, c] with current b give [b, a, c].
        for (String lang : langs) {

            if (!TextUtils.equals(lang, currentLang)) {
                languageItems.add(new LanguageItem(this, lang, false));
            } else {
                languageItems.add(0, new LanguageItem(this, lang, true));
            }
        }

    }
}
