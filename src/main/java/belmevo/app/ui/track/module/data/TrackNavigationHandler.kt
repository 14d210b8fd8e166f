/*
 * Extends the base track navigation handler with two fragment actions that open activities, and
 * passes every other action id to the base class. Action 20001 opens the track result page with
 * the payload as the tracking number. Action 20002 opens the input page with the number taken from
 * a map payload, plus a source marker when the current activity is one of the search screens.
 */
package belmevo.app.ui.track.module.data

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.track.navigation.TrackNavigationHandler as BaseTrackNavigationHandler
import belmevo.app.ui.track.page.trackresult.TrackResultActivity
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity
import belmevo.app.uikit.activityandfragment.search.YQSearchActivity
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity

class TrackNavigationHandler(
    activity: AppCompatActivity,
    fragment: Fragment?,
    event: SingleUIEvent<belmevo.app.uikit.utils.navigation.NavigationEvent2>
) : BaseTrackNavigationHandler(activity, fragment, event) {
    override fun handleFragmentAction(
        wrapper: belmevo.app.uikit.utils.navigation.FragmentNavigator,
        navObj: belmevo.app.uikit.utils.navigation.NavigationEvent2
    ): Boolean {
        when (navObj.actionId) {
            20001 -> {
                //进入查询页
                val intent = Intent(wrapper.activity, TrackResultActivity::class.java)
                // The payload must be a String here; any other type makes the cast throw.
                intent.putExtra("trackNo", navObj.payload as String)
                wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                // Returning true tells the caller this action was consumed.
                return true
            }
            20002 -> {
                //进入单号输入页
                val intent = Intent(wrapper.activity, TrackInputActivity::class.java).also {
                    // The payload must be a map whose trackNo entry is a String, as
                    // TrackSearchDataModule posts it; a missing entry makes the cast fail. The
                    // from extra is 1 when started from YQSearchActivity and 2 from
                    // YQSearchResultActivity; from any other activity it is not put at all.
                    it.putExtra(
                        "trackNo",
                        (navObj.payload as Map<*, *>)["trackNo"] as String
                    )
                    //从单号搜索进入的
                    val from = when (wrapper.activity) {
                        is YQSearchActivity -> 1
                        is YQSearchResultActivity -> 2
                        else -> null
                    }
                    from?.let { f ->
                        it.putExtra("from", f)
                    }
                }

                wrapper.fragment?.startActivity(intent) ?: wrapper.activity.startActivity(intent)
                return true
            }

            else -> return super.handleFragmentAction(wrapper, navObj)
        }
    }
}
