/*
 * Feeds a sticky-header list of country rows, with section indexing for fast scroll. getView
 * inflates the layout that getItemViewType chooses, binds the row object as its viewModel
 * variable, and reuses a recycled view only when its type matches. Each header comes from the name
 * of the row it sits above: the first character is the header id, so consecutive rows with the
 * same letter share one header. The two section arrays passed in must describe the same list,
 * index for index.
 */
package belmevo.app.ui.user.usercountry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import belmevo.app.ui.user.UserResIds;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.databinding.ActivityUserCountryItemTitleBinding;

public class CountryListAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    private LayoutInflater inflater;
    private List<Object> items;
    /**
     * Start position of each section in ascending order; entry i belongs to sectionLetters[i].
     */
    private int[] sectionPositions;
    private Character[] sectionLetters;

    public CountryListAdapter(Context context, List<Object> items, int[] sectionPositions, Character[] sectionLetters) {
        this.items = items;
        this.sectionPositions = sectionPositions;
        this.sectionLetters = sectionLetters;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public long getHeaderId(int position) {
        // Every item is cast to CountryItem, so the list may hold only CountryItem subclasses.
        CountryItem item = (CountryItem) items.get(position);
        String header = item.getName();
        // Rows named "A" all get id 65, so they are grouped under one header.
        return (long) header.charAt(0);
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        CountryListAdapter.ItemViewHolder holder;
        if (convertView == null) {
            holder = new ItemViewHolder();
            holder.binding = ActivityUserCountryItemTitleBinding.inflate(inflater);
            convertView = holder.binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (CountryListAdapter.ItemViewHolder) convertView.getTag();
        }

        // A new SectionHeaderItem carrying the row's name is built on each call.
        holder.bind(new SectionHeaderItem(((CountryItem) items.get(position)).getName()));

        return convertView;
    }


    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The value returned is a layout id, and getView passes it to inflate.
        Object obj = items.get(position);
        if (obj instanceof CountryRowItem) {
            return ViewIds.item_country;
        }
        if (obj instanceof SectionHeaderItem) {
            return ViewIds.item_country_header;
        }
        return ViewIds.item_empty;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BindingViewHolder holder;
        // A recycled view is reused only if the type stored in its tag matches. Otherwise a new
        // binding is inflated.
        if (view != null && ((BindingViewHolder) view.getTag()).viewType == getItemViewType(i)) {
            holder = (BindingViewHolder) view.getTag();
        } else {
            holder = new BindingViewHolder();
            holder.binding = DataBindingUtil.inflate(inflater, getItemViewType(i), viewGroup, false);
            holder.viewType = getItemViewType(i);
            view = holder.binding.getRoot();
            view.setTag(holder);
        }
        holder.bind(items.get(i));
        return view;
    }

    @Override
    public int getPositionForSection(int section) {
        // With no sections every index maps to 0. Indexes out of range are clamped, so with starts
        // [0,3,7] section 5 returns 7.
        if (sectionPositions.length == 0) return 0;
        if (section >= sectionPositions.length)
            section = sectionPositions.length - 1;
        else if (section < 0)
            section = 0;
        return sectionPositions[section];
    }

    @Override
    public int getSectionForPosition(int pos) {
        // Finds the first section that starts after pos and returns the one before it. With starts
        // [0,3,7], pos 4 gives 1, and pos 9 falls through to 2.
        for (int i = 0; i < sectionPositions.length; i++) {
            if (pos < sectionPositions[i]) {
                return i - 1;
            }
        }
        return sectionPositions.length - 1;
    }

    @Override
    public Object[] getSections() {
        return sectionLetters;
    }


    /**
     * Holder for row views; viewType records which layout it was inflated from.
     */
    public static class BindingViewHolder {
        public ViewDataBinding binding;
        public int viewType;

        public void bind(Object item) {
            binding.setVariable(UserResIds.viewModel, item);
            binding.executePendingBindings();
        }
    }

    public static class ItemViewHolder {
        public ActivityUserCountryItemTitleBinding binding;

        public void bind(SectionHeaderItem item) {
            binding.setHeader(item);
        }
    }
}
