/*
 * Turns a layout resource id and an inflated root view into the matching binding class for forty
 * layouts. idToLocalId maps the layout id to an index from 1 to 40, and the switch on that index
 * builds a binding only when the view's tag string matches exactly, throwing otherwise.
 * getLayoutId goes the other way, from tag string to layout id, through the lazily built
 * LayoutTagRegistry map. The id array, the switch cases and the tag map must stay in step.
 * collectDependencies supplies two further mappers for layouts and binding ids outside these
 * tables.
 */
package belmevo.app.uikit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.uikit.binding.ViewLitbBottomBarSw600dpBinding;
import belmevo.app.uikit.binding.ItemCommonStickyHeaderBinding;
import belmevo.app.uikit.binding.ViewCampaignFloatingEntranceBinding;
import belmevo.app.uikit.binding.ActivityBaseBinding;
import belmevo.app.uikit.binding.YqEditTextBinding;
import belmevo.app.uikit.binding.ItemCommonVerifyBinding;
import belmevo.app.uikit.binding.ViewCommonBottomNavigationBinding;
import belmevo.app.uikit.binding.ActivityBaseFullContentBinding;
import belmevo.app.uikit.binding.MenuItemBinding;
import belmevo.app.uikit.binding.ViewCommonEmptyBinding;
import belmevo.app.uikit.binding.ActivityBaseWithTabBinding;
import belmevo.app.uikit.binding.MenuItemMoreBinding;
import belmevo.app.uikit.binding.ViewCommonErrorBinding;
import belmevo.app.uikit.binding.ActivityWebviewBinding;
import belmevo.app.uikit.binding.AppbarCommonPrimaryBinding;
import belmevo.app.uikit.binding.MenuItemWithCircleBinding;
import belmevo.app.uikit.binding.ViewCommonItemDividingLineBinding;
import belmevo.app.uikit.binding.AppbarCommonSurfaceBinding;
import belmevo.app.uikit.binding.MenuItemWordBinding;
import belmevo.app.uikit.binding.ViewCommonLoadingBinding;
import belmevo.app.uikit.binding.DViewCommonItemDividingLine16Binding;
import belmevo.app.uikit.binding.PageBasePartnerBinding;
import belmevo.app.uikit.binding.ViewCommonLoadingMessageBinding;
import belmevo.app.uikit.binding.DViewCommonItemDividingLine1Binding;
import belmevo.app.uikit.binding.PopupMenuItemBinding2;
import belmevo.app.uikit.binding.ViewCommonRecyclerViewWithEmptyBinding;
import belmevo.app.uikit.binding.ItemCommonButtonBinding;
import belmevo.app.uikit.binding.ProgressItemBinding;
import belmevo.app.uikit.binding.ViewCommonRecyclerWithLoadingEmptyBinding;
import belmevo.app.uikit.binding.ItemCommonExtraMarginBinding;
import belmevo.app.uikit.binding.ToolbarCommonDefaultBinding;
import belmevo.app.uikit.binding.ViewCommonRecyclerviewBinding;
import belmevo.app.uikit.binding.ItemCommonInputBinding;
import belmevo.app.uikit.binding.ToolbarCommonPrimaryBinding;
import belmevo.app.uikit.binding.ViewCommonStickylistviewBinding;
import belmevo.app.uikit.binding.ItemCommonLineCountWithTextBinding;
import belmevo.app.uikit.binding.ToolbarCommonSearchBinding;
import belmevo.app.uikit.binding.ViewCommonWebviewGroupBinding;
import belmevo.app.uikit.binding.ItemCommonListTitleBinding;
import belmevo.app.uikit.binding.ToolbarCommonSurfaceBinding;
import belmevo.app.uikit.binding.ViewLitbBottomBarBinding;

/**
 * Unknown layout ids get null from getDataBinder and 0 from getLayoutId rather than an error. Only
 * a known layout with a missing or mismatched tag raises an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indices used by the switch below.
  private static final SparseIntArray idToLocalId = new SparseIntArray(40);

  static {
    // Local ids run densely from 1 to 40 in the same order as the switch cases. Index 0 is never
    // stored because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that
    // 0 as "not in this table". Example: R.layout.menu_item stores 16, which selects the
    // MenuItemBinding case.
    idToLocalId.put(R.layout.activity_base, 1);
    idToLocalId.put(R.layout.activity_base_full_content, 2);
    idToLocalId.put(R.layout.activity_base_with_tab, 3);
    idToLocalId.put(R.layout.activity_webview, 4);
    idToLocalId.put(R.layout.appbar_common_primary, 5);
    idToLocalId.put(R.layout.appbar_common_surface, 6);
    idToLocalId.put(R.layout.d_view_common_item_dividing_line_1, 7);
    idToLocalId.put(R.layout.d_view_common_item_dividing_line_16, 8);
    idToLocalId.put(R.layout.item_common_button, 9);
    idToLocalId.put(R.layout.item_common_extra_margin, 10);
    idToLocalId.put(R.layout.item_common_input, 11);
    idToLocalId.put(R.layout.item_common_line_count_with_text, 12);
    idToLocalId.put(R.layout.item_common_list_title, 13);
    idToLocalId.put(R.layout.item_common_sticky_header, 14);
    idToLocalId.put(R.layout.item_common_verify, 15);
    idToLocalId.put(R.layout.menu_item, 16);
    idToLocalId.put(R.layout.menu_item_more, 17);
    idToLocalId.put(R.layout.menu_item_with_circle, 18);
    idToLocalId.put(R.layout.menu_item_word, 19);
    idToLocalId.put(R.layout.page_base_partner, 20);
    idToLocalId.put(R.layout.popup_menu_item, 21);
    idToLocalId.put(R.layout.progress_item, 22);
    idToLocalId.put(R.layout.toolbar_common_default, 23);
    idToLocalId.put(R.layout.toolbar_common_primary, 24);
    idToLocalId.put(R.layout.toolbar_common_search, 25);
    idToLocalId.put(R.layout.toolbar_common_surface, 26);
    idToLocalId.put(R.layout.view_campaign_floating_entrance, 27);
    idToLocalId.put(R.layout.view_common_bottom_navigation, 28);
    idToLocalId.put(R.layout.view_common_empty, 29);
    idToLocalId.put(R.layout.view_common_error, 30);
    idToLocalId.put(R.layout.view_common_item_dividing_line, 31);
    idToLocalId.put(R.layout.view_common_loading, 32);
    idToLocalId.put(R.layout.view_common_loading_message, 33);
    idToLocalId.put(R.layout.view_common_recycler_view_with_empty, 34);
    idToLocalId.put(R.layout.view_common_recycler_with_loading_empty, 35);
    idToLocalId.put(R.layout.view_common_recyclerview, 36);
    idToLocalId.put(R.layout.view_common_stickylistview, 37);
    idToLocalId.put(R.layout.view_common_webview_group, 38);
    // One key covers both bottom bar variants. The tablet and default versions share this layout
    // id and are told apart only later, by their tags in case 39.
    idToLocalId.put(R.layout.view_litb_bottom_bar, 39);
    // Index 40 is the highest in use; a new layout would take 41 and needs a matching switch case
    // and a LayoutTagRegistry entry with the same tag string.
    idToLocalId.put(R.layout.yq_edit_text, 40);
  }

  /**
   * Returns a new list on every call holding the base adapters mapper from the data binding
   * library and the fundamental module's mapper, so layouts and binding ids defined there can be
   * resolved alongside these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single-root layout in three steps: layout id to local index, tag check, then
   * construction. It returns null for layouts not in idToLocalId, throws RuntimeException when the
   * view has no tag, and throws IllegalArgumentException when the tag names another layout or
   * variant.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id not in the array makes get yield 0, so the method skips straight to the final
    // return null.
    int localizedLayoutId = idToLocalId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag string has the form folder/name_index, as in layout/menu_item_0, so it names both
      // the layout and its resource folder. That is why it is read before any case is chosen.
      final Object tag = view.getTag();
      // The null check sits inside the localizedLayoutId > 0 branch, so an untagged view counts as
      // an error only for a layout this mapper knows; other layouts still get null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its string literal with the tag, not the tag with the literal. A tag
      // that is not a String, or a String with another value, therefore fails equals and reaches
      // the throw, and equals is never invoked on the tag object itself.
      switch(localizedLayoutId) {
        case  1: {
          // Trace: layoutId R.layout.activity_base gives index 1. A tag of layout/activity_base_0
          // builds ActivityBaseBinding, while layout/activity_base_1 or a tag from another layout
          // throws with the received value in the message.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBinding(bindingComponent, view);
          }
          // The message names the expected layout and echoes the received tag, for example when a
          // view tagged layout/menu_item_0 is passed together with the activity_base id.
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_base_full_content_0".equals(tag)) {
            return new ActivityBaseFullContentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_full_content is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_base_with_tab_0".equals(tag)) {
            return new ActivityBaseWithTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_with_tab is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/appbar_common_primary_0".equals(tag)) {
            return new AppbarCommonPrimaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appbar_common_primary is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/appbar_common_surface_0".equals(tag)) {
            return new AppbarCommonSurfaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for appbar_common_surface is invalid. Received: " + tag);
        }
        case  7: {
          // The layout name itself ends in _1, so the full tag is
          // layout/d_view_common_item_dividing_line_1_0. The trailing _0 is the index suffix, not
          // part of the name.
          if ("layout/d_view_common_item_dividing_line_1_0".equals(tag)) {
            return new DViewCommonItemDividingLine1Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for d_view_common_item_dividing_line_1 is invalid. Received: " + tag);
        }
        case  8: {
          // Here the name ends in _16, giving layout/d_view_common_item_dividing_line_16_0.
          // Whole-string equality keeps this apart from case 7 even though one name is a prefix of
          // the other.
          if ("layout/d_view_common_item_dividing_line_16_0".equals(tag)) {
            return new DViewCommonItemDividingLine16Binding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for d_view_common_item_dividing_line_16 is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_common_button_0".equals(tag)) {
            return new ItemCommonButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_button is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_common_extra_margin_0".equals(tag)) {
            return new ItemCommonExtraMarginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_extra_margin is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_common_input_0".equals(tag)) {
            return new ItemCommonInputBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_input is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_common_line_count_with_text_0".equals(tag)) {
            return new ItemCommonLineCountWithTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_line_count_with_text is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_common_list_title_0".equals(tag)) {
            return new ItemCommonListTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_list_title is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_common_sticky_header_0".equals(tag)) {
            return new ItemCommonStickyHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_sticky_header is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_common_verify_0".equals(tag)) {
            return new ItemCommonVerifyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_common_verify is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/menu_item_0".equals(tag)) {
            return new MenuItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/menu_item_more_0".equals(tag)) {
            return new MenuItemMoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_more is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/menu_item_with_circle_0".equals(tag)) {
            return new MenuItemWithCircleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_with_circle is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/menu_item_word_0".equals(tag)) {
            return new MenuItemWordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for menu_item_word is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/page_base_partner_0".equals(tag)) {
            return new PageBasePartnerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for page_base_partner is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/popup_menu_item_0".equals(tag)) {
            // The tag popup_menu_item_0 is bound by PopupMenuItemBinding2, so renaming that class
            // touches only this case and its import, not the tag or the layout id.
            return new PopupMenuItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for popup_menu_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/progress_item_0".equals(tag)) {
            return new ProgressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for progress_item is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/toolbar_common_default_0".equals(tag)) {
            return new ToolbarCommonDefaultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_common_default is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/toolbar_common_primary_0".equals(tag)) {
            return new ToolbarCommonPrimaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_common_primary is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/toolbar_common_search_0".equals(tag)) {
            return new ToolbarCommonSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_common_search is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/toolbar_common_surface_0".equals(tag)) {
            return new ToolbarCommonSurfaceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_common_surface is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/view_campaign_floating_entrance_0".equals(tag)) {
            return new ViewCampaignFloatingEntranceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_campaign_floating_entrance is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/view_common_bottom_navigation_0".equals(tag)) {
            return new ViewCommonBottomNavigationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_bottom_navigation is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/view_common_empty_0".equals(tag)) {
            return new ViewCommonEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_empty is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/view_common_error_0".equals(tag)) {
            return new ViewCommonErrorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_error is invalid. Received: " + tag);
        }
        case  31: {
          // This layout is separate from the d_view_ dividing lines in cases 7 and 8. Each tag is
          // compared whole, so the shared words cause no clash.
          if ("layout/view_common_item_dividing_line_0".equals(tag)) {
            return new ViewCommonItemDividingLineBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_item_dividing_line is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/view_common_loading_0".equals(tag)) {
            return new ViewCommonLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_loading is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/view_common_loading_message_0".equals(tag)) {
            return new ViewCommonLoadingMessageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_loading_message is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/view_common_recycler_view_with_empty_0".equals(tag)) {
            return new ViewCommonRecyclerViewWithEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_recycler_view_with_empty is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/view_common_recycler_with_loading_empty_0".equals(tag)) {
            return new ViewCommonRecyclerWithLoadingEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_recycler_with_loading_empty is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/view_common_recyclerview_0".equals(tag)) {
            return new ViewCommonRecyclerviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_recyclerview is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/view_common_stickylistview_0".equals(tag)) {
            return new ViewCommonStickylistviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_stickylistview is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/view_common_webview_group_0".equals(tag)) {
            return new ViewCommonWebviewGroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_common_webview_group is invalid. Received: " + tag);
        }
        case  39: {
          // The tablet (sw600dp) variant of this layout has its own binding class.
          if ("layout-sw600dp/view_litb_bottom_bar_0".equals(tag)) {
            return new ViewLitbBottomBarSw600dpBinding(bindingComponent, view);
          }
          // Checked after the sw600dp literal. The two literals differ, so the order of the checks
          // does not change which class is built for a given tag.
          if ("layout/view_litb_bottom_bar_0".equals(tag)) {
            return new ViewLitbBottomBarBinding(bindingComponent, view);
          }
          // Reached only when neither variant matches, for example a tag of
          // layout-sw600dp/view_litb_bottom_bar_1.
          throw new IllegalArgumentException("The tag for view_litb_bottom_bar is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/yq_edit_text_0".equals(tag)) {
            return new YqEditTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for yq_edit_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in idToLocalId, because every index from 1 to 40 ends
    // its case in a return or a throw.
    return null;
  }

  /**
   * Overload for layouts with several root views. The switch here has no cases, so every layout in
   * these tables can be resolved only through the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = idToLocalId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read. For a layout listed in idToLocalId, a null tag still
      // throws here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, any tagged view of a known layout falls through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the switch: maps a root view tag string back to its layout resource id, and returns
   * 0 for a null or unrecognised tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means a null tag never touches LayoutTagRegistry, so its map is not
    // built for such a call.
    if (tag == null) {
      return 0;
    }
    // This is the only shown use of LayoutTagRegistry. The first non-null lookup triggers its
    // static initialiser, so the tag map is built lazily.
    Integer tmpVal = LayoutTagRegistry.tagToLayoutId.get(tag);
    // The Integer is unboxed only when present. Example: layout/menu_item_0 gives
    // R.layout.menu_item, while layout/menu_item_1 gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null when this mapper has no name for the binding id, so that other mappers can
   * answer instead.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * The JVM initialises this nested class only when tagToLayoutId is first read. This keeps
   * building the string map out of DataBinderMapperImpl's own static initialisation.
   */
  private static class LayoutTagRegistry {
    /**
     * Holds 41 entries, one more than the 40 local ids, because the bottom bar layout can be
     * reached from two tags.
     */
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(41);

    static {
      // Each key must equal the literal checked in the matching switch case; otherwise getLayoutId
      // and getDataBinder disagree about which tags are valid.
      tagToLayoutId.put("layout/activity_base_0", R.layout.activity_base);
      tagToLayoutId.put("layout/activity_base_full_content_0", R.layout.activity_base_full_content);
      tagToLayoutId.put("layout/activity_base_with_tab_0", R.layout.activity_base_with_tab);
      tagToLayoutId.put("layout/activity_webview_0", R.layout.activity_webview);
      tagToLayoutId.put("layout/appbar_common_primary_0", R.layout.appbar_common_primary);
      tagToLayoutId.put("layout/appbar_common_surface_0", R.layout.appbar_common_surface);
      tagToLayoutId.put("layout/d_view_common_item_dividing_line_1_0", R.layout.d_view_common_item_dividing_line_1);
      tagToLayoutId.put("layout/d_view_common_item_dividing_line_16_0", R.layout.d_view_common_item_dividing_line_16);
      tagToLayoutId.put("layout/item_common_button_0", R.layout.item_common_button);
      tagToLayoutId.put("layout/item_common_extra_margin_0", R.layout.item_common_extra_margin);
      tagToLayoutId.put("layout/item_common_input_0", R.layout.item_common_input);
      tagToLayoutId.put("layout/item_common_line_count_with_text_0", R.layout.item_common_line_count_with_text);
      tagToLayoutId.put("layout/item_common_list_title_0", R.layout.item_common_list_title);
      tagToLayoutId.put("layout/item_common_sticky_header_0", R.layout.item_common_sticky_header);
      tagToLayoutId.put("layout/item_common_verify_0", R.layout.item_common_verify);
      tagToLayoutId.put("layout/menu_item_0", R.layout.menu_item);
      tagToLayoutId.put("layout/menu_item_more_0", R.layout.menu_item_more);
      tagToLayoutId.put("layout/menu_item_with_circle_0", R.layout.menu_item_with_circle);
      tagToLayoutId.put("layout/menu_item_word_0", R.layout.menu_item_word);
      tagToLayoutId.put("layout/page_base_partner_0", R.layout.page_base_partner);
      tagToLayoutId.put("layout/popup_menu_item_0", R.layout.popup_menu_item);
      tagToLayoutId.put("layout/progress_item_0", R.layout.progress_item);
      tagToLayoutId.put("layout/toolbar_common_default_0", R.layout.toolbar_common_default);
      tagToLayoutId.put("layout/toolbar_common_primary_0", R.layout.toolbar_common_primary);
      tagToLayoutId.put("layout/toolbar_common_search_0", R.layout.toolbar_common_search);
      tagToLayoutId.put("layout/toolbar_common_surface_0", R.layout.toolbar_common_surface);
      tagToLayoutId.put("layout/view_campaign_floating_entrance_0", R.layout.view_campaign_floating_entrance);
      tagToLayoutId.put("layout/view_common_bottom_navigation_0", R.layout.view_common_bottom_navigation);
      tagToLayoutId.put("layout/view_common_empty_0", R.layout.view_common_empty);
      tagToLayoutId.put("layout/view_common_error_0", R.layout.view_common_error);
      tagToLayoutId.put("layout/view_common_item_dividing_line_0", R.layout.view_common_item_dividing_line);
      tagToLayoutId.put("layout/view_common_loading_0", R.layout.view_common_loading);
      tagToLayoutId.put("layout/view_common_loading_message_0", R.layout.view_common_loading_message);
      tagToLayoutId.put("layout/view_common_recycler_view_with_empty_0", R.layout.view_common_recycler_view_with_empty);
      tagToLayoutId.put("layout/view_common_recycler_with_loading_empty_0", R.layout.view_common_recycler_with_loading_empty);
      tagToLayoutId.put("layout/view_common_recyclerview_0", R.layout.view_common_recyclerview);
      tagToLayoutId.put("layout/view_common_stickylistview_0", R.layout.view_common_stickylistview);
      tagToLayoutId.put("layout/view_common_webview_group_0", R.layout.view_common_webview_group);
      // Both bottom bar tags map to the same layout id, so getLayoutId cannot tell the variants
      // apart. Only the tag checks in case 39 choose between the two binding classes.
      tagToLayoutId.put("layout-sw600dp/view_litb_bottom_bar_0", R.layout.view_litb_bottom_bar);
      tagToLayoutId.put("layout/view_litb_bottom_bar_0", R.layout.view_litb_bottom_bar);
      // The last of the 41 entries. A tag missing from this map makes getLayoutId return 0 even if
      // getDataBinder would accept it.
      tagToLayoutId.put("layout/yq_edit_text_0", R.layout.yq_edit_text);
    }
  }
}
