package i0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Stands for i0.d_2, a class into which the shipped build's R8 merged top-level functions of the
 * Compose runtime (1.7.6). Hands on to the real runtime (updateChangedFlags is internal to it, so
 * this class is Java).
 */
public final class d_2 {
    private d_2() {
    }

    /** updateChangedFlags */
    public static int R(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** mutableStateOf(value, policy) */
    public static <T> MutableState<T> H(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    /** Updater.set: writes a node property when inserting or when the value changed. */
    public static <T, V> void O(Function2<? super T, ? super V, Unit> block, Composer composer, V value) {
        RuntimeKt.updaterSet(block, composer, value);
    }

    /** StateFlow.collectAsState() in the caller's composer. */
    public static <T> State<T> t(StateFlow<? extends T> flow, Composer composer) {
        return RuntimeKt.collectAsStateIn(flow, composer);
    }
}
