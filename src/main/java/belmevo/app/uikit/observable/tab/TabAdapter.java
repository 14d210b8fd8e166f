/*
 * Pages for a ViewPager are built from TabItems, each inflated from its layout id and bound by the
 * binder added for that id. The scope each binder returns is kept in a map keyed by the page's
 * root view, which is also the object handed back to the pager, so destroyItem can find and
 * dispose it.
 */
package belmevo.app.uikit.observable.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.uikit.binding.BindingInflater;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

/**
 * A ViewPager adapter over TabItems: each page is inflated from its item's layout and bound by the
 * binder registered for that layout; a removed page's binding scope is disposed.
 */
public class TabAdapter extends PagerAdapter {
    private final Map<Integer, BaseBinder> binders = new HashMap<>();
    /**
     * An owned copy, so setItems replaces the content without keeping the caller's list.
     */
    private final List<TabItem> items = new ArrayList<>();
    private final Map<View, ObservableBinding> scopes = new HashMap<>();

    public void addTab(int layoutId, BaseBinder binder) {
        // A later call for the same layout id replaces the binder.
        binders.put(layoutId, binder);
    }

    public void setItems(List<TabItem> tabs) {
        items.clear();
        items.addAll(tabs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        TabItem item = items.get(position);
        ViewDataBinding binding = BindingInflater.inflate(LayoutInflater.from(container.getContext()), item.id, container, false);
        container.addView(binding.getRoot());
        scopes.put(binding.getRoot(), binders.get(item.id).attach(item.getDataSource(), binding));
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View page = (View) object;
        container.removeView(page);
        // remove both looks up and drops the entry, so the map holds only pages still in the
        // container.
        ObservableBinding scope = scopes.remove(page);
        if (scope != null) {
            scope.dispose();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so each notifyDataSetChanged destroys and rebuilds all
        // pages.
        return POSITION_NONE;
    }
}
