package belmevo.app.uikit.observable.recycler.diff;

/**
 * Tells whether two list items stand for the same entry, and whether its content is unchanged. A binder implements
 * one of the two vocabularies; each name answers through the other.
 */
public interface DiffCallback<T> {
    default boolean isSameItem(T oldItem, T newItem) {
        return areItemsTheSame(oldItem, newItem);
    }

    default boolean isSameContent(T oldItem, T newItem) {
        return areContentsTheSame(oldItem, newItem);
    }

    default boolean areItemsSame(T oldItem, T newItem) {
        return isSameItem(oldItem, newItem);
    }

    default boolean areContentsSame(T oldItem, T newItem) {
        return isSameContent(oldItem, newItem);
    }

    default boolean areItemsTheSame(T oldItem, T newItem) {
        return isSameItem(oldItem, newItem);
    }

    default boolean areContentsTheSame(T oldItem, T newItem) {
        return isSameContent(oldItem, newItem);
    }
}
