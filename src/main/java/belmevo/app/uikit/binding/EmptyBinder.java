/*
 * A binder whose bindItem sets nothing. Attaching it still tags the root view and runs the
 * one-time initView chain.
 */
package belmevo.app.uikit.binding;

import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class EmptyBinder extends BaseBinder<Object, ViewDataBinding> {
	@Override
	protected void bindItem(ObservableBinding scope, Object viewModel, ViewDataBinding binding) {
	}
}
