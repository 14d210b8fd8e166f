/*
 * Turns inflated views of this module's data-bound layouts into their ViewDataBinding objects. A
 * caller first turns a view's tag string into a layout id with getLayoutId, which reads the tag
 * table in LayoutTagLookup. getDataBinder then maps that id through layoutIdsBySparseKey to a
 * local number from 1 to 63, picks one of two switch helpers by blocks of 50, and builds the
 * binding only when the view's tag equals the exact string expected for that layout. Three layouts
 * have screen-size variants whose tags share one layout id but lead to different binding classes.
 * Both tables are static, filled once during class initialisation and only read afterwards, and
 * collectDependencies lists three further mappers.
 */
package belmevo.app.ui.track;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.ui.track.binding.ActivityTrackInputBinding;
import belmevo.app.ui.track.binding.ContentInputScanBinding;
import belmevo.app.ui.track.binding.TrackCardBindingImpl;
import belmevo.app.ui.track.binding.TrackIconBindingImpl;
import belmevo.app.ui.track.binding.TrackTitleBindingImpl;
import belmevo.app.ui.track.binding.TrackFormBinding;
import belmevo.app.ui.track.binding.ItemTrackCarrierSelectCarrierBinding;
import belmevo.app.ui.track.binding.ItemTrackResultBannerEntranceBinding;
import belmevo.app.ui.track.binding.ItemTrackResultTitleBinding;
import belmevo.app.ui.track.binding.PageTrackMainBinding;
import belmevo.app.ui.track.binding.ItemTrackCarrierSelectTipsBinding;
import belmevo.app.ui.track.binding.ItemTrackResultBingBinding;
import belmevo.app.ui.track.binding.ItemTrackSearchAddTrackNoBinding;
import belmevo.app.ui.track.binding.PageTrackResultBinding;
import belmevo.app.ui.track.binding.DialogCarrierReportBinding;
import belmevo.app.ui.track.binding.DialogRateUsBinding;
import belmevo.app.ui.track.binding.ItemTrackCarrierSelectTitleBinding;
import belmevo.app.ui.track.binding.ItemTrackResultCommonMemoWrapBinding;
import belmevo.app.ui.track.binding.ItemTrackSearchCategoryGroupBinding;
import belmevo.app.ui.track.binding.PageTrackResultItemBinding;
import belmevo.app.ui.track.binding.FragmentCaptchaDialogBinding;
import belmevo.app.ui.track.binding.ItemTrackCarrierSelectUnknownBinding;
import belmevo.app.ui.track.binding.ItemTrackResultErrorContentBinding;
import belmevo.app.ui.track.binding.ItemTrackSearchCategoryBinding;
import belmevo.app.ui.track.binding.PageTrackResultLoadingItemBinding;
import belmevo.app.ui.track.binding.ItemCommonMemoBinding;
import belmevo.app.ui.track.binding.ItemTrackEditBinding;
import belmevo.app.ui.track.binding.ItemTrackResultErrorTitleBinding;
import belmevo.app.ui.track.binding.ItemTrackSearchResultAddTrackNoBinding;
import belmevo.app.ui.track.binding.PageTrackResultNormalItemBinding;
import belmevo.app.ui.track.binding.ItemCommonSelectViewBinding;
import belmevo.app.ui.track.binding.ItemTrackEditMemoCategoryBinding;
import belmevo.app.ui.track.binding.ItemTrackResultEventBinding;
import belmevo.app.ui.track.binding.ItemTrackSearchResultTitleBinding;
import belmevo.app.ui.track.binding.PageTrackSelectCategoryBinding;
import belmevo.app.ui.track.binding.ItemCommonTrackNoBinding;
import belmevo.app.ui.track.binding.ItemTrackMainBinding;
import belmevo.app.ui.track.binding.ItemTrackResultExtraMarginBinding;
import belmevo.app.ui.track.binding.ItemTrackSearchResultTrackNoBinding;
import belmevo.app.ui.track.binding.TabTrackMainNosBinding;
import belmevo.app.ui.track.binding.ItemTrackMainTabletBinding;
import belmevo.app.ui.track.binding.ItemCommonTrackNoLoadingBinding;
import belmevo.app.ui.track.binding.ItemTrackResultInfoStateRefreshBinding;
import belmevo.app.ui.track.binding.ItemTrackSearchSmallTrackNoBinding;
import belmevo.app.ui.track.binding.ToolbarTrackMainBinding;
import belmevo.app.ui.track.binding.ItemTrackMainContentBinding;
import belmevo.app.ui.track.binding.ToolbarTrackMainLandBinding;
import belmevo.app.ui.track.binding.ItemTrackAdditionalInfoDialogBinding;
import belmevo.app.ui.track.binding.ItemTrackResultInitialCarrierTagBinding;
import belmevo.app.ui.track.binding.ItemTrackSelectCategoryChildBinding;
import belmevo.app.ui.track.binding.ToolbarTrackMainPortBinding;
import belmevo.app.ui.track.binding.ItemTrackMainEmptyBinding;
import belmevo.app.ui.track.binding.ItemTrackAdvancedFilterBtnBinding;
import belmevo.app.ui.track.binding.ItemTrackResultInitialCarrierTagGroupBinding;
import belmevo.app.ui.track.binding.ItemTrackSelectCategoryParentBinding;
import belmevo.app.ui.track.binding.ViewCommonEditMemoBinding;
import belmevo.app.ui.track.binding.ItemTrackMainFilterBinding;
import belmevo.app.ui.track.binding.ItemTrackAdvancedFilterCarrierBinding;
import belmevo.app.ui.track.binding.ItemTrackMainFilterTabletBinding;
import belmevo.app.ui.track.binding.ItemTrackResultLocationsBinding;
import belmevo.app.ui.track.binding.ItemTrackSelectPlatformTypeBinding;
import belmevo.app.ui.track.binding.ViewTrackMainDonateBinding;
import belmevo.app.ui.track.binding.ItemTrackAdvancedFilterCategoryBinding;
import belmevo.app.ui.track.binding.ItemTrackMainFilterContentBinding;
import belmevo.app.ui.track.binding.ItemTrackResultPackageStateTipsBinding;
import belmevo.app.ui.track.binding.PageCarrierSearchContentBinding;
import belmevo.app.ui.track.binding.ViewTrackMainRateUsBinding;

/**
 * Has no instance fields, so every instance answers from the same two static tables and only the
 * object itself is created per instance.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * The LAYOUT_ constants number the layouts densely from 1 to 63 in alphabetical order of layout
   * name. 0 stays free because SparseIntArray.get reports an absent key as 0, and getDataBinder
   * divides (value - 1) by 50 to pick a helper. A new layout therefore needs a constant, a put in
   * the static block, a case in the matching helper and a tag entry in LayoutTagLookup, all kept
   * in step.
   */
  private static final int LAYOUT_ACTIVITYTRACKINPUT = 1;

  private static final int LAYOUT_CONTENTINPUTSCAN = 2;

  private static final int LAYOUT_DIALOGCARRIERREPORT = 3;

  private static final int LAYOUT_DIALOGRATEUS = 4;

  private static final int LAYOUT_FRAGMENTCAPTCHADIALOG = 5;

  private static final int LAYOUT_ITEMCOMMONMEMO = 6;

  private static final int LAYOUT_ITEMCOMMONSELECTVIEW = 7;

  private static final int LAYOUT_ITEMCOMMONTRACKNO = 8;

  private static final int LAYOUT_ITEMCOMMONTRACKNOLOADING = 9;

  private static final int LAYOUT_ITEMTRACKADDITIONALINFODIALOG = 10;

  private static final int LAYOUT_ITEMTRACKADVANCEDFILTERBTN = 11;

  private static final int LAYOUT_ITEMTRACKADVANCEDFILTERCARRIER = 12;

  private static final int LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY = 13;

  private static final int LAYOUT_ITEMTRACKCARRIERSELECTAUTO = 14;

  private static final int LAYOUT_ITEMTRACKCARRIERSELECTCARRIER = 15;

  private static final int LAYOUT_ITEMTRACKCARRIERSELECTTIPS = 16;

  private static final int LAYOUT_ITEMTRACKCARRIERSELECTTITLE = 17;

  private static final int LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN = 18;

  private static final int LAYOUT_ITEMTRACKEDIT = 19;

  private static final int LAYOUT_ITEMTRACKEDITMEMOCATEGORY = 20;

  /**
   * Shared by the default and sw600dp variants of item_track_main; only the tag check in case 21
   * tells them apart.
   */
  private static final int LAYOUT_ITEMTRACKMAIN = 21;

  private static final int LAYOUT_ITEMTRACKMAINCONTENT = 22;

  private static final int LAYOUT_ITEMTRACKMAINEMPTY = 23;

  /**
   * Shared by the default and sw600dp variants of item_track_main_filter, told apart by tag in
   * case 24 just as 21 is.
   */
  private static final int LAYOUT_ITEMTRACKMAINFILTER = 24;

  private static final int LAYOUT_ITEMTRACKMAINFILTERCONTENT = 25;

  private static final int LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG = 26;

  private static final int LAYOUT_ITEMTRACKRESULTBANNERENTRANCE = 27;

  private static final int LAYOUT_ITEMTRACKRESULTBING = 28;

  private static final int LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP = 29;

  private static final int LAYOUT_ITEMTRACKRESULTERRORCONTENT = 30;

  private static final int LAYOUT_ITEMTRACKRESULTERRORTITLE = 31;

  private static final int LAYOUT_ITEMTRACKRESULTEVENT = 32;

  private static final int LAYOUT_ITEMTRACKRESULTEXTRAMARGIN = 33;

  private static final int LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH = 34;

  private static final int LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAG = 35;

  private static final int LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAGGROUP = 36;

  private static final int LAYOUT_ITEMTRACKRESULTLOCATIONS = 37;

  private static final int LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS = 38;

  private static final int LAYOUT_ITEMTRACKRESULTSELECTCARRIER = 39;

  private static final int LAYOUT_ITEMTRACKRESULTTITLE = 40;

  private static final int LAYOUT_ITEMTRACKSEARCHADDTRACKNO = 41;

  private static final int LAYOUT_ITEMTRACKSEARCHCATEGORYGROUP = 42;

  /**
   * Kept in the same spelling as the tag string "layout/item_track_search_cateogry_0"; that
   * string, not this name, is what a view's tag must equal for id 43 to build its binding.
   */
  private static final int LAYOUT_ITEMTRACKSEARCHCATEOGRY = 43;

  private static final int LAYOUT_ITEMTRACKSEARCHRESULTADDTRACKNO = 44;

  private static final int LAYOUT_ITEMTRACKSEARCHRESULTTITLE = 45;

  private static final int LAYOUT_ITEMTRACKSEARCHRESULTTRACKNO = 46;

  private static final int LAYOUT_ITEMTRACKSEARCHSMALLTRACKNO = 47;

  private static final int LAYOUT_ITEMTRACKSELECTCATEGORYCHILD = 48;

  private static final int LAYOUT_ITEMTRACKSELECTCATEGORYPARENT = 49;

  /**
   * Last id of the first block: (50 - 1) / 50 = 0, so it is handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMTRACKSELECTPLATFORMTYPE = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so it and every id up to 63 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_PAGECARRIERSEARCHCONTENT = 51;

  private static final int LAYOUT_PAGETRACKEDITMEMO = 52;

  private static final int LAYOUT_PAGETRACKMAIN = 53;

  private static final int LAYOUT_PAGETRACKRESULT = 54;

  private static final int LAYOUT_PAGETRACKRESULTITEM = 55;

  private static final int LAYOUT_PAGETRACKRESULTLOADINGITEM = 56;

  private static final int LAYOUT_PAGETRACKRESULTNORMALITEM = 57;

  private static final int LAYOUT_PAGETRACKSELECTCATEGORY = 58;

  private static final int LAYOUT_TABTRACKMAINNOS = 59;

  /**
   * One id for three toolbar_track_main variants (default, sw600dp-land and sw600dp-port), told
   * apart only by the tag check in case 60.
   */
  private static final int LAYOUT_TOOLBARTRACKMAIN = 60;

  private static final int LAYOUT_VIEWCOMMONEDITMEMO = 61;

  private static final int LAYOUT_VIEWTRACKMAINDONATE = 62;

  /**
   * Highest id; (63 - 1) / 50 = 1 keeps it in the second block, which could take ids up to 100
   * before a result of 2 would need a third helper and a new case in getDataBinder.
   */
  private static final int LAYOUT_VIEWTRACKMAINRATEUS = 63;

  /**
   * Keys are the layout ids from BindingLayoutIds that callers pass in, values are the local
   * numbers 1 to 63 above; the initial capacity of 63 equals the number of puts in the static
   * block below.
   */
  private static final android.util.SparseIntArray layoutIdsBySparseKey = new android.util.SparseIntArray(63);

  static {
    // Runs once when the class is initialised, before any method can read the table; each of the
    // 63 LAYOUT_ constants is put exactly once as a value.
    layoutIdsBySparseKey.put(BindingLayoutIds.ACTIVITY_TRACK_INPUT, LAYOUT_ACTIVITYTRACKINPUT);
    layoutIdsBySparseKey.put(BindingLayoutIds.CONTENT_INPUT_SCAN, LAYOUT_CONTENTINPUTSCAN);
    layoutIdsBySparseKey.put(BindingLayoutIds.DIALOG_CARRIER_REPORT, LAYOUT_DIALOGCARRIERREPORT);
    layoutIdsBySparseKey.put(BindingLayoutIds.DIALOG_RATE_US, LAYOUT_DIALOGRATEUS);
    layoutIdsBySparseKey.put(BindingLayoutIds.FRAGMENT_CAPTCHA_DIALOG, LAYOUT_FRAGMENTCAPTCHADIALOG);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_COMMON_MEMO, LAYOUT_ITEMCOMMONMEMO);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_COMMON_SELECT_VIEW, LAYOUT_ITEMCOMMONSELECTVIEW);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_COMMON_TRACK_NO, LAYOUT_ITEMCOMMONTRACKNO);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_COMMON_TRACK_NO_LOADING, LAYOUT_ITEMCOMMONTRACKNOLOADING);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_ADDITIONAL_INFO_DIALOG, LAYOUT_ITEMTRACKADDITIONALINFODIALOG);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_ADVANCED_FILTER_BTN, LAYOUT_ITEMTRACKADVANCEDFILTERBTN);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_ADVANCED_FILTER_CARRIER, LAYOUT_ITEMTRACKADVANCEDFILTERCARRIER);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_ADVANCED_FILTER_CATEGORY, LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_AUTO, LAYOUT_ITEMTRACKCARRIERSELECTAUTO);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_CARRIER, LAYOUT_ITEMTRACKCARRIERSELECTCARRIER);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_TIPS, LAYOUT_ITEMTRACKCARRIERSELECTTIPS);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_TITLE, LAYOUT_ITEMTRACKCARRIERSELECTTITLE);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_UNKNOWN, LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_EDIT, LAYOUT_ITEMTRACKEDIT);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_EDIT_MEMO_CATEGORY, LAYOUT_ITEMTRACKEDITMEMOCATEGORY);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_MAIN, LAYOUT_ITEMTRACKMAIN);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_MAIN_CONTENT, LAYOUT_ITEMTRACKMAINCONTENT);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_MAIN_EMPTY, LAYOUT_ITEMTRACKMAINEMPTY);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_MAIN_FILTER, LAYOUT_ITEMTRACKMAINFILTER);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_MAIN_FILTER_CONTENT, LAYOUT_ITEMTRACKMAINFILTERCONTENT);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_PACKAGE_STATUS_DIALOG, LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_BANNER_ENTRANCE, LAYOUT_ITEMTRACKRESULTBANNERENTRANCE);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_BING, LAYOUT_ITEMTRACKRESULTBING);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_COMMON_MEMO_WRAP, LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_ERROR_CONTENT, LAYOUT_ITEMTRACKRESULTERRORCONTENT);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_ERROR_TITLE, LAYOUT_ITEMTRACKRESULTERRORTITLE);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_EVENT, LAYOUT_ITEMTRACKRESULTEVENT);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_EXTRA_MARGIN, LAYOUT_ITEMTRACKRESULTEXTRAMARGIN);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_INFO_STATE_REFRESH, LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_INITIAL_CARRIER_TAG, LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAG);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_INITIAL_CARRIER_TAG_GROUP, LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAGGROUP);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_LOCATIONS, LAYOUT_ITEMTRACKRESULTLOCATIONS);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_PACKAGE_STATE_TIPS, LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_SELECT_CARRIER, LAYOUT_ITEMTRACKRESULTSELECTCARRIER);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_RESULT_TITLE, LAYOUT_ITEMTRACKRESULTTITLE);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SEARCH_ADD_TRACK_NO, LAYOUT_ITEMTRACKSEARCHADDTRACKNO);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SEARCH_CATEGORY_GROUP, LAYOUT_ITEMTRACKSEARCHCATEGORYGROUP);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SEARCH_CATEOGRY, LAYOUT_ITEMTRACKSEARCHCATEOGRY);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SEARCH_RESULT_ADD_TRACK_NO, LAYOUT_ITEMTRACKSEARCHRESULTADDTRACKNO);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SEARCH_RESULT_TITLE, LAYOUT_ITEMTRACKSEARCHRESULTTITLE);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SEARCH_RESULT_TRACK_NO, LAYOUT_ITEMTRACKSEARCHRESULTTRACKNO);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SEARCH_SMALL_TRACK_NO, LAYOUT_ITEMTRACKSEARCHSMALLTRACKNO);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SELECT_CATEGORY_CHILD, LAYOUT_ITEMTRACKSELECTCATEGORYCHILD);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SELECT_CATEGORY_PARENT, LAYOUT_ITEMTRACKSELECTCATEGORYPARENT);
    layoutIdsBySparseKey.put(BindingLayoutIds.ITEM_TRACK_SELECT_PLATFORM_TYPE, LAYOUT_ITEMTRACKSELECTPLATFORMTYPE);
    layoutIdsBySparseKey.put(BindingLayoutIds.PAGE_CARRIER_SEARCH_CONTENT, LAYOUT_PAGECARRIERSEARCHCONTENT);
    layoutIdsBySparseKey.put(BindingLayoutIds.PAGE_TRACK_EDIT_MEMO, LAYOUT_PAGETRACKEDITMEMO);
    layoutIdsBySparseKey.put(BindingLayoutIds.PAGE_TRACK_MAIN, LAYOUT_PAGETRACKMAIN);
    layoutIdsBySparseKey.put(BindingLayoutIds.PAGE_TRACK_RESULT, LAYOUT_PAGETRACKRESULT);
    layoutIdsBySparseKey.put(BindingLayoutIds.PAGE_TRACK_RESULT_ITEM, LAYOUT_PAGETRACKRESULTITEM);
    layoutIdsBySparseKey.put(BindingLayoutIds.PAGE_TRACK_RESULT_LOADING_ITEM, LAYOUT_PAGETRACKRESULTLOADINGITEM);
    layoutIdsBySparseKey.put(BindingLayoutIds.PAGE_TRACK_RESULT_NORMAL_ITEM, LAYOUT_PAGETRACKRESULTNORMALITEM);
    layoutIdsBySparseKey.put(BindingLayoutIds.PAGE_TRACK_SELECT_CATEGORY, LAYOUT_PAGETRACKSELECTCATEGORY);
    layoutIdsBySparseKey.put(BindingLayoutIds.TAB_TRACK_MAIN_NOS, LAYOUT_TABTRACKMAINNOS);
    layoutIdsBySparseKey.put(BindingLayoutIds.TOOLBAR_TRACK_MAIN, LAYOUT_TOOLBARTRACKMAIN);
    layoutIdsBySparseKey.put(BindingLayoutIds.VIEW_COMMON_EDIT_MEMO, LAYOUT_VIEWCOMMONEDITMEMO);
    layoutIdsBySparseKey.put(BindingLayoutIds.VIEW_TRACK_MAIN_DONATE, LAYOUT_VIEWTRACKMAINDONATE);
    // Last put; after it the array holds the 63 entries and no code in this class writes to it
    // again.
    layoutIdsBySparseKey.put(BindingLayoutIds.VIEW_TRACK_MAIN_RATE_US, LAYOUT_VIEWTRACKMAINRATEUS);
  }

  /**
   * Builds a fresh list on each call, sized for exactly the three mappers added below: the base
   * adapters mapper of the androidx data binding library and the mappers of the belmevo
   * fundamental and uikit packages. getDataBinder here returns null for any layout id missing from
   * layoutIdsBySparseKey, so bindings for those other layouts have to come from these mappers.
   */
  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
    result.add(new belmevo.app.uikit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get without a default returns 0 for a key that was never put, so an id from
    // another module's layout yields 0 here.
    int localizedLayoutId = layoutIdsBySparseKey.get(layoutId);
    // Example: a layoutId absent from the table gives 0, the test fails and the method returns
    // null without reading the tag; the id for page_track_main gives 53 and continues.
    if(localizedLayoutId > 0) {
      // The tag is only read once the id is known to belong to this mapper, so untagged views of
      // foreign layouts fall through to null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout with no tag cannot be matched against the expected tag strings,
        // so it fails here with RuntimeException rather than yielding a binding.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per helper method
      switch((localizedLayoutId - 1) / 50) {
        // Worked numbers: local id 1 gives (1 - 1) / 50 = 0 and id 50 gives 49 / 50 = 0, both
        // here; id 51 gives 50 / 50 = 1 and id 63 gives 62 / 50 = 1, both in the next case.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout id this mapper does not know; null signals that it has no binding for
    // that id.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the tag with the one or more exact strings its
   * layout may carry and constructs the matching binding class on the view; a tag that matches
   * none of them raises IllegalArgumentException naming the layout and quoting the received tag.
   */
  private ViewDataBinding internalGetViewDataBinding0(androidx.databinding.DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    // The LAYOUT_ constants are compile-time constants, which is what lets them serve as case
    // labels; turning one into a computed value would stop this switch compiling.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYTRACKINPUT: {
        // Calling equals on the literal keeps a non-String tag from throwing: String.equals
        // returns false for any object that is not a String with the same characters, so such a
        // tag reaches the exception below.
        if ("layout/activity_track_input_0".equals(tag)) {
          return new ActivityTrackInputBinding(bindingComponent, view);
        }
        // A known id with a wrong tag, such as a view inflated from dialog_rate_us passed with the
        // id of activity_track_input, ends here with an exception rather than the null an unknown
        // id gets.
        throw new IllegalArgumentException("The tag for activity_track_input is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTINPUTSCAN: {
        if ("layout/content_input_scan_0".equals(tag)) {
          return new ContentInputScanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for content_input_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARRIERREPORT: {
        if ("layout/dialog_carrier_report_0".equals(tag)) {
          return new DialogCarrierReportBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_carrier_report is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRATEUS: {
        if ("layout/dialog_rate_us_0".equals(tag)) {
          return new DialogRateUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rate_us is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAPTCHADIALOG: {
        if ("layout/fragment_captcha_dialog_0".equals(tag)) {
          return new FragmentCaptchaDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_captcha_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONMEMO: {
        if ("layout/item_common_memo_0".equals(tag)) {
          return new ItemCommonMemoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_memo is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMONSELECTVIEW: {
        if ("layout/item_common_select_view_0".equals(tag)) {
          return new ItemCommonSelectViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_select_view is invalid. Received: " + tag);
      }
      // Ids 8 and 9 have tags where one begins with the other; equals compares whole strings, so
      // "item_common_track_no_loading_0" never satisfies this case.
      case  LAYOUT_ITEMCOMMONTRACKNO: {
        if ("layout/item_common_track_no_0".equals(tag)) {
          return new ItemCommonTrackNoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_track_no is invalid. Received: " + tag);
      }
      // Only the full loading tag matches here; the shorter item_common_track_no tag belongs to id
      // 8 and would throw if passed with id 9.
      case  LAYOUT_ITEMCOMMONTRACKNOLOADING: {
        if ("layout/item_common_track_no_loading_0".equals(tag)) {
          return new ItemCommonTrackNoLoadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_common_track_no_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKADDITIONALINFODIALOG: {
        if ("layout/item_track_additional_info_dialog_0".equals(tag)) {
          return new ItemTrackAdditionalInfoDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_additional_info_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKADVANCEDFILTERBTN: {
        if ("layout/item_track_advanced_filter_btn_0".equals(tag)) {
          return new ItemTrackAdvancedFilterBtnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_advanced_filter_btn is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKADVANCEDFILTERCARRIER: {
        if ("layout/item_track_advanced_filter_carrier_0".equals(tag)) {
          return new ItemTrackAdvancedFilterCarrierBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_advanced_filter_carrier is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKADVANCEDFILTERCATEGORY: {
        if ("layout/item_track_advanced_filter_category_0".equals(tag)) {
          return new ItemTrackAdvancedFilterCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_advanced_filter_category is invalid. Received: " + tag);
      }
      // The tag for item_track_carrier_select_auto builds a TrackCardBindingImpl, whose name
      // differs from the layout name, so find a layout's binding class by its case here rather
      // than by name.
      case  LAYOUT_ITEMTRACKCARRIERSELECTAUTO: {
        if ("layout/item_track_carrier_select_auto_0".equals(tag)) {
          return new TrackCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_carrier_select_auto is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKCARRIERSELECTCARRIER: {
        if ("layout/item_track_carrier_select_carrier_0".equals(tag)) {
          return new ItemTrackCarrierSelectCarrierBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_carrier_select_carrier is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKCARRIERSELECTTIPS: {
        if ("layout/item_track_carrier_select_tips_0".equals(tag)) {
          return new ItemTrackCarrierSelectTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_carrier_select_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKCARRIERSELECTTITLE: {
        if ("layout/item_track_carrier_select_title_0".equals(tag)) {
          return new ItemTrackCarrierSelectTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_carrier_select_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKCARRIERSELECTUNKNOWN: {
        if ("layout/item_track_carrier_select_unknown_0".equals(tag)) {
          return new ItemTrackCarrierSelectUnknownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_carrier_select_unknown is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKEDIT: {
        if ("layout/item_track_edit_0".equals(tag)) {
          return new ItemTrackEditBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_edit is invalid. Received: " + tag);
      }
      // item_track_edit_0 and item_track_edit_memo_category_0 only share a beginning; exact
      // matching keeps id 19 and id 20 from accepting each other's tag.
      case  LAYOUT_ITEMTRACKEDITMEMOCATEGORY: {
        if ("layout/item_track_edit_memo_category_0".equals(tag)) {
          return new ItemTrackEditMemoCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_edit_memo_category is invalid. Received: " + tag);
      }
      // Two variants share id 21: the sw600dp tag builds ItemTrackMainTabletBinding and the
      // default tag ItemTrackMainBinding. Both tags map to the same id in LayoutTagLookup, so
      // getLayoutId cannot tell them apart and this check alone picks the class.
      case  LAYOUT_ITEMTRACKMAIN: {
        if ("layout-sw600dp/item_track_main_0".equals(tag)) {
          return new ItemTrackMainTabletBinding(bindingComponent, view);
        }
        // Tested after the sw600dp string; since the two tags differ, the order of the two tests
        // does not change which class is built.
        if ("layout/item_track_main_0".equals(tag)) {
          return new ItemTrackMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKMAINCONTENT: {
        if ("layout/item_track_main_content_0".equals(tag)) {
          return new ItemTrackMainContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_main_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKMAINEMPTY: {
        if ("layout/item_track_main_empty_0".equals(tag)) {
          return new ItemTrackMainEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_main_empty is invalid. Received: " + tag);
      }
      // Here the default tag is tested before the sw600dp one, the reverse of case 21; with exact
      // string matches the order has no effect on the result.
      case  LAYOUT_ITEMTRACKMAINFILTER: {
        if ("layout/item_track_main_filter_0".equals(tag)) {
          return new ItemTrackMainFilterBinding(bindingComponent, view);
        }
        if ("layout-sw600dp/item_track_main_filter_0".equals(tag)) {
          return new ItemTrackMainFilterTabletBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_main_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKMAINFILTERCONTENT: {
        if ("layout/item_track_main_filter_content_0".equals(tag)) {
          return new ItemTrackMainFilterContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_main_filter_content is invalid. Received: " + tag);
      }
      // The tag for item_track_package_status_dialog builds a TrackIconBindingImpl; id 26 has no
      // class named after the layout.
      case  LAYOUT_ITEMTRACKPACKAGESTATUSDIALOG: {
        if ("layout/item_track_package_status_dialog_0".equals(tag)) {
          return new TrackIconBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_package_status_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTBANNERENTRANCE: {
        if ("layout/item_track_result_banner_entrance_0".equals(tag)) {
          return new ItemTrackResultBannerEntranceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_banner_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTBING: {
        if ("layout/item_track_result_bing_0".equals(tag)) {
          return new ItemTrackResultBingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_bing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTCOMMONMEMOWRAP: {
        if ("layout/item_track_result_common_memo_wrap_0".equals(tag)) {
          return new ItemTrackResultCommonMemoWrapBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_common_memo_wrap is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTERRORCONTENT: {
        if ("layout/item_track_result_error_content_0".equals(tag)) {
          return new ItemTrackResultErrorContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_error_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTERRORTITLE: {
        if ("layout/item_track_result_error_title_0".equals(tag)) {
          return new ItemTrackResultErrorTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_error_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTEVENT: {
        if ("layout/item_track_result_event_0".equals(tag)) {
          return new ItemTrackResultEventBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTEXTRAMARGIN: {
        if ("layout/item_track_result_extra_margin_0".equals(tag)) {
          return new ItemTrackResultExtraMarginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_extra_margin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTINFOSTATEREFRESH: {
        if ("layout/item_track_result_info_state_refresh_0".equals(tag)) {
          return new ItemTrackResultInfoStateRefreshBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_info_state_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAG: {
        if ("layout/item_track_result_initial_carrier_tag_0".equals(tag)) {
          return new ItemTrackResultInitialCarrierTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_initial_carrier_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTINITIALCARRIERTAGGROUP: {
        if ("layout/item_track_result_initial_carrier_tag_group_0".equals(tag)) {
          return new ItemTrackResultInitialCarrierTagGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_initial_carrier_tag_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTLOCATIONS: {
        if ("layout/item_track_result_locations_0".equals(tag)) {
          return new ItemTrackResultLocationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_locations is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTPACKAGESTATETIPS: {
        if ("layout/item_track_result_package_state_tips_0".equals(tag)) {
          return new ItemTrackResultPackageStateTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_package_state_tips is invalid. Received: " + tag);
      }
      // The tag for item_track_result_select_carrier builds a TrackTitleBindingImpl, while
      // ItemTrackResultTitleBinding belongs to the next case, id 40; the two should not be swapped
      // when editing.
      case  LAYOUT_ITEMTRACKRESULTSELECTCARRIER: {
        if ("layout/item_track_result_select_carrier_0".equals(tag)) {
          return new TrackTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_select_carrier is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKRESULTTITLE: {
        if ("layout/item_track_result_title_0".equals(tag)) {
          return new ItemTrackResultTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_result_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKSEARCHADDTRACKNO: {
        if ("layout/item_track_search_add_track_no_0".equals(tag)) {
          return new ItemTrackSearchAddTrackNoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_search_add_track_no is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKSEARCHCATEGORYGROUP: {
        if ("layout/item_track_search_category_group_0".equals(tag)) {
          return new ItemTrackSearchCategoryGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_search_category_group is invalid. Received: " + tag);
      }
      // Id 43 accepts only the tag spelled "item_track_search_cateogry_0" and builds
      // ItemTrackSearchCategoryBinding; a view tagged with the spelling "category" would not match
      // and would throw.
      case  LAYOUT_ITEMTRACKSEARCHCATEOGRY: {
        if ("layout/item_track_search_cateogry_0".equals(tag)) {
          return new ItemTrackSearchCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_search_cateogry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKSEARCHRESULTADDTRACKNO: {
        if ("layout/item_track_search_result_add_track_no_0".equals(tag)) {
          return new ItemTrackSearchResultAddTrackNoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_search_result_add_track_no is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKSEARCHRESULTTITLE: {
        if ("layout/item_track_search_result_title_0".equals(tag)) {
          return new ItemTrackSearchResultTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_search_result_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKSEARCHRESULTTRACKNO: {
        if ("layout/item_track_search_result_track_no_0".equals(tag)) {
          return new ItemTrackSearchResultTrackNoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_search_result_track_no is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKSEARCHSMALLTRACKNO: {
        if ("layout/item_track_search_small_track_no_0".equals(tag)) {
          return new ItemTrackSearchSmallTrackNoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_search_small_track_no is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKSELECTCATEGORYCHILD: {
        if ("layout/item_track_select_category_child_0".equals(tag)) {
          return new ItemTrackSelectCategoryChildBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_select_category_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKSELECTCATEGORYPARENT: {
        if ("layout/item_track_select_category_parent_0".equals(tag)) {
          return new ItemTrackSelectCategoryParentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_select_category_parent is invalid. Received: " + tag);
      }
      // Last case of the first helper, id 50; (50 - 1) / 50 = 0 is why it sits here and not in the
      // second helper.
      case  LAYOUT_ITEMTRACKSELECTPLATFORMTYPE: {
        if ("layout/item_track_select_platform_type_0".equals(tag)) {
          return new ItemTrackSelectPlatformTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_track_select_platform_type is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles local ids 51 to 63, the thirteen layouts past the first block of 50, with the same
   * tag-check-then-construct rule as internalGetViewDataBinding0.
   */
  private ViewDataBinding internalGetViewDataBinding1(androidx.databinding.DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_PAGECARRIERSEARCHCONTENT: {
        if ("layout/page_carrier_search_content_0".equals(tag)) {
          return new PageCarrierSearchContentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_carrier_search_content is invalid. Received: " + tag);
      }
      // The tag for page_track_edit_memo builds a TrackFormBinding; its class name does not follow
      // the layout name.
      case  LAYOUT_PAGETRACKEDITMEMO: {
        if ("layout/page_track_edit_memo_0".equals(tag)) {
          return new TrackFormBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_track_edit_memo is invalid. Received: " + tag);
      }
      // Trace: the id for page_track_main maps to 53, (53 - 1) / 50 = 1 routes here, and only the
      // tag "layout/page_track_main_0" yields a PageTrackMainBinding.
      case  LAYOUT_PAGETRACKMAIN: {
        if ("layout/page_track_main_0".equals(tag)) {
          return new PageTrackMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_track_main is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGETRACKRESULT: {
        if ("layout/page_track_result_0".equals(tag)) {
          return new PageTrackResultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_track_result is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGETRACKRESULTITEM: {
        if ("layout/page_track_result_item_0".equals(tag)) {
          return new PageTrackResultItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_track_result_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGETRACKRESULTLOADINGITEM: {
        if ("layout/page_track_result_loading_item_0".equals(tag)) {
          return new PageTrackResultLoadingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_track_result_loading_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGETRACKRESULTNORMALITEM: {
        if ("layout/page_track_result_normal_item_0".equals(tag)) {
          return new PageTrackResultNormalItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_track_result_normal_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGETRACKSELECTCATEGORY: {
        if ("layout/page_track_select_category_0".equals(tag)) {
          return new PageTrackSelectCategoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for page_track_select_category is invalid. Received: " + tag);
      }
      case  LAYOUT_TABTRACKMAINNOS: {
        if ("layout/tab_track_main_nos_0".equals(tag)) {
          return new TabTrackMainNosBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_track_main_nos is invalid. Received: " + tag);
      }
      // Three variants share id 60: the default tag builds ToolbarTrackMainBinding, and the two
      // sw600dp tags below build the land and port classes, each chosen only by its tag.
      case  LAYOUT_TOOLBARTRACKMAIN: {
        if ("layout/toolbar_track_main_0".equals(tag)) {
          return new ToolbarTrackMainBinding(bindingComponent, view);
        }
        // The land and port tags differ only in the part before the slash; each gets its own
        // binding class.
        if ("layout-sw600dp-land/toolbar_track_main_0".equals(tag)) {
          return new ToolbarTrackMainLandBinding(bindingComponent, view);
        }
        // Last accepted toolbar tag; any other tag with id 60, including a plain sw600dp one,
        // throws below.
        if ("layout-sw600dp-port/toolbar_track_main_0".equals(tag)) {
          return new ToolbarTrackMainPortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_track_main is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONEDITMEMO: {
        if ("layout/view_common_edit_memo_0".equals(tag)) {
          return new ViewCommonEditMemoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_common_edit_memo is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTRACKMAINDONATE: {
        if ("layout/view_track_main_donate_0".equals(tag)) {
          return new ViewTrackMainDonateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_track_main_donate is invalid. Received: " + tag);
      }
      // Id 63, the highest local id and the last case of the second block.
      case  LAYOUT_VIEWTRACKMAINRATEUS: {
        if ("layout/view_track_main_rate_us_0".equals(tag)) {
          return new ViewTrackMainRateUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_track_main_rate_us is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdsBySparseKey.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // Same missing-tag rule as the single-view overload: a known layout whose first view has no
      // tag throws.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag strings the helpers accept: it returns the BindingLayoutIds value for a known
   * tag and 0 for anything else.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before LayoutTagLookup is touched, so it never triggers initialisation
    // of the tag table.
    if (tag == null) {
      return 0;
    }
    // The first access to tagToLayoutId initialises LayoutTagLookup and runs its static block;
    // HashMap.get returns null for a tag it was never given.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // Worked trace: "layout-sw600dp-land/toolbar_track_main_0" returns
    // BindingLayoutIds.TOOLBAR_TRACK_MAIN; passing that id and the same view to getDataBinder
    // gives local id 60, (60 - 1) / 50 = 1, and case 60 builds ToolbarTrackMainLandBinding. An
    // unknown tag returns 0 here, so callers never unbox a null.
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
   * Keeps the tag table in its own nested class so the JVM fills it only on the first non-null
   * getLayoutId call, not when DataBinderMapperImpl itself is initialised.
   */
  private static class LayoutTagLookup {

    /**
     * HashMap rounds the requested 67 up to a table of 128 buckets with a resize threshold of 96
     * at the default 0.75 load factor, so the 67 puts below never trigger a resize.
     */
    static final java.util.HashMap<String, Integer> tagToLayoutId = new java.util.HashMap<String, Integer>(67);

    static {
      // Each key must equal, character for character, the literal its layout's case compares
      // against; changing a string in only one place makes getLayoutId return an id whose case
      // then throws IllegalArgumentException.
      tagToLayoutId.put("layout/activity_track_input_0", BindingLayoutIds.ACTIVITY_TRACK_INPUT);
      tagToLayoutId.put("layout/content_input_scan_0", BindingLayoutIds.CONTENT_INPUT_SCAN);
      tagToLayoutId.put("layout/dialog_carrier_report_0", BindingLayoutIds.DIALOG_CARRIER_REPORT);
      tagToLayoutId.put("layout/dialog_rate_us_0", BindingLayoutIds.DIALOG_RATE_US);
      tagToLayoutId.put("layout/fragment_captcha_dialog_0", BindingLayoutIds.FRAGMENT_CAPTCHA_DIALOG);
      tagToLayoutId.put("layout/item_common_memo_0", BindingLayoutIds.ITEM_COMMON_MEMO);
      tagToLayoutId.put("layout/item_common_select_view_0", BindingLayoutIds.ITEM_COMMON_SELECT_VIEW);
      tagToLayoutId.put("layout/item_common_track_no_0", BindingLayoutIds.ITEM_COMMON_TRACK_NO);
      tagToLayoutId.put("layout/item_common_track_no_loading_0", BindingLayoutIds.ITEM_COMMON_TRACK_NO_LOADING);
      tagToLayoutId.put("layout/item_track_additional_info_dialog_0", BindingLayoutIds.ITEM_TRACK_ADDITIONAL_INFO_DIALOG);
      tagToLayoutId.put("layout/item_track_advanced_filter_btn_0", BindingLayoutIds.ITEM_TRACK_ADVANCED_FILTER_BTN);
      tagToLayoutId.put("layout/item_track_advanced_filter_carrier_0", BindingLayoutIds.ITEM_TRACK_ADVANCED_FILTER_CARRIER);
      tagToLayoutId.put("layout/item_track_advanced_filter_category_0", BindingLayoutIds.ITEM_TRACK_ADVANCED_FILTER_CATEGORY);
      tagToLayoutId.put("layout/item_track_carrier_select_auto_0", BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_AUTO);
      tagToLayoutId.put("layout/item_track_carrier_select_carrier_0", BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_CARRIER);
      tagToLayoutId.put("layout/item_track_carrier_select_tips_0", BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_TIPS);
      tagToLayoutId.put("layout/item_track_carrier_select_title_0", BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_TITLE);
      tagToLayoutId.put("layout/item_track_carrier_select_unknown_0", BindingLayoutIds.ITEM_TRACK_CARRIER_SELECT_UNKNOWN);
      tagToLayoutId.put("layout/item_track_edit_0", BindingLayoutIds.ITEM_TRACK_EDIT);
      tagToLayoutId.put("layout/item_track_edit_memo_category_0", BindingLayoutIds.ITEM_TRACK_EDIT_MEMO_CATEGORY);
      // Two keys, the sw600dp and default tags, share one value here, so the table maps many tags
      // to one id; case 21 separates them.
      tagToLayoutId.put("layout-sw600dp/item_track_main_0", BindingLayoutIds.ITEM_TRACK_MAIN);
      tagToLayoutId.put("layout/item_track_main_0", BindingLayoutIds.ITEM_TRACK_MAIN);
      tagToLayoutId.put("layout/item_track_main_content_0", BindingLayoutIds.ITEM_TRACK_MAIN_CONTENT);
      tagToLayoutId.put("layout/item_track_main_empty_0", BindingLayoutIds.ITEM_TRACK_MAIN_EMPTY);
      tagToLayoutId.put("layout/item_track_main_filter_0", BindingLayoutIds.ITEM_TRACK_MAIN_FILTER);
      // The sw600dp filter tag shares ITEM_TRACK_MAIN_FILTER with the default one above; case 24
      // picks ItemTrackMainFilterTabletBinding for it.
      tagToLayoutId.put("layout-sw600dp/item_track_main_filter_0", BindingLayoutIds.ITEM_TRACK_MAIN_FILTER);
      tagToLayoutId.put("layout/item_track_main_filter_content_0", BindingLayoutIds.ITEM_TRACK_MAIN_FILTER_CONTENT);
      tagToLayoutId.put("layout/item_track_package_status_dialog_0", BindingLayoutIds.ITEM_TRACK_PACKAGE_STATUS_DIALOG);
      tagToLayoutId.put("layout/item_track_result_banner_entrance_0", BindingLayoutIds.ITEM_TRACK_RESULT_BANNER_ENTRANCE);
      tagToLayoutId.put("layout/item_track_result_bing_0", BindingLayoutIds.ITEM_TRACK_RESULT_BING);
      tagToLayoutId.put("layout/item_track_result_common_memo_wrap_0", BindingLayoutIds.ITEM_TRACK_RESULT_COMMON_MEMO_WRAP);
      tagToLayoutId.put("layout/item_track_result_error_content_0", BindingLayoutIds.ITEM_TRACK_RESULT_ERROR_CONTENT);
      tagToLayoutId.put("layout/item_track_result_error_title_0", BindingLayoutIds.ITEM_TRACK_RESULT_ERROR_TITLE);
      tagToLayoutId.put("layout/item_track_result_event_0", BindingLayoutIds.ITEM_TRACK_RESULT_EVENT);
      tagToLayoutId.put("layout/item_track_result_extra_margin_0", BindingLayoutIds.ITEM_TRACK_RESULT_EXTRA_MARGIN);
      tagToLayoutId.put("layout/item_track_result_info_state_refresh_0", BindingLayoutIds.ITEM_TRACK_RESULT_INFO_STATE_REFRESH);
      tagToLayoutId.put("layout/item_track_result_initial_carrier_tag_0", BindingLayoutIds.ITEM_TRACK_RESULT_INITIAL_CARRIER_TAG);
      tagToLayoutId.put("layout/item_track_result_initial_carrier_tag_group_0", BindingLayoutIds.ITEM_TRACK_RESULT_INITIAL_CARRIER_TAG_GROUP);
      tagToLayoutId.put("layout/item_track_result_locations_0", BindingLayoutIds.ITEM_TRACK_RESULT_LOCATIONS);
      tagToLayoutId.put("layout/item_track_result_package_state_tips_0", BindingLayoutIds.ITEM_TRACK_RESULT_PACKAGE_STATE_TIPS);
      tagToLayoutId.put("layout/item_track_result_select_carrier_0", BindingLayoutIds.ITEM_TRACK_RESULT_SELECT_CARRIER);
      tagToLayoutId.put("layout/item_track_result_title_0", BindingLayoutIds.ITEM_TRACK_RESULT_TITLE);
      tagToLayoutId.put("layout/item_track_search_add_track_no_0", BindingLayoutIds.ITEM_TRACK_SEARCH_ADD_TRACK_NO);
      tagToLayoutId.put("layout/item_track_search_category_group_0", BindingLayoutIds.ITEM_TRACK_SEARCH_CATEGORY_GROUP);
      // Same spelling as the literal in case 43, which is the only tag that case accepts.
      tagToLayoutId.put("layout/item_track_search_cateogry_0", BindingLayoutIds.ITEM_TRACK_SEARCH_CATEOGRY);
      tagToLayoutId.put("layout/item_track_search_result_add_track_no_0", BindingLayoutIds.ITEM_TRACK_SEARCH_RESULT_ADD_TRACK_NO);
      tagToLayoutId.put("layout/item_track_search_result_title_0", BindingLayoutIds.ITEM_TRACK_SEARCH_RESULT_TITLE);
      tagToLayoutId.put("layout/item_track_search_result_track_no_0", BindingLayoutIds.ITEM_TRACK_SEARCH_RESULT_TRACK_NO);
      tagToLayoutId.put("layout/item_track_search_small_track_no_0", BindingLayoutIds.ITEM_TRACK_SEARCH_SMALL_TRACK_NO);
      tagToLayoutId.put("layout/item_track_select_category_child_0", BindingLayoutIds.ITEM_TRACK_SELECT_CATEGORY_CHILD);
      tagToLayoutId.put("layout/item_track_select_category_parent_0", BindingLayoutIds.ITEM_TRACK_SELECT_CATEGORY_PARENT);
      tagToLayoutId.put("layout/item_track_select_platform_type_0", BindingLayoutIds.ITEM_TRACK_SELECT_PLATFORM_TYPE);
      tagToLayoutId.put("layout/page_carrier_search_content_0", BindingLayoutIds.PAGE_CARRIER_SEARCH_CONTENT);
      tagToLayoutId.put("layout/page_track_edit_memo_0", BindingLayoutIds.PAGE_TRACK_EDIT_MEMO);
      tagToLayoutId.put("layout/page_track_main_0", BindingLayoutIds.PAGE_TRACK_MAIN);
      tagToLayoutId.put("layout/page_track_result_0", BindingLayoutIds.PAGE_TRACK_RESULT);
      tagToLayoutId.put("layout/page_track_result_item_0", BindingLayoutIds.PAGE_TRACK_RESULT_ITEM);
      tagToLayoutId.put("layout/page_track_result_loading_item_0", BindingLayoutIds.PAGE_TRACK_RESULT_LOADING_ITEM);
      tagToLayoutId.put("layout/page_track_result_normal_item_0", BindingLayoutIds.PAGE_TRACK_RESULT_NORMAL_ITEM);
      tagToLayoutId.put("layout/page_track_select_category_0", BindingLayoutIds.PAGE_TRACK_SELECT_CATEGORY);
      tagToLayoutId.put("layout/tab_track_main_nos_0", BindingLayoutIds.TAB_TRACK_MAIN_NOS);
      tagToLayoutId.put("layout/toolbar_track_main_0", BindingLayoutIds.TOOLBAR_TRACK_MAIN);
      // The land and port tags both map to TOOLBAR_TRACK_MAIN alongside the default tag above;
      // only case 60 separates the three.
      tagToLayoutId.put("layout-sw600dp-land/toolbar_track_main_0", BindingLayoutIds.TOOLBAR_TRACK_MAIN);
      tagToLayoutId.put("layout-sw600dp-port/toolbar_track_main_0", BindingLayoutIds.TOOLBAR_TRACK_MAIN);
      tagToLayoutId.put("layout/view_common_edit_memo_0", BindingLayoutIds.VIEW_COMMON_EDIT_MEMO);
      tagToLayoutId.put("layout/view_track_main_donate_0", BindingLayoutIds.VIEW_TRACK_MAIN_DONATE);
      // Last of 67 entries: 63 layouts, plus one extra tag each for item_track_main and
      // item_track_main_filter and two extra for toolbar_track_main.
      tagToLayoutId.put("layout/view_track_main_rate_us_0", BindingLayoutIds.VIEW_TRACK_MAIN_RATE_US);
    }
  }
}
