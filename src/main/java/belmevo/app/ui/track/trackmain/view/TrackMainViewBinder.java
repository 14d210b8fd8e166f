/*
 * Wires the main tracking page to its view model. onInit installs the two-tab pager adapter and
 * may show a one-time guide prompt. onBindView inflates the toolbar, sets up the add button and
 * the optional donate banner, fills the pager with an active tab and an archived tab, and
 * subscribes to model fields and lifecycle events. User actions are not handled here. They become
 * action codes on the model's navigationEvent, or messages on messageEvent, which
 * TrackMainNavigator and the page act on. The guide-pending flag in TrackSettings is shared state,
 * and while it is set the clipboard checks are skipped.
 */
package belmevo.app.ui.track.trackmain.view;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.feature.common.clipboard.ClipboardChecker;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.AppGuideKeys;
import belmevo.app.index.resource.AppMenuKeys;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.index.resource.AppToolbarKeys;
import belmevo.app.index.resource.ErrorMessages;
import belmevo.app.ui.track.BindingLayoutIds;
import belmevo.app.ui.track.TrackDrawableIds;
import belmevo.app.ui.track.TrackIcons;
import belmevo.app.ui.track.TrackLayoutIds;
import belmevo.app.ui.track.binding.ViewTrackMainDonateBinding;
import belmevo.app.ui.track.binding.ViewTrackMainRateUsBinding;
import belmevo.app.ui.track.binding.ToolbarTrackMainBinding;
import belmevo.app.ui.track.binding.PageTrackMainBinding;
import belmevo.app.ui.track.filter.TrackQueryFilter;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackmain.binding.tabbinding.TrackMainTabBinding;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.ui.track.settings.TrackSettings;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.adapter.BindingAdapter;
import belmevo.app.uikit.observable.adapter.BindingItem;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class TrackMainViewBinder extends BaseBinder<TrackMainViewModel, PageTrackMainBinding> {
    private final TrackComponent component;
    private final TrackSettings settings;

    public TrackMainViewBinder() {
        component = TrackComponent.getInstance();
        // settings holds the guide, hint and saved-filter state that the methods below read and
        // write.
        settings = component.getTrackSettings();
    }

    @Override
    protected void onInit(PageTrackMainBinding viewBinding) {
        super.onInit(viewBinding);
        // onBindView reads the adapter back from the pager, so the tab bindings it relies on exist
        // only if bindTabs has run.
        bindTabs(viewBinding);
        showGuide(viewBinding);
    }

    @Override
    protected void onBindView(ObservableBinding binder, TrackMainViewModel s, final PageTrackMainBinding binding) {
        bindToolbar(s, binding);
        bindAddButton(s, binding);

        // The toolbar, add button and donate banner are bound before the adapter check, so they
        // are set up even when the early return below is taken.
        bindDonate(s, binding);
        BindingAdapter adapter = (BindingAdapter) binding.viewPager.getAdapter();
        // Without an adapter, the tab items, list observers, lifecycle hook and focus listener
        // below are all skipped.
        if (adapter == null) return;
        // Both tabs use the same layout binding. The Boolean in each pair marks the archived tab,
        // so index 0 is active and index 1 is archived, matching the getCurrentItem checks below.
        adapter.setItems(Arrays.asList(
                new BindingItem(BindingLayoutIds.trackMainTab,
                        BindingPair.of(s, Boolean.FALSE),
                        AppPreferences.tabActive.getText()),
                new BindingItem(BindingLayoutIds.trackMainTab,
                        BindingPair.of(s, Boolean.TRUE),
                        AppPreferences.tabArchived.getText())));

        // Runs when either list changes. The add button is shown again when the list for the
        // visible tab is empty, for example an empty archived list while tab 1 is shown. This
        // observer never hides the button.
        binder.bindFields2(s.selectedTrackNos, s.archivedTrackNos, new ObservableBinding.Mapper2< List<String>, List<String>>() {
            @Override
            public ObservableBinding[] mapTwo(List< String> 运送中的数据, List<String> 已归档的数据) {
                if (CollectionUtils.isEmpty(运送中的数据) &&
                        binding.viewPager.getCurrentItem() == 0) {
                    //运送中没内容，
                    binding.addButton.show();
                }
                if (CollectionUtils.isEmpty(已归档的数据) && binding.viewPager.getCurrentItem() == 1) {
                    //已归档没内容,显示添加按钮
                    binding.addButton.show();
                }
                return new ObservableBinding[0];
            }
        });
        // Each non-empty message from orderStateEvent is shown as a long snackbar anchored to the
        // page root. Null or empty values are ignored.
        binder.bindEvent1(s.orderStateEvent, new ObservableBinding.Mapper1<String>() {
            @Override
            public ObservableBinding[] call(String s) {
                if (s != null && !s.isEmpty()) {
                    Snackbar.make(binding.getRoot(),
                            s,
                            Snackbar.LENGTH_LONG)
                            .setAction(AppSettings.snackbarAction.getText(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                }
                return new ObservableBinding[0];
            }
        });

        // Forwards every lifecycle event to onLifecycleEvent. Only ON_RESUME does work there.
        s.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> onLifecycleEvent(s, binding, owner, event));

        // API 28 and below check the clipboard on resume, in onLifecycleEvent. Higher levels check
        // it here when the window gains focus, so each API level uses exactly one of the two
        // triggers.
        if (Build.VERSION.SDK_INT > 28) {
            binding.getRoot().getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus && !settings.isGuidePending()) {
                        ClipboardChecker.check();
                    }
                }
            });
        }
    }

    private void bindToolbar(TrackMainViewModel model, PageTrackMainBinding binding) {
        // The toolbar sits in a view stub that is inflated here. The tab layout and app bar used
        // below come from the same inflated binding.
        ToolbarTrackMainBinding toolbarBinding = (ToolbarTrackMainBinding) ViewStubHelper.inflateViewStub(binding.toolbarStub);
        Toolbar toolbar = toolbarBinding.toolbar;
        toolbar.setLogo(TrackIcons.logo);
        ToolbarMenus.setup(toolbar, new ToolbarMenus.ItemClickListener() {
                    @Override
                    public void onItemSelected(int action) {
                        switch (action) {
                            case 1005: {
                                // Opens the filter dialog with the saved filter type preselected.
                                // Empty or malformed JSON, or a parsed filter without a type,
                                // falls back to 0.
                                String filterResult = settings.getFilterJson();
                                TrackQueryFilter filter = null;
                                if (!TextUtils.isEmpty(filterResult)) {
                                    Gson gson = new Gson();
                                    try {
                                        filter = gson.fromJson(filterResult, TrackQueryFilter.class);
                                    } catch (JsonParseException e) {
                                        filter = null;
                                    }
                                }
                                model.navigationEvent.sendActionWithData(20008,

                                    (filter == null || filter.getType() == null) ? 0 : filter.getType());
                                break;
                            }
                            case 1004: {
                                EventTracker.track("首页-更多操作", "更多-扫描");
                                // This item and the add button send the same action, 10005, with a
                                // map. Only the startInputScan flag differs: true here and false
                                // for the add button.
                                Map extras = new HashMap();
                                extras.put("startInputScan", true);
                                model.navigationEvent.set(new NavigationEvent2(10005,
                                    extras));
                                break;
                            }
                            case 1003: {
                                EventTracker.track("首页-更多操作", "更多-搜索");
                                model.navigationEvent.sendAction(20007);
                                break;
                            }
                            case 1002: {
                                EventTracker.track("首页-更多操作", "更多-编辑");
                                // Tab 0 edits the active list, and any other tab edits the
                                // archived list. A null or empty list shows the noTracks message
                                // instead of opening the editor.
                                int currentTab = binding.viewPager.getCurrentItem();
                                List<String> trackNos;
                                boolean active;
                                if (currentTab == 0) {
                                    trackNos = model.selectedTrackNos.get();
                                    active = true;
                                } else {
                                    trackNos = model.archivedTrackNos.get();
                                    active = false;
                                }
                                if (trackNos == null || trackNos.isEmpty()) {
                                    model.messageEvent.set(ErrorMessages.noTracks.getText());
                                } else {
                                    model.navigationEvent.set(new NavigationEvent2(20004,
                                        active));
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }, ToolbarMenus.createItem(1003, "f03b", AppPreferences
                            .search
                            .getText()),
            ToolbarMenus.createItem(1004, "f01b", AppToolbarKeys.scan
                .getText()),
            ToolbarMenus.createItem(1002, "f708",
                    AppPreferences.edit.getText()), ToolbarMenus.createItem(1005,
                    "f03a",
                    AppMenuKeys.filter.getText()));

        // Only the start content inset is set, from a dimension resource. The end inset is 0.
        toolbar.setContentInsetsRelative(ViewUtils.getDimensionPixelSize
                (TrackLayoutIds.toolbarContentInset), 0);
        toolbarBinding.tabLayout.setupWithViewPager(binding.viewPager);

        // The offset is 0 when the bar is fully expanded and grows more negative as it collapses.
        // So an offset of -9 still allows refresh, while -10 turns it off.
        toolbarBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //仅在工具栏几乎完全展开时允许刷新
                model.refreshEnabled.set(i > -10);
            }
        });

    }

    /**
     * On each resume the rate-us hint is re-checked. On API 28 and below the clipboard is also
     * checked, unless the guide is still pending.
     */
    private void onLifecycleEvent(TrackMainViewModel model, PageTrackMainBinding binding, LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            bindHint(model, binding);

            if (Build.VERSION.SDK_INT <= 28) {
                if (!settings.isGuidePending()) {
                    ClipboardChecker.check();
                }
            }
        }
    }

    /**
     * 绑定捐赠界面
     */
    private void bindDonate(TrackMainViewModel s, final PageTrackMainBinding binding) {
        // The banner is inflated only when the donate manager reports state 1. In any other state
        // the stub stays uninflated and no listeners are attached.
        if (component.getDonateManager().getState() == 1) {
            EventTracker.track("其它-捐赠", "首页-捐赠显示");
            final ViewTrackMainDonateBinding donate = (ViewTrackMainDonateBinding) ViewStubHelper.inflateViewStub(binding.donateStub);
            // Tapping the banner hides its badge, dismisses it through the manager and requests
            // action 20005. The close button hides the whole banner and dismisses it without
            // navigating.
            donate.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.track("其它-捐赠", "首页-捐赠点击");

                    donate.donateBadge.setVisibility(View.GONE);
                    component.getDonateManager().dismiss();
                    s.navigationEvent.sendAction(20005);
                }
            });
            donate.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.track("其它-捐赠", "首页-捐赠关闭");

                    donate.getRoot().setVisibility(View.GONE);
                    component.getDonateManager().dismiss();
                }
            });
        }
    }


    /**
     * 绑定添加按钮
     */
    private void bindAddButton(TrackMainViewModel s, final PageTrackMainBinding binding) {
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.track("首页-添加按钮", "");
                Map params = new HashMap();
                params.put("startInputScan", false);
                s.navigationEvent.set(new NavigationEvent2(10005, params));
            }
        });
        // A second lifecycle observer, separate from the one in onBindView, shows the button again
        // on every resume.
        s.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                binding.addButton.show();
            }
        });
    }

    private void showGuide(final PageTrackMainBinding binding) {
        // The flag is cleared before the prompt is built. The guide is therefore used up even when
        // the context is not an Activity and nothing is shown.
        if (settings.isGuidePending()) {
            settings.setGuidePending(false);
            Context context = binding.getRoot().getContext();
            if (!(context instanceof Activity)) {
                return;
            }
            new MaterialTapTargetPrompt.Builder((Activity) context).setBackgroundColour(ViewUtils.getColor(context, TrackDrawableIds.guideBackground)).setTarget(binding.addButton).setPrimaryText(AppPreferences.guideTitle.getText()).setSecondaryText(AppGuideKeys.guideContent.getText())
                    .setAnimationInterpolator(new FastOutSlowInInterpolator()).setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                @Override
                public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                    // Any other state change leaves the prompt running.
                    if (state == 3 || state == 8) {
                        //点击了
                        prompt.finish();
                    }
                }
            }).show();
        }
    }


    private void bindHint(TrackMainViewModel s, final PageTrackMainBinding binding) {
        // The isInflated check prevents a second inflation on later resumes. Once the hint is
        // tapped its flag is cleared, so it is not inflated again, and action 20001 is sent.
        if (settings.isHintVisible() && !binding.hintStub.isInflated()) {
            final ViewTrackMainRateUsBinding hintBinding = (ViewTrackMainRateUsBinding) ViewStubHelper.inflateViewStub(binding.hintStub);
            hintBinding.hintText.setText(AppPreferences.hintMessage.getText());
            hintBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settings.setHintVisible(false);
                    v.setVisibility(View.GONE);
                    s.navigationEvent.sendAction(20001);
                }
            });
        }
    }

    private void bindTabs(final PageTrackMainBinding binding) {
        // One adapter, with the tab binding registered under trackMainTab. onBindView later
        // supplies the two BindingItems that use it.
        BindingAdapter adapter = new BindingAdapter();
        adapter.registerBinding(BindingLayoutIds.trackMainTab, new TrackMainTabBinding());
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // isPan records whether the current scroll began with a drag. It is set on DRAGGING
            // and reset on IDLE, so onPageSelected can tell a swipe from a page change made
            // without dragging.
            boolean isPan = false;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isPan = true;
                }
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    isPan = false;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The value logged is 1 for a swipe and 0 otherwise, and the label distinguishes
                // the active tab from the archived tab.
                EventTracker.trackValue("首页-TAB", position == 0 ? "激活" : "归档", isPan ? 1L : 0L);


                    // Every page change shows the add button again, whichever tab is selected.
                    binding.addButton.show();


            }
        });
    }
}
