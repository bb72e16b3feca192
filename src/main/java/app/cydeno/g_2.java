/*
 * Lifecycle observer with two behaviours chosen by d. Kind 0 treats e as the back dispatcher d0
 * and f as p_2. On ON_CREATE it gives the dispatcher its platform dispatcher and syncs
 * registration with the current g. Other kinds treat e as a y2.f_2 registry and f as a target
 * state. The event that raises the lifecycle into that state adds an entry to registry.b and runs
 * the observer in registry.a. The event that lowers it out of that state removes an entry and runs
 * the observer again. ON_DESTROY calls registry.a() instead.
 */
package app.cydeno;

import android.window.OnBackInvokedDispatcher;

import java.util.concurrent.CopyOnWriteArrayList;

public final class g_2 implements androidx.lifecycle.s_2 {
    public final int d;
    public final Object e;
    public final Object f;

    public g_2(int kind, Object target, Object argument) {
        this.d = kind;
        this.e = target;
        this.f = argument;
    }

    @Override
    public final void b(androidx.lifecycle.u_2 source, androidx.lifecycle.n_2 event) {
        switch (d) {
            case 0: {
                d0 onBackPressedDispatcher = (d0) e;
                p_2 invoker = (p_2) f;
                if (event == androidx.lifecycle.n_2.ON_CREATE) {
                    OnBackInvokedDispatcher backInvokedDispatcher = h_2.a(invoker);
                    onBackPressedDispatcher.e = backInvokedDispatcher;
                    // g is passed rather than true, so nothing is registered unless callbacks
                    // already exist; this is the first call at which c() can act, since e was null
                    // before.
                    onBackPressedDispatcher.c(onBackPressedDispatcher.g);
                }
                break;
            }
            default: {
                y2.f_2 registry = (y2.f_2) e;
                androidx.lifecycle.o_2 state = (androidx.lifecycle.o_2) f;
                d_2 observer = registry.a;
                CopyOnWriteArrayList callbacks = registry.b;

                // event that leads up to the given state, by its ordinal
                androidx.lifecycle.n_2 eventFilter;

                // For a state with ordinal 3, the up event is ON_START and the down event ON_STOP,
                // so the entry exists only between start and stop. Ordinals outside 2 to 4 give
                // null, which matches no non-null event.
                switch (state.ordinal()) {
                    case 2:
                        eventFilter = androidx.lifecycle.n_2.ON_CREATE;
                        break;
                    case 3:
                        eventFilter = androidx.lifecycle.n_2.ON_START;
                        break;
                    case 4:
                        eventFilter = androidx.lifecycle.n_2.ON_RESUME;
                        break;
                    default:
                        eventFilter = null;
                        break;
                }

                if (event == eventFilter) {
                    // The entry is null. CopyOnWriteArrayList.remove(null) drops one null
                    // occurrence, so the list holds one entry per entry into the state not yet
                    // left.
                    callbacks.add(null);
                    observer.run();
                } else {
                    androidx.lifecycle.n_2 destroyEvent = androidx.lifecycle.n_2.ON_DESTROY;
                    if (event == destroyEvent) {
                        // ON_DESTROY is checked before the down event. For ordinal 2, whose down
                        // event is also ON_DESTROY, the remove branch therefore never runs, and
                        // registry.a() handles that event.
                        registry.a();
                    } else {
                        // event that leads down from the given state, by its ordinal
                        androidx.lifecycle.n_2 removeEvent;
                        switch (state.ordinal()) {
                            case 2:
                                removeEvent = destroyEvent;
                                break;
                            case 3:
                                removeEvent = androidx.lifecycle.n_2.ON_STOP;
                                break;
                            case 4:
                                removeEvent = androidx.lifecycle.n_2.ON_PAUSE;
                                break;
                            default:
                                removeEvent = null;
                                break;
                        }

                        if (event == removeEvent) {
                            callbacks.remove(null);
                            observer.run();
                        }
                    }
                }
                break;
            }
        }
    }
}
