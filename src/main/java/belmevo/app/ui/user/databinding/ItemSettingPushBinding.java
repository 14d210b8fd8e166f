/*
 * Binds a settings row with a switch. The setters keep the title, a YQObservableBoolean and the
 * row's tap handler, and setChecked also watches the observable in slot 0. bind() writes the
 * title, sets the switch from the observable's value and puts the handler on the whole row.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;

/**
 * Binds item_setting_push, a settings switch row: title, the switch following the checked observable,
 * and the tap on the row.
 */
public class ItemSettingPushBinding extends UserBinding {
    private final TextView titleView;
    private final CompoundButton switchView;
    private String title;
    private YQObservableBoolean checked;
    private View.OnClickListener onClick;

    public ItemSettingPushBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 1 where rows without observables pass 0. setChecked's watch call uses slot 0.
        super(bindingComponent, root, 1);
        titleView = root.findViewById(R.id.title);
        switchView = root.findViewById(R.id.switchView);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setChecked(YQObservableBoolean checked) {
        this.checked = checked;
        watch(0, checked);
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        // Boolean.TRUE.equals treats anything but true as off, including a null value. A null
        // observable also shows the switch off.
        switchView.setChecked(checked != null && Boolean.TRUE.equals(checked.get()));
        // Only the row root gets a listener. This binding puts no change listener on the switch
        // and never writes to the observable.
        getRoot().setOnClickListener(onClick);
    }
}
