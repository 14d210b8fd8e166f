package belmevo.app.uikit.binding;

import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class BindArrayHandler extends BaseBinder<BindingPair<Integer, Object>[], ViewDataBinding> {
	@Override
	protected void bindItem(ObservableBinding scope, BindingPair<Integer, Object>[] array, ViewDataBinding binding) {
		if (array == null) {return;}
		for (BindingPair<Integer, Object> pair : array) {
			binding.setVariable(pair.key, pair.value);
		}
		// Runs the pending bindings now, so the view shows these variables straight away. A null
		// array leaves the binding untouched.
		binding.executePendingBindings();
	}
}
