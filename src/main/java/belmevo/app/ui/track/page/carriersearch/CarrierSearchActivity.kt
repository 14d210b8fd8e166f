/*
 * Hosts the carrier search screen: it creates the view model, inflates the activity layout and
 * lets CarrierSearchBinder connect the two.
 */
package belmevo.app.ui.track.page.carriersearch

import android.view.View
import belmevo.app.ui.track.page.carriersearch.binding.CarrierSearchBinder
import belmevo.app.ui.track.page.carriersearch.viewmodel.CarrierSearchViewModel
import belmevo.app.ui.track.page.carrierselect.binding.CarrierSelectBinder
import belmevo.app.uikit.binding.ActivityBinding
import belmevo.app.uikit.framework.toolbox.MVVMActivity

class CarrierSearchActivity : MVVMActivity<CarrierSearchViewModel>() {
    override fun createViewModel() = CarrierSearchViewModel()

    override fun createContentView(viewModel: CarrierSearchViewModel): View {
        val vb = ActivityBinding.inflate(layoutInflater)
        CarrierSearchBinder().bind(viewModel, vb)
        // The carrier-select binder is given this activity and the view model's event.
        CarrierSelectBinder(this, viewModel.event)
        return vb.root
    }
}
