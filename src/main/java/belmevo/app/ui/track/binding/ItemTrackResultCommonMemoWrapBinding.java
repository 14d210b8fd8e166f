/*
 * Fills the memo row of a result with the tag's icon, the tag's name, the memo hint and a tap
 * handler for the whole row. Setters store the values and call changed(); bind writes them all to
 * the views in one pass.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_track_result_common_memo_wrap, the memo row of a result: the tag's icon and name, and the memo hint.
 */
public class ItemTrackResultCommonMemoWrapBinding extends TrackLayoutBinding {
    private final ImageView iconView;
    private final TextView tagView;
    private final TextView noteView;
    private Drawable icon;
    private String tag;
    private String note;
    private View.OnClickListener onClick;

    public ItemTrackResultCommonMemoWrapBinding(DataBindingComponent component, View root) {
        super(component, root);
        iconView = view(R.id.iconView);
        tagView = view(R.id.tagView);
        noteView = view(R.id.noteView);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        changed();
    }

    public void setTag(String tag) {
        this.tag = tag;
        changed();
    }

    public void setNote(String note) {
        this.note = note;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    protected void bind() {
        // A null icon clears the image view.
        iconView.setImageDrawable(icon);
        text(tagView, tag);
        text(noteView, note);
        // The handler is on the root, so a tap anywhere on the row, including the icon and the
        // texts, runs the same listener.
        getRoot().setOnClickListener(onClick);
    }
}
