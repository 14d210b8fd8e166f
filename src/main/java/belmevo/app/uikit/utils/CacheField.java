package belmevo.app.uikit.utils;

import androidx.databinding.ObservableField;

/**
 * An observable value computed on demand: it is loaded on the first read and kept until invalidate(), which drops it
 * and tells the observers, so their next read loads it again. A subclass loads with load() or compute().
 */
public abstract class CacheField<T> extends ObservableField<T> {
    private boolean loaded;
    private T value;

    protected T load() {
        return compute();
    }

    protected T compute() {
        return null;
    }

    @Override
    public synchronized T get() {
        if (!loaded) {
            value = load();
            loaded = true;
        }
        return value;
    }

    public T getValue() {
        return get();
    }

    @Override
    public void set(T value) {
        synchronized (this) {
            this.value = value;
            loaded = true;
        }
        notifyChange();
    }

    public void invalidate() {
        synchronized (this) {
            loaded = false;
            value = null;
        }
        notifyChange();
    }
}
