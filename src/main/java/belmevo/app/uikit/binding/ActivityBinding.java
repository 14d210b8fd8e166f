package belmevo.app.uikit.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.R;

/**
 * The base activity page (activity_base and its variants): a toolbar stub above a content stub, which the screens
 * inflate with their own layouts.
 */
public abstract class ActivityBinding extends ViewDataBinding {
    public final ViewStubProxy toolbarStub;
    public final ViewStubProxy contentStub;
    /** The same stubs under the names some screens use. */
    public final ViewStubProxy toolbar;
    public final ViewStubProxy content;
    /** A list stub and a bottom button stub, for pages made of a list and a button. */
    public ViewStubProxy recyclerStub;
    public ViewStubProxy buttonStub;
    public ViewStubProxy searchStub;

    protected ActivityBinding(Object bindingComponent, View root, int localFieldCount, ViewStubProxy toolbarStub,
            ViewStubProxy contentStub) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarStub = toolbarStub;
        this.contentStub = contentStub;
        this.toolbar = toolbarStub;
        this.content = contentStub;
        this.searchStub = toolbarStub;
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_base, null, false);
    }
}
