/*
 * Gathers the tracking list page's texts, visibility flags and add listener from setters, and
 * applies them together in bind(). The list itself is the public recyclerView, which the owner
 * fills.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;

/**
 * Binds page_user_track_email_main, the tracking e-mail list: title, rows, the limit text and the add
 * button (shown while more may be added); all shown once there is content.
 */
public class PageUserTrackEmailMainBinding extends UserBinding {
    public final RecyclerView recyclerView;
    private final TextView titleView;
    private final TextView countView;
    private final TextView addView;
    private String title;
    private String countText;
    private String addText;
    /**
     * Both flags start false, so a pass that runs before setShowContent(true) hides the whole
     * root.
     */
    private boolean showContent;
    private boolean showAdd;
    private View.OnClickListener addClick;

    public PageUserTrackEmailMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        recyclerView = root.findViewById(R.id.recyclerView);
        titleView = root.findViewById(R.id.title);
        countView = root.findViewById(R.id.countText);
        addView = root.findViewById(R.id.addButton);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setCountText(String countText) {
        this.countText = countText;
        changed();
    }

    public void setAddText(String addText) {
        this.addText = addText;
        changed();
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
        changed();
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        changed();
    }

    public void setAddClick(View.OnClickListener addClick) {
        this.addClick = addClick;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        text(countView, countText);
        text(addView, addText);
        // Setting the root to GONE hides the title, list, count and button along with it, whatever
        // showAdd says.
        show(getRoot(), showContent);
        // showAdd matters only while the root is shown. When it is false, the add button takes no
        // space.
        show(addView, showAdd);
        // The listener is attached again on each pass, and a null addClick removes it.
        addView.setOnClickListener(addClick);
    }
}
