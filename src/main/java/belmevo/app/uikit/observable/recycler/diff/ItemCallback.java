package belmevo.app.uikit.observable.recycler.diff;

/**
 * A DiffCallback under the name the Kotlin modules use.
 */
public interface ItemCallback<T> extends DiffCallback<T> {
}
