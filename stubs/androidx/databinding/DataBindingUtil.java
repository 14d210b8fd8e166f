// Stand-in for the data binding runtime's DataBindingUtil (androidx.databinding), whose runtime library is not
// served; written from the app's callers. Bindings come from androidx.databinding.DataBinderMapperImpl, which the
// app supplies (as the data binding compiler would generate it).
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Turns inflated layouts into bindings through one module mapper. inflate and setContentView count
 * how many children the parent gains: a single new child is bound alone, and several are bound
 * together as an array. bind(View) first reuses a binding already on the root, and otherwise maps
 * the root's "layout/..." tag to a layout id. Calls without a component use the one given to
 * setDefaultComponent, which is null until then.
 */
public class DataBindingUtil {
  private static final DataBinderMapper sMapper = new DataBinderMapperImpl();
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {}

  public static void setDefaultComponent(DataBindingComponent bindingComponent) {
    sDefaultComponent = bindingComponent;
  }

  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
      boolean attachToParent, DataBindingComponent bindingComponent) {
    boolean useChildren = parent != null && attachToParent;
    int startChildren = useChildren ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    return useChildren
        ? bindToAddedViews(bindingComponent, parent, startChildren, layoutId)
        : bind(bindingComponent, view, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
    return bindToAddedViews(sDefaultComponent, content, 0, layoutId);
  }

  /** Binds a view inflated without this class; its root must carry the layout's "layout/..." tag. */
  public static <T extends ViewDataBinding> T bind(View root) {
    T binding = getBinding(root);
    if (binding != null) return binding;
    Object tag = root.getTag();
    if (!(tag instanceof String)) throw new IllegalArgumentException("View is not a binding layout");
    int layoutId = sMapper.getLayoutId((String) tag);
    if (layoutId == 0) throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    return bind(sDefaultComponent, root, layoutId);
  }

  /** The binding that owns {@code view} as its root, or null. */
  @SuppressWarnings("unchecked")
  public static <T extends ViewDataBinding> T getBinding(View view) {
    return (T) ViewDataBinding.getBinding(view);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
    return (T) sMapper.getDataBinder(component, root, layoutId);
  }

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(DataBindingComponent component, View[] roots, int layoutId) {
    return (T) sMapper.getDataBinder(component, roots, layoutId);
  }

  private static <T extends ViewDataBinding> T bindToAddedViews(DataBindingComponent component, ViewGroup parent,
      int startChildren, int layoutId) {
    int endChildren = parent.getChildCount();
    int added = endChildren - startChildren;
    if (added == 1) return bind(component, parent.getChildAt(endChildren - 1), layoutId);
    View[] children = new View[added];
    for (int i = 0; i < added; i++) children[i] = parent.getChildAt(i + startChildren);
    return bind(component, children, layoutId);
  }
}
