package b4;

/** Stands for the minified name that the shipped build gave kotlin.jvm.functions.Function2; it is one. */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
