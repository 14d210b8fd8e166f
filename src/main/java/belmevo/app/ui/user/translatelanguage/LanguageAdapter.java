/*
 * Adapts a list of LanguageItem to RecyclerView rows built from a data-bound layout.
 * onCreateViewHolder inflates the row binding with the activity's inflater and wraps it in
 * LanguageViewHolder. The holder keeps that binding so onBindViewHolder can hand it the item at a
 * position. The row count and contents come from the list passed to the constructor.
 */
package belmevo.app.ui.user.translatelanguage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belmevo.app.ui.user.databinding.ActivityTranslateLanguageItemBinding;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    /**
     * Assigned as given, so rows reflect the caller's list object.
     */
    private List<LanguageItem> items;
    private LayoutInflater inflater;

    private TranslateLanguageActivity activity;

    public LanguageAdapter(List<LanguageItem> items, TranslateLanguageActivity activity) {
        this.items = items;
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        ActivityTranslateLanguageItemBinding binding = holder.getBinding();
        LanguageItem item = items.get(position);
        // A recycled row just receives the new item. The holder keeps no other per-row state.
        binding.setItem(item);
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is needed for layout params, but attachToParent is false because RecyclerView
        // adds the row itself.
        ActivityTranslateLanguageItemBinding binding = ActivityTranslateLanguageItemBinding.inflate(inflater, viewGroup, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the row's binding so binding does not have to look up views again.
     */
    public static class LanguageViewHolder extends RecyclerView.ViewHolder {
        private ActivityTranslateLanguageItemBinding binding;

        public LanguageViewHolder(ActivityTranslateLanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ActivityTranslateLanguageItemBinding getBinding() {
            return binding;
        }
    }
}
