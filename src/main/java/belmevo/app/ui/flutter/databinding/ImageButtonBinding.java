/*
 * Base binding for a layout with two image views. It declares three bindable values: an icon
 * drawable and two click listeners. The values live in protected fields, but the setters are
 * abstract, so the generated subclass can mark each change dirty and schedule a rebind. The
 * inflate methods create the FlutterLayouts.imageButton layout, attaching it to the given parent
 * only when attachToParent is true.
 */
package belmevo.app.ui.flutter.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.flutter.FlutterLayouts;

public abstract class ImageButtonBinding extends ViewDataBinding {

    public static ImageButtonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ImageButtonBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (ImageButtonBinding) ViewDataBinding.inflateInternal(inflater, FlutterLayouts.imageButton, viewGroup, attachToParent, component);
    }

    /**
     * These fields are written by the subclass setters and read in executeBindings, not assigned
     * directly by callers.
     */
    protected Drawable icon;

    protected View.OnClickListener firstClickListener;

    protected View.OnClickListener secondClickListener;

    public abstract void setIcon(Drawable icon);
    public abstract void setFirstClickListener(View.OnClickListener listener);
    public abstract void setSecondClickListener(View.OnClickListener listener);

    protected ImageButtonBinding(Object o, View view, int i) {
        super(o, view, i);
    }
}
