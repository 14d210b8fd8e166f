package belmevo.app.fundamental.Tools.lifecycleobserver;

/**
 * The publishing side of a LifecycleObservable: onNext hands a value to every current subscriber.
 */
public class LifecycleSubject<T> extends LifecycleObservable<T> {
    /** This subject, as the observable its subscribers see. */
    public final LifecycleObservable<T> observable = this;

    public LifecycleObservable<T> getObservable() {
        return this;
    }

    public void onNext(T value) {
        dispatch(value);
    }
}
