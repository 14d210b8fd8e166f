package belmevo.app.ui.main.nav;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.ui.main.MainHomeFragment;

/**
 * Each page first gets a placeholder of defaultFragmentClass. When setPrimaryItem sees that placeholder at a
 * position, it replaces it with the configured fragment class and its arguments.
 */
public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public static final String TAG = "belmevo.app.ui.main.b.e";
    private List<Class<? extends Fragment>> fragmentClasses = new ArrayList<>();
    private final SparseArray<Bundle> fragmentArgs = new SparseArray<>();
    private Class<? extends Fragment> defaultFragmentClass = MainHomeFragment.class;
    private Fragment[] fragments;
    private final FragmentManager fragmentManager;

    /**
     * 构造函数
     *
     * @param fm {@link FragmentManager}
     */
    public MainPagerAdapter(FragmentManager fm) {
        super(fm, 1);
        fragmentManager = fm;
    }

    public void setFragmentArguments(int position, Bundle bundle) {
        fragmentArgs.put(position, bundle);
    }

    /**
     * Copies the list and resets the fragment cache to its size, so every position starts again
     * from a placeholder.
     */
    public void setFragmentClasses(List<Class<? extends Fragment>> classes) {
        fragmentClasses = new ArrayList<>(classes);
        fragments = new Fragment[classes.size()];
        notifyDataSetChanged();
    }

    /**
     * Uses the no-arg constructor reflectively. If that fails, it logs and returns a plain
     * Fragment so the page still has content.
     */
    private Fragment createFragment(Class clz) {
        try {
            return (Fragment) clz.newInstance();
        } catch (IllegalAccessException e) {
            Logger.d(TAG, "构造失败" + e);
        } catch (InstantiationException e) {
            Logger.d(TAG, "构造失败" + e);
        }
        return new Fragment();
    }

    @Override
    public Fragment getItem(int position) {
        // Hands out a new placeholder every time the cached slot is empty.
        return fragments[position] == null ? createFragment(defaultFragmentClass) : fragments[position];
    }

    /**
     * Pager总页数
     *
     * @return pager总页数
     */
    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Matches by identity, so only the cached instance counts as that page.
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == object) {
                return i;
            }
        }
        // not one of the current fragments
        return -2;
    }

    /**
     * A rebuilt screen gets back the pages that were alive: each one that is not a placeholder is the cached
     * page of its position again. The saved states of the pages that were not alive are dropped, since a
     * placeholder must not be handed another page's state; those pages start again from a placeholder.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        Bundle bundle = (Bundle) state;
        if (bundle != null) {
            bundle.remove("states");
        }
        super.restoreState(state, loader);
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Fragment page = key.startsWith("f") ? fragmentManager.getFragment(bundle, key) : null;
                int position = page == null ? -1 : Integer.parseInt(key.substring(1));
                if (position >= 0 && position < fragments.length && page.getClass() != defaultFragmentClass) {
                    fragments[position] = page;
                }
            }
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Replace the placeholder fragment with the real one for this position
        if (fragments[position] == null) {
            // Only a placeholder triggers the swap. Any other fragment already at this position is
            // cached as the page's fragment.
            if (object.getClass() == defaultFragmentClass) {
                Fragment fragment = createFragment(fragmentClasses.get(position));
                fragments[position] = fragment;
                final Bundle args = fragmentArgs.get(position);
                // Arguments are null for positions that were never given any.
                fragment.setArguments(args);
                notifyDataSetChanged();
            } else {
                fragments[position] = (Fragment) object;
            }
        }
    }
}
