/*
 * Holds the label, icon and two click listeners that a subclass binding reads when it updates its
 * views. It declares no setters, so the subclass provides them.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackStatusIconBinding extends ViewDataBinding {
  protected String label;

  protected Drawable icon;

  protected View.OnClickListener onLongClick;

  protected View.OnClickListener onClick;

  protected TrackStatusIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
