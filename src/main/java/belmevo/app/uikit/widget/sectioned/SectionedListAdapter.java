/*
 * A list adapter for a sticky-header list that groups consecutive items sharing a title into
 * sections. setSectionItems records where each run of equal titles starts and its title, then
 * hands the items to the base adapter. Header ids, section lookups and the section index all read
 * those two lists. Header views are inflated from the given layout with the title bound, reusing a
 * recycled view's binding when it has one.
 */
package belmevo.app.uikit.widget.sectioned;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import belmevo.app.uikit.BR;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.observable.binding.adapter.BaseListAdapter;

public class SectionedListAdapter extends BaseListAdapter implements StickyListHeadersAdapter, SectionIndexer {
    private final int layoutResId;

    /**
     * Parallel lists: entry i holds the start position and title of section i, with positions
     * ascending from 0.
     */
    private final List<Integer> sectionPositions = new ArrayList<>();
    private final List<String> sectionTitles = new ArrayList<>();

    public SectionedListAdapter() {
        this(LayoutIds.sectionHeader);
    }

    public SectionedListAdapter(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Items must be SectionItems; an empty or null title yields a blank View instead of a
        // header.
        SectionItem sectionItem = (SectionItem)getItems().get(position);
        if (TextUtils.isEmpty(sectionItem.title)) {
            return new View(parent.getContext());
        }
        ViewDataBinding dataBinding = null;
        if (convertView != null) {
            dataBinding = DataBindingUtil.getBinding(convertView);
        }
        // A recycled view without a binding cannot be reused, so a fresh binding is inflated
        // without attaching it to the parent.
        if (dataBinding == null || convertView == null) {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId,
                    parent, false);
        }
        dataBinding.setVariable(BR.title, sectionItem.title);
        return dataBinding.getRoot();
    }

    @Override
    public long getHeaderId(int position) {
        // The section index serves as header id, so all items in one section share a sticky
        // header.
        return getSectionForPosition(position);
    }

    public void setSectionItems(List<? extends SectionItem> items) {
        sectionPositions.clear();
        sectionTitles.clear();
        if(items.size() == 0){
            return;
        }
        String currentTitle = items.get(0).title;
        sectionPositions.add(0);
        sectionTitles.add(currentTitle);
        // Example: titles A, A, B, A give positions [0, 2, 3] and titles [A, B, A]; a title that
        // reappears later starts a new section. Index 0 matches currentTitle, so it is not added
        // twice.
        for (int i = 0; i < items.size(); i++) {
            SectionItem bindingItem = items.get(i);
            if (!TextUtils.equals(currentTitle, bindingItem.title)) {
                currentTitle = bindingItem.title;
                sectionPositions.add(i);
                sectionTitles.add(currentTitle);
            }
        }
        super.setItems(items);
    }

    @Override
    public int getPositionForSection(int section) {
        // An out-of-range section makes the list lookup throw.
        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the section before the first start greater than position: with starts [0, 2, 3],
        // position 1 meets 2 at i = 1 and returns 0. Position 3 passes every start and falls to
        // the last section, 2; with no sections the result is 0.
        for (int i = 0; i < sectionPositions.size(); i++) {
            if (position < sectionPositions.get(i)) {
                return i - 1;
            }
        }
        // 位于最后一个分组
        return Math.max(0, sectionPositions.size() - 1);
    }

    @Override
    public Object[] getSections() {
        return sectionTitles.toArray();
    }
}
