/*
 * Holds two values, copied at construction into three sets of public fields, with several
 * equivalent getters and factories, so callers can use whichever naming suits them.
 */
package belmevo.app.fundamental.Tools.pair;

import java.util.Objects;

/**
 * An immutable pair; first/second are also readable as key/value.
 */
public class BindingPair<A, B> {
    public final A first;
    public final B second;
    public final A key;
    public final B value;
    /** first and second under the tuple names (a, b; component1/2 for Kotlin destructuring). */
    public final A a;
    public final B b;

    /**
     * All six fields are final and set only here, so the aliases always match first and second.
     */
    public BindingPair(A first, B second) {
        this.first = first;
        this.second = second;
        this.key = first;
        this.value = second;
        this.a = first;
        this.b = second;
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }

    public A component1() {
        return first;
    }

    public B component2() {
        return second;
    }

    public static <A, B> BindingPair<A, B> of(A first, B second) {
        return new BindingPair<>(first, second);
    }

    public static <A, B> BindingPair<A, B> createPair(A first, B second) {
        return new BindingPair<>(first, second);
    }

    public static <A, B> BindingPair<A, B> create(A first, B second) {
        return new BindingPair<>(first, second);
    }



    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        // Also false for null; any BindingPair, subclasses included, is compared by first and
        // second only.
        if (!(o instanceof BindingPair)) {
            return false;
        }
        BindingPair<?, ?> p = (BindingPair<?, ?>) o;
        // Objects.equals treats two nulls as equal, so (null, 1) equals (null, 1).
        return Objects.equals(first, p.first) && Objects.equals(second, p.second);
    }

    @Override
    public int hashCode() {
        // Built from the same two values as equals, so equal pairs have equal hashes.
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
