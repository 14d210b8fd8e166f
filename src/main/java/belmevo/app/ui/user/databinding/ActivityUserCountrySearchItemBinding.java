/*
 * Shows one CountrySearchItem: its title, and a check visible only while its selected flag is
 * true. The item can only be set through setVariable under the item id, which stores it, observes
 * title and selected in slots 0 and 1 and calls changed(); any other id is refused.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.user.UserResIds;
import belmevo.app.ui.user.usercountrysearch.CountrySearchItem;

/**
 * Binds activity_user_country_search_item, one search result (variable item): its name and a check on
 * the current country; a tap picks it.
 */
public class ActivityUserCountrySearchItemBinding extends UserBinding {
    private final TextView titleView;
    private final View checkView;
    private CountrySearchItem item;

    public ActivityUserCountrySearchItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        titleView = root.findViewById(R.id.title);
        checkView = root.findViewById(R.id.check);
        // Reads the item at tap time and passes its countryId, not a list position, to the
        // parent's selectCountry; without an item, a tap does nothing.
        root.setOnClickListener(v -> {
            if (item != null) {
                item.parent.selectCountry(item.countryId);
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == UserResIds.item) {
            item = (CountrySearchItem) value;
            watch(0, item == null ? null : item.title);
            watch(1, item == null ? null : item.selected);
            changed();
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(titleView, item == null ? null : item.title.get());
        show(checkView, item != null && item.selected.get());
    }
}
