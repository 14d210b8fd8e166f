/*
 * Declares the view references and variable slots of a track card layout binding, and leaves every
 * setter to a concrete subclass, which reads the protected fields when it updates the views. The
 * constructor receives views already found in the layout and keeps them in public final fields, so
 * callers reach them directly. Values and click listeners come in only through the abstract
 * setters, and how they reach the views is decided entirely by the subclass.
 */
package belmevo.app.ui.track.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import belmevo.app.uikit.databinding.observable.YQObservableString;

public abstract class TrackCardBinding extends ViewDataBinding {
  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final AppCompatButton actionButton;

  public final AppCompatImageButton closeButton;

  public final ViewStubProxy contentStub;

  public final CardView cardView;

  public final AppCompatEditText inputField;

  public final AppCompatTextView summaryView;

  public final LinearLayout headerLayout;

  public final LinearLayout footerLayout;

  public final AppCompatEditText secondInputField;

  public final NestedScrollView scrollView;

  /** The stub of the remark and tag row; set by the subclass. */
  public ViewStubProxy tipsStub;

  /**
   * Nothing in this class writes these protected fields, so only a subclass setter can fill them.
   * Until then they keep the Java defaults: false, 0 or null.
   */
  protected boolean selected;

  protected YQObservableString labelObservable;

  protected int maxLines;

  protected String labelText;

  protected String hintText;

  protected YQObservableString valueObservable;

  protected String valueText;

  protected String detailText;

  protected View.OnClickListener onEditClick;

  protected View.OnClickListener onCopyClick;

  protected View.OnClickListener onActionClick;

  protected View.OnClickListener onDeleteClick;

  protected View.OnClickListener onFooterClick;

  /**
   * The view arguments are stored exactly as given and none is checked for null, so a view missing
   * from the layout shows up later as a null public field rather than failing here.
   */
  protected TrackCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatButton actionButton,
      AppCompatImageButton closeButton, ViewStubProxy contentStub, CardView cardView,
      AppCompatEditText inputField, AppCompatTextView summaryView, LinearLayout headerLayout,
      LinearLayout footerLayout, AppCompatEditText secondInputField, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.contentStub = contentStub;
    this.cardView = cardView;
    this.inputField = inputField;
    this.summaryView = summaryView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.secondInputField = secondInputField;
    this.scrollView = scrollView;
  }

  /**
   * Each setter replaces one variable. Whether and when a view changes afterwards depends wholly
   * on the subclass implementation.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setLabelObservable(YQObservableString labelObservable);

  public abstract void setMaxLines(int maxLines);

  public abstract void setLabelText(String labelText);

  public abstract void setHintText(String hintText);

  public abstract void setValueText(String valueText);

  public abstract void setDetailText(String detailText);

  public abstract void setOnEditClick(View.OnClickListener onEditClick);

  public abstract void setOnCopyClick(View.OnClickListener onCopyClick);

  public abstract void setOnActionClick(View.OnClickListener onActionClick);

  public abstract void setOnDeleteClick(View.OnClickListener onDeleteClick);

  public abstract void setOnFooterClick(View.OnClickListener onFooterClick);

  /**
   * These four setters have no backing field in this class, so a subclass must keep their values
   * itself.
   */
  public abstract void setHeaderText(String headerText);

  public abstract void setTitleText(String titleText);

  public abstract void setSubtitleText(String subtitleText);

  public abstract void setOnItemClick(View.OnClickListener onItemClick);
}
