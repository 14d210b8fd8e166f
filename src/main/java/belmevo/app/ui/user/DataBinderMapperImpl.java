/*
 * Maps this module's layout resource ids and view tags to the binding classes built for those
 * layouts, so views inflated from them can be bound. A layout id is first turned into a dense
 * index from 1 to 64 by a static table. getDataBinder then reads the root view's tag and sends the
 * index to one of two switch methods, split at 50, which check the tag and construct the binding.
 * getLayoutId runs the other way, from a tag string to a layout id, through a lazily loaded map.
 * Each layout has to appear in the index table, in a switch case and in the tag map under matching
 * names and numbers.
 */
package belmevo.app.ui.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import belmevo.app.ui.user.databinding.ActivityAppLanguageItemBinding;
import belmevo.app.ui.user.databinding.ActivityCheckNewEmailBinding;
import belmevo.app.ui.user.databinding.ActivityCheckVerificationBinding;
import belmevo.app.ui.user.databinding.ActivityCountrySearchBinding;
import belmevo.app.ui.user.databinding.ActivityForgetPasswordBinding;
import belmevo.app.ui.user.databinding.ActivityHelpItemBinding;
import belmevo.app.ui.user.databinding.ActivityLoginBinding;
import belmevo.app.ui.user.databinding.ActivityMainUserEntranceBinding;
import belmevo.app.ui.user.databinding.ActivityMessageDetailItemBinding;
import belmevo.app.ui.user.databinding.ActivityMessageDetailMainBinding;
import belmevo.app.ui.user.databinding.ActivityMessageItemBinding;
import belmevo.app.ui.user.databinding.ActivityMessageMainBinding;
import belmevo.app.ui.user.databinding.ActivityResetPasswordBinding;
import belmevo.app.ui.user.databinding.ActivitySignUpFirstBinding;
import belmevo.app.ui.user.databinding.ActivitySignUpInformationBinding;
import belmevo.app.ui.user.databinding.ActivityTranslateLanguageItemBinding;
import belmevo.app.ui.user.databinding.ActivityUserChangePasswordBinding;
import belmevo.app.ui.user.databinding.ActivityUserCheckModifyEmailCodeBinding;
import belmevo.app.ui.user.databinding.ActivityUserCountryBinding;
import belmevo.app.ui.user.databinding.ActivityUserCountryItemBinding;
import belmevo.app.ui.user.databinding.ActivityUserCountryItemTitleBinding;
import belmevo.app.ui.user.databinding.ActivityUserCountrySearchItemBinding;
import belmevo.app.ui.user.databinding.ActivityUserInformationBinding;
import belmevo.app.ui.user.databinding.ActivityUserInformationItemBinding;
import belmevo.app.ui.user.databinding.ActivityUserSocialBindingBinding;
import belmevo.app.ui.user.databinding.ActivityUserSocialBindingItemBinding;
import belmevo.app.ui.user.databinding.DialogPayCallbackBinding;
import belmevo.app.ui.user.databinding.DialogStyleToolbarBinding;
import belmevo.app.ui.user.databinding.DialogStyleToolbarSw600dpBinding;
import belmevo.app.ui.user.databinding.ItemCommonRightsLineBinding;
import belmevo.app.ui.user.databinding.ItemCommonRightsLineNomarginBinding;
import belmevo.app.ui.user.databinding.ItemMemberInstructionBinding;
import belmevo.app.ui.user.databinding.ItemPayMethodBinding;
import belmevo.app.ui.user.databinding.ItemPayMethodRenewBinding;
import belmevo.app.ui.user.databinding.ItemPayMethodTitleBinding;
import belmevo.app.ui.user.databinding.ItemSettingOneLineBinding;
import belmevo.app.ui.user.databinding.ItemSettingPushBinding;
import belmevo.app.ui.user.databinding.ItemSettingTitleBinding;
import belmevo.app.ui.user.databinding.ItemSettingTwoLineBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterCarrierBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterLoginBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterNoLoginBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterNormalBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterProgressBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterSettingBinding;
import belmevo.app.ui.user.databinding.ItemUserCenterTitleBinding;
import belmevo.app.ui.user.databinding.ItemUserEntranceOauthBinding;
import belmevo.app.ui.user.databinding.ItemUserMemberTopBinding;
import belmevo.app.ui.user.databinding.ItemUserPlanTitleBinding;
import belmevo.app.ui.user.databinding.ItemUserPlansMemberBinding;
import belmevo.app.ui.user.databinding.ItemUserTrackEmailMainBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemCreateTimeViewBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemDividingLineBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemTitleViewBinding;
import belmevo.app.ui.user.databinding.MessageDetailItemWebviewViewBinding;
import belmevo.app.ui.user.databinding.PageDhlWebBinding;
import belmevo.app.ui.user.databinding.PageUserAuthorizeBinding;
import belmevo.app.ui.user.databinding.PageUserCenterBinding;
import belmevo.app.ui.user.databinding.PageUserTrackEmailInputBinding;
import belmevo.app.ui.user.databinding.PageUserTrackEmailMainBinding;
import belmevo.app.ui.user.databinding.PageUserTrackEmailVerifyBinding;
import belmevo.app.ui.user.databinding.ToolbarDhlBinding;
import belmevo.app.ui.user.databinding.VerificationViewBinding;
import belmevo.app.ui.user.databinding.ViewDhlBottomBarBinding;
import belmevo.app.ui.user.databinding.ViewPostponyBottomBarBinding;

/**
 * Serves only the layouts declared in this package's R class. For a layout id it does not know, it
 * answers null or 0 rather than throwing, and it lists three other mappers through
 * collectDependencies. A tagged view whose tag does not fit its layout raises an exception
 * instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are layout resource ids and values are dense indexes 1 to 64. SparseIntArray.get returns
   * 0 for a missing key, so 0 is never used as an index and means "not this module's layout". The
   * initial capacity of 64 equals the number of entries put below.
   */
  private static final SparseIntArray LAYOUT_IDS_BY_INDEX = new SparseIntArray(64);

  static {
    // Indexes run 1 to 64 without gaps, in the same order as the case labels of the two switch
    // methods. A new layout needs an entry here, a case with the same number, and a tag entry in
    // LayoutTagMap. An index that matches no case makes getDataBinder return null for that layout.
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_app_language_item, 1);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_check_new_email, 2);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_check_verification, 3);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_country_search, 4);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_forget_password, 5);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_help_item, 6);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_login, 7);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_main_user_entrance, 8);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_message_detail_item, 9);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_message_detail_main, 10);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_message_item, 11);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_message_main, 12);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_reset_password, 13);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_sign_up_first, 14);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_sign_up_information, 15);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_translate_language_item, 16);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_change_password, 17);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_check_modify_email_code, 18);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_country, 19);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_country_item, 20);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_country_item_title, 21);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_country_search_item, 22);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_information, 23);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_information_item, 24);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_social_binding, 25);
    LAYOUT_IDS_BY_INDEX.put(R.layout.activity_user_social_binding_item, 26);
    LAYOUT_IDS_BY_INDEX.put(R.layout.dialog_pay_callback, 27);
    // Index 28 is the only layout with two folder variants. One index covers both, and the tag
    // check inside bindFirstLayoutGroup decides which binding class is built.
    LAYOUT_IDS_BY_INDEX.put(R.layout.dialog_style_toolbar, 28);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_common_rights_line, 29);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_common_rights_line_nomargin, 30);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_member_instruction, 31);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_pay_method, 32);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_pay_method_renew, 33);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_pay_method_title, 34);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_setting_one_line, 35);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_setting_push, 36);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_setting_title, 37);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_setting_two_line, 38);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_center_carrier, 39);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_center_login, 40);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_center_no_login, 41);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_center_normal, 42);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_center_progress, 43);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_center_setting, 44);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_center_title, 45);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_entrance_oauth, 46);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_member_top, 47);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_plan_title, 48);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_plans_member, 49);
    LAYOUT_IDS_BY_INDEX.put(R.layout.item_user_track_email_main, 50);
    // Index 51 is the first one sent to bindSecondLayoutGroup, because (51 - 1) / 50 is 1. Moving
    // an entry across the 50/51 boundary means moving its case to the other method.
    LAYOUT_IDS_BY_INDEX.put(R.layout.message_detail_item_create_time_view, 51);
    LAYOUT_IDS_BY_INDEX.put(R.layout.message_detail_item_dividing_line, 52);
    LAYOUT_IDS_BY_INDEX.put(R.layout.message_detail_item_title_view, 53);
    LAYOUT_IDS_BY_INDEX.put(R.layout.message_detail_item_webviwe_view, 54);
    LAYOUT_IDS_BY_INDEX.put(R.layout.page_dhl_web, 55);
    LAYOUT_IDS_BY_INDEX.put(R.layout.page_user_authorize, 56);
    LAYOUT_IDS_BY_INDEX.put(R.layout.page_user_center, 57);
    LAYOUT_IDS_BY_INDEX.put(R.layout.page_user_track_email_input, 58);
    LAYOUT_IDS_BY_INDEX.put(R.layout.page_user_track_email_main, 59);
    LAYOUT_IDS_BY_INDEX.put(R.layout.page_user_track_email_verify, 60);
    LAYOUT_IDS_BY_INDEX.put(R.layout.toolbar_dhl, 61);
    LAYOUT_IDS_BY_INDEX.put(R.layout.verification_view, 62);
    LAYOUT_IDS_BY_INDEX.put(R.layout.view_dhl_bottom_bar, 63);
    // Index 64 is the last. An index of 101 or higher would give quotient 2 in getDataBinder,
    // which no case handles, so such a layout would get null.
    LAYOUT_IDS_BY_INDEX.put(R.layout.view_postpony_bottom_bar, 64);
  }

  /**
   * Handles indexes 1 to 50. Each case compares the view's tag with the one tag string its layout
   * produces, then passes the component and root view to that layout's binding constructor. A tag
   * that does not match throws, so a view is never bound with a binding class for a different
   * layout.
   */
  private final ViewDataBinding bindFirstLayoutGroup(DataBindingComponent component, View view,
      int layoutIndex, Object tag) {
    // layoutIndex is the dense index from LAYOUT_IDS_BY_INDEX, not the resource id. Passing a raw
    // R.layout value would hit none of the cases and fall through to null.
    switch(layoutIndex) {
      case 1: {
        // The literal sits on the left of equals, so a tag of any Object type can be compared. A
        // non-String tag, or any other string, simply fails the match. A null tag cannot arrive
        // here, because getDataBinder throws on it first.
        if ("layout/activity_app_language_item_0".equals(tag)) {
          return new ActivityAppLanguageItemBinding(component, view);
        }
        // Thrown when the view was inflated from a layout, or folder variant, other than the one
        // the caller named. The message includes the tag actually found so the mismatch can be
        // traced.
        throw new IllegalArgumentException("The tag for activity_app_language_item is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_check_new_email_0".equals(tag)) {
          return new ActivityCheckNewEmailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_new_email is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_check_verification_0".equals(tag)) {
          return new ActivityCheckVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_verification is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_country_search_0".equals(tag)) {
          return new ActivityCountrySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_country_search is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_help_item_0".equals(tag)) {
          return new ActivityHelpItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_item is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_main_user_entrance_0".equals(tag)) {
          return new ActivityMainUserEntranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_user_entrance is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_message_detail_item_0".equals(tag)) {
          return new ActivityMessageDetailItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail_item is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_message_detail_main_0".equals(tag)) {
          return new ActivityMessageDetailMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_detail_main is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_message_item_0".equals(tag)) {
          return new ActivityMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_item is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_message_main_0".equals(tag)) {
          return new ActivityMessageMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_main is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_sign_up_first_0".equals(tag)) {
          return new ActivitySignUpFirstBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_first is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_sign_up_information_0".equals(tag)) {
          return new ActivitySignUpInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sign_up_information is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_translate_language_item_0".equals(tag)) {
          return new ActivityTranslateLanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_translate_language_item is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_user_change_password_0".equals(tag)) {
          return new ActivityUserChangePasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_change_password is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_user_check_modify_email_code_0".equals(tag)) {
          return new ActivityUserCheckModifyEmailCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_check_modify_email_code is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_user_country_0".equals(tag)) {
          return new ActivityUserCountryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_country is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_user_country_item_0".equals(tag)) {
          return new ActivityUserCountryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_country_item is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_user_country_item_title_0".equals(tag)) {
          return new ActivityUserCountryItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_country_item_title is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_user_country_search_item_0".equals(tag)) {
          return new ActivityUserCountrySearchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_country_search_item is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_user_information_0".equals(tag)) {
          return new ActivityUserInformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_information is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_user_information_item_0".equals(tag)) {
          return new ActivityUserInformationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_information_item is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_user_social_binding_0".equals(tag)) {
          return new ActivityUserSocialBindingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_social_binding is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_user_social_binding_item_0".equals(tag)) {
          return new ActivityUserSocialBindingItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_social_binding_item is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_pay_callback_0".equals(tag)) {
          return new DialogPayCallbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_callback is invalid. Received: " + tag);
      }
      // The default-folder variant is checked first. Either check can come first, because the two
      // tag strings differ only in the folder prefix and at most one can match.
      case 28: {
        if ("layout/dialog_style_toolbar_0".equals(tag)) {
          return new DialogStyleToolbarBinding(component, view);
        }
        // A view inflated from the sw600dp folder carries this tag and gets its own binding class.
        // Both classes are ViewDataBinding subclasses, so the caller receives whichever one
        // matches the inflated file.
        if ("layout-sw600dp/dialog_style_toolbar_0".equals(tag)) {
          return new DialogStyleToolbarSw600dpBinding(component, view);
        }
        // Reached only if the tag names neither folder variant of this layout.
        throw new IllegalArgumentException("The tag for dialog_style_toolbar is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/item_common_rights_line_0".equals(tag)) {
          return new ItemCommonRightsLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_rights_line is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/item_common_rights_line_nomargin_0".equals(tag)) {
          return new ItemCommonRightsLineNomarginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_common_rights_line_nomargin is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/item_member_instruction_0".equals(tag)) {
          return new ItemMemberInstructionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member_instruction is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/item_pay_method_0".equals(tag)) {
          return new ItemPayMethodBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_method is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/item_pay_method_renew_0".equals(tag)) {
          return new ItemPayMethodRenewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_method_renew is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/item_pay_method_title_0".equals(tag)) {
          return new ItemPayMethodTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_method_title is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/item_setting_one_line_0".equals(tag)) {
          return new ItemSettingOneLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_one_line is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/item_setting_push_0".equals(tag)) {
          return new ItemSettingPushBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_push is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/item_setting_title_0".equals(tag)) {
          return new ItemSettingTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_title is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/item_setting_two_line_0".equals(tag)) {
          return new ItemSettingTwoLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_setting_two_line is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/item_user_center_carrier_0".equals(tag)) {
          return new ItemUserCenterCarrierBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_carrier is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/item_user_center_login_0".equals(tag)) {
          return new ItemUserCenterLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_login is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_user_center_no_login_0".equals(tag)) {
          return new ItemUserCenterNoLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_no_login is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_user_center_normal_0".equals(tag)) {
          return new ItemUserCenterNormalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_normal is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_user_center_progress_0".equals(tag)) {
          return new ItemUserCenterProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_progress is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_user_center_setting_0".equals(tag)) {
          return new ItemUserCenterSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_setting is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_user_center_title_0".equals(tag)) {
          return new ItemUserCenterTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_center_title is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_user_entrance_oauth_0".equals(tag)) {
          return new ItemUserEntranceOauthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_entrance_oauth is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_user_member_top_0".equals(tag)) {
          return new ItemUserMemberTopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_member_top is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_user_plan_title_0".equals(tag)) {
          return new ItemUserPlanTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_plan_title is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_user_plans_member_0".equals(tag)) {
          return new ItemUserPlansMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_plans_member is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/item_user_track_email_main_0".equals(tag)) {
          return new ItemUserTrackEmailMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_track_email_main is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIndex is outside 1 to 50. getDataBinder never passes such a value
    // here, so through that path this null does not occur.
    return null;
  }

  /**
   * Handles indexes 51 to 64 the same way as bindFirstLayoutGroup: match the tag, construct the
   * binding, or throw. Splitting the cases over two methods keeps each switch to at most 50 cases,
   * and the division in getDataBinder picks the method.
   */
  private final ViewDataBinding bindSecondLayoutGroup(DataBindingComponent component, View view,
      int layoutIndex, Object tag) {
    // The case labels continue the numbering of the first method. Reusing a label from 1 to 50
    // here would never be reached, because the dispatch sends those indexes elsewhere.
    switch(layoutIndex) {
      case 51: {
        if ("layout/message_detail_item_create_time_view_0".equals(tag)) {
          return new MessageDetailItemCreateTimeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_detail_item_create_time_view is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/message_detail_item_dividing_line_0".equals(tag)) {
          return new MessageDetailItemDividingLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_detail_item_dividing_line is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/message_detail_item_title_view_0".equals(tag)) {
          return new MessageDetailItemTitleViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_detail_item_title_view is invalid. Received: " + tag);
      }
      case 54: {
        // The tag string, the layout resource name and the LayoutTagMap key must be spelled
        // exactly alike. The binding class name is spelled differently, and that difference is
        // harmless because the class is only referenced by name.
        if ("layout/message_detail_item_webviwe_view_0".equals(tag)) {
          return new MessageDetailItemWebviewViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_detail_item_webviwe_view is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/page_dhl_web_0".equals(tag)) {
          return new PageDhlWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_dhl_web is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/page_user_authorize_0".equals(tag)) {
          return new PageUserAuthorizeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_user_authorize is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/page_user_center_0".equals(tag)) {
          return new PageUserCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_user_center is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/page_user_track_email_input_0".equals(tag)) {
          return new PageUserTrackEmailInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_user_track_email_input is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/page_user_track_email_main_0".equals(tag)) {
          return new PageUserTrackEmailMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_user_track_email_main is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/page_user_track_email_verify_0".equals(tag)) {
          return new PageUserTrackEmailVerifyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for page_user_track_email_verify is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/toolbar_dhl_0".equals(tag)) {
          return new ToolbarDhlBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_dhl is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/verification_view_0".equals(tag)) {
          return new VerificationViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for verification_view is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/view_dhl_bottom_bar_0".equals(tag)) {
          return new ViewDhlBottomBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_dhl_bottom_bar is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/view_postpony_bottom_bar_0".equals(tag)) {
          return new ViewPostponyBottomBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_postpony_bottom_bar is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIndex is outside 51 to 64, which the dispatch in getDataBinder does
    // not produce.
    return null;
  }

  /**
   * Returns the other mappers whose layouts and binding variables this one does not cover. A new
   * list with new mapper instances is built on every call, so callers may keep or change the list
   * without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The mapper from the androidx data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper for the belmevo.app.fundamental package. Its layouts are served by that mapper, not
    // through this class's index table.
    result.add(new belmevo.app.fundamental.DataBinderMapperImpl());
    // Mapper for the belmevo.app.uikit package, listed last. The list keeps the order of these add
    // calls.
    result.add(new belmevo.app.uikit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a layout resource id into a dense index, checks that the view is tagged, then picks one
   * of the two switch methods by index range. It returns null for layouts outside this module,
   * throws on a missing or mismatched tag, and otherwise returns the new binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table yields 0, the default of SparseIntArray.get.
    int localizedLayoutId = LAYOUT_IDS_BY_INDEX.get(layoutId);
    // Unknown layout ids skip the tag check entirely. A view from another module's layout is
    // therefore not rejected here and simply gets null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the string compared in the switch methods is the
      // same one checked for null here.
      final Object tag = view.getTag();
      // An untagged view raises a RuntimeException. A view that has a tag of the wrong value
      // raises an IllegalArgumentException from the switch methods instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the group. Index 28 gives 27 / 50 = 0, so it goes to the first
      // method, and 50 gives 49 / 50 = 0 as well. Index 51 gives 50 / 50 = 1 and 64 gives 63 / 50
      // = 1, so both go to the second method. Any index from 1 to 64 lands in one of the two
      // cases.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return bindFirstLayoutGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindSecondLayoutGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout id is not in LAYOUT_IDS_BY_INDEX. A quotient of 2 or more would also
    // end here, but the current indexes cannot produce one.
    return null;
  }

  /**
   * Variant for a layout whose binding would be built over several root views. It runs the same
   * guards as the single-view method, but checks only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an exception on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: a result of 0 means the layout is not in the table.
    if(LAYOUT_IDS_BY_INDEX.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. The tags of any further views in the array are not
    // examined.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // For any tagged array whose layout is in the table, the result is still null. Callers
    // therefore get no binding from this method for any of this module's layouts.
    return null;
  }

  /**
   * Inverse of the tag checks: from a tag string such as the ones compared in the switch methods,
   * it finds the layout resource id. It answers 0 when the tag is null or not one of this module's
   * tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns before LayoutTagMap is touched, so that class is not loaded for a null
    // lookup.
    if(tag == null) {
      return 0;
    }
    // The first call with a non-null tag loads LayoutTagMap and fills its map in the static block.
    // Later calls reuse that same map.
    final Integer tmpVal = LayoutTagMap.LAYOUT_TAG_IDS.get(tag);
    // A missing key gives null, which is turned into 0 instead of being unboxed, because unboxing
    // null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. This mapper keeps no table of variable names, so it
   * gives null and leaves the lookup to the mappers returned by collectDependencies.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holds the map from tag to layout id in a nested class, so the map is built only when
   * getLayoutId first needs it, not when the outer class loads. The keys must match, character for
   * character, the strings tested in the switch methods.
   */
  private static class LayoutTagMap {
    /**
     * There are 65 entries, one more than the layout count, because dialog_style_toolbar has one
     * tag for each of its two folders.
     */
    static final HashMap<String, Integer> LAYOUT_TAG_IDS = new HashMap<String, Integer>(65);

    static {
      // Each key is the resource folder, a slash, the layout name and the suffix _0. The value is
      // the resource id, not the dense index used by the switch methods.
      LAYOUT_TAG_IDS.put("layout/activity_app_language_item_0", R.layout.activity_app_language_item);
      LAYOUT_TAG_IDS.put("layout/activity_check_new_email_0", R.layout.activity_check_new_email);
      LAYOUT_TAG_IDS.put("layout/activity_check_verification_0", R.layout.activity_check_verification);
      LAYOUT_TAG_IDS.put("layout/activity_country_search_0", R.layout.activity_country_search);
      LAYOUT_TAG_IDS.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      LAYOUT_TAG_IDS.put("layout/activity_help_item_0", R.layout.activity_help_item);
      LAYOUT_TAG_IDS.put("layout/activity_login_0", R.layout.activity_login);
      LAYOUT_TAG_IDS.put("layout/activity_main_user_entrance_0", R.layout.activity_main_user_entrance);
      LAYOUT_TAG_IDS.put("layout/activity_message_detail_item_0", R.layout.activity_message_detail_item);
      LAYOUT_TAG_IDS.put("layout/activity_message_detail_main_0", R.layout.activity_message_detail_main);
      LAYOUT_TAG_IDS.put("layout/activity_message_item_0", R.layout.activity_message_item);
      LAYOUT_TAG_IDS.put("layout/activity_message_main_0", R.layout.activity_message_main);
      LAYOUT_TAG_IDS.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      LAYOUT_TAG_IDS.put("layout/activity_sign_up_first_0", R.layout.activity_sign_up_first);
      LAYOUT_TAG_IDS.put("layout/activity_sign_up_information_0", R.layout.activity_sign_up_information);
      LAYOUT_TAG_IDS.put("layout/activity_translate_language_item_0", R.layout.activity_translate_language_item);
      LAYOUT_TAG_IDS.put("layout/activity_user_change_password_0", R.layout.activity_user_change_password);
      LAYOUT_TAG_IDS.put("layout/activity_user_check_modify_email_code_0", R.layout.activity_user_check_modify_email_code);
      LAYOUT_TAG_IDS.put("layout/activity_user_country_0", R.layout.activity_user_country);
      LAYOUT_TAG_IDS.put("layout/activity_user_country_item_0", R.layout.activity_user_country_item);
      LAYOUT_TAG_IDS.put("layout/activity_user_country_item_title_0", R.layout.activity_user_country_item_title);
      LAYOUT_TAG_IDS.put("layout/activity_user_country_search_item_0", R.layout.activity_user_country_search_item);
      LAYOUT_TAG_IDS.put("layout/activity_user_information_0", R.layout.activity_user_information);
      LAYOUT_TAG_IDS.put("layout/activity_user_information_item_0", R.layout.activity_user_information_item);
      LAYOUT_TAG_IDS.put("layout/activity_user_social_binding_0", R.layout.activity_user_social_binding);
      LAYOUT_TAG_IDS.put("layout/activity_user_social_binding_item_0", R.layout.activity_user_social_binding_item);
      LAYOUT_TAG_IDS.put("layout/dialog_pay_callback_0", R.layout.dialog_pay_callback);
      // This key and the next both map to the same resource id. getLayoutId therefore cannot tell
      // the two folder variants apart, and only the tag check in bindFirstLayoutGroup separates
      // their binding classes.
      LAYOUT_TAG_IDS.put("layout/dialog_style_toolbar_0", R.layout.dialog_style_toolbar);
      // The sw600dp tag resolves to the same layout id, so a lookup from either tag leads to index
      // 28 in LAYOUT_IDS_BY_INDEX.
      LAYOUT_TAG_IDS.put("layout-sw600dp/dialog_style_toolbar_0", R.layout.dialog_style_toolbar);
      LAYOUT_TAG_IDS.put("layout/item_common_rights_line_0", R.layout.item_common_rights_line);
      LAYOUT_TAG_IDS.put("layout/item_common_rights_line_nomargin_0", R.layout.item_common_rights_line_nomargin);
      LAYOUT_TAG_IDS.put("layout/item_member_instruction_0", R.layout.item_member_instruction);
      LAYOUT_TAG_IDS.put("layout/item_pay_method_0", R.layout.item_pay_method);
      LAYOUT_TAG_IDS.put("layout/item_pay_method_renew_0", R.layout.item_pay_method_renew);
      LAYOUT_TAG_IDS.put("layout/item_pay_method_title_0", R.layout.item_pay_method_title);
      LAYOUT_TAG_IDS.put("layout/item_setting_one_line_0", R.layout.item_setting_one_line);
      LAYOUT_TAG_IDS.put("layout/item_setting_push_0", R.layout.item_setting_push);
      LAYOUT_TAG_IDS.put("layout/item_setting_title_0", R.layout.item_setting_title);
      LAYOUT_TAG_IDS.put("layout/item_setting_two_line_0", R.layout.item_setting_two_line);
      LAYOUT_TAG_IDS.put("layout/item_user_center_carrier_0", R.layout.item_user_center_carrier);
      LAYOUT_TAG_IDS.put("layout/item_user_center_login_0", R.layout.item_user_center_login);
      LAYOUT_TAG_IDS.put("layout/item_user_center_no_login_0", R.layout.item_user_center_no_login);
      LAYOUT_TAG_IDS.put("layout/item_user_center_normal_0", R.layout.item_user_center_normal);
      LAYOUT_TAG_IDS.put("layout/item_user_center_progress_0", R.layout.item_user_center_progress);
      LAYOUT_TAG_IDS.put("layout/item_user_center_setting_0", R.layout.item_user_center_setting);
      LAYOUT_TAG_IDS.put("layout/item_user_center_title_0", R.layout.item_user_center_title);
      LAYOUT_TAG_IDS.put("layout/item_user_entrance_oauth_0", R.layout.item_user_entrance_oauth);
      LAYOUT_TAG_IDS.put("layout/item_user_member_top_0", R.layout.item_user_member_top);
      LAYOUT_TAG_IDS.put("layout/item_user_plan_title_0", R.layout.item_user_plan_title);
      LAYOUT_TAG_IDS.put("layout/item_user_plans_member_0", R.layout.item_user_plans_member);
      LAYOUT_TAG_IDS.put("layout/item_user_track_email_main_0", R.layout.item_user_track_email_main);
      LAYOUT_TAG_IDS.put("layout/message_detail_item_create_time_view_0", R.layout.message_detail_item_create_time_view);
      LAYOUT_TAG_IDS.put("layout/message_detail_item_dividing_line_0", R.layout.message_detail_item_dividing_line);
      LAYOUT_TAG_IDS.put("layout/message_detail_item_title_view_0", R.layout.message_detail_item_title_view);
      LAYOUT_TAG_IDS.put("layout/message_detail_item_webviwe_view_0", R.layout.message_detail_item_webviwe_view);
      LAYOUT_TAG_IDS.put("layout/page_dhl_web_0", R.layout.page_dhl_web);
      LAYOUT_TAG_IDS.put("layout/page_user_authorize_0", R.layout.page_user_authorize);
      LAYOUT_TAG_IDS.put("layout/page_user_center_0", R.layout.page_user_center);
      LAYOUT_TAG_IDS.put("layout/page_user_track_email_input_0", R.layout.page_user_track_email_input);
      LAYOUT_TAG_IDS.put("layout/page_user_track_email_main_0", R.layout.page_user_track_email_main);
      LAYOUT_TAG_IDS.put("layout/page_user_track_email_verify_0", R.layout.page_user_track_email_verify);
      LAYOUT_TAG_IDS.put("layout/toolbar_dhl_0", R.layout.toolbar_dhl);
      LAYOUT_TAG_IDS.put("layout/verification_view_0", R.layout.verification_view);
      LAYOUT_TAG_IDS.put("layout/view_dhl_bottom_bar_0", R.layout.view_dhl_bottom_bar);
      // The last of the 65 entries. Each of the 64 layouts in LAYOUT_IDS_BY_INDEX has at least one
      // key here.
      LAYOUT_TAG_IDS.put("layout/view_postpony_bottom_bar_0", R.layout.view_postpony_bottom_bar);
    }
  }
}
