package belmevo.app.ui.track.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An icon that turns half a turn to show an expanded state and back to show a collapsed one.
 */
public class ExpandIconView extends AppCompatImageView {
    private boolean expanded;

    public ExpandIconView(Context context) {
        super(context);
    }

    public ExpandIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void expand() {
        turn(true);
    }

    public void collapse() {
        turn(false);
    }

    public boolean isExpanded() {
        return expanded;
    }

    private void turn(boolean expand) {
        if (expanded == expand) {
            return;
        }
        expanded = expand;
        animate().rotation(expand ? 180f : 0f).setDuration(200).start();
    }
}
