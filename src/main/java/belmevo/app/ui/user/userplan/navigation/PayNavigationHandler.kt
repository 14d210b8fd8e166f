/*
 * Turns payment navigation events into screen launches, keyed by the event code, which is also
 * reused as the request code for the result. Code 20001 starts PayActivity from a product and
 * pay-type pair. Code 20002 opens PayCallBackFragment inside YQFragmentActivity with result values
 * taken from a map. Code 20003 shows UserPlanDialog from a pair of two strings. Returning true
 * marks the event as handled, and unknown codes return false.
 */
package belmevo.app.ui.user.userplan.navigation

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import belmevo.app.backendpay.model.PayProduct
import belmevo.app.fundamental.Tools.SingleUIEvent
import belmevo.app.fundamental.Tools.pair.BindingPair as T2
import belmevo.app.core.base.navigation.ActivityNavigator as BaseNavigationHandler
import belmevo.app.member.sku.getSubscriptionTitle
import belmevo.app.ui.user.pay.PayActivity
import belmevo.app.ui.user.userplan.PayCallBackFragment
import belmevo.app.ui.user.userplan.UserPlanDialog
import belmevo.app.uikit.activityandfragment.YQFragmentActivity
import belmevo.app.uikit.utils.navigation.NavigationEvent2

class PayNavigationHandler(activity: AppCompatActivity, dataContainer: SingleUIEvent<NavigationEvent2>) :
    BaseNavigationHandler(activity, dataContainer) {
    override fun handleNavigation(activity: AppCompatActivity, navigationObject: NavigationEvent2): Boolean {
        //此处可以进行数据处理或者进行界面跳转
        when (navigationObject.code) {
            20001 -> {
                val intent = Intent(activity, PayActivity::class.java)
                // The data must be a pair; otherwise the elvis below returns false and nothing is
                // launched.
                navigationObject.data.takeIf { it is T2<*, *> }
                    ?.let { it as? T2<*, *> }?.apply {
                        val product = this.component1() as? PayProduct
                        val payType = this.component2()
                        if (null != product) {
                            intent.putExtra("name", product.getSubscriptionTitle())
                            intent.putExtra("sku", product.sku)
                            // Pay type 3 maps to currency 1 and platform 1; any other pay type,
                            // such as 2, maps to 2 for both.
                            intent.putExtra(
                                "currency",
                                if (payType == 3) 1 else 2
                            )
                            intent.putExtra("serviceType", 2)
                            intent.putExtra("price", product.price)
                            intent.putExtra("tag", product.tag)
                            intent.putExtra("providerType", payType as Int)
                            intent.putExtra(
                                "platform",
                                if (payType == 3) 1 else 2
                            )
                            activity.startActivityForResult(intent, 20001)
                        }
                    } ?: return false
                return true
            }

            20002 -> {
                // Expects a map with IS_SUCCEED as a Boolean and RES_PROVIDER_KEY as an Int, while
                // PRICE_STRING and MESSAGE may be null; a missing Boolean or Int entry throws a
                // cast exception.
                val hashMap = navigationObject.data as Map<*, *>
                val intent = Intent(activity, YQFragmentActivity::class.java)
                intent.putExtra(
                    "CLASS_NAME", PayCallBackFragment::class.java.name
                )
                intent.putExtra("IS_SUCCEED", hashMap["IS_SUCCEED"] as Boolean)
                intent.putExtra(
                    "PRICE_STRING",
                    hashMap["PRICE_STRING"] as String?
                )
                intent.putExtra("MESSAGE", hashMap["MESSAGE"] as String?)
                intent.putExtra(
                    "RES_PROVIDER_KEY",
                    hashMap["RES_PROVIDER_KEY"] as Int
                )
                activity.startActivityForResult(intent, 20002)
                return true
            }

            20003 -> {
                val dialog = UserPlanDialog.newInstance(
                    (navigationObject.data as T2<*, *>).a as String,
                    (navigationObject.data as T2<*, *>).b as String
                )
                // Unlike the other codes, this opens a fragment through the navigator with request
                // code 20003 rather than starting an activity.
                this.navigator.startFragmentForResult(UserPlanDialog::class.java, dialog, 20003)
                return true
            }
        }
        return false
    }
}
