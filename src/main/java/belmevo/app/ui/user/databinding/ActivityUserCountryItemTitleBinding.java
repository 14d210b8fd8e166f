/*
 * Shows the label of one SectionHeaderItem in the layout's root, which bind() casts to TextView.
 * setHeader stores the header, observes its label in slot 0 and calls changed(). setVariable
 * accepts the header under the shared viewModel id, the same id the country rows use.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.ui.user.UserResIds;
import belmevo.app.ui.user.usercountry.SectionHeaderItem;

/**
 * Binds activity_user_country_item_title, a section header of the country list (its letter).
 */
public class ActivityUserCountryItemTitleBinding extends UserBinding {
    private SectionHeaderItem header;

    public ActivityUserCountryItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
    }

    public static ActivityUserCountryItemTitleBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the header view
        // goes.
        return DataBindingUtil.inflate(inflater, R.layout.activity_user_country_item_title, null, false);
    }

    public void setHeader(SectionHeaderItem header) {
        this.header = header;
        watch(0, header == null ? null : header.label);
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == UserResIds.viewModel) {
            setHeader((SectionHeaderItem) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // A null header clears the text.
        text((TextView) getRoot(), header == null ? null : header.label.get());
    }
}
