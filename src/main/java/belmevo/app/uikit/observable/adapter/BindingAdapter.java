/*
 * Pages for a ViewPager are built from a list of BindingItems: instantiateItem inflates the item's
 * layout, attaches the binder registered under that layout id and returns a Page that keeps the
 * item, binding and scope together, and destroyItem disposes that scope and removes the view.
 * Binders must be registered before the first page is made, and getItemPosition matches pages to
 * items by identity, since BindingItem does not override equals.
 */
package belmevo.app.uikit.observable.adapter;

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
 * A ViewPager adapter over BindingItems: each page is inflated from its item's layout and bound by the binder
 * registered for that layout; the item's title is the page (tab) title.
 */
public class BindingAdapter extends PagerAdapter {
    /**
     * Keyed by layout id; registering the same id again replaces the earlier binder.
     */
    private final Map<Integer, BaseBinder> binders = new HashMap<>();
    private List<BindingItem> items = new ArrayList<>();

    public BindingAdapter registerBinding(int type, BaseBinder binder) {
        binders.put(type, binder);
        return this;
    }

    public BindingAdapter register(int type, BaseBinder binder) {
        return registerBinding(type, binder);
    }

    public void setItems(List<? extends BindingItem> items) {
        // Copies the list, so later changes to the caller's list are not seen until setItems is
        // called again.
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public List<BindingItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object instantiateItem(ViewGroup container, int position) {
        BindingItem item = items.get(position);
        ViewDataBinding binding = BindingInflater.inflate(LayoutInflater.from(container.getContext()), item.type, container, false);
        BaseBinder binder = binders.get(item.type);
        // Checked before the view is added, so a missing binder leaves the container unchanged.
        if (binder == null) {
            throw new IllegalStateException("No binder registered for page type " + item.type);
        }
        ObservableBinding scope = binder.attach(item.getData(), binding);
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return new Page(item, binding, scope);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Page page = (Page) object;
        page.scope.dispose();
        container.removeView(page.binding.getRoot());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager matches its child views to pages by comparing them with each page's root.
        return ((Page) object).binding.getRoot() == view;
    }

    /** A page that is no longer among the items is made again. */
    @Override
    public int getItemPosition(Object object) {
        // Identity match: after going from [a, b] to [b], page b moves to 0 and page a gets
        // POSITION_NONE and is destroyed.
        int index = items.indexOf(((Page) object).item);
        return index < 0 ? POSITION_NONE : index;
    }

    private static final class Page {
        final BindingItem item;
        final ViewDataBinding binding;
        final ObservableBinding scope;

        Page(BindingItem item, ViewDataBinding binding, ObservableBinding scope) {
            this.item = item;
            this.binding = binding;
            this.scope = scope;
        }
    }
}
