package belmevo.app.uikit.observable.recycler.diff;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import belmevo.app.uikit.observable.adapter.BindingItem;

/**
 * Compares two lists of adapter items: rows are the same item when their layouts match and their
 * data are equal (mode 0), or when only their layouts match (any other mode, so the rows are
 * rebound in place).
 */
public class ItemDiffCallback extends DiffUtil.Callback {
    private final List<BindingItem> oldList;
    private final List<BindingItem> newList;
    private final int mode;

    public ItemDiffCallback(List<BindingItem> oldList, List<BindingItem> newList, int mode) {
        this.oldList = oldList;
        this.newList = newList;
        this.mode = mode;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        BindingItem before = oldList.get(oldPosition);
        BindingItem after = newList.get(newPosition);
        return before.type == after.type && (mode != 0 || Objects.equals(before.getData(), after.getData()));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return Objects.equals(oldList.get(oldPosition).getData(), newList.get(newPosition).getData());
    }
}
