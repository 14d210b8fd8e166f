/*
 * Supplies the picker's language list and saves a choice. loadLanguages builds one LanguageItem
 * per code from the LanguageCodes resource, putting the current language first and marking it
 * selected. saveLanguage logs the change, stores the mapped language, sets RESULT_OK and closes
 * the activity.
 */
package belmevo.app.ui.user.translatelanguage;

import android.app.Activity;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import belmevo.app.backend.common.network.request.ApiRequest;
import belmevo.app.commonbusinesslayer.language.LanguageStore;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.LanguageMapper;
import belmevo.app.index.resource.DialogStrings;
import belmevo.app.index.resource.LanguageCodes;
import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.ui.user.core.AppContainer;

public class TranslateLanguageViewModel extends BaseViewModel {

    public final ObservableList<LanguageItem> languages = new ObservableArrayList<>();
    public TranslateLanguageActivity activity;

    public TranslateLanguageViewModel(TranslateLanguageActivity activity) {
        this.activity = activity;
        title.set(DialogStrings.translateLanguage.getText());
    }

    public void saveLanguage(String languageCode) {
        LanguageStore languageStore = AppContainer.getInstance().getLanguageStore();
        String lastLanguage = languageStore.getLanguage();
        LanguageMapper languageMapper = LanguageCodes.mapper;
        // The event pairs the stored language with the mapped new one as "old->new", and that same
        // mapped value is what gets stored.
        EventTracker.track("设置-翻译语言", lastLanguage + "->" + languageMapper.map(languageCode));
        languageStore.setLanguage(languageMapper.map(languageCode));
        // RESULT_OK is set before finish so that the caller receives it with the closing activity.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }


    void loadLanguages() {
        LanguageCodes languageCodes = AppContainer.getInstance().getResourceManager().get(LanguageCodes.class);
        List<String> allLanguages = languageCodes.getCodes();
        String currentLanguage = AppContainer.getInstance().getLanguageStore().getLanguageCode();
        for (String languageCode : allLanguages) {
            // For example, codes [a, b, c] with current b give rows b (selected), a, c. If the
            // current code is not in the list, no row is selected.
            if (!TextUtils.equals(languageCode, currentLanguage)) {
                languages.add(new LanguageItem(this, languageCode, false));
            } else {
                languages.add(0, new LanguageItem(this, languageCode, true));
            }
        }
    }

    @Override
    public ApiRequest createRequest(int requestCode) {
        // No network request is created for any request code.
        return null;
    }
}
