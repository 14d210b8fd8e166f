package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with a loading indicator and an empty message (view_common_recycler_view_with_empty).
 */
public abstract class ListContentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final ProgressBar loadingView;

    protected Boolean mLoading;
    protected String mEmptyMessage;
    protected Boolean mShowEmpty;

    protected ListContentBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            TextView emptyView, ProgressBar loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    public abstract void setLoading(Boolean loading);

    public abstract void setEmptyMessage(String emptyMessage);

    /** Shows the empty message in place of the list. */
    public abstract void setShowEmpty(Boolean showEmpty);

    /** The empty message under the name some screens use. */
    public void setTip(String tip) {
        setEmptyMessage(tip);
    }
}
