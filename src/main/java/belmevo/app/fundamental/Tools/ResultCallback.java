package belmevo.app.fundamental.Tools;

/**
 * Receives the result of some work.
 */
public interface ResultCallback<T> {
    void call(T result);
}
