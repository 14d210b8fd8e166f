/*
 * Adapts a one-value Mapper1 to ValuesMapper by passing it only the first element of the values
 * array. bindField1 uses it for a single field.
 */
package belmevo.app.uikit.observable;

class CallAdapter implements ObservableBinding.ValuesMapper {
	final ObservableBinding owner;
	final ObservableBinding.Mapper1 mapper;

	CallAdapter(ObservableBinding owner, ObservableBinding.Mapper1 mapper) {
		this.owner = owner;
		this.mapper = mapper;
	}

	@Override
	public ObservableBinding[] mapArgs(Object[] value) {
		return mapper.call(value[0]);
	}
}
