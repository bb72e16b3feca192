package b4;

/** Stands for the minified name that the shipped build gave kotlin.jvm.functions.Function1; it is one. */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
