/*
 * Static helpers that walk a source once and return a new list or array, leaving the source
 * unchanged. The Iterable and array helpers treat a null source as empty, except convertAll.
 */
package belmevo.app.fundamental.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * Small list helpers: convert every element, keep the matching ones, visit with an index.
 */
public final class CollectionMapper {
    private CollectionMapper() {
    }

    public interface Converter<A, B> {
        B convert(A a);
    }

    public interface Filter<T> {
        boolean test(T t);

        /**
         * Delegates to test, so implementing test alone serves callers of either name.
         */
        default boolean accept(T t) {
            return test(t);
        }
    }

    public interface IndexedAction<T> {
        void apply(T t, int index);
    }

    /**
     * Keeps the iteration order and adds whatever the converter returns, including null. Example:
     * [1, 2] with x -> x * 2 gives [2, 4].
     */
    public static <A, B> List<B> map(Iterable<? extends A> source, Converter<? super A, ? extends B> converter) {
        List<B> out = new ArrayList<>();
        if (source != null) {
            for (A a : source) {
                out.add(converter.convert(a));
            }
        }
        return out;
    }

    /**
     * Keeps, in order, only the elements for which test returns true; an empty or null source
     * gives an empty list.
     */
    public static <T> List<T> filter(Iterable<? extends T> source, Filter<? super T> filter) {
        List<T> out = new ArrayList<>();
        if (source != null) {
            for (T t : source) {
                if (filter.test(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    /**
     * The index passed is the 0-based position in the array; a null array means no calls.
     */
    public static <T> void forEach(T[] items, IndexedAction<? super T> action) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.length; i++) {
            action.apply(items[i], i);
        }
    }

    /**
     * The converter is raw, so element types are not checked at compile time. Unlike the helpers
     * above, items must not be null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object[] convertAll(Object[] items, Converter converter) {
        Object[] out = new Object[items.length];
        for (int i = 0; i < items.length; i++) {
            out[i] = converter.convert(items[i]);
        }
        return out;
    }
}
