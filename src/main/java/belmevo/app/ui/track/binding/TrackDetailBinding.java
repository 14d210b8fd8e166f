package belmevo.app.ui.track.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.uikit.databinding.observable.YQObservableString;

/**
 * Detail layout binding. Its four views are fixed at construction, and its text and flag variables
 * change only through the setters below.
 */
public abstract class TrackDetailBinding extends ViewDataBinding {
  public final LinearLayout container;

  /**
   * leftStub and rightStub are inflated on demand, so their views are absent until each stub is
   * inflated.
   */
  public final ViewStubProxy leftStub;

  public final ViewStubProxy rightStub;

  public final TextView messageView;

  protected String titleText;

  /**
   * The show flags are boxed Booleans and can be null. Unboxing one without a check throws
   * NullPointerException.
   */
  protected Boolean showTitle;

  protected YQObservableString titleObservable;

  protected String valueText;

  protected Boolean showValue;

  protected String labelText;

  protected YQObservableString valueObservable;

  protected String placeholderText;

  protected String descriptionText;

  protected String noteText;

  protected String errorText;

  protected String footerText;

  protected String hintText;

  protected String actionText;

  protected Boolean showDivider;

  protected Boolean showIcon;

  protected View.OnClickListener onTitleClick;

  protected View.OnClickListener onValueClick;

  protected View.OnClickListener onDetailClick;

  protected TrackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ViewStubProxy leftStub, ViewStubProxy rightStub,
      TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.leftStub = leftStub;
    this.rightStub = rightStub;
    this.messageView = messageView;
  }

  public abstract void setTitleText(String titleText);

  public abstract void setShowTitle(Boolean showTitle);

  public abstract void setTitleObservable(YQObservableString titleObservable);

  public abstract void setValueText(String valueText);

  public abstract void setShowValue(Boolean showValue);

  public abstract void setLabelText(String labelText);

  public abstract void setValueObservable(YQObservableString valueObservable);

  public abstract void setPlaceholderText(String placeholderText);

  public abstract void setDescriptionText(String descriptionText);

  public abstract void setNoteText(String noteText);

  public abstract void setErrorText(String errorText);

  public abstract void setFooterText(String footerText);

  public abstract void setHintText(String hintText);

  public abstract void setActionText(String actionText);

  public abstract void setShowDivider(Boolean showDivider);

  public abstract void setShowIcon(Boolean showIcon);

  public abstract void setOnTitleClick(View.OnClickListener onTitleClick);

  public abstract void setOnValueClick(View.OnClickListener onValueClick);

  public abstract void setOnDetailClick(View.OnClickListener onDetailClick);

  /** A notice about the number, shown with the memo. */
  public abstract void setNoticeText(String noticeText);

  /**
  * Inflate the view included in the given root. The view is both inflated and
  * bound before being returned.
  *
   * @param inflater The LayoutInflater used to inflate the included layout.
  * @return The root of the newly inflated view.
  */
  public static TrackDetailBinding inflate(LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
  * Inflate the view included in the given root. The view is both inflated and
  * bound before being returned.
  *
   * @param inflater The LayoutInflater used to inflate the included layout.
   * @param component The DataBindingComponent to use during binding or null.
  * @return The root of the newly inflated view.
  */
  @Deprecated
  public static TrackDetailBinding inflate(LayoutInflater inflater, Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the
    // returned root to a container. Without a parent, the layout_ attributes on the layout's root
    // are not applied at inflation.
    return (TrackDetailBinding)ViewDataBinding.inflateInternal(inflater, BindingLayoutIds.layout_track_detail,
                    null, false, component);
  }
}
