/*
 * Shows a leading "no tag" row and one row per key from the TagTexts registry, in a RecyclerView
 * with an anonymous adapter. The tags list drives every step: position 0 holds null, which selects
 * the parent layout and the id -1, while each other entry is a numeric key string parsed to an int
 * id. The current tag from the arguments only decides which child row shows checked. A tap on any
 * row goes through choose, which sets the activity result and finishes.
 */
package belmevo.app.ui.track.tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.index.TrackDimensRegistry;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.TagTexts;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.binding.ItemTrackSelectCategoryChildBinding;
import belmevo.app.ui.track.binding.ItemTrackSelectCategoryParentBinding;
import belmevo.app.ui.track.binding.PageTrackSelectCategoryBinding;
import belmevo.app.ui.track.carrierlabel.TrackItemHelper;

/**
 * The tag picker (hosted by YQFragmentActivity): "no tag" and every tag, the current one ("tagKey" argument)
 * checked. A pick answers RESULT_OK with the tag id as "tagKey" (-1: no tag).
 */
public class TagSelectFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PageTrackSelectCategoryBinding binding = DataBindingUtil.inflate(inflater, BindingLayoutIds.PAGE_TRACK_SELECT_CATEGORY, container, false);
        binding.setTitle(AppPreferences.categoryTitle.getText());
        // The argument may arrive as an Integer or as text. When it is missing or not numeric it
        // becomes -1, the same id the no-tag row returns.
        final int current = parseTag(getArguments() == null ? null : getArguments().get("tagKey"));
        final List<String> tags = new ArrayList<>();
        // The null placeholder reserves position 0 for the no-tag row, so branching on position or
        // on null gives the same answer.
        tags.add(null);
        tags.addAll(TrackDimensRegistry.of(TagTexts.class).keys());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Layout ids double as view types, so onCreateViewHolder can inflate the type it
                // receives directly.
                return position == 0 ? BindingLayoutIds.ITEM_TRACK_SELECT_CATEGORY_PARENT : BindingLayoutIds.ITEM_TRACK_SELECT_CATEGORY_CHILD;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder keeps only the root view, and the binding is fetched later with
                // DataBindingUtil.getBinding. That works because the view was inflated through
                // DataBindingUtil. The empty anonymous body exists because ViewHolder is abstract.
                return new RecyclerView.ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                String tag = tags.get(position);
                // Child keys must be numeric text, because a non-numeric key throws
                // NumberFormatException here while binding.
                final int id = tag == null ? -1 : Integer.parseInt(tag);
                View.OnClickListener pick = v -> choose(id);
                if (tag == null) {
                    ItemTrackSelectCategoryParentBinding row = DataBindingUtil.getBinding(holder.itemView);
                    row.setText(AppPreferences.unspecified.getText());
                    row.setOnClick(pick);
                    row.executePendingBindings();
                } else {
                    ItemTrackSelectCategoryChildBinding row = DataBindingUtil.getBinding(holder.itemView);
                    row.setText(TagTexts.Text.getTextByKey(tag));
                    row.setIcon(TrackItemHelper.getCategoryIcon(id));
                    // Only child rows can be checked, so a current value of -1 leaves every row
                    // unchecked. Example: current 3 checks the row whose key is "3".
                    row.setChecked(id == current);
                    row.setOnClick(pick);
                    row.executePendingBindings();
                }
            }

            @Override
            public int getItemCount() {
                return tags.size();
            }
        });
        return binding.getRoot();
    }

    /**
     * Examples: Integer 5 gives 5, "7" gives 7, while "abc" and null both give -1.
     */
    private static int parseTag(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        try {
            return value == null ? -1 : Integer.parseInt(value.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void choose(int tagKey) {
        Activity activity = requireActivity();
        // The result uses the same "tagKey" name as the argument, so a caller can pass the
        // returned value back in on the next open.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("tagKey", tagKey));
        activity.finish();
    }
}
