/*
 * Scopes observable subscriptions. Each bind method calls its mapper at once with the current
 * values and keeps the returned child bindings. It then registers one ScopeObserver on every
 * observed field or event. On any change, the observer disposes the previous children, re-reads
 * all values and calls the mapper again. dispose detaches every listener through the stored
 * callbacks and removes the scope from its BaseBinder.
 */
package belmevo.app.uikit.observable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.fundamental.Tools.CollectionMapper;
import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * 用来绑定各种可监控值
 */
public class ObservableBinding {
	/**
	 * Null for scopes made with the public constructor; dispose then skips the binder bookkeeping.
	 */
	private final BaseBinder binder;

	ObservableBinding(BaseBinder binder) {
		this.binder = binder;
	}

	public ObservableBinding() {
		this(null);
	}

	/**
	 * A HashSet runs a given Runnable instance once even if it is added twice, and gives no fixed
	 * run order.
	 */
	private Set<Runnable> callbacks = new HashSet<>();

	/**
	 * 绑定一个事件，并由mapper处理
	 */
	private <T1> void bindEvent(final SingleUIEvent<T1> event, final Mapper1<T1> mapper, ObservableBinding[] values) {
		bindEvents(new ValuesMapper() {
			@Override
			public ObservableBinding[] mapArgs(Object[] value) {
				return mapper.call((T1) value[0]);
			}
		}, values, event);
	}

	/**
	 * Events are read through get, like fields, so the mapper receives each event's current value.
	 */
	private void bindEvents(ValuesMapper mapper, ObservableBinding[] values, SingleUIEvent... events) {
		bindObservables(mapper, values, new CollectionMapper.Converter<SingleUIEvent, Object>() {
			@Override
			public Object convert(SingleUIEvent observable) {
				return observable.get();
			}
		}, events);
	}

	/**
	 * 绑定observable,乱序参数
	 */
	private void bindObservables(ValuesMapper mapper, ObservableBinding[] bindings, CollectionMapper.Converter converter, final BaseObservable... observables) {
		// One subscription is shared by all observables, so a change to any one of them re-reads
		// all of them, in parameter order, for a single mapper call.
		final ObservableBinding.Subscription subscription = new ScopeObserver(this, bindings, observables, converter, mapper);
		for (final BaseObservable observable : observables) {
			observable.addOnPropertyChangedCallback(subscription);
			// Each observable adds its own dispose callback, which detaches the listener and
			// disposes the current children.
			addOnDispose(new Runnable() {
				@Override
				public void run() {
					observable.removeOnPropertyChangedCallback(subscription);
					subscription.refresh();
				}
			});
		}
	}

	private void bindFields(ValuesMapper mapper, ObservableBinding[] bindings, ObservableField... fields) {
		bindObservables(mapper, bindings, new CollectionMapper.Converter<ObservableField, Object>() {
			@Override
			public Object convert(ObservableField observableField) {
				return observableField.get();
			}
		}, fields);
	}

	final void disposeBindings(ObservableBinding[] newValues) {
		CollectionMapper.forEach(newValues, new CollectionMapper.IndexedAction<ObservableBinding>() {
			@Override
			public void apply(ObservableBinding observable, int index) {
				observable.dispose();
			}
		});
	}

	public void addOnDispose(Runnable callback) {
		callbacks.add(callback);
	}

	public <T1, T2, T3, T4> void bindFields4(ObservableField<T1> first, ObservableField<T2> second, ObservableField<T3> third, ObservableField<T4> fourth, final Mapper4<T1, T2, T3, T4> mapper) {
		// The initial mapper result becomes the first set of children, which the next change
		// disposes.
		ObservableBinding[] values = mapper.mapFour(first.get(), second.get(), third.get(), fourth.get());
		bindFields(new ValuesMapper() {
			@Override
			public ObservableBinding[] mapArgs(Object[] value) {
				return mapper.mapFour((T1) value[0], (T2) value[1], (T3) value[2], (T4) value[3]);
			}
		}, values, first, second, third, fourth);
	}

	/**
	 * 绑定三个属性，由callback回调
	 */
	public <T1, T2, T3> void bindFields3(ObservableField<T1> first, ObservableField<T2> second, ObservableField<T3> third, final Mapper3<T1, T2, T3> mapper) {
		ObservableBinding[] values = mapper.mapThree(first.get(), second.get(), third.get());
		bindFields(new ValuesMapper() {
			@Override
			public ObservableBinding[] mapArgs(Object[] value) {
				return mapper.mapThree((T1) value[0], (T2) value[1], (T3) value[2]);
			}
		}, values, first, second, third);
	}

	/**
	 * 绑定两个属性，由callback回调,使用mapper返回的Batch进行绑定，Batch中的数据有变化后会自动Dispose
	 */
	public <T1, T2> void bindFields2(ObservableField<T1> first, ObservableField<T2> second, final Mapper2<T1, T2> mapper) {
		// For example, if the first mapTwo returns [a] and the second field then changes, a is
		// disposed, mapTwo runs with both current values, and its result replaces [a].
		ObservableBinding[] values = mapper.mapTwo(first.get(), second.get());
		bindFields(new ValuesMapper() {
			@Override
			public ObservableBinding[] mapArgs(Object[] value) {
				return mapper.mapTwo((T1) value[0], (T2) value[1]);
			}
		}, values, first, second);
	}

	/**
	 * 绑定第一个属性并，由callback回调
	 */
	public <T1> void bindField1(ObservableField<T1> field, final Mapper1<T1> mapper) {
		// CallAdapter passes only the single field's value to mapper.call.
		ObservableBinding[] values = mapper.call(field.get());
		bindFields(new CallAdapter(this, mapper), values, field);
	}


	@Deprecated
	public <T1, T2> void applyAndBind2(ObservableField<T1> first, ObservableField<T2> second, Consumer2<T1, T2> consumer) {
		// The consumer runs now, then again on each change. The legacy binding does not call it on
		// its own at bind time.
		consumer.accept(first.get(), second.get());
		bindFieldsLegacy2(first, second, consumer);
	}

	@Deprecated
	public <T> void applyAndBind1(ObservableField<T> field, Consumer1<T> consumer) {
		consumer.call(field.get());
		bindFieldLegacy1(field, consumer);
	}

	/**
	 * 绑定一个动态的数据集合
	 */
	public void bindFieldList(List<ObservableField> fields, final ListMapper listMapper) {
		final List<Object> values = new ArrayList<>();
		// The list is read once. Fields added to it later are not observed.
		for (ObservableField field : fields) {
			values.add(field.get());
		}
		final ObservableField[] array = new ObservableField[fields.size()];
		fields.toArray(array);

		ObservableBinding[] bindings = listMapper.mapList(values);

		bindFields(new ValuesMapper() {
			@Override
			public ObservableBinding[] mapArgs(Object[] value) {
				// The values reach the mapper in the same order as the fields list.
				return listMapper.mapList(Arrays.asList(value));
			}
		}, bindings, array);
	}

	/**
	 * 绑定两个属性，由callback回调，无需关心bind内部的内容
	 */
	@Deprecated
	public <T1, T2> void bindFieldsLegacy2(ObservableField<T1> first, ObservableField<T2> second, final Consumer2<T1, T2> consumer) {
		// The mapper returns null, so there are never any children to dispose.
		bindFields(new ValuesMapper() {
			@Override
			public ObservableBinding[] mapArgs(Object[] value) {
				consumer.accept((T1) value[0], (T2) value[1]);
				return null;
			}
		}, null, first, second);
	}

	/**
	 * 监控一个属性，并由consumer回调
	 */
	@Deprecated
	public <T1> void bindFieldLegacy1(ObservableField<T1> field, final Consumer1<T1> consumer) {
		bindFields(new ValuesMapper() {
			@Override
			public ObservableBinding[] mapArgs(Object[] value) {
				consumer.call((T1) value[0]);
				return null;
			}
		}, null, field);
	}

	public <T1> void bindEvent1(SingleUIEvent<T1> event, Mapper1<T1> mapper) {
		// With no initial children, the first event has nothing to dispose.
		bindEvent(event, mapper, null);
	}


	/** The bindings above under the names the screens use. */
	public <T1> void observe(ObservableField<T1> field, Mapper1<T1> mapper) {
		bindField1(field, mapper);
	}

	public <T1> void bindField(ObservableField<T1> field, Mapper1<T1> mapper) {
		bindField1(field, mapper);
	}

	public <T1, T2, T3> void bindField3(ObservableField<T1> first, ObservableField<T2> second, ObservableField<T3> third, Mapper3<T1, T2, T3> mapper) {
		bindFields3(first, second, third, mapper);
	}

	/** bindFields4 under the name the result page uses. */
	public <T1, T2, T3, T4> void bind(ObservableField<T1> first, ObservableField<T2> second, ObservableField<T3> third, ObservableField<T4> fourth, Mapper4<T1, T2, T3, T4> mapper) {
		bindFields4(first, second, third, fourth, mapper);
	}

	@Deprecated
	public <T1, T2> void observeBoth(ObservableField<T1> first, ObservableField<T2> second, Consumer2<T1, T2> consumer) {
		applyAndBind2(first, second, consumer);
	}

	public <T1> void observeField(SingleUIEvent<T1> event, Mapper1<T1> mapper) {
		bindEvent1(event, mapper);
	}

	public <T1> void observeEventObservable1(SingleUIEvent<T1> event, Mapper1<T1> mapper) {
		bindEvent1(event, mapper);
	}

	/**
	 * Each callback removes a listener and disposes that subscription's current children.
	 */
	public void dispose() {
		if (binder != null) {
			binder.removeScope(this);
		}

		for (Runnable callback : callbacks) {
			callback.run();
		}
	}


	public interface Mapper1<T1> {
		ObservableBinding[] call(T1 value);
	}

	public interface Mapper2<T1, T2> {
		ObservableBinding[] mapTwo(T1 value1, T2 value2);
	}

	public interface Mapper3<T1, T2, T3> {
		ObservableBinding[] mapThree(T1 value1, T2 value2, T3 value3);
	}

	public interface Mapper4<T1, T2, T3, T4> {
		ObservableBinding[] mapFour(T1 value1, T2 value2, T3 value3, T4 value5);
	}

	public interface ListMapper {
		ObservableBinding[] mapList(List<Object> values);
	}

	@Deprecated
	public interface Consumer1<T> {
		void call(T value);
	}

	@Deprecated
	public interface Consumer2<T1, T2> {
		void accept(T1 value1, T2 value2);
	}


	interface ValuesMapper {
		ObservableBinding[] mapArgs(Object[] value);
	}

	/**
	 * An inner class, so each instance needs an enclosing ObservableBinding. ScopeObserver
	 * supplies it with owner.super().
	 */
	abstract class Subscription extends Observable.OnPropertyChangedCallback {
		abstract void refresh();
	}

}
