/*
 * One search result, holding the owning search view model, the numeric country id, a selected flag
 * and a title looked up by the country's key, in the same shape as the main list's rows.
 */
package belmevo.app.ui.user.usercountrysearch;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import belmevo.app.index.resource.LanguageNames;
import belmevo.app.index.AppTheme;

public class CountrySearchItem {
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<String> title = new ObservableField<String>("");
    public int countryId;
    public CountrySearchViewModel parent;

    public CountrySearchItem(CountrySearchViewModel parent, int countryId, boolean selected) {
        this.parent = parent;
        this.countryId = countryId;
        this.selected.set(selected);
        title.set(LanguageNames.NAME.get(AppTheme.toKey(countryId)));
    }
}
