/*
 * Declares the views of a list's hint, error and loading overlays, next to the RecyclerView that
 * RecyclerBinding holds. It also declares setters for their flags, texts and retry listener, and a
 * subclass implements each setter.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list with hint, error (tap to retry) and loading states over it (view_common_recycler_with_loading_empty).
 */
public abstract class ListDataBinding extends RecyclerBinding {
    public final TextView hintView;
    public final TextView errorView;
    public final View loadingLayout;
    public final TextView loadingTextView;

    /**
     * The flags are boxed Boolean values and start null, as do the texts and the listener.
     */
    protected View.OnClickListener mRetryClick;
    protected Boolean mShowLoading;
    protected Boolean mShowHint;
    protected Boolean mShowError;
    protected String mHintText;
    protected String mErrorText;
    protected String mLoadingText;

    protected ListDataBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView,
            TextView hintView, TextView errorView, View loadingLayout, TextView loadingTextView) {
        // The RecyclerView goes up to RecyclerBinding; the four overlay views are kept here.
        super(bindingComponent, root, localFieldCount, recyclerView);
        this.hintView = hintView;
        this.errorView = errorView;
        this.loadingLayout = loadingLayout;
        this.loadingTextView = loadingTextView;
    }

    public abstract void setRetryClick(View.OnClickListener retryClick);

    public abstract void setShowLoading(Boolean showLoading);

    public abstract void setShowHint(Boolean showHint);

    public abstract void setShowError(Boolean showError);

    public abstract void setHintText(String hintText);

    public abstract void setErrorText(String errorText);

    public abstract void setLoadingText(String loadingText);
}
