/*
 * Shows one CountryRowItem. setViewModel stores it, observes its title and selected fields in
 * slots 0 and 1 and calls changed(), and bind() writes the title and shows the check only while
 * selected is true. setVariable routes the generic viewModel id to setViewModel, so the row can
 * also be filled by id.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.user.UserResIds;
import belmevo.app.ui.user.usercountry.CountryRowItem;

/**
 * Binds activity_user_country_item, one country (variable viewModel): its name and a check on the
 * current one; a tap picks it.
 */
public class ActivityUserCountryItemBinding extends UserBinding {
    private final TextView titleView;
    private final View checkView;
    private CountryRowItem viewModel;

    public ActivityUserCountryItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        titleView = root.findViewById(R.id.title);
        checkView = root.findViewById(R.id.check);
        // Looks up the current row at tap time and passes its index to the parent view model's
        // selectCountry; with no row set, a tap does nothing.
        root.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.viewModel.selectCountry(viewModel.index);
            }
        });
    }

    public void setViewModel(CountryRowItem viewModel) {
        this.viewModel = viewModel;
        watch(0, viewModel == null ? null : viewModel.title);
        watch(1, viewModel == null ? null : viewModel.selected);
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other id returns false and the value is not stored.
        if (variableId == UserResIds.viewModel) {
            setViewModel((CountryRowItem) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        text(titleView, viewModel == null ? null : viewModel.title.get());
        show(checkView, viewModel != null && viewModel.selected.get());
    }
}
