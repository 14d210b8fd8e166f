/*
 * Takes a SKU row's three strings through setters, each marking the binding dirty, and writes all
 * three to their views on the next rebind pass.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds status_item, a membership SKU row: its title, its description and its status.
 */
public class StatusItemBinding extends UserBinding {
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView statusView;
    private String title;
    private String description;
    private String status;

    /**
     * The views are looked up once, here. The row layout must contain the ids title, description
     * and status, or the later text() calls fail on a null view.
     */
    public StatusItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title);
        descriptionView = root.findViewById(R.id.description);
        statusView = root.findViewById(R.id.status);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setDescription(String description) {
        this.description = description;
        changed();
    }

    public void setStatus(String status) {
        this.status = status;
        changed();
    }

    @Override
    protected void bind() {
        // Each value is written on every pass. A null value shows empty, and text() skips any view
        // whose text is unchanged.
        text(titleView, title);
        text(descriptionView, description);
        text(statusView, status);
    }
}
