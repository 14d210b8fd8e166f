/*
 * Intercepts navigation event 20001, which the Petal suggestion binder sends, and opens
 * PetalSearchActivity with the event payload as the "query" extra. Returning true marks the event
 * handled. Every other id falls through to the base NavigationHandler.
 */
package belmevo.app.ui.deal.module.petal.view

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.deal.page.petal.PetalSearchActivity
import belmevo.app.uikit.utils.navigation.FragmentNavigator
import belmevo.app.uikit.utils.navigation.NavigationEvent2 as NavigationEvent
import belmevo.app.uikit.utils.navigation.NavigationHandler

class DealSearchPetalNavigationHandler(activity: AppCompatActivity, event: SingleUIEvent<NavigationEvent>) : NavigationHandler(activity, event) {
    override fun handleFragmentAction(wrapper: FragmentNavigator, navObj: NavigationEvent): Boolean {
        if (navObj.id == 20001) {
            val searchIntent = Intent(wrapper.activity, PetalSearchActivity::class.java)
            // A payload that is not a String is stored as a null extra instead of throwing.
            searchIntent.putExtra("query", navObj.payload() as? String)
            wrapper.activity.startActivity(searchIntent)
            return true
        }
        return super.handleFragmentAction(wrapper, navObj)
    }
}
