package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.BindingLayoutIds;

/**
 * Icon-with-label binding. Its two variables change only through setLabel and setIcon.
 */
public abstract class TrackIconBinding extends ViewDataBinding {
  protected String label;

  protected Drawable icon;

  protected TrackIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(String label);

  public abstract void setIcon(Drawable icon);

  /**
  * Inflates the view included in the given root. The view is both inflated and
  * bound before being returned.
  *
   * @param inflater The LayoutInflater used to inflate the included layout.
   * @param root The view group that contains the included view in its hierarchy.
   * @param attachToRoot Whether the included view should be added to root immediately
   *                     _after_ being bound.
  * @return The root of the newly inflated view.
  */
  public static TrackIconBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflates the view included in the given root. The view is both inflated and
  * bound before being returned.
  *
   * @param inflater The LayoutInflater used to inflate the included layout.
   * @param root The view group that contains the included view in its hierarchy.
   * @param attachToRoot Whether the included view should be added to root immediately
   *                     _after_ being bound.
   * @param component The DataBindingComponent to use during binding or null.
  * @return The root of the newly inflated view.
  */
  @Deprecated
  public static TrackIconBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The layout is fixed to item_icon_label. The cast holds only while that layout's binding
    // class is a TrackIconBinding.
    return (TrackIconBinding)ViewDataBinding.inflateInternal(inflater, BindingLayoutIds.item_icon_label, root, attachToRoot, component);
  }
}
