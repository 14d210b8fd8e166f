/*
 * Extends the plain field binding with the results page's toolbar, tab strip and pager, each
 * looked up once in the constructor.
 */
package belmevo.app.ui.deal.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import belmevo.app.R;
import belmevo.app.ui.deal.databinding.DealFieldBinding;

/** The deal search results page: toolbar with the query, the tabs and their pages. */
public class SearchResultBinding extends DealFieldBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public SearchResultBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tabLayout);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /**
     * Inflates with no parent and no attachment; the data binding mapper builds the result, and
     * for this layout DataBinderMapperImpl registers SearchResultBinding.
     */
    public static SearchResultBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.deal_search_result, null, false);
    }
}
