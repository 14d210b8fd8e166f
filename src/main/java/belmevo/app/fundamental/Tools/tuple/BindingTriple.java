/*
 * Holds three values, each stored twice, under first/second/third and t/u/v; all six fields are
 * final and set once in the constructor.
 */
package belmevo.app.fundamental.Tools.tuple;

/**
 * An immutable triple; first/second/third are also readable as t/u/v.
 */
public class BindingTriple<T, U, V> {
    public final T first;
    public final U second;
    public final V third;
    public final T t;
    public final U u;
    public final V v;

    public BindingTriple(T first, U second, V third) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.t = first;
        this.u = second;
        this.v = third;
    }

    public static <T, U, V> BindingTriple<T, U, V> of(T first, U second, V third) {
        return new BindingTriple<>(first, second, third);
    }
}
