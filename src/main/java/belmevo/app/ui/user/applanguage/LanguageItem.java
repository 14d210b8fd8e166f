/*
 * One row of the language list. It holds the language code, the display name looked up at
 * construction, an observable selected flag and the owning view model.
 */
package belmevo.app.ui.user.applanguage;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import belmevo.app.index.resource.LanguageSettings;

public class LanguageItem {
    public final ObservableField<String> displayName = new ObservableField<>();

    public final ObservableBoolean selected = new ObservableBoolean(false);
    public String code;
    public LanguageViewModel owner;

    public LanguageItem(LanguageViewModel owner, String code, boolean selected) {
        this.owner = owner;
        this.code = code;
        // The display name is fixed at creation and is not refreshed afterwards.
        this.displayName.set(LanguageSettings.DISPLAY_NAME.getText(code));
        this.selected.set(selected);
    }


}
