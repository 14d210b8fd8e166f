package belmevo.app.fundamental.Tools.lifecycleobserver;

/**
 * The publishing side of a LifecycleObservable: onNext hands a value to every current subscriber.
 */
public class LifecycleSubject<T> extends LifecycleObservable<T> {
    public LifecycleObservable<T> getObservable() {
        return this;
    }

    public void onNext(T value) {
        dispatch(value);
    }
}
