package belmevo.app.ui.deal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import belmevo.app.R;

/**
 * The web search suggestions of the results page: "search the web for ..." with its source, and
 * a titled list of suggestions when there are some.
 */
public class DealPetalSearchBinding extends DealFieldBinding {
    public final RecyclerView recyclerView;
    private final TextView poweredBy;
    private final TextView title;
    private String searchText;
    private int count;

    public DealPetalSearchBinding(DataBindingComponent component, View root) {
        super(component, root);
        recyclerView = root.findViewById(R.id.recyclerView);
        poweredBy = root.findViewById(R.id.subtitle);
        title = root.findViewById(R.id.label);
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
        text.setText(searchText);
    }

    public void setPoweredBy(String source) {
        poweredBy.setText(source);
    }

    public int getCount() {
        return count;
    }

    /** With no suggestions the title and the list are hidden. */
    public void setCount(int count) {
        this.count = count;
        title.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void setOnSearchClick(View.OnClickListener listener) {
        text.setOnClickListener(listener);
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
