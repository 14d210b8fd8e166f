package belmevo.app.ui.user.page.dhl.binding

import androidx.appcompat.app.AppCompatActivity
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.ui.user.page.postpony.PostPonyNavigation

/**
 * The partner shop's navigation: the same as the shipping site's (outside links, the consent page for
 * result 20001, the error page 20002).
 */
class DHLNavigationHandler(activity: AppCompatActivity, navigationEvent: SingleUIEvent<*>) :
    PostPonyNavigation(activity, navigationEvent)
