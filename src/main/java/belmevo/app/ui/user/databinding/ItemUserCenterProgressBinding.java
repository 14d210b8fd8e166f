/*
 * Binds the statistics row. The setters keep a title, an integer value, a maximum and a summary,
 * and each then calls changed(); bind() writes the two texts and sets the progress bar's range and
 * position.
 */
package belmevo.app.ui.user.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import belmevo.app.R;

/**
 * Binds item_user_center_progress, the statistics row: title, a bar of value out of max, and a summary.
 */
public class ItemUserCenterProgressBinding extends UserBinding {
    private final TextView titleView;
    private final ProgressBar progressView;
    private final TextView summaryView;

    private String title;
    /**
     * value and max both start at 0, so the bar shows no progress until setMax and setValue are
     * called.
     */
    private int value;
    private int max;
    private String summary;

    public ItemUserCenterProgressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleView = root.findViewById(R.id.title);
        progressView = root.findViewById(R.id.progress);
        summaryView = root.findViewById(R.id.summary);
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setValue(int value) {
        this.value = value;
        changed();
    }

    public void setMax(int max) {
        this.max = max;
        changed();
    }

    public void setSummary(String summary) {
        this.summary = summary;
        changed();
    }

    @Override
    protected void bind() {
        text(titleView, title);
        // Max is set before progress because ProgressBar clamps progress to the max currently in
        // force. Take an old max of 50: setting value 70 first would store 50, and raising max to
        // 100 afterwards would leave the bar at 50.
        progressView.setMax(max);
        progressView.setProgress(value);
        text(summaryView, summary);
    }
}
