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

internal val Square: w.d_2 = w.e_2.a(4)
internal val Sharp: w.d_2 = w.e_2.a(0)

/**
 * This is a public wrapper, so code outside this file can reach the private clearSelectedTrack.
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
    val composerImpl = composer as i0.q_2
    composerImpl.R(-685660519)
    var dirty: Int
    // The defaults bits are 1 for label, 2 for modifier, 4 for onClick and 8 for enabled. A set
    // bit fills that slot of dirty with its whole mask (6, 0x30, 0x180, 0xc00), and no comparison
    // is made.
    if ((defaults and 1) != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(label)) 4 else 2) or changed
    } else {
        dirty = changed
    }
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
    val enabledDefault = defaults and 8
    var chipEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(enabled)) 2048 else 1024)
    }
    // The body is left out only when bit 0 is clear and every parameter slot has its low bit set:
    // 1170 = 2 + 16 + 128 + 1024 (label, modifier, onClick, enabled). Any slot that took the 4,
    // 32, 256 or 2048 branch fails this test.
    if ((dirty and 0x493) == 1170 && composerImpl.x()) {
        composerImpl.L()
    } else {
        // Only modifier and enabled get substitute values. label and onClick are used as passed
        // even when their defaults bit is set.
        if (modifierDefault != 0) {
            chipModifier = l_2.a
        }
        chipEnabled = if (enabledDefault != 0) true else chipEnabled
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
        p2_2.b(
            onClick,
            c_2.b(chipModifier, 44f),
            chipEnabled,
            shape,
            buttonColors,
            null,
            null,
            q0.f_2.b(-1390635863, object : f_2 {
                override fun invoke(rowScope: Any?, rowComposer: Any?, rowChanged: Any?): Any? {
                    val textComposer = rowComposer as i0.m_2
                    // The text step is bypassed only when bit 4 is set and bit 0 is clear (16
                    // under mask 0x11), and x() is true.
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
    val recomposeScope: s1_2? = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = object : b4.e_2 {
            // chipModifier and chipEnabled may already hold substituted values. defaults is passed
            // unchanged, so they are substituted again on the next run.
            override fun invoke(scopeComposer: Any?, force: Any?): Any? =
                actionChipRecompose(
                    label, chipModifier, onClick, chipEnabled, changed, defaults,
                    scopeComposer as i0.m_2, (force as Number).toInt(),
                )
        }
    }
}

private fun actionChipRecompose(
    label: String,
    modifier: o_2?,
    onClick: b4.a_2,
    enabled: Boolean,
    changedFlags: Int,
    defaults: Int,
    composer: i0.m_2,
    k: Int,
): m_2 {
    // changedFlags is ORed with 1 before it goes through i0.d_2.R. Keep this bit 0 step, since the
    // skip test in ActionChip requires bit 0 to be clear.
    ActionChip(label, modifier, onClick, enabled, composer, i0.d_2.R(changedFlags or 1), defaults)
    return m_2.a
}

internal fun AddSongsScreen(vm: PlayerViewModel, composer: i0.m_2, changed: Int) {
    val equalityPolicy = v0_2.i
    val composerImpl = composer as i0.q_2
    composerImpl.R(-1120852567)
    // The vm slot gets 4 or 2 from composerImpl.h(vm). Leaving the body out needs bits 0–1 to
    // equal exactly 2.
    val dirty = if ((changed and 6) == 0) (if (composerImpl.h(vm)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val allTracksState = i0.d_2.t(vm.allTracks, composerImpl)
        val textScaleState = i0.d_2.t(vm.textScale, composerImpl)
        // Each Q(...) here is closed by p(false) before the next one opens. Add or remove slots in
        // matched pairs so the groups stay aligned.
        composerImpl.Q(1849434622)
        // The host state is built only while the slot read is i0.l_2.a. On other passes the slot's
        // own value is cast and used instead.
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
            selectionSlot = i0.d_2.H(p3.v_2.d, equalityPolicy)
            composerImpl.Z(selectionSlot)
        }
        val selectionState = selectionSlot as c1_2<Set<String>>
        composerImpl.p(false)
        composerImpl.Q(1849434622)
        var infoTrackSlot = composerImpl.G()
        if (infoTrackSlot === empty) {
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
        // `or` (not `||`) runs both checks on every pass. The list is rebuilt when either check
        // reports true or when the slot is still i0.l_2.a.
        val inputsChanged = composerImpl.f(tracks) or composerImpl.f(query)
        var filteredSlot = composerImpl.G()
        if (inputsChanged || filteredSlot === empty) {
            // Case-sensitive match of the trimmed query on title, artist or album.
            val trimmed = i_2.V(queryValue(queryState)).toString()
            // An empty result from i_2.V returns the allTracks list itself, not a copy.
            if (trimmed.length == 0) {
                filteredSlot = allTracksValue(allTracksState)
            } else {
                // Matches keep source order, and a track is added once even if several fields
                // match.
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
        val filtered = filteredSlot as List<*>
        composerImpl.p(false)
        val infoTrack = selectedTrackValue(infoTrackState)
        // This outer group is closed after the if, whether or not the dialog was emitted.
        composerImpl.Q(897501157)
        // The dialog is emitted only while infoTrackState holds a Track. Clearing it to null stops
        // it from being emitted on the next pass.
        if (infoTrack != null) {
            composerImpl.Q(5004770)
            var dismissSlot = composerImpl.G()
            if (dismissSlot === empty) {
                // The callback captures infoTrackState, which is itself kept in a slot, so one
                // callback object serves every pass.
                dismissSlot = object : b4.a_2 {
                    override fun invoke(): Any? = clearSelectedTrackAccessor(infoTrackState)
                }
                composerImpl.Z(dismissSlot)
            }
            val onDismiss = dismissSlot as b4.a_2
            composerImpl.p(false)
            FileInfoDialog(infoTrack, onDismiss, composerImpl, 48)
        }
        composerImpl.p(false)
        val transparent = b1.s_2.f
        w2_2.a(
            null,
            q0.f_2.b(-654962587, object : b4.e_2 {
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
                        q0.f_2.b(1413421227, `MainActivityKt$AddSongsScreen$2$1`(vm), topBarComposer),
                        null,
                        0.0f,
                        null,
                        barColors(topBarComposer, 0),
                        topBarComposer,
                        390,
                    )
                    return m_2.a
                }
            }, composerImpl),
            q0.f_2.b(
                -1183328188,
                `MainActivityKt$AddSongsScreen$3`(colors, allTracksState, vm, selectionState),
                composerImpl,
            ),
            q0.f_2.b(-1711693789, object : b4.e_2 {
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
                        q0.f_2.b(-1961191882, `MainActivityKt$AddSongsScreen$4$1`(colors), snackbarComposer),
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
                `MainActivityKt$AddSongsScreen$5`(
                    colors, vm, filtered, textScaleState, queryState, selectionState, infoTrackState,
                ),
                composerImpl,
            ),
            composerImpl,
            806882736,
            433,
        )
    }
    val recomposeScope: s1_2? = composerImpl.r()
    if (recomposeScope != null) {
        recomposeScope.d = object : b4.e_2 {
            override fun invoke(scopeComposer: Any?, force: Any?): Any? =
                addSongsScreenRecompose(vm, changed, scopeComposer as i0.m_2, (force as Number).toInt())
        }
    }
}

/**
 * The cast fails if the state holds anything other than a Track or null.
 */
private fun selectedTrackValue(c1: c1_2<Track?>): Track? = c1.value as Track?

internal fun setSelectedTrack(c1: c1_2<Track?>, track: Track?) {
    c1.value = track
}

/**
 * This throws if the value is null or not a String.
 */
internal fun queryValue(q2: q2_2<String>): String = q2.value as String

private fun clearSelectedTrack(c1: c1_2<Track?>): m_2 {
    setSelectedTrack(c1, null)
    return m_2.a
}

private fun addSongsScreenRecompose(vm: PlayerViewModel, changedFlags: Int, composer: i0.m_2, k: Int): m_2 {
    AddSongsScreen(vm, composer, i0.d_2.R(changedFlags or 1))
    return m_2.a
}

/**
 * The element type is not checked here. A wrong element fails later, where it is read as a Track.
 */
@Suppress("UNCHECKED_CAST")
internal fun allTracksValue(q2: q2_2<List<Track>>): List<Track> = q2.value as List<Track>

/**
 * Any Number is accepted; for example, an Int 1 gives 1.0f.
 */
internal fun textScaleValue(q2: q2_2<Float>): Float = (q2.value as Number).toFloat()

@Suppress("UNCHECKED_CAST")
internal fun selectedKeysValue(c1: c1_2<Set<String>>): Set<String> = c1.value as Set<String>

internal fun setSelectedKeys(c1: c1_2<Set<String>>, set: Set<String>) {
    c1.value = set
}

internal fun AppNameTitle(composer: i0.m_2, changed: Int) {
    val composerImpl = composer as i0.q_2
    composerImpl.R(-204100667)
    // There are no parameters, so only changed == 0 allows the body to be left out.
    if (changed == 0 && composerImpl.x()) {
        composerImpl.L()
    } else {
        val colors = composerImpl.k(LocalPlayerColors) as PlayerColors
        val onAccent = colors.onAccent
        val bold = f2.k_2.h
        val accent = colors.accent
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

private fun appNameTitleRecompose(changedFlags: Int, composer: i0.m_2, k: Int): m_2 {
    AppNameTitle(composer, i0.d_2.R(changedFlags or 1))
    return m_2.a
}

fun makerNoteAccordionActionAccessor(state: c1_2<Boolean>): m_2 {
    return makerNoteAccordionAction(state)
}

fun musicAppColorsActionAccessor(activity: MainActivity, colors: PlayerColors): m_2 {
    return musicAppColorsAction(activity, colors)
}

// Full-size canvas: a plain mist fill, or a diagonal wash with soft radial clouds when enabled.
internal fun CloudWashBackground(composer: i0.m_2, changed: Int) {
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
        // `or` evaluates every comparison on each pass. The draw callback is rebuilt when colors
        // or any of the eight values reports a change.
        val colorsChanged = composerImpl.h(colors) or composerImpl.e(washMist) or composerImpl.e(washSky) or
            composerImpl.e(washSea) or composerImpl.e(cloudA) or composerImpl.e(cloudB)
        val cloudCChanged = composerImpl.e(cloudC) or colorsChanged
        val anyChanged = cloudCChanged or composerImpl.e(cloudD) or composerImpl.e(cloudE)
        var drawSlot = composerImpl.G()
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
    // With cloudWash off, only the mist fill is drawn, and the sky, sea and five cloud colors go
    // unused.
    if (!cloudWash) {
        d1.d_2.B(scope, mist, 0L, 126)
        return done
    }
    val washColors = p3.m_2.I(b1.s_2(sky), b1.s_2(mist), b1.s_2(sea))
    // The wash runs sky, mist, sea toward the point (a1.f_2.d, a1.f_2.b) of scope.c().
    val washEnd = d4.a_2.c(a1.f_2.d(scope.c()), a1.f_2.b(scope.c()))
    d1.d_2.Y(scope, c0(washColors, washEnd), 0L, 0L, 0.0f, null, 126)
    // Clouds A and B get a middle stop from b1.s_2.b(…, 0.2f) before transparent. Clouds C, D and
    // E go straight to transparent.
    val fadeA = b1.s_2.b(cloudA, 0.2f)
    val transparent = b1.s_2.f
    val clouds = p3.m_2.I(b1.s_2(cloudA), b1.s_2(fadeA), b1.s_2(transparent))
    // Centres and radii are fractions of scope.c(). With d = 1000 and b = 2000, this cloud sits at
    // (180, 440), and its radius is 0.85 × a1.f_2.c.
    val center = d4.a_2.c(a1.f_2.d(scope.c()) * 0.18f, a1.f_2.b(scope.c()) * 0.22f)
    val cloudRadius = a1.f_2.c(scope.c()) * 0.85f
    // The centre and radius are written twice, once inside b1.j0_2 and once as arguments to o0.
    // Keep both copies equal; every later cloud repeats this pattern.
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
    scope.o0(
        b1.j0_2(clouds5, center5, cloudRadius5),
        a1.f_2.c(scope.c()) * 0.6f, d4.a_2.c(a1.f_2.d(scope.c()) * 0.08f, a1.f_2.b(scope.c()) * 0.72f),
    )
    return done
}

private fun cloudWashBackgroundRecompose(changedFlags: Int, composer: i0.m_2, k: Int): m_2 {
    CloudWashBackground(composer, i0.d_2.R(changedFlags or 1))
    return m_2.a
}
