/*
 * Turns each ObservableList callback into the matching RecyclerView.Adapter notification, so rows
 * animate with list edits. The adapter's positions must equal the list's indexes.
 */
package belmevo.app.uikit.widget.recycler;

import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards the changes of an observable list to the adapter that shows it.
 */
@SuppressWarnings("rawtypes")
public class RecyclerAdapterObserver extends ObservableList.OnListChangedCallback {
    private final RecyclerView.Adapter<?> adapter;

    public RecyclerAdapterObserver(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(ObservableList sender) {
        // An unspecified change gives no positions, so every row is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
        // notifyItemMoved moves a single item, and this call can cover several, so the whole list
        // is rebound.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }
}
