/*
 * Binds one user center card: its value, label and click-to-navigate come from the item, while the
 * count shows how many carriers held by the app-wide carrier manager are not excluded.
 */
package belmevo.app.ui.user.usercenter.binder

import belmevo.app.commonbusinesslayer.carrier.CarrierUtils
import belmevo.app.ui.user.core.AppContainer
import belmevo.app.ui.user.databinding.ItemUserCenterCarrierBinding
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel
import belmevo.app.uikit.observable.BaseBinder
import belmevo.app.uikit.observable.ObservableBinding

class UserCenterCardBinder(
    private val userCenterViewModel: UserCenterViewModel
) : BaseBinder<UserCenterItem, ItemUserCenterCarrierBinding>() {

    override fun bindItem(binder: ObservableBinding, item: UserCenterItem, viewBinding: ItemUserCenterCarrierBinding) {
        viewBinding.setValue(item.value)
        viewBinding.setLabel(item.label)
        viewBinding.setOnClick {
            userCenterViewModel.navigation.navigateTo(item.itemId)
        }

        // 统计未被排除的运输商数目
        AppContainer.getInstance().getCarrierManager().getCarriers().filterNot { carrier ->
            CarrierUtils.isExcluded(carrier)
        }.size.also {
            // The count ignores the item, so every card bound here shows the same total; for
            // example, five carriers with two excluded gives "3".
            viewBinding.setCount(it.toString())
        }
    }
}
