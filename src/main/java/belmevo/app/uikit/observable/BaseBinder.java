package belmevo.app.uikit.observable;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.HashSet;

import belmevo.app.uikit.utils.ViewTagUtils;

public abstract class BaseBinder<VM, VB extends ViewDataBinding> {

	private HashSet<ObservableBinding> scopes = new HashSet<>();

	public ObservableBinding attach(VM item, VB binding) {
		View view = binding.getRoot();

		// initView runs once per root view. The tag marks the view as set up, so rebinding the
		// same view skips it.
		if (!ViewTagUtils.hasTag(view)) {
			ViewTagUtils.setTag(view, getClass().getName());
			initView(binding);
			bindBinding(binding);
		}

		final ObservableBinding scope = new ObservableBinding(this);
		bindItem(scope, item, binding);
		// The scope stays tracked here until its dispose removes it.
		scopes.add(scope);
		return scope;
	}

	void removeScope(ObservableBinding scope) {
		scopes.remove(scope);
	}


	protected abstract void bindItem(ObservableBinding scope, VM item, VB binding);

	/**
	 * 当view增加后，对view进行一些初始化的工作
	 */
	protected void initView(VB binding) {
	}

	/**
	 * Sets the binding's fixed values, once per root view, right after initView.
	 */
	protected void bindBinding(VB binding) {
	}


}
