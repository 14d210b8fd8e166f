/*
 * RecyclerView adapter for HelpItem rows. onCreateViewHolder delegates to HelpViewHolder.inflate,
 * and onBindViewHolder passes the item at the position to the holder, which sets it on its data
 * binding. The list is held by reference, so getItemCount reports its current size.
 */
package belmevo.app.ui.user.help;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belmevo.app.ui.user.databinding.ActivityHelpItemBinding;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.HelpViewHolder> {
    private List<HelpItem> items;
    private LayoutInflater inflater;
    private HelpActivity activity;

    public HelpAdapter(List<HelpItem> items, HelpActivity activity) {
        this.items = items;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(HelpViewHolder holder, int position) {
        HelpItem item = items.get(position);
        // Rebinding a recycled holder only replaces the item set on its binding.
        holder.bind(item);
    }

    @Override
    public HelpViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used when inflating, so every row has the same layout.
        return HelpViewHolder.inflate(inflater, parent, viewType);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding made at inflation for the holder's lifetime, so bind only has to set the
     * item.
     */
    public static class HelpViewHolder extends RecyclerView.ViewHolder {

        private ActivityHelpItemBinding binding;

        public HelpViewHolder(ActivityHelpItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static HelpViewHolder inflate(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching; the RecyclerView attaches the root view itself.
            ActivityHelpItemBinding binding = ActivityHelpItemBinding.inflate(inflater, parent, false);
            return new HelpViewHolder(binding);
        }

        public void bind(HelpItem item) {
            binding.setItem(item);
        }
    }
}
