package belmevo.app.ui.main.nav;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewCompat;

import belmevo.app.R;
import belmevo.app.databinding.MainBinding;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.ui.main.nav.item.BottomNavConfig;
import belmevo.app.ui.main.nav.item.BottomNavItemBinder;
import belmevo.app.ui.main.nav.item.ImageNavItemBinder;
import belmevo.app.ui.main.nav.item.ShipEntryNavItemBinder;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.ItemAdapter;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

/**
 * Binds the main screen: a ViewPager with one page per entry of BottomNavConfig.getTabTypes(), and
 * a bottom navigation grid. Page swipes and item taps both write viewModel.selectedTab, and
 * selectTab moves the pager to match.
 */
public class MainPageBinder extends BaseBinder<YQMainViewModel, MainBinding> {
    private final FragmentManager fragmentManager;
    private final Window window;

    public MainPageBinder(FragmentManager fragmentManager, Window window) {
        this.fragmentManager = fragmentManager;
        this.window = window;
    }

    /**
     * Styles the status and navigation bars for the given tab type. Colors and light-icon flags
     * come from the current theme's attributes, with app colors as the fallback.
     */
    private void applyStatusBarStyle(MainBinding binding, Integer tabType) {
        // 利用主题的 style（亮色/暗色）自动适配状态栏设置
        Context context = binding.getRoot().getContext();
        View decorView = window.getDecorView();
        ViewCompat.requestApplyInsets(decorView);
        // Tabs 1 and 4 draw behind a transparent status bar
        if (tabType.intValue() != 1 && tabType.intValue() != 4) {
            // Other tabs get an opaque status bar in the theme's colorPrimaryDark, and the layout
            // stops extending beneath it.
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimaryDark});
            int color = typedArray.getColor(0, ViewUtils.getColor(context, R.color.color_primary_dark));
            typedArray.recycle();
            window.setStatusBarColor(color);
            clearSystemUiFlags(decorView,
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.setStatusBarColor(0);
            addSystemUiFlags(decorView,
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // windowLightStatusBar and its flag exist only from API 23. Below that, status bar icons
        // keep the system default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.windowLightStatusBar});
            if (typedArray.getBoolean(0, false)) {
                addSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                clearSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            typedArray.recycle();
        }
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.navigationBarColor});
        int color = typedArray.getColor(0, ViewUtils.getColor(context, R.color.color_surface_8dp));
        window.setNavigationBarColor(color);
        // The light navigation bar attribute is read only from API 27 (O_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            typedArray.recycle();
            typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.windowLightNavigationBar});
            if (typedArray.getBoolean(0, false)) {
                addSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                clearSystemUiFlags(decorView, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
        }
        typedArray.recycle();
    }

    /**
     * ORs each flag into the current visibility, so flags set elsewhere are kept. A null view is a
     * no-op.
     */
    private void addSystemUiFlags(View view, int... flags) {
        if (view == null) return;
        for (int f : flags) {
            view.setSystemUiVisibility(f | view.getSystemUiVisibility());
        }
    }

    /**
     * Left padding that centers the bottom items on tablets. With screenWidthDp 900, a max width
     * value of 120 and 4 items, the result is dpToPx((900 - 480) / 2) = dpToPx(210). On phones, or
     * when the items fill the width, it is 0.
     */
    private int computeSideMargin(int bottomItemCount) {
        Configuration configuration = ViewUtils.getResources().getConfiguration();
        int width = configuration.screenWidthDp;
        int dimensionPixelSize = (int) (ViewUtils.getResources().getDimension(R.dimen.item_bottom_navigation_max_width) / ViewUtils.getResources().getDisplayMetrics().density);
        int sideMargin;
        if (width <= dimensionPixelSize * bottomItemCount || !AppContext.isTablet()) {
            sideMargin = 0;
        } else {
            sideMargin = (int) ViewUtils.dpToPx((width - dimensionPixelSize * bottomItemCount) / 2);
        }
        return sideMargin;
    }

    /**
     * Masks out each flag and leaves the other flags as they were. A null view is a no-op.
     */
    private void clearSystemUiFlags(View view, int... flags) {
        if (view != null) {
            for (int f : flags) {
                view.setSystemUiVisibility(~f & view.getSystemUiVisibility());
            }
        }
    }

    @Override
    protected void bindItem(ObservableBinding observableBinding, YQMainViewModel viewModel, final MainBinding binding) {
        final ViewPager viewPager = binding.viewPager;
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        final ViewPager.SimpleOnPageChangeListener viewPagerPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Page positions map to tab types through getTabTypes(), so that list must be in
                // the same order as getFragmentClasses().
                viewModel.selectedTab.set(BottomNavConfig.getTabTypes().get(position));
                super.onPageSelected(position);
            }
        };
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        // Removing the listener on dispose keeps repeated binds from stacking page listeners.
        observableBinding.addOnDispose(() -> viewPager.removeOnPageChangeListener(viewPagerPageChangeListener));
        final MainPagerAdapter viewPagerAdapter = new MainPagerAdapter(fragmentManager);
        viewPagerAdapter.setFragmentClasses(BottomNavConfig.getFragmentClasses());
        // Intent extras and a pending URL go only to the page of tab type 0. If type 0 is absent,
        // indexOf gives -1 and the bundle is stored under a position no page uses.
        int homeIndex = BottomNavConfig.getTabTypes().indexOf(0);
        viewPagerAdapter.setFragmentArguments(homeIndex, viewModel.pendingArguments);

        // The adapter is set before selectedTab is bound, so selectTab's setCurrentItem has pages
        // to select.
        viewPager.setAdapter(viewPagerAdapter);

        observableBinding.bindField1(viewModel.selectedTab, tab -> selectTab(viewPager, binding, tab));

        final RecyclerView recyclerView = binding.bottomNavigation;
        recyclerView.setBackgroundResource(R.color.color_surface_8dp);
        final ItemAdapter bottomNavAdapter = new ItemAdapter();
        bottomNavAdapter.register(R.layout.item_main_bottom_nav_common, new BottomNavItemBinder());
        bottomNavAdapter.register(R.layout.item_main_bottom_nav_deals, new ImageNavItemBinder());
        bottomNavAdapter.register(R.layout.item_main_bottom_nav_ship, new ShipEntryNavItemBinder());

        final int count = BottomNavConfig.createBottomNavItems(viewModel).size();
        // One grid span per nav item, so all items share a single row.
        YQGridLayoutManager layoutManager = new YQGridLayoutManager(recyclerView.getContext(), count);
        int sideMargin = computeSideMargin(count);
        layoutManager.setContentPadding(sideMargin, 0, 0, 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bottomNavAdapter);
        bottomNavAdapter.setItems(BottomNavConfig.createBottomNavItems(viewModel));
    }

    /**
     * Null or unknown tab types are ignored. The page switch is immediate, and bar styling is
     * posted to run afterwards. No nested bindings are returned.
     */
    private ObservableBinding[] selectTab(ViewPager viewPager, MainBinding binding, Integer tabType) {
        if (tabType != null && BottomNavConfig.getTabTypes().contains(tabType)) {
            viewPager.setCurrentItem(BottomNavConfig.getTabTypes().indexOf(tabType), false);
            ToolsHelper.post(() -> applyStatusBarStyle(binding, tabType));
        }
        return new ObservableBinding[0];
    }
}
