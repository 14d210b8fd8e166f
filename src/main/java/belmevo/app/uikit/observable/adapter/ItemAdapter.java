package belmevo.app.uikit.observable.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.uikit.binding.BindingInflater;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

/**
 * A RecyclerView adapter over BindingItems: each item's type is the layout it is inflated from (through
 * BindingInflater, so layout aliases work) and picks the binder registered for it, which binds the
 * item's data. A recycled row's previous binding scope is disposed before it is bound again.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    private final Map<Integer, BaseBinder> binders = new HashMap<>();
    private boolean bindersRegistered;
    private List<BindingItem> items = new ArrayList<>();

    public ItemAdapter register(int type, BaseBinder binder) {
        binders.put(type, binder);
        return this;
    }

    /** Lets a subclass register its binders; called once, before the first row is made. */
    protected void registerBinders(Map<Integer, BaseBinder> binders) {
    }

    public BaseBinder getBinder(int type) {
        if (!bindersRegistered) {
            bindersRegistered = true;
            registerBinders(binders);
        }
        return binders.get(type);
    }

    public void setItems(List<? extends BindingItem> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /** Replaces the items; when calculateDiff gives a result, only the changed rows are updated. */
    public void submitList(List<? extends BindingItem> items) {
        List<BindingItem> old = this.items;
        List<BindingItem> next = new ArrayList<>(items);
        DiffUtil.DiffResult diff = calculateDiff(old, next);
        if (diff == null) {
            setItems(next);
            return;
        }
        this.items = next;
        diff.dispatchUpdatesTo(this);
    }

    /** The diff of two item lists, or null to rebind every row. */
    protected DiffUtil.DiffResult calculateDiff(List<BindingItem> oldList, List<BindingItem> newList) {
        return null;
    }

    /** How calculateDiff compares the rows' data; see ItemDiffCallback. */
    protected int getDiffMode() {
        return 0;
    }

    public ItemAdapter addBinder(int type, BaseBinder binder) {
        return register(type, binder);
    }

    public ItemAdapter registerBinder(int type, BaseBinder binder) {
        return register(type, binder);
    }

    public List<BindingItem> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(BindingInflater.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        BindingItem item = items.get(position);
        holder.dispose();
        BaseBinder binder = getBinder(item.type);
        if (binder == null) {
            throw new IllegalStateException("No binder registered for item type " + item.type);
        }
        holder.scope = binder.attach(item.getData(), holder.binding);
        holder.binding.executePendingBindings();
    }

    @Override
    public void onViewRecycled(Holder holder) {
        holder.dispose();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;
        ObservableBinding scope;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void dispose() {
            if (scope != null) {
                scope.dispose();
                scope = null;
            }
        }
    }
}
