// Stands for the minified name `n4.o_2` of the shipped build (kotlinx.coroutines' MutableStateFlow);
// hands on to the real kotlinx.coroutines.flow.MutableStateFlow.
package n4

typealias o_2<T> = kotlinx.coroutines.flow.MutableStateFlow<T>
