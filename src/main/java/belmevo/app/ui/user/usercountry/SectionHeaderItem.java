/*
 * Header entry whose observable label holds the text shown above a group of rows.
 */
package belmevo.app.ui.user.usercountry;

import androidx.databinding.ObservableField;

public class SectionHeaderItem extends CountryItem {
    public final ObservableField<String> label = new ObservableField<String>();

    public SectionHeaderItem(String label) {
        this.label.set(label);
    }
}
