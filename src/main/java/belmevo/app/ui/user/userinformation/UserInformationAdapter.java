/*
 * Feeds a RecyclerView from a list of UserInformationItem, inflating one item binding per row and
 * giving it that row's item on bind. The list is kept as passed in, so its current size decides
 * the row count. The view holder exists only to keep the binding so onBindViewHolder can reach it.
 */
package belmevo.app.ui.user.userinformation;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import belmevo.app.ui.user.databinding.ActivityUserInformationItemBinding;

public class UserInformationAdapter extends RecyclerView.Adapter<UserInformationAdapter.ViewHolder> {
    private List<UserInformationItem> items;
    private LayoutInflater inflater;

    public UserInformationAdapter(List<UserInformationItem> items, Activity activity) {
        this.items = items;
        // The inflater is taken once from the activity and reused for every row.
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are recycled, so each bind replaces whatever item the reused binding held before.
        holder.getBinding().setItem(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(ActivityUserInformationItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ActivityUserInformationItemBinding binding;

        public ViewHolder(ActivityUserInformationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ActivityUserInformationItemBinding getBinding() {
            return binding;
        }
    }
}
