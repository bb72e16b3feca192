// Stands for the minified names that the shipped build gave androidx.compose.runtime (Compose
// runtime 1.7.6): the Composer and its members, states, the empty-slot marker and the helpers that
// the compiled screens call. Each name hands on to the real runtime.
@file:OptIn(InternalComposeApi::class)
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName")

package i0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color
import f0.compose
import kotlinx.coroutines.flow.StateFlow

/** The Composer interface. */
typealias m_2 = Composer

/** The composer implementation; the compiled code casts to it before calling the members below. */
typealias q_2 = Composer

typealias c1_2<T> = MutableState<T>

typealias q2_2<T> = State<T>

typealias n1_2 = CompositionLocalMap

/** startRestartGroup */
fun Composer.R(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup; the scope is wrapped so that its block can be set as the field `d`. */
fun Composer.r(): s1_2? = endRestartGroup()?.let(::s1_2)

/** skipping */
fun Composer.x(): Boolean = skipping

/** skipToGroupEnd */
fun Composer.L() = skipToGroupEnd()

/** startReplaceGroup */
fun Composer.Q(key: Int) = startReplaceGroup(key)

/** end(isNode): endNode for a node, else the group opened last. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue; an empty slot reads as the marker [l_2.a]. */
fun Composer.G(): Any? = rememberedValue().let { if (it === Composer.Empty) l_2.a else it }

/** updateRememberedValue */
fun Composer.Z(value: Any?) = updateRememberedValue(value)

/** changed(Int) */
fun Composer.d(value: Int): Boolean = changed(value)

/** changed(Long) on a colour's packed value */
fun Composer.e(value: Color): Boolean = changed(value.value.toLong())

/** changed(Any?) */
fun Composer.f(value: Any?): Boolean = changed(value)

/** changed(Boolean) */
fun Composer.g(value: Boolean): Boolean = changed(value)

/** changedInstance */
fun Composer.h(value: Any?): Boolean = changedInstance(value)

/** consume */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** currentCompositionLocalMap */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode */
fun Composer.T() = startReusableNode()

/** createNode */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** useNode */
fun Composer.c0() = useNode()

/** inserting */
val Composer.O: Boolean get() = inserting

/** compoundKeyHash */
val Composer.P: Int get() = compoundKeyHash

/** applier */
val Composer.a_3: Applier<*> get() = applier

/** The recompose scope that endRestartGroup returns; setting its block `d` hands it to updateScope. */
class s1_2(private val scope: ScopeUpdateScope) {
    var d: ((Composer, Int) -> Any?)? = null
        set(block) {
            field = block
            if (block != null) scope.updateScope { composer, changed -> block(composer, changed) }
        }
}

/**
 * R8 merged the composer's empty-slot marker with the structural equality policy into this class:
 * [l_2.a] is the marker and [i] the policy.
 */
class v0_2 private constructor() {
    override fun toString() = "Empty"

    companion object {
        internal val empty = v0_2()

        @JvmField
        val i: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
    }
}

/** Composer's companion: `a` is Composer.Empty, the value an unwritten slot reads as (see [G]). */
object l_2 {
    @JvmField
    val a: v0_2 = v0_2.empty
}

/** Updater.set, for [d_2.O]: writes a node property when inserting or when the value changed. */
internal fun <T, V> updaterSet(block: T.(V) -> Unit, composer: Composer, value: V) = Updater<T>(composer).set(value, block)

/** StateFlow.collectAsState() in the caller's composer, for [d_2.t]. */
internal fun <T> collectAsStateIn(flow: StateFlow<T>, composer: Composer): State<T> =
    compose(composer) { flow.collectAsState() }
