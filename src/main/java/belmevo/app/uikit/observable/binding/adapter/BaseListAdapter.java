/*
 * Rows of a ListView are built from BindingItems, with binders kept in two parallel lists where a
 * type's index is both its view type and its binder's slot. getView reuses the binding of a
 * recycled row when there is one, disposes the scope stored on that row's root tag, and attaches
 * the matching binder to the item's data.
 */
package belmevo.app.uikit.observable.binding.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.uikit.binding.BindingInflater;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingItem;

/**
 * A ListView adapter over BindingItems: each item's type is the layout its row is inflated from, and the binder
 * registered for that type binds the item's data. A reused row's previous binding scope is disposed first.
 */
public class BaseListAdapter extends BaseAdapter {
    /**
     * Index-aligned with binders; a type registered twice keeps both entries, and indexOf always
     * finds the first, so its first binder wins.
     */
    private final List<Integer> types = new ArrayList<>();
    private final List<BaseBinder> binders = new ArrayList<>();
    private List<BindingItem> items = new ArrayList<>();

    public BaseListAdapter register(int type, BaseBinder binder) {
        types.add(type);
        binders.add(binder);
        return this;
    }

    public List<BindingItem> getItems() {
        return items;
    }

    public void setItems(List<? extends BindingItem> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BindingItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // At least 1, since ListView needs a positive count even before any binder is registered.
        return Math.max(1, types.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The type's registration index, so with types registered as [A, B] a B row is view type
        // 1; an unregistered type gives -1, clamped to 0, and getView then throws.
        return Math.max(0, types.indexOf(items.get(position).type));
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BindingItem item = items.get(position);
        // getBinding is null for a view that was not inflated with data binding, and a new row is
        // inflated in that case.
        ViewDataBinding binding = convertView == null ? null : DataBindingUtil.getBinding(convertView);
        if (binding == null) {
            binding = BindingInflater.inflate(LayoutInflater.from(parent.getContext()), item.type, parent, false);
        }
        View root = binding.getRoot();
        Object previous = root.getTag(ViewTags.SCOPE);
        if (previous instanceof ObservableBinding) {
            ((ObservableBinding) previous).dispose();
        }
        int index = types.indexOf(item.type);
        if (index < 0) {
            throw new IllegalStateException("No binder registered for item type " + item.type);
        }
        root.setTag(ViewTags.SCOPE, binders.get(index).attach(item.getData(), binding));
        binding.executePendingBindings();
        return root;
    }

    private static final class ViewTags {
        /** Keyed-tag id of a row's binding scope; outside the app's resource ids (0x7f). */
        static final int SCOPE = 0x7e000010;
    }
}
