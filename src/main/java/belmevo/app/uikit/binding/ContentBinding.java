/*
 * Exposes the web view group and the bottom bar's stub proxy, and stores two strings for an error
 * state whose setters a subclass implements.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

/**
 * The partner web page's content (page_base_partner): the web view group above a bottom bar stub.
 */
public abstract class ContentBinding extends ViewDataBinding {
    public final ViewCommonWebviewGroupBinding webViewGroup;
    public final ViewStubProxy bottomView;

    /**
     * The getters return these fields, so a subclass setter must store its argument here for
     * getErrorText and getErrorBtRetryText to see it; until then both are null.
     */
    protected String mErrorText;
    protected String mErrorBtRetryText;

    protected ContentBinding(Object bindingComponent, View root, int localFieldCount,
            ViewCommonWebviewGroupBinding webViewGroup, ViewStubProxy bottomView) {
        super(bindingComponent, root, localFieldCount);
        this.webViewGroup = webViewGroup;
        this.bottomView = bottomView;
    }

    public abstract void setErrorText(String errorText);

    public String getErrorText() {
        return mErrorText;
    }

    public abstract void setErrorBtRetryText(String errorBtRetryText);

    public String getErrorBtRetryText() {
        return mErrorBtRetryText;
    }
}
