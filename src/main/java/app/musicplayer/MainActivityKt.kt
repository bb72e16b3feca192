/*
 * Builds the player's Compose interface: the themed root, the library and add-songs screens,
 * settings, the now-playing bar and their dialogs, plus the permission checks and event handlers
 * they share. MusicApp picks a PlayerColors set from the view model's theme and provides it
 * through LocalPlayerColors with a scaled base text style. The other composables read their
 * colours back from that local, so they have to run inside it. LibraryScreen collects the view
 * model flows, owns the dialog flags and activity-result launchers, and routes each user action
 * back into a PlayerViewModel method. Several functions take a composer and a changed bitmask
 * directly: each packs a two-bit field per argument, may bypass its body, and registers a lambda
 * that calls it again with bit 0 of changed set.
 */
@file:JvmName("MainActivityKt")

package app.musicplayer

import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.c_2

import b1.c0

import d1.B
import d1.Y
import d1.c
import d1.o0

import b4.f_2
import f0.compose
import f0.f4_2
import f0.p2_2
import f0.u_2
import f0.w2_2
import f0.y4
import i0.*
import i0.c1_2
import i0.q2_2
import i0.s1_2
import i0.v0_2

import j4.i_2

import n.p_2

import o3.a
import o3.m_2
import r.j0_2

import u0.l_2
import u0.o_2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.Forward30
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.RepeatOne
import androidx.compose.material.icons.filled.Replay10
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import f0.g5
import f0.l
import r.n0_2
import r.r_2

/**
 * Shape given to the dialogs, tab cells, note accordion and speed buttons here. It passes 4 to
 * w.e_2.a, where Sharp below passes 0 to the same factory.
 */
internal val Square: w.d_2 = w.e_2.a(4)

/** Square-cornered shape for flat, bordered surfaces. */
internal val Sharp: w.d_2 = w.e_2.a(0)

/**
 * Public entry to clearSelectedTrack, used by the add-songs dismiss lambda. It writes null into
 * state, and because the info dialog there is composed only while that state holds a track, the
 * dialog goes away on the next pass.
 */
fun clearSelectedTrackAccessor(state: c1_2<Track?>): m_2 {
    return clearSelectedTrack(state)
}

// Sharp-cornered accent button with a single bold line of text.
private fun ActionChip(
    label: String,
    modifier: o_2?,
    onClick: b4.a_2,
    enabled: Boolean,
    composer: i0.m_2,
    changed: Int,
    defaults: Int,
) {
    // R(-685660519) runs here and r() runs after both branches below. Both the bypass branch and
    // the build branch fall through to r() and the restart registration, so an early return placed
    // between them would leave those steps out.
    val composerImpl = composer as i0.q_2
    composerImpl.R(-685660519)
    var dirty: Int
    // dirty packs one field per argument: label in bits 1-2, modifier in 4-5, onClick in 7-8 and
    // enabled in 10-11. A bit set in defaults fills that argument's field with both bits.
    // Otherwise a field already present in changed is kept, and an empty one gets the high value
    // (4, 32, 256, 2048) or the low value (2, 16, 128, 1024), depending on whether the composer's
    // f, h or g call on the argument returns true.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // defaults bit 2 marks the modifier as left to its default; on the build path it is replaced
    // by l_2.a, whatever the caller passed.
    val modifierDefault = defaults and 2
    var chipModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
    }
    // defaults bit 8 marks enabled as defaulted, and that forces chipEnabled to true below, even
    // if the caller passed false. ListActionRow relies on this: it passes false with defaults 8
    // for its always-active chips.
    val enabledDefault = defaults and 8
    var chipEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 plus the low bit of each field (2, 16, 128, 1024). 1170 is those four low
    // bits with bit 0 clear, so the body is bypassed only when no field holds its high value alone
    // and x() is also true. For example, label at 4 with the other three fields low gives 1172,
    // which masks to 1168, so the chip is built.
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
    } else {
        // Defaults are resolved only on the build path. On the bypass path chipModifier and
        // chipEnabled keep the caller's values. The restart lambda captures these vars, but it
        // also passes defaults again, so the next call resolves them afresh.
        if (modifierDefault != 0) {
            chipModifier = l_2.a
        }
        chipEnabled = if (enabledDefault != 0) true else chipEnabled
        // The chip colours come from the provided PlayerColors: accent fill with onAccent text,
        // and a disabled pair built from those same two colours with 0.4 and 0.7.
        val colors = composerImpl.k(LocalPlayerColors) as PlayerColors
        val shape: w.d_2 = Sharp
        val defaultContentPadding: j0_2 = f0.w_2.a
        val buttonColors: f0.v_2 = f0.w_2.a(
            colors.accent,
            colors.onAccent,
            b1.s_2.b(colors.accent, 0.4f),
            b1.s_2.b(colors.onAccent, 0.7f),
            composerImpl,
            0,
        )
        // The trailing ints pass flag bits on to p2_2.b. (dirty shr 6) and 0xe moves the onClick
        // field from bits 7-8 down to 1-2, and (dirty shr 3) and 0x380 moves the enabled field
        // from bits 10-11 to 7-8. 0x30000c00 is a constant part added to both.
        p2_2.b(
            onClick,
            c_2.b(chipModifier, 44f),
            chipEnabled,
            shape,
            buttonColors,
            null,
            null,
            q0.f_2.b(-1390635863, object : f_2 {
                // Content slot of the button. When rowChanged has bit 4 set and bit 0 clear
                // (masked with 0x11, equal to 16) and x() is true, it returns at once and emits no
                // label.
                override fun invoke(rowScope: Any?, rowComposer: Any?, rowChanged: Any?): Any? {
                    val textComposer = rowComposer as i0.m_2
                    if (((rowChanged as Number).toInt() and 0x11) == 16) {
                        val textComposerImpl = textComposer as i0.q_2
                        if (textComposerImpl.x()) {
                            textComposerImpl.L()
                            return m_2.a
                        }
                    }
                    y4.b(
                        label, null, 0L, 0L, null, f2.k_2.h, null, 0L, null, 0L, 0, false, 1, 0, null,
                        textComposer, 196608, 3072, 122846,
                    )
                    return m_2.a
                }
            }, composerImpl),
            composerImpl,
            ((dirty shr 6) and 0xe) or 0x30000c00 or ((dirty shr 3) and 0x380),
            480,
        )
    }
    // r() may return null, in which case nothing is registered. Otherwise its d field gets a
    // lambda that calls actionChipRecompose with the same label, onClick, changed and defaults,
    // and with the current chipModifier and chipEnabled.
    val recomposeScope: s1_2? = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = object : b4.e_2 {
            override fun invoke(scopeComposer: Any?, force: Any?): Any? =
                actionChipRecompose(
                    label, chipModifier, onClick, chipEnabled, changed, defaults,
                    scopeComposer as i0.m_2, (force as Number).toInt(),
                )
        }
    }
}

/**
 * Restart target for ActionChip. It re-enters the chip with the saved arguments and defaults,
 * passing changedFlags with bit 0 set through i0.d_2.R, and then returns m_2.a.
 */
internal fun actionChipRecompose(
    label: String,
    modifier: o_2?,
    onClick: b4.a_2,
    enabled: Boolean,
    changedFlags: Int,
    defaults: Int,
    composer: i0.m_2,
    k: Int,
): m_2 {
    ActionChip(label, modifier, onClick, enabled, composer, i0.d_2.R(changedFlags or 1), defaults)
    return m_2.a
}

/**
 * Track picker screen. Four values live in composer slots across passes: the snackbar host, the
 * selected URI set, the track shown in the info dialog, and the filtered list. allTracks is
 * filtered by the current query, and the scaffold lambdas below are built from these values.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun AddSongsScreen(vm: PlayerViewModel, composer: i0.m_2, changed: Int) {
    val equalityPolicy = v0_2.i
    val composerImpl = composer as i0.q_2
    composerImpl.R(-1120852567)
    // Only vm has a field, in bits 1-2: it is 4 or 2 from h(vm) unless changed already carries it.
    // The body is bypassed when that field reads 2 in the low two bits (bit 1 set, bit 0 clear)
    // and x() is true.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.h(vm)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composerImpl.x()) {
        composerImpl.L()
    } else {
        // allTracks, textScale and query are turned into state holders through i0.d_2.t. The value
        // accessors further down read them where they are used, not once at the top.
        val allTracksState = i0.d_2.t(vm.allTracks, composerImpl)
        val textScaleState = i0.d_2.t(vm.textScale, composerImpl)
        composerImpl.Q(1849434622)
        // Each remembered value follows one pattern. The slot is read with G(); a new value is
        // created only while the slot still holds the sentinel i0.l_2.a, and that new value is
        // handed to Z(). Every such block is bracketed by Q(1849434622) and p(false), and this
        // ordering repeats for the selection and info-track holders.
        var snackbarSlot = composerImpl.G()
        val empty: v0_2 = i0.l_2.a
        if (snackbarSlot === empty) {
            snackbarSlot = f4_2()
            composerImpl.Z(snackbarSlot)
        }
        val snackbarHostState = snackbarSlot as f4_2
        composerImpl.p(false)
        composerImpl.Q(1849434622)
        var selectionSlot = composerImpl.G()
        if (selectionSlot === empty) {
            // The selection holder starts from p3.v_2.d. It is read and replaced as a whole
            // through selectedUris and setSelectedUris, with equalityPolicy as its comparison.
            selectionSlot = i0.d_2.H(p3.v_2.d, equalityPolicy)
            composerImpl.Z(selectionSlot)
        }
        val selectionState = selectionSlot as c1_2<Set<String>>
        composerImpl.p(false)
        composerImpl.Q(1849434622)
        var infoTrackSlot = composerImpl.G()
        if (infoTrackSlot === empty) {
            // The info-track holder starts at null, so no file info dialog is composed on the
            // first pass.
            infoTrackSlot = i0.d_2.H(null, equalityPolicy)
            composerImpl.Z(infoTrackSlot)
        }
        val infoTrackState = infoTrackSlot as c1_2<Track?>
        composerImpl.p(false)
        val queryState = i0.d_2.t(vm.query, composerImpl)
        val colors = composerImpl.k(LocalPlayerColors) as PlayerColors
        val tracks = allTracksValue(allTracksState)
        val query = queryValue(queryState)
        composerImpl.Q(-1633490746)
        // Both f() calls always run, because or does not short-circuit. The filtered list is
        // rebuilt when either call reports a change, or when the slot still holds the sentinel on
        // the first pass.
        val inputsChanged = composerImpl.f(tracks) or composerImpl.f(query)
        var filteredSlot = composerImpl.G()
        if (inputsChanged || filteredSlot === empty) {
            // Case-sensitive match of the trimmed query on title, artist or album.
            val trimmed = i_2.V(queryValue(queryState)).toString()
            // A query that trims to nothing yields the allTracks list object itself, not a copy.
            // Otherwise a fresh list keeps, in library order, each track whose title, artistLabel
            // or albumLabel passes i_2.G against the trimmed text.
            if (trimmed.length == 0) {
                filteredSlot = allTracksValue(allTracksState)
            } else {
                val matches = ArrayList<Track>()
                for (track in allTracksValue(allTracksState)) {
                    if (!i_2.G(track.title, trimmed) && !i_2.G(track.artistLabel, trimmed) &&
                        !i_2.G(track.albumLabel, trimmed)
                    ) {
                        continue
                    }
                    matches.add(track)
                }
                filteredSlot = matches
            }
            composerImpl.Z(filteredSlot)
        }
        val filtered = filteredSlot as List<Track>
        composerImpl.p(false)
        val infoTrack = selectedTrackValue(infoTrackState)
        composerImpl.Q(897501157)
        // The dialog is composed only while infoTrackState holds a track. Its dismiss lambda is
        // created once per slot and clears that state through clearSelectedTrackAccessor, so the
        // dialog disappears on the next pass.
        if (infoTrack != null) {
            composerImpl.Q(5004770)
            var dismissSlot = composerImpl.G()
            if (dismissSlot === empty) {
                dismissSlot = object : b4.a_2 {
                    override fun invoke(): Any? = clearSelectedTrackAccessor(infoTrackState)
                }
                composerImpl.Z(dismissSlot)
            }
            val onDismiss = dismissSlot as b4.a_2
            composerImpl.p(false)
            f0.compose(composerImpl) { FileInfoDialog(infoTrack) { onDismiss() } }
        }
        composerImpl.p(false)
        val transparent = b1.s_2.f
        // The lambdas given to w2_2.a carry, in order: the top bar with AddSongsCloseButton and
        // barColors; AddSongsConfirmButton, built from colors, the full allTracksState, vm and the
        // selection; the snackbar host on snackbarHostState; and AddSongsLazyListContent. That
        // last one gets the filtered list plus the live text scale, query, selection and
        // info-track holders. transparent goes in among the plain arguments.
        w2_2.a(
            null,
            q0.f_2.b(-654962587, object : b4.e_2 {
                // Same bypass rule as the other slot lambdas: when barChanged has bit 1 set and
                // bit 0 clear and x() is true, it returns m_2.a without building the bar.
                override fun invoke(barComposer: Any?, barChanged: Any?): Any? {
                    val topBarComposer = barComposer as i0.m_2
                    if (((barChanged as Number).toInt() and 3) == 2) {
                        val topBarComposerImpl = topBarComposer as i0.q_2
                        if (topBarComposerImpl.x()) {
                            topBarComposerImpl.L()
                            return m_2.a
                        }
                    }
                    u_2.c(
                        `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda$_1093676247$app_release`(),
                        null,
                        q0.f_2.b(1413421227, AddSongsCloseButton(vm), topBarComposer),
                        null,
                        0.0f,
                        null,
                        f0.compose(topBarComposer) { barColors() },
                        topBarComposer,
                        390,
                    )
                    return m_2.a
                }
            }, composerImpl),
            q0.f_2.b(
                -1183328188,
                AddSongsConfirmButton(colors, allTracksState, vm, selectionState),
                composerImpl,
            ),
            q0.f_2.b(-1711693789, object : b4.e_2 {
                // The snackbar slot uses the same rule, then passes the remembered
                // snackbarHostState and an AddSongsSnackbar lambda built from colors to p2_2.f.
                override fun invoke(hostComposer: Any?, hostChanged: Any?): Any? {
                    val snackbarComposer = hostComposer as i0.m_2
                    if (((hostChanged as Number).toInt() and 3) == 2) {
                        val snackbarComposerImpl = snackbarComposer as i0.q_2
                        if (snackbarComposerImpl.x()) {
                            snackbarComposerImpl.L()
                            return m_2.a
                        }
                    }
                    p2_2.f(
                        snackbarHostState,
                        null,
                        q0.f_2.b(-1961191882, AddSongsSnackbar(colors), snackbarComposer),
                        snackbarComposer,
                        390,
                    )
                    return m_2.a
                }
            }, composerImpl),
            null,
            0,
            transparent,
            0L,
            null,
            q0.f_2.b(
                -1539864006,
                AddSongsLazyListContent(
                    colors, vm, filtered, textScaleState, queryState, selectionState, infoTrackState,
                ),
                composerImpl,
            ),
            composerImpl,
            806882736,
            433,
        )
    }
    // Restart registration: when r() returns a scope, its d lambda calls AddSongsScreen again
    // through addSongsScreenRecompose with the same vm and changed.
    val recomposeScope: s1_2? = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = object : b4.e_2 {
            override fun invoke(scopeComposer: Any?, force: Any?): Any? =
                addSongsScreenRecompose(vm, changed, scopeComposer as i0.m_2, (force as Number).toInt())
        }
    }
}

/**
 * Typed read and write of the info-track holder. The read casts value to Track?, so a non-Track
 * value stored there would fail at this cast.
 */
private fun selectedTrackValue(c1: c1_2<Track?>): Track? = c1.value as Track?

internal fun setSelectedTrack(c1: c1_2<Track?>, track: Track?) {
    c1.value = track
}

internal fun queryValue(q2: q2_2<String>): String = q2.value as String

/**
 * Returns m_2.a so its result can be used directly as the return value of a b4.a_2 invoke.
 */
private fun clearSelectedTrack(c1: c1_2<Track?>): m_2 {
    setSelectedTrack(c1, null)
    return m_2.a
}

/**
 * Restart target for AddSongsScreen. It passes changedFlags with bit 0 set through i0.d_2.R.
 */
private fun addSongsScreenRecompose(vm: PlayerViewModel, changedFlags: Int, composer: i0.m_2, k: Int): m_2 {
    AddSongsScreen(vm, composer, i0.d_2.R(changedFlags or 1))
    return m_2.a
}

/**
 * Unchecked cast: at run time only the outer List type is checked, so a list with wrong elements
 * would fail later, where an element is used.
 */
@Suppress("UNCHECKED_CAST")
internal fun allTracksValue(q2: q2_2<List<Track>>): List<Track> = q2.value as List<Track>

/**
 * Reads through Number, so an Int or Double stored in the holder still comes back as a Float, for
 * example 1 as 1.0f.
 */
internal fun textScaleValue(q2: q2_2<Float>): Float = (q2.value as Number).toFloat()

@Suppress("UNCHECKED_CAST")
internal fun selectedUris(c1: c1_2<Set<String>>): Set<String> = c1.value as Set<String>

/**
 * Replaces the whole set in the holder. Callers hand over a new set rather than changing the
 * current one in place.
 */
internal fun setSelectedUris(c1: c1_2<Set<String>>, set: Set<String>) {
    c1.value = set
}

/**
 * Title badge: the fixed app name in bold onAccent text on an accent block with Sharp corners. It
 * has no arguments besides changed, so it is bypassed exactly when changed is 0 and x() is true.
 */
internal fun AppNameTitle(composer: i0.m_2, changed: Int) {
    val composerImpl = composer as i0.q_2
    composerImpl.R(-204100667)
    if (changed == 0 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val colors = composerImpl.k(LocalPlayerColors) as PlayerColors
        val onAccent = colors.onAccent
        val bold = f2.k_2.h
        // The accent colour is passed to the background call as its packed Long value, taken from
        // Color.value, rather than as a Color.
        val accent = colors.accent.value.toLong()
        val shape: w.d_2 = Sharp
        y4.b(
            "MUSICPLAYER",
            androidx.compose.foundation.layout.a_2.g(
                androidx.compose.foundation.a_2.a(l_2.a, accent, shape), 16f, 4f,
            ),
            onAccent, 0L, null, bold, null, 0L, null, 0L, 0, false, 0, 0, null,
            composerImpl, 196614, 0, 131032,
        )
    }
    val recomposeScope: s1_2? = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = object : b4.e_2 {
            override fun invoke(scopeComposer: Any?, force: Any?): Any? =
                appNameTitleRecompose(changed, scopeComposer as i0.m_2, (force as Number).toInt())
        }
    }
}

/**
 * Restart target for AppNameTitle. It passes changedFlags with bit 0 set through i0.d_2.R.
 */
private fun appNameTitleRecompose(changedFlags: Int, composer: i0.m_2, k: Int): m_2 {
    AppNameTitle(composer, i0.d_2.R(changedFlags or 1))
    return m_2.a
}

/**
 * Public entry points for the two private actions below, so they can be reached from outside this
 * file.
 */
fun makerNoteAccordionActionAccessor(state: c1_2<Boolean>): m_2 {
    return makerNoteAccordionAction(state)
}

fun musicAppColorsActionAccessor(activity: MainActivity, colors: PlayerColors): m_2 {
    return musicAppColorsAction(activity, colors)
}

/** The maker's note opens or closes. */
private fun makerNoteAccordionAction(expanded: c1_2<Boolean>): m_2 {
    // Flips the stored flag, so two calls in a row leave it where it started.
    expanded.value = !expanded.value
    return m_2.a
}

/** Both system bars get icons readable against the theme. */
private fun musicAppColorsAction(activity: MainActivity, colors: PlayerColors): m_2 {
    // The insets controller of the activity's window. Both bars follow lightStatusIcons, the same
    // rule MusicApp applies in its SideEffect.
    val bars = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    bars.isAppearanceLightStatusBars = colors.lightStatusIcons
    bars.isAppearanceLightNavigationBars = colors.lightStatusIcons
    return m_2.a
}

// Full-size canvas: a plain mist fill, or a diagonal wash with soft radial clouds when enabled.
internal fun CloudWashBackground(composer: i0.m_2, changed: Int) {
    // Bypassed only when changed is 0 and x() is true. Otherwise it reads nine values from
    // PlayerColors and hands a draw lambda to p_2.a with the FillElement c_2.c as its modifier.
    val composerImpl = composer as i0.q_2
    composerImpl.R(529332811)
    if (changed == 0 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val colors = composerImpl.k(LocalPlayerColors) as PlayerColors
        val washMist = colors.washMist
        val washSky = colors.washSky
        val washSea = colors.washSea
        val cloudA = colors.cloudA
        val cloudB = colors.cloudB
        val cloudC = colors.cloudC
        val cloudD = colors.cloudD
        val cloudE = colors.cloudE
        val fill: FillElement = c_2.c
        composerImpl.Q(-1224400529)
        // The draw lambda captures colors and eight colour values, so it is rebuilt when h(colors)
        // or any e() check reports a change. Using or instead of || keeps every check running on
        // each pass.
        val colorsChanged = composerImpl.h(colors) or composerImpl.e(washMist) or composerImpl.e(washSky) or
            composerImpl.e(washSea) or composerImpl.e(cloudA) or composerImpl.e(cloudB)
        val cloudCChanged = composerImpl.e(cloudC) or colorsChanged
        val anyChanged = cloudCChanged or composerImpl.e(cloudD) or composerImpl.e(cloudE)
        var drawSlot = composerImpl.G()
        // On the first pass the slot holds the sentinel, so the lambda is always built once and
        // handed to Z() before use.
        if (anyChanged || drawSlot === i0.l_2.a) {
            val onDraw = object : b4.c_2 {
                override fun invoke(drawScope: Any?): Any? =
                    drawCloudWashAccessor(
                        colors, washMist, washSky, washSea, cloudA, cloudB, cloudC, cloudD, cloudE,
                        drawScope as d1.d_2,
                    )
            }
            composerImpl.Z(onDraw)
            drawSlot = onDraw
        }
        val onDraw = drawSlot as b4.c_2
        composerImpl.p(false)
        p_2.a(fill, onDraw, composerImpl, 6)
    }
    val recomposeScope: s1_2? = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = object : b4.e_2 {
            override fun invoke(scopeComposer: Any?, force: Any?): Any? =
                cloudWashBackgroundRecompose(changed, scopeComposer as i0.m_2, (force as Number).toInt())
        }
    }
}

/** The wash is drawn from the colours' packed values, as the compiled draw code reads them. */
private fun drawCloudWashAccessor(
    colors: PlayerColors, mist: Color, sky: Color, sea: Color, cloudA: Color, cloudB: Color, cloudC: Color,
    cloudD: Color, cloudE: Color, scope: d1.d_2,
): m_2 = drawCloudWash(
    colors, mist.value.toLong(), sky.value.toLong(), sea.value.toLong(), cloudA.value.toLong(),
    cloudB.value.toLong(), cloudC.value.toLong(), cloudD.value.toLong(), cloudE.value.toLong(), scope,
)

/**
 * Takes each colour as its packed Long. cloudWash is read from colors every time the lambda draws,
 * so turning it on or off changes the next draw without rebuilding the captured colour values.
 */
private fun drawCloudWash(
    colors: PlayerColors,
    mist: Long,
    sky: Long,
    sea: Long,
    cloudA: Long,
    cloudB: Long,
    cloudC: Long,
    cloudD: Long,
    cloudE: Long,
    scope: d1.d_2,
): m_2 {
    val cloudWash = colors.cloudWash
    val done = m_2.a
    // With cloudWash off, only mist is drawn through d1.d_2.B. The sky, sea and five cloud colours
    // are ignored.
    if (!cloudWash) {
        d1.d_2.B(scope, mist, 0L, 126)
        return done
    }
    // A three-stop wash from sky through mist to sea. Its end point is built from the d and b
    // components of scope.c(); for components 1080 and 2340 it ends at (1080, 2340).
    val washColors = p3.m_2.I(b1.s_2(sky), b1.s_2(mist), b1.s_2(sea))
    val washEnd = d4.a_2.c(a1.f_2.d(scope.c()), a1.f_2.b(scope.c()))
    d1.d_2.Y(scope, c0(washColors, washEnd), 0L, 0L, 0.0f, null, 126)
    // Clouds A and B fade through a stop made from their own colour and 0.2 before reaching
    // transparent. Clouds C, D and E have two stops, going straight from their colour to
    // transparent.
    val fadeA = b1.s_2.b(cloudA, 0.2f)
    val transparent = b1.s_2.f
    val clouds = p3.m_2.I(b1.s_2(cloudA), b1.s_2(fadeA), b1.s_2(transparent))
    // Each cloud sits at fixed fractions of the d and b size components, with its radius a
    // fraction of a1.f_2.c of the size: A at (0.18, 0.22) with 0.85, B at (0.88, 0.78) with 0.9, C
    // at (0.55, 0.42) with 0.7, D at (0.78, 0.12) with 0.55, E at (0.08, 0.72) with 0.6. With
    // components 1000 and 2000, A's centre comes out at (180, 440).
    val center = d4.a_2.c(a1.f_2.d(scope.c()) * 0.18f, a1.f_2.b(scope.c()) * 0.22f)
    val cloudRadius = a1.f_2.c(scope.c()) * 0.85f
    // Radius and centre are computed twice: once into the b1.j0_2 brush and again as the next two
    // arguments of o0. A changed fraction has to be edited in both places, or the gradient and the
    // shape it fills stop lining up.
    scope.o0(
        b1.j0_2(clouds, center, cloudRadius),
        a1.f_2.c(scope.c()) * 0.85f, d4.a_2.c(a1.f_2.d(scope.c()) * 0.18f, a1.f_2.b(scope.c()) * 0.22f),
    )
    val fadeB = b1.s_2.b(cloudB, 0.2f)
    val clouds2 = p3.m_2.I(b1.s_2(cloudB), b1.s_2(fadeB), b1.s_2(transparent))
    val center2 = d4.a_2.c(a1.f_2.d(scope.c()) * 0.88f, a1.f_2.b(scope.c()) * 0.78f)
    val cloudRadius2 = a1.f_2.c(scope.c()) * 0.9f
    scope.o0(
        b1.j0_2(clouds2, center2, cloudRadius2),
        a1.f_2.c(scope.c()) * 0.9f, d4.a_2.c(a1.f_2.d(scope.c()) * 0.88f, a1.f_2.b(scope.c()) * 0.78f),
    )
    val clouds3 = p3.m_2.I(b1.s_2(cloudC), b1.s_2(transparent))
    val center3 = d4.a_2.c(a1.f_2.d(scope.c()) * 0.55f, a1.f_2.b(scope.c()) * 0.42f)
    val cloudRadius3 = a1.f_2.c(scope.c()) * 0.7f
    scope.o0(
        b1.j0_2(clouds3, center3, cloudRadius3),
        a1.f_2.c(scope.c()) * 0.7f, d4.a_2.c(a1.f_2.d(scope.c()) * 0.55f, a1.f_2.b(scope.c()) * 0.42f),
    )
    val clouds4 = p3.m_2.I(b1.s_2(cloudD), b1.s_2(transparent))
    val center4 = d4.a_2.c(a1.f_2.d(scope.c()) * 0.78f, a1.f_2.b(scope.c()) * 0.12f)
    val cloudRadius4 = a1.f_2.c(scope.c()) * 0.55f
    scope.o0(
        b1.j0_2(clouds4, center4, cloudRadius4),
        a1.f_2.c(scope.c()) * 0.55f, d4.a_2.c(a1.f_2.d(scope.c()) * 0.78f, a1.f_2.b(scope.c()) * 0.12f),
    )
    val clouds5 = p3.m_2.I(b1.s_2(cloudE), b1.s_2(transparent))
    val center5 = d4.a_2.c(a1.f_2.d(scope.c()) * 0.08f, a1.f_2.b(scope.c()) * 0.72f)
    val cloudRadius5 = a1.f_2.c(scope.c()) * 0.6f
    // Cloud E is the fifth and final o0 call, issued after A, B, C and D in that order.
    scope.o0(
        b1.j0_2(clouds5, center5, cloudRadius5),
        a1.f_2.c(scope.c()) * 0.6f, d4.a_2.c(a1.f_2.d(scope.c()) * 0.08f, a1.f_2.b(scope.c()) * 0.72f),
    )
    return done
}

/**
 * Restart target for CloudWashBackground. It passes changedFlags with bit 0 set through i0.d_2.R.
 */
private fun cloudWashBackgroundRecompose(changedFlags: Int, composer: i0.m_2, k: Int): m_2 {
    CloudWashBackground(composer, i0.d_2.R(changedFlags or 1))
    return m_2.a
}

// Main library screen: collects the view model state, owns the dialogs and pickers and lays
// everything out in a scaffold over a transparent background.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LibraryScreen(vm: PlayerViewModel) {
    // Each view-model flow the screen shows is collected here. A new value on any of them
    // recomposes LibraryScreen and reaches LibraryScreenContent through the arguments below.
    val tracks by vm.tracks.collectAsState()
    val query by vm.query.collectAsState()
    val textScale by vm.textScale.collectAsState()
    val player by vm.player.collectAsState()
    val allCount by vm.allCount.collectAsState()
    val loadError by vm.loadError.collectAsState()
    val shuffle by vm.shuffle.collectAsState()
    val repeat by vm.repeat.collectAsState()
    val tab by vm.tab.collectAsState()
    val playlistName by vm.playlistName.collectAsState()
    val savedNames by vm.savedNames.collectAsState()
    val includeVideo by vm.includeVideo.collectAsState()
    val dirScope by vm.dirScope.collectAsState()
    val dirFolderLabel by vm.dirFolderLabel.collectAsState()
    val loading by vm.loading.collectAsState()
    val theme by vm.theme.collectAsState()
    val colors = LocalPlayerColors.current
    val context = LocalContext.current

    // allowed is seeded once from the current grant. After that, only the permission callback
    // changes it. remember has no key, so a grant made elsewhere while the screen stays composed
    // is not seen until the screen is composed afresh.
    var allowed by remember { mutableStateOf(hasAudioAccess(context)) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    var showSave by remember { mutableStateOf(false) }
    var showLoad by remember { mutableStateOf(false) }
    var showSpeed by remember { mutableStateOf(false) }
    var showClear by remember { mutableStateOf(false) }
    var infoTrack by remember { mutableStateOf<Track?>(null) }
    var menuOpen by remember { mutableStateOf(false) }
    // searchOpen stays a MutableState holder instead of a delegated var. LibraryTopBar receives
    // the holder itself, while LibraryScreenContent only gets its current value.
    val searchOpen = remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    val listState = rememberLazyListState()
    // A new TrackDragState is made whenever listState changes. It binds the drag to the list it
    // scrolls and to this screen's coroutine scope.
    val dragState = remember(listState) { TrackDragState(listState, scope) }

    // The chosen tree URI goes to onDirPicked, which ignores the null that the picker returns when
    // cancelled.
    val folderPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        onDirPicked(vm, uri)
    }
    val permissionRequest = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { grants ->
        allowed = grants[audioPermission()] == true
        if (allowed) vm.reload()
    }
    // The picked URIs go to onPlayTheseFiles, which returns without changes when the list is
    // empty, as it is after a cancelled pick.
    val filePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        onPlayTheseFiles(vm, scope, snackbarHostState, uris)
    }

    // A folder scope needs no media permission; otherwise reload once access is granted.
    LaunchedEffect(allowed, dirScope) {
        // The effect starts on first composition and again whenever allowed or dirScope changes.
        // The library therefore loads on entry when folder scope or the grant already holds, and
        // reloads when either one turns true later.
        if (dirScope == DirScope.Folder || allowed) {
            vm.reload()
        }
    }
    // A drag in progress ends when the source tab changes.
    LaunchedEffect(tab) {
        dragState.onDragStop()
    }

    if (showSave) {
        // Saving clears showSave before the snackbar coroutine is launched. The snackbar receives
        // whatever savePlaylist returned, not the typed name.
        SavePlaylistDialog(
            playlistName,
            { name ->
                val saved = vm.savePlaylist(name)
                showSave = false
                scope.launch { showSavedPlaylistSnackbar(snackbarHostState, saved) }
            },
            { showSave = false },
        )
    }
    if (showLoad) {
        // deleteSavedPlaylist is handed over as the third argument, onSelect, and does not touch
        // showLoad. Only loading a playlist closes the dialog, so after a delete it stays open
        // with whatever savedNames holds next.
        LoadPlaylistDialog(
            savedNames,
            { name ->
                vm.loadPlaylist(name)
                showLoad = false
                scope.launch { showLoadedPlaylistSnackbar(snackbarHostState, name) }
            },
            vm::deleteSavedPlaylist,
            onDismiss = { showLoad = false },
            composer = currentComposer,
            changed = 0,
        )
    }
    if (showSpeed) {
        // current decides which preset button SpeedDialog highlights. Picking one sets the speed
        // and closes the dialog in the same click.
        SpeedDialog(
            current = player.speed,
            onPick = { speed ->
                vm.setSpeed(speed)
                showSpeed = false
            },
            onDismiss = { showSpeed = false },
        )
    }
    // Copied to a local val so that the null check smart-casts. infoTrack is a delegated property,
    // and Kotlin cannot smart-cast those.
    val track = infoTrack
    if (track != null) {
        FileInfoDialog(track, onDismiss = { infoTrack = null })
    }
    if (showClear) {
        // Only the Clear button calls clearPlaylist. Cancel and dismissing outside both just set
        // showClear back to false.
        AlertDialog(
            onDismissRequest = { showClear = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.clearPlaylist()
                    showClear = false
                }) {
                    Text("Clear", color = colors.onChrome)
                }
            },
            dismissButton = {
                TextButton(onClick = { showClear = false }) {
                    Text("Cancel", color = colors.onChrome)
                }
            },
            title = { Text("Clear playlist?") },
            text = { Text("All tracks will be removed from the list.") },
            shape = Square,
            containerColor = colors.chrome,
            titleContentColor = colors.onChrome,
            textContentColor = colors.onChrome,
        )
    }

    // The scaffold has a transparent container, so whatever is drawn behind this screen stays
    // visible around the bars and the list.
    Scaffold(
        topBar = {
            Column {
                // The top bar stacks two parts. The first is the app bar, titled with the tab's
                // label, with a Menu that opens a one-item dropdown. The second is LibraryTopBar,
                // which gets the tab as an updated State plus the searchOpen holder.
                TopAppBar(
                    title = { Text(tab.label, color = colors.onChrome) },
                    actions = {
                        TextButton(onClick = { menuOpen = true }) {
                            Text("Menu", color = colors.onChrome)
                        }
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            // Rescan closes the menu, calls vm.reload() and launches a snackbar.
                            // The snackbar is shown without waiting for the reload to finish.
                            DropdownMenuItem(
                                text = { Text("Rescan") },
                                onClick = {
                                    menuOpen = false
                                    vm.reload()
                                    scope.launch { snackbarHostState.showSnackbar("Rescanning library") }
                                },
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.chrome),
                )
            LibraryTopBar(vm, searchOpen, colors, scope, rememberUpdatedState(tab), snackbarHostState)
            }
        },
        bottomBar = {
            // The modes bar stays; the now-playing bar shows above it while a song is loaded.
            Column {
                // NowPlayingBar returns without drawing anything while player has no track. Its
                // volume parameter receives textScale and multiplies its text sizes. onMore is
                // wired to vm::stop and drives the Stop button; onClose opens the speed dialog.
                NowPlayingBar(
                    state = player,
                    playing = player.playing,
                    repeat = repeat,
                    volume = textScale,
                    onPlay = vm::togglePlayPause,
                    onPrevious = vm::previous,
                    onNext = vm::next,
                    onSeek = vm::seek,
                    onRepeat = {
                        cycleRepeatAndAnnounce(vm, scope, snackbarHostState)
                    },
                    onShuffle = vm::toggleShuffle,
                    onMore = vm::stop,
                    onClose = { showSpeed = true },
                )
                // Text buttons repeating the shuffle, repeat and speed controls. Their size is
                // 12sp times textScale, for example 15sp at 1.25. The speed prints the raw Float,
                // so normal speed reads 1.0×.
                BottomAppBar {
                    TextButton(onClick = { vm.toggleShuffle() }) {
                        Text("Shuffle: $shuffle", fontSize = (12f * textScale).sp)
                    }
                    // Repeat from either bar goes through cycleRepeatAndAnnounce with the same
                    // scope and snackbar host, so both controls behave the same way.
                    TextButton(onClick = {
                        cycleRepeatAndAnnounce(vm, scope, snackbarHostState)
                    }) {
                        Text("Repeat: $repeat", fontSize = (12f * textScale).sp)
                    }
                    TextButton(onClick = { showSpeed = true }) {
                        Text("${player.speed}×", fontSize = (12f * textScale).sp)
                    }
                }
            }
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(data, containerColor = colors.chrome, contentColor = colors.onChrome)
            }
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // In folder scope the header shows dirFolderLabel, otherwise the playlist name.
                // The right side reads shown tracks over allCount, for example 12 / 340.
                Text(
                    text = if (dirScope == DirScope.Folder) "$dirFolderLabel" else playlistName,
                    color = colors.onChrome,
                    modifier = Modifier.weight(1f),
                )
                Text("${tracks.size} / $allCount", color = colors.onChrome)
            }
            if (loading) {
                // The spinner is added above the content while loading, not in place of it, so the
                // list stays on screen during a reload.
                CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            }
            // padding is zero here because the enclosing Column already applies the scaffold
            // padding. The dialog flags are passed as setters, so the content can open the save,
            // load, clear and info dialogs while LibraryScreen keeps owning that state.
            LibraryScreenContent(
                padding = PaddingValues(0.dp),
                vm = vm,
                colors = colors,
                tab = tab,
                dirScope = dirScope,
                dirFolderLabel = dirFolderLabel,
                allowed = allowed,
                playlistName = playlistName,
                themeId = theme,
                tracks = tracks,
                player = player,
                textScale = textScale,
                includeVideo = includeVideo,
                loading = loading,
                loadError = loadError,
                allCount = allCount,
                query = query,
                searchOpen = searchOpen.value,
                setSaveOpen = { showSave = it },
                setLoadOpen = { showLoad = it },
                setClearPlaylist = { showClear = it },
                setInfoTrack = { infoTrack = it },
                dragState = dragState,
                listState = listState,
                haptic = haptic,
                playTheseLauncher = filePicker,
                folderLauncher = folderPicker,
                permissionLauncher = permissionRequest,
            )
        }
    }
}

@Composable
fun MakerNoteAccordion() {
    // expanded is local to this composable, so the note starts collapsed every time the accordion
    // enters composition, for example each time the settings screen is opened.
    val colors = LocalPlayerColors.current
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Header row toggles the note open and closed
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colors.chrome, Square)
                .clickable { expanded = !expanded }
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "The maker of this app says",
                modifier = Modifier.weight(1f),
                color = colors.onChrome,
                fontWeight = FontWeight.Bold,
            )
            Icon(
                imageVector = if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                contentDescription = if (expanded) "Collapse" else "Expand",
                tint = colors.onChrome,
            )
        }
        if (expanded) {
            Text(
                text =
                    "This app lists audio files already stored on your phone and plays them. It cannot reach the Internet " +
                        "— there is no INTERNET permission in the app — so your music stays on the device.\n\n" +
                        "It does need permission to see audio files (so Dir can list all files on this phone) and, on newer " +
                        "Android versions, notification permission so you can pause from the now-playing notification. " +
                        "Playing after you leave the screen uses a foreground service of type mediaPlayback, which " +
                        "Android requires for background music. Play These uses the system file picker instead, so it " +
                        "does not need that audio permission. Dir can also use a folder you pick, including folders " +
                        "inside it.\n\n" +
                        "If you turn on Include video files, newer Android will also ask for video permission. Pictures " +
                        "are not shown; only sound is played when the phone can do that.\n\n" +
                        "Saved playlists stay in this app’s private storage on the phone.\n\n" +
                        "I installed this on a phone and when it installed I checked and noticed that the phone gave this app Sensors permissions upon install, but that is not requested by this app (it is therefore something done by your Android/GrapheneOS phone), and you can go in your phone's Settings to Apps > click on " +
                        "MUSICPLAYER > Permissions, and take away Sensors permissions, and it will not affect how the app runs, and your phone won't give Sensors permissions to it again.",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.glass, Square)
                    .padding(16.dp),
                color = colors.ink,
            )
        }
    }
}

@Composable
fun MusicApp(model: PlayerViewModel = viewModel()) {
    val vm = model
    val screen by vm.screen.collectAsState()
    val textScale by vm.textScale.collectAsState()
    val boost by vm.boost.collectAsState()
    val includeVideo by vm.includeVideo.collectAsState()
    val themeId by vm.theme.collectAsState()
    // PlayerColors.of runs again only when themeId changes; on other recompositions the remembered
    // set is reused.
    val colors = remember(themeId) { PlayerColors.of(themeId) }
    // The cast throws ClassCastException if this composable runs under a context that is not
    // MainActivity.
    val activity = LocalContext.current as MainActivity
    // Keep the system bar icons readable against the current theme
    SideEffect {
        // SideEffect runs after every successful composition, so the bar icons follow each theme
        // change without tracking it separately.
        activity.window.decorView.let { v ->
            val wic = WindowCompat.getInsetsController(activity.window, v)
            wic.isAppearanceLightStatusBars = colors.lightStatusIcons
            wic.isAppearanceLightNavigationBars = colors.lightStatusIcons
        }
    }
    CompositionLocalProvider(
        LocalPlayerColors provides colors,
    ) {
        // Material components inside read the matching PlayerColors through this scheme, for
        // example primary is accent, surface is chrome and onBackground is ink.
        MaterialTheme(
            colorScheme = lightColorScheme(
                primary = colors.accent,
                onPrimary = colors.onAccent,
                background = colors.washMist,
                surface = colors.chrome,
                onSurface = colors.onChrome,
                onBackground = colors.ink,
            ),
        ) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = colors.washMist,
            ) {
                // The base text style is 14sp times textScale, for example 21sp at 1.5. Text that
                // sets no size of its own inherits it.
                CompositionLocalProvider(LocalTextStyle provides TextStyle(fontSize = (14f * textScale).sp)) {
                    // MusicAppContent returns a function that is then invoked with currentComposer
                    // and 0. The five values are passed as rememberUpdatedState holders, so the
                    // content reads their latest values.
                    MusicAppContent(
                        vm,
                        rememberUpdatedState(screen),
                        rememberUpdatedState(textScale),
                        rememberUpdatedState(themeId),
                        rememberUpdatedState(boost),
                        rememberUpdatedState(includeVideo),
                    )(currentComposer, 0)
                }
            }
        }
    }
}

@Composable
internal fun NowPlayingBar(
    state: PlayerState,
    playing: Boolean,
    repeat: RepeatMode,
    volume: Float,
    onPlay: () -> Unit,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    onSeek: (Long) -> Unit,
    onRepeat: () -> Unit,
    onShuffle: () -> Unit,
    onMore: () -> Unit,
    onClose: () -> Unit,
) {
    // With no track the function returns before emitting anything, so the bar takes no space.
    val track = state.track ?: return
    // While the user drags the slider, the shown position follows the drag instead of playback.
    var seeking by remember { mutableStateOf(false) }
    var seekPosition by remember { mutableFloatStateOf(0f) }
    val duration = state.durationMs.coerceAtLeast(0L)
    // While seeking, the shown position is the dragged value. Otherwise a negative playback
    // position is shown as 0.
    val position = if (seeking) seekPosition.toLong() else state.positionMs.coerceAtLeast(0L)
    val colors = LocalPlayerColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.chrome)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Text(
            text = track.title,
            color = colors.onChrome,
            fontSize = 16.sp * volume,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Text(
            text = track.artistLabel,
            color = colors.onChrome.copy(alpha = 0.9f),
            fontSize = 13.sp * volume,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // With a zero or negative duration the slider stays at 0. Otherwise the position is
        // clamped into 0..duration, so 250000 against a duration of 200000 puts the thumb at the
        // end.
        val progress =
            if (duration <= 0L) 0f else position.toFloat().coerceIn(0f, duration.toFloat())
        // The range is at least 0..1, so an unknown duration still yields a non-empty range. A
        // seek is sent only when the drag finishes, using the last dragged value. seeking is
        // cleared after onSeek, so the thumb holds the dragged spot until then.
        Slider(
            value = progress,
            onValueChange = {
                seeking = true
                seekPosition = it
            },
            valueRange = 0f..duration.toFloat().coerceAtLeast(1f),
            onValueChangeFinished = {
                onSeek(seekPosition.toLong())
                seeking = false
            },
            colors = SliderDefaults.colors(
                thumbColor = colors.accent,
                activeTrackColor = colors.accent,
                inactiveTrackColor = colors.onChrome.copy(alpha = 0.35f),
            ),
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = formatDuration(position),
                color = colors.onChrome,
                fontSize = 12.sp * volume,
            )
            Text(
                text = formatDuration(duration),
                color = colors.onChrome,
                fontSize = 12.sp * volume,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shuffle is tinted from state.shuffle, the player state's own flag, not from the
            // shuffle flow that LibraryScreen collects.
            IconButton(onClick = onShuffle) {
                Icon(
                    imageVector = Icons.Filled.Shuffle,
                    contentDescription = "Shuffle",
                    tint = if (state.shuffle) colors.accent else colors.onChrome,
                )
            }
            IconButton(onClick = onPrevious) {
                Icon(Icons.Filled.SkipPrevious, "Previous", tint = colors.onChrome)
            }
            IconButton(onClick = onPlay) {
                Icon(
                    imageVector = if (state.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = if (state.playing) "Pause" else "Play",
                    tint = colors.onChrome,
                )
            }
            IconButton(onClick = onNext) {
                Icon(Icons.Filled.SkipNext, "Next", tint = colors.onChrome)
            }
            // The RepeatOne icon appears only for RepeatMode.One; any other mode shows Repeat. The
            // icon is tinted accent unless the mode is Off.
            IconButton(onClick = onRepeat) {
                Icon(
                    imageVector = if (repeat == RepeatMode.One) Icons.Filled.RepeatOne else Icons.Filled.Repeat,
                    contentDescription = repeat.label,
                    tint = if (repeat == RepeatMode.Off) colors.onChrome else colors.accent,
                )
            }
            IconButton(onClick = onMore) {
                Icon(Icons.Filled.Stop, "Stop", tint = colors.onChrome)
            }
            // Tinted accent whenever the speed is not exactly 1f. The content description carries
            // formatSpeed of the current speed.
            IconButton(onClick = onClose) {
                Icon(
                    imageVector = Icons.Filled.Speed,
                    contentDescription = "Play speed " + formatSpeed(state.speed),
                    tint = if (state.speed == 1f) colors.onChrome else colors.accent,
                )
            }
        }
    }
}

/**
 * Splits a second count into hours, minutes and seconds by integer division and remainder. For
 * example, 3725 gives (1, 2, 5).
 */
private fun splitHours(seconds: Long): Triple<Long, Long, Long> {
    val hours = seconds / 3600
    val rem = seconds % 3600
    return Triple(hours, rem / 60, rem % 60)
}

/**
 * Drops leading zero units: (1, 2, 5) gives 1:02:05 and (0, 2, 5) gives 2:05. Only the lower units
 * are padded to two digits, and (0, 0, 5) gives a bare 5 with no minutes part.
 */
private fun prettyTimecode(seconds: Long, hours: Long, minutes: Long, secs: Long): String = when {
    hours > 0 -> "$hours:${minutes.toString().padStart(2, '0')}:${secs.toString().padStart(2, '0')}"
    minutes > 0 -> "$minutes:${secs.toString().padStart(2, '0')}"
    else -> secs.toString()
}

/** Explains what the app does with the audio permission before asking for it. */
@Composable
fun PermissionPanel(
    modifier: Modifier = Modifier,
    onOpen: () -> Unit,
) {
    val colors = LocalPlayerColors.current
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            "MUSICPLAYER plays audio files that are already on this phone. " +
                "It does not download music and it has no Internet permission, so it cannot talk to the network.",
            color = colors.ink,
            style = MaterialTheme.typography.bodyLarge,
        )
        Text(
            "To list those files, this app needs permission to look at audio on the device. " +
                "To keep playing after you leave the screen, it also uses a notification with play, pause, and skip.",
            color = colors.ink,
            style = MaterialTheme.typography.bodyLarge,
        )
        // onOpen is the panel's only action. The panel shows the explanation and leaves the
        // permission request to whatever onOpen does.
        Button(
            onClick = onOpen,
            modifier = Modifier.fillMaxWidth().heightIn(min = 52.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.accent,
                contentColor = colors.onAccent,
            ),
            shape = Sharp,
        ) {
            Text("Allow and open the library")
        }
        Text(
            "You can change this later in the phone’s Settings → Apps → MUSICPLAYER → Permissions. " +
                "Play These can still pick files one by one without that permission. Dir can also list a folder you choose.",
            color = colors.ink.copy(alpha = 0.75f),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
private fun SavePlaylistDialog(
    suggestedName: String,
    onSave: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Pre-fill with the suggested name.
    var name by remember { mutableStateOf(suggestedName) }
    val colors = LocalPlayerColors.current
    // remember has no key, so the typed name survives recomposition, but a new suggestedName is
    // ignored while the dialog stays composed.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Save playlist") },
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                singleLine = true,
                label = { Text("Playlist name") },
            )
        },
        confirmButton = {
            // Tapping Save asks for confirmation before saving.
            var confirming by remember { mutableStateOf(false) }
            TextButton(
                onClick = { confirming = true },
                enabled = name.isNotBlank(),
            ) { Text("Save") }
            if (confirming) {
                // The confirmation dialog opens over the first one, and its confirming flag lives
                // inside the confirm-button slot. Yes re-checks that the name is not blank and
                // calls onSave; closing the outer dialog is left to the caller, as LibraryScreen
                // does in its callback.
                AlertDialog(
                    onDismissRequest = { confirming = false },
                    title = { Text("Are you sure?") },
                    text = { Text("Save \"${name}\" as a playlist?") },
                    confirmButton = {
                        TextButton(
                            onClick = {
                                onSave(name)
                                confirming = false
                            },
                            enabled = name.isNotBlank(),
                        ) { Text("Yes, save") }
                    },
                    dismissButton = {
                        TextButton(onClick = { confirming = false }) { Text("Not yet") }
                    },
                    shape = Square,
                    containerColor = colors.chrome,
                    titleContentColor = colors.onChrome,
                    textContentColor = colors.onChrome,
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                shape = Square,
                colors = ButtonDefaults.textButtonColors(contentColor = colors.onChrome),
            ) { Text("Cancel") }
        },
        shape = Square,
        containerColor = colors.chrome,
        titleContentColor = colors.onChrome,
        textContentColor = colors.onChrome,
    )
}

/**
 * The settings: [leadIn] is the text scale, [initialFixedSpeedIndex] the volume boost level
 * (1 = normal) and [initialVideoOn] whether Dir lists video files too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    leadIn: Float,
    initialTheme: PlayerThemeId,
    onSetLeadIn: (Float) -> Unit,
    onSetTheme: (PlayerThemeId) -> Unit,
    initialFixedSpeedIndex: Int,
    onSetFixedSpeed: (Int) -> Unit,
    initialVideoOn: Boolean,
    onSetVideoOn: (Boolean) -> Unit,
    onBack: () -> Unit,
) {
    val colors = LocalPlayerColors.current
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // Any result updates the setting: a grant turns videos on, and a denial forces them off and
    // shows a snackbar explaining why.
    val videoPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
    ) { granted ->
        if (granted) {
            onSetVideoOn(true)
        } else {
            onSetVideoOn(false)
            scope.launch {
                snackbarHostState.showSnackbar("Videos stay off without permission to view them.")
            }
        }
    }

    // Android 13 and later need a separate permission to read videos.
    fun turnVideosOn() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") ==
                PackageManager.PERMISSION_GRANTED
            ) {
                onSetVideoOn(true)
                return
            }
            videoPermissionLauncher.launch("android.permission.READ_MEDIA_VIDEO")
            return
        }
        // Below API 33 the flag is set straight away, without a request.
        onSetVideoOn(true)
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Settings") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
                colors = barColors(),
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(
                    data,
                    containerColor = colors.accent,
                    contentColor = colors.onAccent,
                    shape = Sharp,
                )
            }
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(
            Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The heading shows the scale as a rounded percent, for example 1.25 reads 125%.
                // The slider hands every move to onSetLeadIn, so the text resizes while dragging.
                Text("Text size (${(leadIn * 100).roundToInt()}%)", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Makes every text in the player larger or smaller.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
                // The value is the text scale, 80% to 160%, which matches the end labels below.
                Slider(
                    value = leadIn,
                    valueRange = 0.8f..1.6f,
                    onValueChange = onSetLeadIn,
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("80%")
                    Text("160%")
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Volume boost", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Makes quiet songs louder: each step raises the volume above normal.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
                // steps counts the stops between the two ends: levels 1 (normal) to 4 give 2 inner
                // stops. Rounding and clamping turn the float into a valid level.
                Slider(
                    value = initialFixedSpeedIndex.toFloat(),
                    valueRange = 1f..4f,
                    steps = 2,
                    onValueChange = { v ->
                        onSetFixedSpeed(v.roundToInt().coerceIn(1, 4))
                    },
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    // Only the two ends are labelled.
                    Text("Normal")
                    Text("4×")
                }
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Include video files", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Lists video files in Dir too and plays their sound. " +
                        "Turning this on asks for permission to view videos on this phone.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
                Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Both radios take their state only from initialVideoOn. A tap asks the
                        // caller to change it, and the selection moves once the new value comes
                        // back in.
                        RadioButton(
                            selected = !initialVideoOn,
                            onClick = { onSetVideoOn(false) },
                        )
                        Text(
                            "Audio only",
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier
                                .clickable { onSetVideoOn(false) }
                                .padding(start = 8.dp),
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The radio and its label both go through turnVideosOn, so neither can
                        // switch videos on without passing the permission step.
                        RadioButton(
                            selected = initialVideoOn,
                            onClick = { turnVideosOn() },
                        )
                        Text(
                            "Include videos",
                            style = MaterialTheme.typography.titleMedium,
                            modifier = Modifier
                                .clickable { turnVideosOn() }
                                .padding(start = 8.dp),
                        )
                    }
                }
                Text(
                    "Audio-only keeps everything else working the same — nothing about " +
                        "listening, speed changes, or the notification is affected.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
            }

            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Theme", style = MaterialTheme.typography.titleMedium)
                Text(
                    "Changes how the player looks — it doesn't change how the music plays.",
                    style = MaterialTheme.typography.bodySmall,
                    color = colors.ink.copy(alpha = 0.75f),
                )
                Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
                    // One option per theme, in declaration order, shown as that theme's swatch
                    // with its name.
                    PlayerThemeId.values().forEach { id ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // The radio and the swatch both call onSetTheme with the same id, and
                            // both read selection from initialTheme.
                            RadioButton(
                                selected = initialTheme == id,
                                onClick = { onSetTheme(id) },
                            )
                            ThemeSwatch(
                                id,
                                initialTheme == id,
                                { onSetTheme(id) },
                                modifier = Modifier
                                    .width(72.dp)
                                    .padding(start = 8.dp),
                            )
                        }
                    }
                }
            }
            MakerNoteAccordion()
        }
    }
}

@Composable
internal fun SourceTabBar(tab: LibraryTab, onPick: (LibraryTab) -> Unit) {
    // Each tab gets weight 1, so the tabs share the row equally. The font is a fixed 14sp here,
    // not scaled by textScale.
    val pc = LocalPlayerColors.current
    Row(
        modifier = Modifier.fillMaxWidth().background(pc.chrome).padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        LibraryTab.entries.forEach { item ->
            val selected = item == tab
            // Tapping a tab calls onPick, even for the tab already selected; the highlight moves
            // only when the caller passes a new tab.
            Text(
                text = item.label,
                modifier = Modifier.weight(1f)
                    .background(
                        if (selected) pc.accent else pc.onChrome.copy(alpha = 0.2f),
                        Square,
                    )
                    .clickable { onPick(item) }
                    .padding(horizontal = 4.dp, vertical = 10.dp),
                // On the accent fill, use the active skin's on-accent colour.
                color = if (selected) pc.onAccent else pc.onChrome,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}

/**
 * Dialog offering the preset playback speeds as buttons.
 */
@Composable
private fun SpeedDialog(
    current: Float,
    onPick: (Float) -> Unit,
    onDismiss: () -> Unit,
) {
    val pc = LocalPlayerColors.current
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = pc.chrome,
        titleContentColor = pc.onChrome,
        textContentColor = pc.onChrome,
        shape = Square,
        title = { Text("Change speed") },
        text = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text("Faster or slower, without changing how high or low the notes sound.")
                // Selection uses exact Float equality with current, so if current is not one of
                // playSpeeds, no button is highlighted.
                playSpeeds.forEach { speed ->
                    // The selected speed gets the accent fill.
                    val selected = speed == current
                    val tint = if (selected) pc.accent else pc.onChrome.copy(alpha = 0.2f)
                    TextButton(
                        onClick = { onPick(speed) },
                        modifier = Modifier.fillMaxWidth(),
                        shape = Square,
                        colors = ButtonDefaults.textButtonColors(
                            containerColor = tint,
                            contentColor = if (selected) pc.onAccent else pc.onChrome,
                        ),
                    ) {
                        // Centre the label across the full button width.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                            // 1f is labelled Normal; other speeds show speedLabel followed by ×.
                            Text(
                                text = if (speed == 1f) "Normal" else "${speedLabel(speed)}×",
                                fontFamily = FontFamily.Monospace,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                    }
                }
            }
        },
        confirmButton = {},
        // The speed buttons apply the choice themselves; this just closes the dialog.
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                shape = Square,
                colors = ButtonDefaults.textButtonColors(contentColor = pc.onChrome),
            ) { Text("Close") }
        },
    )
}

/**
 * One theme as a colour swatch: a tile striped with the theme's own preview colours,
 * labelled with the theme's name.
 */
@Composable
internal fun ThemeSwatch(
    id: PlayerThemeId,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val pc = LocalPlayerColors.current
    // preview comes from PlayerColors.of(id), not from the active colours, so each swatch shows
    // its own theme, whatever theme is active.
    val preview = PlayerColors.of(id).preview
    // The anchor (first) slice takes its own weight; the rest share one column weighted
    // by their summed weight, at least 0.1 so that column never collapses.
    val anchor = preview.first()
    // first() throws on an empty preview list, so every theme needs at least one slice. drop(1)
    // yields an empty list when there is only the anchor.
    val rest = preview.drop(1)
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(1f)
                .border(
                    width = if (selected) 3.dp else 1.dp,
                    color = if (selected) Color(0xFFD800D0) else pc.ink.copy(alpha = 0.28f),
                    shape = Sharp,
                )
                // Inset by the border width so the stripes stay inside the border.
                .padding(if (selected) 3.dp else 1.dp),
        ) {
            // Two weighted parts in one row: the anchor slice, and a column holding the
            // remaining slices stacked by their relative weight.
            Row(modifier = Modifier.fillMaxSize()) {
                Box(
                    modifier = Modifier.weight(anchor.weight).fillMaxHeight().background(anchor.color),
                )
                // For example, an anchor of weight 2 with rest weights 1 and 1 gives the column
                // weight 2, so anchor and column split the width evenly and the column's two
                // slices split its height. With no rest slices the column gets 0.1, about 5% of
                // the width. Modifier.weight rejects zero, which this floor also avoids.
                val restFlex = (rest.sumOf { it.weight.toDouble() }.toFloat()).coerceAtLeast(0.1f)
                Column(
                    modifier = Modifier.weight(restFlex).fillMaxHeight(),
                ) {
                    rest.forEach { c ->
                        Box(modifier = Modifier.weight(c.weight).fillMaxWidth().background(c.color))
                    }
                }
            }
        }
        Text(
            text = id.label,
            color = pc.ink,
            fontSize = 11.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

// The root composable: tabs, search, library list, bottom bars, and the dialogs
// that drive the MUSICPLAYER-specific flows.

// Audio read permission changed name with Android 13.
private fun audioPermission(): String =
    if (Build.VERSION.SDK_INT >= 33) {
        "android.permission.READ_MEDIA_AUDIO"
    } else {
        "android.permission.READ_EXTERNAL_STORAGE"
    }

/**
 * Checks only the audio read permission for this API level; notification and video grants do not
 * count.
 */
private fun hasAudioAccess(context: Context): Boolean =
    ContextCompat.checkSelfPermission(context, audioPermission()) == PackageManager.PERMISSION_GRANTED

/**
 * Always includes the audio permission, and adds POST_NOTIFICATIONS from API 33. The array has one
 * entry below 33 and two from 33.
 */
internal fun neededPermissions(): Array<String> =
    buildList {
        add(audioPermission())
        if (Build.VERSION.SDK_INT >= 33) {
            add("android.permission.POST_NOTIFICATIONS")
        }
    }.toTypedArray()

/**
 * Checks run top to bottom and the first match wins. In folder scope, hasAccess and trackCount are
 * never consulted. In other Dir scopes a missing grant takes priority over an empty count, so Dir
 * with no access and 0 tracks gives the access message.
 */
internal fun emptyMessage(
    tab: LibraryTab,
    trackCount: Int,
    hasAccess: Boolean,
    dirScope: DirScope,
    folderLabel: String,
): String =
    when (tab) {
        LibraryTab.Playlist ->
            "No songs in this playlist yet. Tap Add and choose one or several from the audio files on this phone."
        LibraryTab.PlayThese ->
            "Nothing in Play These yet. Tap Add to list and pick one or several audio files. This list is only for now \u2014 it is not a saved playlist."
        LibraryTab.Dir ->
            when {
                dirScope == DirScope.Folder && folderLabel.isBlank() ->
                    "Tap \u201cA folder and subfolders\u201d and choose a folder. Songs in that folder and in folders inside it will be listed."
                dirScope == DirScope.Folder ->
                    "No audio files were found in \u201c$folderLabel\u201d or in folders inside it."
                !hasAccess -> "Allow access to audio files to see everything on this phone."
                trackCount == 0 ->
                    "No music files were found on this phone. Copy audio files onto the device, then open MUSICPLAYER again."
                else -> "No songs to show."
            }
    }

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun barColors(): TopAppBarColors {
    // Top bar colours from the active PlayerColors: chrome container, with onChrome for the title
    // and for both navigation and action icons.
    val colors = LocalPlayerColors.current
    return TopAppBarDefaults.topAppBarColors(
        containerColor = colors.chrome,
        titleContentColor = colors.onChrome,
        actionIconContentColor = colors.onChrome,
        navigationIconContentColor = colors.onChrome,
    )
}

/**
 * Each field colour is read from LocalPlayerColors at the call. Container fill is fieldFill in
 * every state; the unfocused label and border are ink at 0.7 and 0.25, and the focused border is
 * accent.
 */
@Composable
internal fun fieldColors(): TextFieldColors =
    OutlinedTextFieldDefaults.colors(
        focusedContainerColor = LocalPlayerColors.current.fieldFill,
        unfocusedContainerColor = LocalPlayerColors.current.fieldFill,
        disabledContainerColor = LocalPlayerColors.current.fieldFill,
        focusedTextColor = LocalPlayerColors.current.ink,
        unfocusedTextColor = LocalPlayerColors.current.ink,
        cursorColor = LocalPlayerColors.current.ink,
        focusedLabelColor = LocalPlayerColors.current.ink,
        unfocusedLabelColor = LocalPlayerColors.current.ink.copy(alpha = 0.7f),
        focusedBorderColor = LocalPlayerColors.current.accent,
        unfocusedBorderColor = LocalPlayerColors.current.ink.copy(alpha = 0.25f),
    )

/**
 * Typed reads of the collected state holders, one per flow, each returning value unchanged.
 */
internal fun `LibraryScreen$lambda$19`(state: q2_2<List<Track>>): List<Track> = state.value

internal fun `LibraryScreen$lambda$20`(state: q2_2<String>): String = state.value

internal fun `LibraryScreen$lambda$21`(state: q2_2<Float>): Float = state.value

internal fun `LibraryScreen$lambda$22`(state: q2_2<PlayerState>): PlayerState = state.value

internal fun `LibraryScreen$lambda$23`(state: q2_2<Int>): Int = state.value

internal fun `LibraryScreen$lambda$24`(state: q2_2<String>): String = state.value

internal fun `LibraryScreen$lambda$25`(state: q2_2<Boolean>): Boolean = state.value

internal fun `LibraryScreen$lambda$26`(state: q2_2<RepeatMode>): RepeatMode = state.value

internal fun `LibraryScreen$lambda$27`(state: q2_2<LibraryTab>): LibraryTab = state.value

internal fun `LibraryScreen$lambda$28`(state: q2_2<String>): String = state.value

private fun `LibraryScreen$lambda$29`(state: q2_2<List<String>>): List<String> = state.value

internal fun `LibraryScreen$lambda$30`(state: q2_2<Boolean>): Boolean = state.value

internal fun `LibraryScreen$lambda$31`(state: q2_2<DirScope>): DirScope = state.value

internal fun `LibraryScreen$lambda$32`(state: q2_2<String>): String = state.value

internal fun `LibraryScreen$lambda$33`(state: q2_2<Boolean>): Boolean = state.value

internal fun `LibraryScreen$lambda$34`(state: q2_2<PlayerThemeId>): PlayerThemeId = state.value

/**
 * Reads and writes of LibraryScreen's flags held as MutableState. The handler functions below
 * change state only through the write helpers.
 */
internal fun readPermissionGranted(state: c1_2<Boolean>) = state.value

private fun writePermissionGranted(state: c1_2<Boolean>, value: Boolean) {
    state.value = value
}

private fun readSaveDialogOpen(state: c1_2<Boolean>) = state.value

internal fun writeSaveDialogOpen(state: c1_2<Boolean>, value: Boolean) {
    state.value = value
}

private fun readLoadDialogOpen(state: c1_2<Boolean>) = state.value

internal fun writeLoadDialogOpen(state: c1_2<Boolean>, value: Boolean) {
    state.value = value
}

private fun readSpeedDialogOpen(state: c1_2<Boolean>) = state.value

internal fun writeSpeedDialogOpen(state: c1_2<Boolean>, value: Boolean) {
    state.value = value
}

private fun readClearDialogOpen(state: c1_2<Boolean>) = state.value

internal fun writeClearDialogOpen(state: c1_2<Boolean>, value: Boolean) {
    state.value = value
}

private fun readPendingTrack(state: c1_2<Track?>) = state.value

internal fun writePendingTrack(state: c1_2<Track?>, value: Track?) {
    state.value = value
}

internal fun `LibraryScreen$lambda$55`(state: c1_2<Boolean>) = state.value

internal fun writeSearchOpen(state: c1_2<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * A null URI, as the tree picker returns on cancel, leaves the current folder and scope unchanged.
 */
internal fun onDirPicked(model: PlayerViewModel, uri: Uri?) {
    uri?.let { model.useDirFolder(it) }
}

/**
 * Same rule as the launcher callback in LibraryScreen: a missing or false audio entry stores
 * false, and only a stored true triggers reload.
 */
internal fun onPermissionResult(model: PlayerViewModel, state: c1_2<Boolean>, result: Map<String, Boolean>) {
    writePermissionGranted(state, result[audioPermission()] == true)
    if (readPermissionGranted(state)) model.reload()
}

/**
 * An empty pick returns before addPlayThese, so nothing changes and no snackbar appears. Otherwise
 * the result of addPlayThese is taken first and captured by the snackbar call handed to k4.x_2.n
 * with scope.
 */
internal fun onPlayTheseFiles(model: PlayerViewModel, scope: k4.w_2, snackbarHostState: f4_2, uris: List<Uri>) {
    if (uris.isEmpty()) return
    val fileList = model.addPlayThese(uris)
    k4.x_2.n(scope, null, { showAddedTracksSnackbar(snackbarHostState, fileList) }, 3)
}

/**
 * The dialog flag is cleared first, then the playlist is saved, then a snackbar call carrying
 * savePlaylist's result is handed to k4.x_2.n on scope.
 */
internal fun onSavePlaylist(model: PlayerViewModel, scope: k4.w_2, state: c1_2<Boolean>, snackbarHostState: f4_2, name: String) {
    writeSaveDialogOpen(state, false)
    val fileList = model.savePlaylist(name)
    k4.x_2.n(scope, null, { showSavedPlaylistSnackbar(snackbarHostState, fileList) }, 3)
}

/**
 * Dismiss helpers only clear their own flag and never touch the view model.
 */
private fun dismissSaveDialog(state: c1_2<Boolean>) {
    writeSaveDialogOpen(state, false)
}

/**
 * Closes the dialog before loading. The snackbar gets the requested name, not anything produced by
 * loadPlaylist.
 */
internal fun onLoadPlaylist(model: PlayerViewModel, scope: k4.w_2, state: c1_2<Boolean>, snackbarHostState: f4_2, name: String) {
    writeLoadDialogOpen(state, false)
    model.loadPlaylist(name)
    k4.x_2.n(scope, null, { showLoadedPlaylistSnackbar(snackbarHostState, name) }, 3)
}

private fun dismissLoadDialog(state: c1_2<Boolean>) {
    writeLoadDialogOpen(state, false)
}

/**
 * Closes the dialog first, then applies the speed, so one tap does both.
 */
internal fun onSpeedSelected(model: PlayerViewModel, state: c1_2<Boolean>, speed: Float) {
    writeSpeedDialogOpen(state, false)
    model.setSpeed(speed)
}

private fun dismissSpeedDialog(state: c1_2<Boolean>) {
    writeSpeedDialogOpen(state, false)
}

private fun dismissPendingTrack(state: c1_2<Track?>) {
    writePendingTrack(state, null)
}

private fun dismissClearDialog(state: c1_2<Boolean>) {
    writeClearDialogOpen(state, false)
}

/**
 * Composer-based entry that runs LibraryScreen for model through compose and returns m_2.a.
 */
private fun libraryScreenUpdate(model: PlayerViewModel, changed: Int, composer: i0.m_2, mask: Int): m_2 {
    compose(composer) { LibraryScreen(model) }
    return m_2.a
}

/**
 * Row of action chips chosen by tab. Playlist gets Add, Save, Load and Clear, plus an access hint
 * when hasAudioAccess is false. PlayThese gets Add to list and, when showClear is true, Clear
 * list. Dir gets an empty group.
 */
internal fun ListActionRow(
    tab: LibraryTab,
    hasAudioAccess: Boolean,
    showClear: Boolean,
    onAdd: b4.a_2,
    onSave: b4.a_2,
    onLoad: b4.a_2,
    onClear: b4.a_2,
    onAddToList: b4.a_2,
    onClearList: b4.a_2,
    composer: i0.m_2,
    changed: Int
) {
    // flags packs one two-bit field per argument: tab 1-2, hasAudioAccess 4-5, showClear 7-8,
    // onAdd 10-11, onSave 13-14, onLoad 16-17, onClear 19-20, onAddToList 22-23 and onClearList
    // 25-26. tab is compared by its ordinal through d().
    var flags = changed
    val alignment = u0.b_2.m
    val composer = composer as i0.q_2
    composer.R(-134103615)
    // Mark each argument that the caller did not already report as changed or unchanged
    if ((changed and 6) == 0) {
        flags = (if (composer.d(tab.ordinal)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.g(hasAudioAccess)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.g(showClear)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.h(onAdd)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        flags = flags or (if (composer.h(onSave)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        flags = flags or (if (composer.h(onLoad)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        flags = flags or (if (composer.h(onClear)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        flags = flags or (if (composer.h(onAddToList)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        flags = flags or (if (composer.h(onClearList)) 67108864 else 33554432)
    }
    // Nothing changed: skip this composition
    if ((flags and 0x2492493) == 38347922 && composer.x()) {
        // 0x2492493 keeps bit 0 and the low bit of each of the nine fields, and 38347922 is that
        // mask without bit 0. The body is bypassed only when every field holds its low value or
        // both bits and x() is true.
        composer.L()
    } else {
        val playerColors: PlayerColors = composer.k(LocalPlayerColors)
        // Any tab other than the three listed reaches the else branch, which closes its group and
        // throws.
        when (tab) {
            LibraryTab.Playlist -> {
                composer.Q(-24542287)
                // Each node here follows one sequence: T(); then l(nodeFactory) when O is true or
                // c0() otherwise; then i0.d_2.O with the r1.j_2 f, e and d values; and b.b_2.j
                // when O is true or G() differs from the saved key. The two T() calls, for the
                // outer column and the chip row, are matched by the two p(true) calls after the
                // chips and after the hint.
                val modifier2 = androidx.compose.foundation.layout.a_2.i(l_2.a, 16f, 8f, 16f, 16f)
                val horizontal2 = r.j_2.a
                val arrangement2 = r_2.a(r.g_2(8f), u0.b_2.o, composer, 6)
                val y2 = composer.P
                val ss2 = composer.m()
                val materialized2 = u0.a_2.c(composer, modifier2)
                val nodeFactory = r1.j_2.b
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                val setMeasurePolicy = r1.j_2.f
                i0.d_2.O(setMeasurePolicy, composer, arrangement2)
                val setLocalMap = r1.j_2.e
                i0.d_2.O(setLocalMap, composer, ss2)
                val setKeyHash = r1.j_2.g
                if (composer.O || composer.G() != y2) {
                    b.b_2.j(y2, composer, y2, setKeyHash)
                }
                val setModifier = r1.j_2.d
                i0.d_2.O(setModifier, composer, materialized2)
                val rowSpacing = r.g_2(8f)
                val rowModifier = c_2.a
                val rowPolicy = n0_2.a(rowSpacing, alignment, composer, 6)
                val rowKey = composer.P
                val rowLocals = composer.m()
                val rowMaterialized = u0.a_2.c(composer, rowModifier)
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                i0.d_2.O(setMeasurePolicy, composer, rowPolicy)
                i0.d_2.O(setLocalMap, composer, rowLocals)
                if (composer.O || composer.G() != rowKey) {
                    b.b_2.j(rowKey, composer, rowKey, setKeyHash)
                }
                i0.d_2.O(setModifier, composer, rowMaterialized)
                // Add, Save and Load pass enabled false with defaults 8, which ActionChip turns
                // into true. Each moves its own callback field into ActionChip's onClick bits 7-8:
                // onAdd from 10-11 with shr 3, onSave from 13-14 with shr 6, onLoad from 16-17
                // with shr 9. The or 6 marks the label field.
                ActionChip(
                    "Add",
                    r.p0_2.a(1.0f),
                    onAdd,
                    false,
                    composer,
                    (flags shr 3 and 896) or 6,
                    8
                )
                ActionChip(
                    "Save",
                    r.p0_2.a(1.0f),
                    onSave,
                    false,
                    composer,
                    (flags shr 6 and 896) or 6,
                    8
                )
                ActionChip(
                    "Load",
                    r.p0_2.a(1.0f),
                    onLoad,
                    false,
                    composer,
                    (flags shr 9 and 896) or 6,
                    8
                )
                // Clear passes defaults 0, so showClear really decides enabled here. shl 3 moves
                // the showClear field from bits 7-8 into ActionChip's enabled slot at 10-11, and
                // shr 12 moves onClear from 19-20 to 7-8.
                ActionChip(
                    "Clear",
                    r.p0_2.a(1.0f),
                    onClear,
                    showClear,
                    composer,
                    ((flags shl 3 and 7168) or (flags shr 12 and 896)) or 6,
                    0
                )
                composer.p(true)
                composer.Q(180295169)
                // The hint appears only without audio access. Its colour is built from ink and
                // 0.75, and its style is read from the l member of g5.a.
                if (!hasAudioAccess) {
                    y4.b(
                        "Add uses the Dir list, so this phone must allow access to audio files unless you are adding from a folder you picked.",
                        null,
                        b1.s_2.b(playerColors.ink, 0.75f),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        composer.k(g5.a).l,
                        composer,
                        6,
                        0,
                        65530
                    )
                }
                composer.p(false)
                composer.p(true)
                composer.p(false)
            }
            // PlayThese uses a single row. Add to list always appears; Clear list appears only
            // when showClear is true. Their callback fields are shifted by 15 and 18 bits into
            // ActionChip's onClick slot.
            LibraryTab.PlayThese -> {
                composer.Q(-24511588)
                val modifier = androidx.compose.foundation.layout.a_2.g(c_2.a, 16f, 8f)
                val horizontal = r.j_2.a
                val arrangement = n0_2.a(r.g_2(8f), alignment, composer, 6)
                val y = composer.P
                val ss = composer.m()
                val materialized = u0.a_2.c(composer, modifier)
                val nodeFactory = r1.j_2.b
                composer.T()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.c0()
                }
                i0.d_2.O(r1.j_2.f, composer, arrangement)
                i0.d_2.O(r1.j_2.e, composer, ss)
                val setKeyHash = r1.j_2.g
                if (composer.O || composer.G() != y) {
                    b.b_2.j(y, composer, y, setKeyHash)
                }
                i0.d_2.O(r1.j_2.d, composer, materialized)
                ActionChip(
                    "Add to list",
                    r.p0_2.a(1.0f),
                    onAddToList,
                    false,
                    composer,
                    (flags shr 15 and 896) or 6,
                    8
                )
                composer.Q(-184852311)
                if (showClear) {
                    ActionChip(
                        "Clear list",
                        r.p0_2.a(1.0f),
                        onClearList,
                        false,
                        composer,
                        (flags shr 18 and 896) or 6,
                        8
                    )
                }
                composer.p(false)
                composer.p(true)
                composer.p(false)
            }
            LibraryTab.Dir -> {
                // Dir opens and closes its group with nothing inside, so this row adds no chips on
                // that tab.
                composer.Q(-24498971)
                composer.p(false)
            }
            else -> {
                // Keyed group for the unmatched case, closed before the throw so the Q/p pair
                // stays matched.
                composer.Q(-24543202)
                composer.p(false)
                throw k4.o_2()
            }
        }
    }
    // When r() returns a scope, its d lambda calls ListActionRow again with the same nine
    // arguments and changed with bit 0 set.
    val endRestartGroup = composer.r()
    endRestartGroup?.d = { restartComposer: i0.m_2, restartFlags: Int ->
        `ListActionRow$lambda$88`(
            tab, hasAudioAccess, showClear, onAdd, onSave, onLoad, onClear,
            onAddToList, onClearList, changed, restartComposer, restartFlags
        )
    }
}

private fun `ListActionRow$lambda$88`(
    tab: LibraryTab,
    hasAudioAccess: Boolean,
    showClear: Boolean,
    onAdd: b4.a_2,
    onSave: b4.a_2,
    onLoad: b4.a_2,
    onClear: b4.a_2,
    onAddToList: b4.a_2,
    onClearList: b4.a_2,
    changed: Int,
    composer: i0.m_2,
    force: Int
): m_2 {
    ListActionRow(tab, hasAudioAccess, showClear, onAdd, onSave, onLoad, onClear, onAddToList, onClearList, composer, i0.d_2.R(changed or 1))
    return m_2.a
}

/**
 * Fields: list in bits 1-2, onLoad 4-5, onSelect 7-8 and onDismiss 10-11. It uses the same 0x493
 * against 1170 bypass rule as ActionChip.
 */
private fun LoadPlaylistDialog(
    list: List<String>,
    onLoad: (String) -> Unit,
    onSelect: (String) -> Unit,
    onDismiss: b4.a_2,
    composer: i0.m_2,
    changed: Int
) {
    // Each field is kept from changed when already present; otherwise it is set from h() on that
    // argument, 4 or 2, 32 or 16, 256 or 128, 2048 or 1024.
    var flags = changed
    val composer = composer as i0.q_2
    composer.R(-1696193387)
    if ((changed and 6) == 0) {
        flags = (if (composer.h(list)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        flags = flags or (if (composer.h(onLoad)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.h(onSelect)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        flags = flags or (if (composer.h(onDismiss)) 2048 else 1024)
    }
    if ((flags and 0x493) == 1170 && composer.x()) {
        composer.L()
    } else {
        val playerColors: PlayerColors = composer.k(LocalPlayerColors)
        val color = playerColors.chrome
        val onChrome = playerColors.onChrome
        val onChrome2 = playerColors.onChrome
        val square = Square
        val singletons = `ComposableSingletons$MainActivityKt`.INSTANCE
        // (flags shr 9) and 0xe moves the onDismiss field into bits 1-2 of the flags given to
        // p2_2.a. The names and both callbacks go to PlaylistListContent, and chrome, onChrome and
        // Square supply the dialog's colours and shape.
        p2_2.a(
            onDismiss,
            singletons.`getLambda$1247639373$app_release`(),
            null,
            q0.f_2.b(-802769525, { buttonComposer: i0.m_2, buttonChanged: Int ->
                if ((buttonChanged and 3) == 2 && (buttonComposer as i0.q_2).x()) {
                    buttonComposer.L()
                } else {
                    val buttonDefaults = f0.w_2.a
                    val buttonColors = f0.w_2.b(0L, playerColors.onChrome, 0L, 0L, buttonComposer, 13)
                    val shape = Square
                    p2_2.g(
                        onDismiss,
                        null,
                        false,
                        shape,
                        buttonColors,
                        null,
                        `ComposableSingletons$MainActivityKt`.INSTANCE.`getLambda$461321390$app_release`(),
                        buttonComposer,
                        805309440,
                        486
                    )
                }
            }, composer),
            singletons.`getLambda$1441788873$app_release`(),
            q0.f_2.b(-1730899224, PlaylistListContent(list, playerColors, onLoad, onSelect), composer),
            square,
            color,
            0L,
            onChrome,
            onChrome2,
            0.0f,
            null,
            composer,
            (flags shr 9 and 0xe) or 0xdb0c30,
            12820
        )
    }
    // When r() returns a scope, its d lambda calls LoadPlaylistDialog again with the same four
    // arguments and changed with bit 0 set.
    val endRestartGroup = composer.r()
    endRestartGroup?.d = { restartComposer: i0.m_2, restartFlags: Int ->
        `LoadPlaylistDialog$lambda$114`(
            list, onLoad, onSelect, onDismiss, changed, restartComposer, restartFlags
        )
    }
}

private fun `LoadPlaylistDialog$lambda$114`(
    list: List<String>,
    onLoad: (String) -> Unit,
    onSelect: (String) -> Unit,
    onDismiss: b4.a_2,
    changed: Int,
    composer: i0.m_2,
    force: Int
): m_2 {
    LoadPlaylistDialog(list, onLoad, onSelect, onDismiss, composer, i0.d_2.R(changed or 1))
    return m_2.a
}

/**
 * Public entry that re-enters CloudWashBackground through its restart function, passing changed
 * and mask straight through.
 */
fun cloudWashBackground(changed: Int, composer: i0.m_2, mask: Int): m_2 {
    return cloudWashBackgroundRecompose(changed, composer, mask)
}
