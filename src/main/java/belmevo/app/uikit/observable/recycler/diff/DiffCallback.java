package belmevo.app.uikit.observable.recycler.diff;

import java.util.Objects;

/**
 * How a binder's rows compare when a list is replaced: whether two rows show the same item, and
 * whether its content is unchanged. Each question answers under either name.
 */
public interface DiffCallback<T> {
    default boolean areItemsSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    default boolean areContentsSame(T oldItem, T newItem) {
        return Objects.equals(oldItem, newItem);
    }

    default boolean isSameItem(T oldItem, T newItem) {
        return areItemsSame(oldItem, newItem);
    }

    default boolean isSameContent(T oldItem, T newItem) {
        return areContentsSame(oldItem, newItem);
    }

    default boolean areItemsTheSame(T oldItem, T newItem) {
        return isSameItem(oldItem, newItem);
    }

    default boolean areContentsTheSame(T oldItem, T newItem) {
        return isSameContent(oldItem, newItem);
    }
}
