/*
 * Binds one row of the help list on top of UserBinding. setItem watches the item's title in slot
 * 0, and bind writes that title. A tap passes the item's current title and url to its view model's
 * openArticle.
 */
package belmevo.app.ui.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import belmevo.app.R;
import belmevo.app.ui.user.help.HelpItem;

/**
 * Binds activity_help_item, one help topic: its title; a tap opens the topic's article.
 */
public class ActivityHelpItemBinding extends UserBinding {
    private final TextView titleView;
    private HelpItem item;

    public ActivityHelpItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        titleView = root.findViewById(R.id.title);
        // The row layout includes a check view that help rows do not use; it is hidden once here
        // and never shown again.
        root.findViewById(R.id.check).setVisibility(View.GONE);
        root.setOnClickListener(v -> {
            if (item != null) {
                // The title is read with get() at tap time, so a later title change is what gets
                // passed.
                item.viewModel.openArticle(item.title.get(), item.url);
            }
        });
    }

    public static ActivityHelpItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_help_item, parent, attach);
    }

    /**
     * A null item clears the watch, and bind blanks the title.
     */
    public void setItem(HelpItem item) {
        this.item = item;
        watch(0, item == null ? null : item.title);
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, item == null ? null : item.title.get());
    }
}
