/*
 * Hosts a partner web screen on BasePartnerActivity. The activity gets a DealsLITBWebBinding for
 * its views and a new DealsLITBWebViewModel for its state. Each navigation event it receives is
 * passed to a newly constructed DealsLightInTheBoxNavigator along with this activity.
 */
package belmevo.app.ui.deal.page.lightinthebox

import belmevo.app.ui.deal.page.lightinthebox.binding.DealsLITBWebBinding
import belmevo.app.ui.deal.page.lightinthebox.binding.DealsLightInTheBoxNavigator
import belmevo.app.ui.deal.page.lightinthebox.viewmodel.DealsLITBWebViewModel
import belmevo.app.uikit.activityandfragment.partner.BasePartnerActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.uikit.utils.navigation.NavigationEvent2

internal class DealsLITBWebActivity : BasePartnerActivity<DealsLITBWebViewModel>() {
    override fun getBinder(): DealsLITBWebBinding {
        return DealsLITBWebBinding()
    }

    override fun createViewModel(): DealsLITBWebViewModel {
        return DealsLITBWebViewModel()
    }

    override fun handleNavigation(navigationEvent: SingleUIEvent<NavigationEvent2>) {
        // The navigator instance is not stored here; a new one is built for each call.
        DealsLightInTheBoxNavigator(this, navigationEvent)
    }

    companion object {}
}
