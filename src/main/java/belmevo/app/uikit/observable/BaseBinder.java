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
			onAttach(binding);
			onViewCreated(binding);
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


	/** Binds the item; a binder overrides this or one of its other names (bind, bindViewModel, onBindView, onBind). */
	protected void bindItem(ObservableBinding scope, VM item, VB binding) {
		bind(scope, item, binding);
	}

	protected void bind(ObservableBinding scope, VM item, VB binding) {
		bindViewModel(scope, item, binding);
	}

	protected void bindViewModel(ObservableBinding scope, VM item, VB binding) {
		onBindView(scope, item, binding);
	}

	protected void onBindView(ObservableBinding scope, VM item, VB binding) {
		onBind(scope, item, binding);
	}

	protected void onBind(ObservableBinding scope, VM item, VB binding) {
	}

	/** Binds the item to the binding now (attach under the name some screens use). */
	public ObservableBinding bind(VM item, VB binding) {
		return attach(item, binding);
	}

	/** Once per root view, after bindBinding (two names). */
	protected void onAttach(VB binding) {
	}

	protected void onViewCreated(VB binding) {
	}

	/**
	 * 当view增加后，对view进行一些初始化的工作
	 */
	protected void initView(VB binding) {
		onInit(binding);
	}

	/** initView under the other names the binders override. */
	protected void onInit(VB binding) {
		setupView(binding);
	}

	protected void setupView(VB binding) {
		configureInput(binding);
	}

	protected void configureInput(VB binding) {
	}

	/**
	 * Sets the binding's fixed values, once per root view, right after initView.
	 */
	protected void bindBinding(VB binding) {
	}


}
