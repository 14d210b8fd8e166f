// Stand-in for the data binding runtime's ViewDataBinding (androidx.databinding), whose runtime library is not
// served; written from the app's *BindingImpl and DataBinderMapperImpl classes.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
  /** Keyed-tag id holding a root's binding; outside the app's resource package (0x7f), so no resource takes it. */
  static final int BINDING_TAG_KEY = 0x7e000001;
  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final View.OnAttachStateChangeListener ROOT_REATTACHED = new View.OnAttachStateChangeListener() {
    @Override public void onViewAttachedToWindow(View v) {
      v.removeOnAttachStateChangeListener(this);
      getBinding(v).mRebindRunnable.run();
    }
    @Override public void onViewDetachedFromWindow(View v) {}
  };

  protected final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
  private final WeakPropertyListener[] mLocalFieldObservers;
  private ViewDataBinding mContainingBinding;
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;
  private LifecycleOwner mLifecycleOwner;
  private final LifecycleEventObserver mOnStart = (source, event) -> {
    if (event == Lifecycle.Event.ON_START) executePendingBindings();
  };
  private final Runnable mRebindRunnable = () -> {
    synchronized (ViewDataBinding.this) { mPendingRebind = false; }
    View root = getRoot();
    if (!root.isAttachedToWindow()) {
      // Bind once the view is attached again.
      root.removeOnAttachStateChangeListener(ROOT_REATTACHED);
      root.addOnAttachStateChangeListener(ROOT_REATTACHED);
      return;
    }
    executePendingBindings();
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mBindingComponent = (DataBindingComponent) bindingComponent;
    mRoot = root;
    mLocalFieldObservers = new WeakPropertyListener[localFieldCount];
  }

  public abstract boolean setVariable(int variableId, Object value);
  public abstract void invalidateAll();
  public abstract boolean hasPendingBindings();
  protected abstract void executeBindings();
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  public View getRoot() { return mRoot; }

  public DataBindingComponent getBindingComponent() { return mBindingComponent; }

  public LifecycleOwner getLifecycleOwner() { return mLifecycleOwner; }

  /** Bindings wait while the owner is below STARTED and run when it starts. */
  public void setLifecycleOwner(LifecycleOwner owner) {
    // Only the rebind wait follows the owner in this stub; the library also passes the owner to
    // every local field listener, which LiveData fields rely on.
    if (mLifecycleOwner == owner) return;
    if (mLifecycleOwner != null) mLifecycleOwner.getLifecycle().removeObserver(mOnStart);
    mLifecycleOwner = owner;
    if (owner != null) owner.getLifecycle().addObserver(mOnStart);
  }

  public void executePendingBindings() {
    if (mContainingBinding != null) mContainingBinding.executePendingBindings();
    else executeBindingsInternal();
  }

  private void executeBindingsInternal() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) return;
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  void forceExecuteBindings() { executeBindings(); }

  protected static void executeBindingsOn(ViewDataBinding other) { other.executeBindingsInternal(); }

  /** Schedules executeBindings on the main looper (once, however many times it is asked). */
  protected void requestRebind() {
    if (mContainingBinding != null) {
      mContainingBinding.requestRebind();
      return;
    }
    if (mLifecycleOwner != null
        && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
      return;
    }
    synchronized (this) {
      if (mPendingRebind) return;
      mPendingRebind = true;
    }
    // This stub always posts to a Handler on the main looper. The library posts a Choreographer
    // frame callback on API 16 and up, so a rebind here waits only for the looper, not for the
    // next frame.
    mUIThreadHandler.post(mRebindRunnable);
  }

  protected void setRootTag(View view) { view.setTag(BINDING_TAG_KEY, this); }

  protected void setContainedBinding(ViewDataBinding included) {
    if (included != null) included.mContainingBinding = this;
  }

  static ViewDataBinding getBinding(View view) {
    Object binding = view == null ? null : view.getTag(BINDING_TAG_KEY);
    return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
  }

  /** Observes {@code observable} as local field {@code localFieldId}; returns true if the observed object changed. */
  protected boolean updateRegistration(int localFieldId, Observable observable) {
    // Only Observable fields can be registered in this stub; the library also has
    // updateRegistration overloads for ObservableList and ObservableMap.
    WeakPropertyListener listener = mLocalFieldObservers[localFieldId];
    if (listener != null) {
      if (listener.target == observable) return false;
      listener.target.removeOnPropertyChangedCallback(listener);
      mLocalFieldObservers[localFieldId] = null;
    }
    if (observable == null) return listener != null;
    listener = new WeakPropertyListener(this, localFieldId, observable);
    mLocalFieldObservers[localFieldId] = listener;
    observable.addOnPropertyChangedCallback(listener);
    return true;
  }

  private void handleFieldChange(int localFieldId, Object object, int fieldId) {
    if (onFieldChange(localFieldId, object, fieldId)) requestRebind();
  }

  private static final class WeakPropertyListener extends Observable.OnPropertyChangedCallback {
    final WeakReference<ViewDataBinding> binding;
    final int localFieldId;
    final Observable target;

    WeakPropertyListener(ViewDataBinding binding, int localFieldId, Observable target) {
      this.binding = new WeakReference<>(binding);
      this.localFieldId = localFieldId;
      this.target = target;
    }

    @Override public void onPropertyChanged(Observable sender, int propertyId) {
      ViewDataBinding owner = binding.get();
      if (owner == null) target.removeOnPropertyChangedCallback(this);
      else if (sender == target) owner.handleFieldChange(localFieldId, sender, propertyId);
    }
  }

  protected static int getBuildSdkInt() { return Build.VERSION.SDK_INT; }

  protected static boolean safeUnbox(Boolean boxed) { return boxed != null && boxed; }

  protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        (DataBindingComponent) bindingComponent);
  }

  /**
   * Walks the tree under {@code root} and returns the views by binding index: the root by its "layout/..._N" tag,
   * views by their "binding_N" tags, untagged views by id through {@code viewsWithIds}, and included layouts
   * (child tagged "layout/<name>_0") as their own bindings.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) return;
    Object objTag = view.getTag();
    String tag = objTag instanceof String ? (String) objTag : null;
    int index = -1;
    if (isRoot && tag != null && tag.startsWith("layout")) {
      int underscore = tag.lastIndexOf('_');
      if (underscore > 0 && isNumeric(tag, underscore + 1)) index = Integer.parseInt(tag.substring(underscore + 1));
    } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
      index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
    }
    if (index >= 0) {
      if (bindings[index] == null) bindings[index] = view;
    } else if (view.getId() > 0 && viewsWithIds != null) {
      int idIndex = viewsWithIds.get(view.getId(), -1);
      if (idIndex >= 0 && bindings[idIndex] == null) bindings[idIndex] = view;
    }
    int indexInIncludes = includes == null ? -1 : index;
    if (!(view instanceof ViewGroup)) return;
    ViewGroup group = (ViewGroup) view;
    int minInclude = 0;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      int includeIndex = -1;
      if (indexInIncludes >= 0 && indexInIncludes < includes.layouts.length
          && includes.layouts[indexInIncludes] != null && child.getTag() instanceof String) {
        String childTag = (String) child.getTag();
        if (childTag.startsWith("layout") && childTag.endsWith("_0") && childTag.indexOf('/') > 0) {
          String name = childTag.substring(childTag.indexOf('/') + 1, childTag.length() - 2);
          String[] layouts = includes.layouts[indexInIncludes];
          for (int j = minInclude; j < layouts.length && includeIndex < 0; j++) {
            if (TextUtils.equals(name, layouts[j])) includeIndex = j;
          }
        }
      }
      if (includeIndex >= 0) {
        minInclude = includeIndex + 1;
        // Each included child is bound on its own here. When following siblings carry the tag of
        // the same included layout (a merge root), the library binds them together through the
        // View[] overload and skips past them.
        bindings[includes.indexes[indexInIncludes][includeIndex]] =
            DataBindingUtil.bind(component, child, includes.layoutIds[indexInIncludes][includeIndex]);
      } else {
        mapBindings(component, child, bindings, includes, viewsWithIds, false);
      }
    }
  }

  private static boolean isNumeric(String s, int start) {
    if (start >= s.length()) return false;
    for (int i = start; i < s.length(); i++) {
      if (!Character.isDigit(s.charAt(i))) return false;
    }
    return true;
  }

  /** The layouts included with a binding, per binding index of the including view. */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }
}
