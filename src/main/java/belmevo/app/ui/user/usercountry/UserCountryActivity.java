/*
 * Shows the grouped country list and opens a search screen from the toolbar. onCreate must create
 * the view model and run loadCountries before building the adapter, because the adapter takes the
 * section arrays at construction. A country picked in the search screen comes back through
 * onActivityResult to the view model, which sends it to the server. The two sticky-header
 * callbacks fade the current header as it is pushed away and restore full opacity when the next
 * header sticks.
 */
package belmevo.app.ui.user.usercountry;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import belmevo.app.index.resource.AppPreferences;
import belmevo.app.kit.arch.viewmodel.BaseViewModel;
import belmevo.app.ui.base.activity.BaseUserActivity;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.ViewIds;
import belmevo.app.ui.user.databinding.ActivityUserCountryBinding;
import belmevo.app.ui.user.usercountrysearch.UserCountrySearchActivity;
import belmevo.app.uikit.binding.ToolbarBinding;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class UserCountryActivity extends BaseUserActivity implements StickyListHeadersListView.OnStickyHeaderOffsetChangedListener, StickyListHeadersListView.OnStickyHeaderChangedListener {
    private ActivityUserCountryBinding binding;

    @Override
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    protected CountryViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, ViewIds.activity_user_country);
        initToolbar();
        viewModel = new CountryViewModel(this);
        // Fills items and both section arrays; until this runs the arrays are null.
        viewModel.loadCountries();
        binding.setViewModel(viewModel);
        StickyListHeadersListView listView = binding.listView;
        // Fast scroll relies on the section letters and positions the adapter exposes.
        listView.setFastScrollEnabled(true);
        listView.setDivider(null);
        listView.setOnStickyHeaderChangedListener(this);
        listView.setOnStickyHeaderOffsetChangedListener(this);
        CountryListAdapter adapter = new CountryListAdapter(this, viewModel.items, viewModel.sectionPositions, viewModel.sectionLetters);
        listView.setAdapter(adapter);
    }

    private void initToolbar() {
        ToolbarBinding toolbarBinding = binding.toolbarLayout;
        final Toolbar toolbar = toolbarBinding.toolbarContent.toolbar;
        toolbarBinding.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The menu item opens the country search screen
        ToolbarMenus.ItemClickListener onClickMenuItemListener = new ToolbarMenus.ItemClickListener() {
            @Override
            public void onItemSelected(int itemId_dot_index) {
                Intent intent = new Intent(UserCountryActivity.this, UserCountrySearchActivity.class);
                // Request code of the country search screen
                startActivityForResult(intent, 19654);
                overridePendingTransition(UserAnimRes.enter, UserAnimRes.exit);
            }
        };

        ToolbarMenus.addMenu(toolbar, onClickMenuItemListener,
                ToolbarMenus.createItem(Menu.NONE, "f03b", AppPreferences.SEARCH.get())
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every close, including the one the view model triggers after a successful
        // update.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The view model filters by request code and result, so any other result is ignored.
        viewModel.handleActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onStickyHeaderChanged(StickyListHeadersListView stickyListHeadersListView, View view, int i, long l) {
        // Resets any alpha that an earlier offset callback lowered on this header view.
        view.setAlpha(1.0f);
    }

    // Fades the sticky header out while it is pushed away
    @Override
    public void onStickyHeaderOffsetChanged(StickyListHeadersListView stickyListHeadersListView, View view, int i) {
        // Alpha falls as the offset grows relative to the header's height. An offset of 10 on a
        // header 40 pixels tall gives 1 - 0.25 = 0.75.
        float quotient = (float) i / view.getMeasuredHeight();
        float alpha = 1.0f - quotient;
        view.setAlpha(alpha);
    }
}
