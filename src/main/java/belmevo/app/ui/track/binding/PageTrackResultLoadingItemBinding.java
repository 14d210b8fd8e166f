/*
 * Keeps an icon, an action label, a hint, the number and a click listener; bind() writes them into
 * the expand icon, the action button, the hint view and the number view. The included toolbar
 * binding and the expand icon are public so the page can drive them directly.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;
import belmevo.app.ui.track.widget.ExpandIconView;
import belmevo.app.uikit.binding.ResultToolbarBinding;

/**
 * Binds page_track_result_loading_item, shown while a changed carrier is being queried: its toolbar, the number,
 * a hint and the action that stops the query.
 */
public class PageTrackResultLoadingItemBinding extends TrackLayoutBinding {
    /**
     * This is the nested binding for the included toolbar layout. It is obtained once in the
     * constructor, and its values are set on it directly, not through this class.
     */
    public final ResultToolbarBinding toolbar;
    public final ExpandIconView expandIcon;
    private final TextView trackNoView;
    private final TextView hintView;
    private final Button actionButton;
    private Drawable icon;
    private String actionText;
    private String hint;
    private String trackNo;
    private View.OnClickListener onRemoveClick;

    public PageTrackResultLoadingItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = include(R.id.toolbar);
        expandIcon = view(R.id.expandIcon);
        trackNoView = view(R.id.trackNoView);
        hintView = view(R.id.hintView);
        actionButton = view(R.id.actionButton);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        changed();
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
        changed();
    }

    public void setHint(String hint) {
        this.hint = hint;
        changed();
    }

    public void setTrackNo(String trackNo) {
        this.trackNo = trackNo;
        changed();
    }

    public void setOnRemoveClick(View.OnClickListener onRemoveClick) {
        this.onRemoveClick = onRemoveClick;
        changed();
    }

    @Override
    protected void bind() {
        // The icon field goes to the expand icon view.
        expandIcon.setImageDrawable(icon);
        text(actionButton, actionText);
        text(hintView, hint);
        text(trackNoView, trackNo);
        // The action button runs the listener stored by setOnRemoveClick; the other views get no
        // listener here.
        actionButton.setOnClickListener(onRemoveClick);
    }
}
