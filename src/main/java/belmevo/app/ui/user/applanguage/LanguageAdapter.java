/*
 * RecyclerView adapter that shows LanguageItem rows through a data-bound item layout. Each holder
 * keeps its binding, and onBindViewHolder sets the item at the given position on that binding. The
 * list is held by reference, so getItemCount reports the caller's current list size.
 */
package belmevo.app.ui.user.applanguage;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belmevo.app.ui.user.databinding.ActivityAppLanguageItemBinding;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
    private List<LanguageItem> languages;
    private LayoutInflater inflater;

    public LanguageAdapter(List<LanguageItem> languages, AppLanguageActivity activity) {
        this.languages = languages;
        // The inflater comes from the activity, so rows are inflated with its theme.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageItem item = languages.get(position);
        holder.getBinding().setItem(item);
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        ActivityAppLanguageItemBinding binding = ActivityAppLanguageItemBinding.inflate(inflater, parent, false);
        return new LanguageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Keeps the row's binding so rebinding only swaps the item instead of looking up views again.
     */
    public static class LanguageViewHolder extends RecyclerView.ViewHolder {

        private ActivityAppLanguageItemBinding binding;

        public LanguageViewHolder(ActivityAppLanguageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ActivityAppLanguageItemBinding getBinding() {
            return binding;
        }
    }
}
