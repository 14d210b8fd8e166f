/*
 * Hosts the deals Flutter page inside a retained MVVM fragment. onCreateView inflates a stub
 * layout, attaches the deals binding to the view model, ties its disposal to the view lifecycle
 * and wires popup navigation from the view model's navigation events. onViewCreated then adds the
 * Flutter container as a child under the tag flutter.
 */
package belmevo.app.ui.flutter.fragment.deals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import belmevo.app.fundamental.contextutil.AppContext
import belmevo.app.ui.flutter.FlutterResIds
import belmevo.app.ui.flutter.common.FlutterContainerFragment
import belmevo.app.ui.flutter.databinding.StubLayoutBinding
import belmevo.app.ui.flutter.page.deals.binding.DealsMainFlutterBinding
import belmevo.app.ui.flutter.page.deals.binding.DealsPopupNavigator
import belmevo.app.ui.flutter.page.deals.viewmodel.DealsMainFlutterViewModel
import belmevo.app.uikit.framework.toolbox.MVVMFragment

class DealsMainFragment : MVVMFragment<DealsMainFlutterViewModel>() {
    override fun createViewModel(): DealsMainFlutterViewModel {
        return DealsMainFlutterViewModel()
    }

    /**
     * The declared type Nothing? allows only null; the view is built in onCreateView instead.
     */
    override fun createView(viewModel: DealsMainFlutterViewModel): Nothing? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Keeps this fragment instance across configuration changes, so its fields survive while
        // its view is recreated.
        retainInstance = true

        val binding = StubLayoutBinding.inflate(layoutInflater)
        val scope = DealsMainFlutterBinding().attach(viewModel, binding)
        // The binding is released with its view: a kept fragment's next view gets a new one.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = scope.dispose()
        })
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity, and
        // this call is outside any try.
        DealsPopupNavigator(requireActivity() as AppCompatActivity, viewModel.navigationEvent)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On a device where isPad() returns true, for example, the route ends with ?isPad=true.
        val flutterRouteUri = "parcelapp://deals.parcelapp.example?isPad=${AppContext.isPad()}"
        // The tag check stops a second container being added when the view is recreated and the
        // child manager already holds one.
        if (childFragmentManager.findFragmentByTag("flutter") == null) {
            // commitAllowingStateLoss lets this run even after state is saved, though the
            // transaction is then not kept in saved state.
            childFragmentManager.beginTransaction().replace(FlutterResIds.mainPageId, FlutterContainerFragment.newInstance(flutterRouteUri), "flutter").commitAllowingStateLoss()
        }
    }
}
