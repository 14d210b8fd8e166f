/*
 * Listens to a group of observables for one ObservableBinding. On any change it disposes the child
 * bindings from the last mapping, then maps all current values again and keeps the result.
 */
package belmevo.app.uikit.observable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import belmevo.app.fundamental.Tools.CollectionMapper;

class ScopeObserver extends ObservableBinding.Subscription {
	final ObservableBinding owner;
	final ObservableBinding[] bindings;
	final BaseObservable[] observables;
	final CollectionMapper.Converter converter;
	final ObservableBinding.ValuesMapper mapper;
	ObservableBinding[] values;

	ScopeObserver(final ObservableBinding owner, final ObservableBinding[] bindings, BaseObservable[] observables, CollectionMapper.Converter converter, ObservableBinding.ValuesMapper mapper) {
		owner.super();
		this.owner = owner;

		this.bindings = bindings;
		this.observables = observables;
		this.converter = converter;
		this.mapper = mapper;
		values = bindings;
	}

	@Override
	public void onPropertyChanged(Observable sender, int fieldId) {
		// The old children are disposed before the mapper builds new ones.
		refresh();

		final Object[] values = CollectionMapper.convertAll(observables, converter);
		this.values = mapper.mapArgs(values);
	}

	@Override
	public void refresh() {
		// Legacy mappers return null, and their first mapping has no children, so there may be
		// nothing to dispose.
		if (values != null) {
			owner.disposeBindings(values);
		}
	}
}
