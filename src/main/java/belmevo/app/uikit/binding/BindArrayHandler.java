package belmevo.app.uikit.binding;

import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class BindArrayHandler extends BaseBinder<Object, ViewDataBinding> {
	@Override
	@SuppressWarnings("unchecked")
	protected void bindItem(ObservableBinding scope, Object item, ViewDataBinding binding) {
		// A row made with a single (variable, value) pair carries the pair itself rather than an array.
		BindingPair<Integer, Object>[] array = item instanceof BindingPair ? new BindingPair[]{(BindingPair) item} : (BindingPair<Integer, Object>[]) item;
		if (array == null) {return;}
		for (BindingPair<Integer, Object> pair : array) {
			binding.setVariable(pair.key, pair.value);
		}
		// Runs the pending bindings now, so the view shows these variables straight away. A null
		// array leaves the binding untouched.
		binding.executePendingBindings();
	}
}
