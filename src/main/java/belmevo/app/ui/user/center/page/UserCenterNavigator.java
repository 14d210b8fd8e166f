/*
 * Turns user center navigation events into started activities: the ActivityNavigator base is built
 * with the activity and the event stream, and handleNavigation maps ids 20001 to 20009 either to
 * explicit intents for app activities or to ACTION_VIEW intents on URIs. Each matched id returns
 * true after startActivity, and any other id reaches default and returns false.
 */
package belmevo.app.ui.user.center.page;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.core.base.navigation.ActivityNavigator;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.WebUrls;
import belmevo.app.ui.user.about.AboutActivity;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.userinformation.UserInformationActivity;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberActivity;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class UserCenterNavigator extends ActivityNavigator {

	public UserCenterNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> mainUIEvent) {
		super(activity, mainUIEvent);
	}

	@Override
	protected boolean handleNavigation(AppCompatActivity activity, NavigationEvent2 event) {
		// Id 20001 is also what the toolbar menu item in UserCenterSections posts, so that item
		// opens the message URI below.
		switch (event.id) {
			case 20001: {
				Intent de = new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://msg.parcelapp.example/"));
				// An ACTION_VIEW on a custom scheme needs an activity that resolves it; if none
				// does, startActivity throws ActivityNotFoundException.
				activity.startActivity(de);
				return true;
			}
			case 20002: {
				Intent intent = new Intent(activity, UserInformationActivity.class);
				activity.startActivity(intent);
				return true;
			}
			case 20003: {
				Intent intent = new Intent(activity, UserMemberActivity.class);
				activity.startActivity(intent);
				return true;
			}
			case 20004: {
				Intent de = new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://deals.parcelapp.example/"));
				activity.startActivity(de);
				return true;
			}
			case 20005: {
				// Unlike the fixed URIs in the other view cases, this address is computed at click
				// time by WebUrls.getUrl(true, false).
				Intent de = new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrls.getUrl(true, false)));
				activity.startActivity(de);
				return true;
			}
			case 20006: {
				Intent intent = new Intent(activity, HelpActivity.class);
				activity.startActivity(intent);
				return true;
			}
			case 20007: {
				Intent intent = new Intent(activity, AboutActivity.class);
				activity.startActivity(intent);
				return true;
			}
			case 20008: {
				Intent intent = new Intent(activity, SettingActivity.class);
				activity.startActivity(intent);
				return true;
			}
			case 20009:{
				Uri.Builder builder = Uri.parse("parcelapp://deals.parcelapp.example/partner").buildUpon();
				builder.appendQueryParameter("utm_campaign", "User_Main");
				Intent de = new Intent(Intent.ACTION_VIEW, builder.build());
				activity.startActivity(de);
				return true;
			}
			default:
				break;
		}
		return false;
	}

}
