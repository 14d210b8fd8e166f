/*
 * Hosts the ship Flutter page inside a retained MVVM fragment that uses the base view model.
 * onCreateView inflates the bottom navigation layout and attaches the ship binding to it.
 * onViewCreated then adds a Flutter container for the fixed ship route under the tag flutter,
 * unless one already exists.
 */
package belmevo.app.ui.flutter.fragment.ship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import belmevo.app.ui.flutter.FlutterResIds
import belmevo.app.ui.flutter.common.FlutterContainerFragment
import belmevo.app.ui.flutter.databinding.BottomNavBinding
import belmevo.app.ui.flutter.page.ship.binding.ShipFlutterBinding
import belmevo.app.uikit.framework.toolbox.MVVMFragment
import belmevo.app.uikit.framework.toolbox.MVVMViewModel

class ShipFragment : MVVMFragment<MVVMViewModel>() {
    override fun createViewModel(): MVVMViewModel {
        return MVVMViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Keeps this fragment instance across configuration changes while its view is rebuilt.
        retainInstance = true

        val binding = BottomNavBinding.inflate(layoutInflater)
        ShipFlutterBinding().attach(viewModel, binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tag check keeps a recreated view from getting a second container.
        if (childFragmentManager.findFragmentByTag("flutter") == null) {
            childFragmentManager.beginTransaction().replace(FlutterResIds.mainPageId, FlutterContainerFragment.newInstance("parcelapp://ship.parcelapp.example"), "flutter").commitAllowingStateLoss()
        }
    }

    /**
     * Nothing? permits only null; the view comes from onCreateView.
     */
    override fun createView(viewModel: MVVMViewModel): Nothing? {
        return null
    }
}
