package belmevo.app.uikit.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.databinding.observable.YQObservableString;

/**
 * The search page's toolbar (toolbar_common_search): back, the query input (two-way bound to query) and clear.
 */
public abstract class SearchContentBinding extends ViewDataBinding {
    public final ImageButton backButton;
    public final EditText searchInput;
    public final ImageButton clearButton;
    /** The query input under the name some screens use. */
    public final EditText editText;

    protected YQObservableString mQuery;
    protected String mHint;
    protected View.OnClickListener mClearClickListener;
    protected View.OnClickListener mBackClickListener;
    protected TextView.OnEditorActionListener mEditorActionListener;

    protected SearchContentBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton,
            EditText searchInput, ImageButton clearButton) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.editText = searchInput;
    }

    public abstract void setQuery(YQObservableString query);

    public YQObservableString getQuery() {
        return mQuery;
    }

    public abstract void setHint(String hint);

    public String getHint() {
        return mHint;
    }

    public abstract void setClearClickListener(View.OnClickListener clearClickListener);

    public abstract void setBackClickListener(View.OnClickListener backClickListener);

    public abstract void setEditorActionListener(TextView.OnEditorActionListener editorActionListener);

    /** The listeners and the query text under the names other screens use. */
    /** The setters under the names some screens use. */
    /** Binds the query; null clears the text instead. */
    public void setText(YQObservableString query) {
        if (query != null) {
            setQuery(query);
        } else if (mQuery != null) {
            mQuery.set("");
        } else {
            searchInput.setText("");
        }
    }

    public void setOnClearClick(View.OnClickListener listener) {
        setClearClickListener(listener);
    }

    public void setOnBackClick(View.OnClickListener listener) {
        setBackClickListener(listener);
    }

    public void setOnEditorAction(TextView.OnEditorActionListener listener) {
        setEditorActionListener(listener);
    }
}
