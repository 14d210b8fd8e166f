/*
 * Base for the common toolbar bindings. It holds the toolbar and title views, stores the title and
 * back listener for subclasses to bind, and funnels every alternative back-listener setter into
 * the abstract setBackClickListener. It also exposes itself under three alias fields and can
 * attach a click listener to the toolbar's logo view.
 */
package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * A common toolbar (toolbar_common_*): a title and a back (navigation) button.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView titleView;
    /** This binding under the names screens reach its toolbar through (toolbarInclude.toolbar, ...). */
    public final ToolbarBinding toolbarInclude = this;
    public final ToolbarBinding toolbarContent = this;
    public final ToolbarBinding appBar = this;

    protected String mTitle;
    protected View.OnClickListener mBackClickListener;

    protected ToolbarBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setBackClickListener(View.OnClickListener backClickListener);

    public View.OnClickListener getBackClickListener() {
        return mBackClickListener;
    }

    /** The back listener under the other names the screens use. */
    public void setOnBack(View.OnClickListener listener) {
        // Each alias calls the abstract setter, so the subclass's flagging and rebind run once per
        // call.
        setBackClickListener(listener);
    }

    public void setOnBackClick(View.OnClickListener listener) {
        setBackClickListener(listener);
    }

    public void setNavigationClick(View.OnClickListener listener) {
        setBackClickListener(listener);
    }

    public void setOnNavigationClick(View.OnClickListener listener) {
        setBackClickListener(listener);
    }

    public void setOnClick(View.OnClickListener listener) {
        // Despite its name, this sets the navigation back listener; no other part of the toolbar
        // receives it.
        setBackClickListener(listener);
    }

    public void setBackListener(View.OnClickListener listener) {
        setBackClickListener(listener);
    }

    /** Clicks on the toolbar's logo (set with Toolbar.setLogo first). */
    public void setOnLogoClick(View.OnClickListener listener) {
        // The logo view can only be searched for by its description, so "logo" is assigned when
        // none exists.
        CharSequence description = toolbar.getLogoDescription() != null ? toolbar.getLogoDescription() : "logo";
        toolbar.setLogoDescription(description);
        java.util.ArrayList<View> logos = new java.util.ArrayList<>();
        // findViewsWithText matches on a case-insensitive contains, so any view in the toolbar
        // whose content description contains the text gets the listener; with no logo set, the
        // list is empty and nothing happens.
        toolbar.findViewsWithText(logos, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View logo : logos) {
            // A null listener removes the previous one from each match.
            logo.setOnClickListener(listener);
        }
    }
}
