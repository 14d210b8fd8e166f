/*
 * One selectable country row, holding the owning view model, the numeric country index, an
 * observable selected flag and a title looked up in the name table by the country's key.
 */
package belmevo.app.ui.user.usercountry;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import belmevo.app.index.resource.LanguageNames;
import belmevo.app.index.AppTheme;

public class CountryRowItem extends CountryItem {
    public final ObservableBoolean selected = new ObservableBoolean(false);
    public final ObservableField<String> title = new ObservableField<String>("");
    public int index;
    public CountryViewModel viewModel;

    public CountryRowItem(CountryViewModel viewModel, int country, boolean selected) {
        this.viewModel = viewModel;
        this.index = country;
        this.selected.set(selected);
        title.set(LanguageNames.NAME.get(AppTheme.toKey(country)));
    }
}
