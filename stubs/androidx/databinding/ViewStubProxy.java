// Stand-in for the data binding runtime's ViewStubProxy (androidx.databinding), whose runtime library is not
// served; written from the app's callers. It binds the stub's layout when the stub inflates.
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
  private ViewStub mViewStub;
  private ViewDataBinding mViewDataBinding;
  private View mRoot;
  private ViewStub.OnInflateListener mOnInflateListener;
  private ViewDataBinding mContainingBinding;

  private final ViewStub.OnInflateListener mProxyListener = new ViewStub.OnInflateListener() {
    @Override
    public void onInflate(ViewStub stub, View inflated) {
      mRoot = inflated;
      mViewDataBinding = DataBindingUtil.bind(
          mContainingBinding == null ? null : mContainingBinding.mBindingComponent, inflated, stub.getLayoutResource());
      mViewStub = null;
      if (mOnInflateListener != null) {
        mOnInflateListener.onInflate(stub, inflated);
        mOnInflateListener = null;
      }
      if (mContainingBinding != null) {
        mContainingBinding.invalidateAll();
        mContainingBinding.forceExecuteBindings();
      }
    }
  };

  public ViewStubProxy(ViewStub viewStub) {
    mViewStub = viewStub;
    mViewStub.setOnInflateListener(mProxyListener);
  }

  public void setContainingBinding(ViewDataBinding containingBinding) {
    mContainingBinding = containingBinding;
  }

  public boolean isInflated() {
    return mRoot != null;
  }

  public View getRoot() {
    return mRoot;
  }

  /** The binding of the inflated layout; null before inflation or when the layout has no binding. */
  public ViewDataBinding getBinding() {
    return mViewDataBinding;
  }

  /** The stub; null once it has inflated. */
  public ViewStub getViewStub() {
    return mViewStub;
  }

  public void setOnInflateListener(ViewStub.OnInflateListener listener) {
    if (mViewStub != null) mOnInflateListener = listener;
  }
}
