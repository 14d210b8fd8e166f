package belmevo.app.uikit.binding;

import androidx.databinding.ViewDataBinding;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class BindArrayHandler extends BaseBinder<Object, ViewDataBinding> {
	/** Binds the variables of one BindingPair or of an array of them. */
	@Override
	@SuppressWarnings("unchecked")
	protected void bindItem(ObservableBinding scope, Object params, ViewDataBinding binding) {
		if (params == null) {return;}
		BindingPair<Integer, Object>[] array = params instanceof BindingPair
				? new BindingPair[]{(BindingPair<Integer, Object>) params} : (BindingPair<Integer, Object>[]) params;
		for (BindingPair<Integer, Object> pair : array) {
			binding.setVariable(pair.key, pair.value);
		}
		// Runs the pending bindings now, so the view shows these variables straight away. A null
		// array leaves the binding untouched.
		binding.executePendingBindings();
	}
}
