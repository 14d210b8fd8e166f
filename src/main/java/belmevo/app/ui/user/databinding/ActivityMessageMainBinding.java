/*
 * Finds the toolbar binding, the list and the empty-text view by id when constructed. setEmptyText
 * records the one variable and calls changed(), and bind() copies it into emptyView, making that
 * view visible for any non-null text.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;
import belmevo.app.uikit.binding.ToolbarBinding;

/**
 * Binds activity_message_main, the message centre: the toolbar, the no-message text and the list (shown while emptyText is set).
 */
public class ActivityMessageMainBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    private final TextView emptyView;
    private String emptyText;

    public ActivityMessageMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        toolbar = DataBindingUtil.bind(root.findViewById(R.id.toolbar));
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyText);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        changed();
    }

    @Override
    protected void bind() {
        text(emptyView, emptyText);
        // A null text hides the view, while an empty string keeps it visible but blank.
        show(emptyView, emptyText != null);
    }
}
