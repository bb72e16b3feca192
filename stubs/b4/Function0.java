package b4;

/** Stands for the minified name that the shipped build gave kotlin.jvm.functions.Function0; it is one. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
