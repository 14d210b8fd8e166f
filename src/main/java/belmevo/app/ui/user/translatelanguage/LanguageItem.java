/*
 * Model for one row of the language picker: the language code, its display name looked up once in
 * the constructor, an observable selected flag, and the owning view model.
 */
package belmevo.app.ui.user.translatelanguage;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import belmevo.app.index.resource.LanguageCodes;

public class LanguageItem {
    public final ObservableField<String> displayName = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean(false);

    public TranslateLanguageViewModel viewModel;
    public String languageCode;

    public LanguageItem(TranslateLanguageViewModel vm, String code, boolean isSelected) {
        viewModel = vm;
        languageCode = code;
        displayName.set(LanguageCodes.names.getText(code));
        selected.set(isSelected);
    }
}
