/*
 * Opens the campaign popup for navigation id 20001 by unpacking the user id and CommonEntrance
 * pair sent by DealsMainFlutterBinding. It sends an exposure event and adds
 * DealsCampaignPopupDialog under the tag "20001", so a repeat event is a no-op while that fragment
 * is present. A null event is passed to the superclass, and any other id returns false.
 */
package belmevo.app.ui.flutter.page.deals.binding

import androidx.appcompat.app.AppCompatActivity
import belmevo.app.commonbusinesslayer.campaign.CommonEntrance
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.analytics.GaTracker
import belmevo.app.ui.flutter.fragment.popup.DealsCampaignPopupDialog
import belmevo.app.uikit.utils.navigation.FragmentNavigator
import belmevo.app.uikit.utils.navigation.NavigationEvent2
import belmevo.app.uikit.utils.navigation.NavigationHandler

class DealsPopupNavigator(activity: AppCompatActivity, event: SingleUIEvent<NavigationEvent2>) :
    NavigationHandler(activity, event) {

    override fun handleFragmentAction(
        fragmentNavigator: FragmentNavigator?,
        navigationEvent2: NavigationEvent2?
    ): Boolean {
        if (navigationEvent2 == null) {
            return super.handleFragmentAction(fragmentNavigator, navigationEvent2)
        }
        when (navigationEvent2.id) {
            20001 -> {
                // The data must be a Pair whose second element is a non-null CommonEntrance, or
                // the casts throw; the first element may be null.
                val pair = navigationEvent2.data as Pair<Any?, Any?>
                val uid = pair.first as String?
                val entrance = pair.second as CommonEntrance
                val fm = fragmentNavigator?.activity?.supportFragmentManager
                fm?.let {
                    // An existing fragment with this tag skips both the analytics event and the
                    // add.
                    if (fm.findFragmentByTag("20001") == null) {
                        GaTracker.sendEventDeduped(
                            "e_deals首页popup入口",
                            uid,
                            "曝光"
                        )
                        it.beginTransaction()
                            .add(DealsCampaignPopupDialog.create(entrance), "20001")
                            .commit()

                    }
                }
                // Returns true even when the dialog already existed; it falls through to false
                // only when no fragment manager is reachable.
                if (fm != null) {
                    return true
                }
            }
        }
        return false
    }
}
