/*
 * Finds the toolbar, list and empty-text views once in the constructor, and gives the toolbar its
 * own binding through DataBindingUtil.bind. The only variable is emptyText: setEmptyText stores it
 * and calls changed(), and bind() writes it to emptyView.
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
 * Binds activity_message_detail_main, a message: the toolbar, the failure text and its parts (shown while emptyText is set).
 */
public class ActivityMessageDetailMainBinding extends UserBinding {
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    private final TextView emptyView;
    private String emptyText;

    public ActivityMessageDetailMainBinding(DataBindingComponent bindingComponent, View root) {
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
        // Only null hides the view; an empty string still counts as set and keeps it shown.
        show(emptyView, emptyText != null);
    }
}
