// Stand-in for the data binding runtime's DataBinderMapper (androidx.databinding), whose runtime library is not
// served; written from the app's DataBinderMapperImpl classes. One mapper per module: layout id -> binding.
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

  /** The layout id for a root tag such as "layout/activity_main_0", or 0 when the tag is not this module's. */
  public abstract int getLayoutId(String tag);

  /** The BR field name of {@code id}, or null when this module does not know it. */
  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules this one depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
