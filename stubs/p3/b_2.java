package p3;

/** Stands for the minified name that the shipped build gave kotlin.collections.AbstractList: a read-only list. */
public abstract class b_2<E> extends java.util.AbstractList<E> {
}
