/*
 * Holds the icon, click listener and text of a title row as protected fields that a subclass reads
 * when binding, and declares one abstract setter for each of them.
 */
package belmevo.app.ui.track.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TrackTitleBinding extends ViewDataBinding {
  protected Drawable icon;

  protected View.OnClickListener onClick;

  protected String text;

  protected TrackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setOnClick(View.OnClickListener onClick);

  public abstract void setText(String text);
}
