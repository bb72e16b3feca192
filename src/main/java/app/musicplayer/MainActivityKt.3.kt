package app.musicplayer

import android.net.Uri
import androidx.compose.foundation.layout.c_2
import f0.f4_2
import f0.g5
import f0.l
import f0.p2_2
import f0.y4
import i0.*
import i0.c1_2
import i0.q2_2
import o3.a
import o3.m_2
import r.n0_2
import r.r_2
import u0.l_2

internal val Square: w.d_2 = w.e_2.a(4)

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

internal fun readSearchOpen(state: c1_2<Boolean>) = state.value

internal fun writeSearchOpen(state: c1_2<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * A null uri is ignored, so the model is only told about a folder when one was actually picked.
 */
private fun onDirPicked(model: PlayerViewModel, uri: Uri?) {
    uri?.let { model.useDirFolder(it) }
}

/**
 * Only the audioPermission() entry counts; if that key is missing from the result map, access is
 * recorded as not granted.
 */
private fun onPermissionResult(model: PlayerViewModel, state: c1_2<Boolean>, result: Map<String, Boolean>) {
    writePermissionGranted(state, result[audioPermission()] == true)
    // The library reloads only after access is granted, never on a denial.
    if (readPermissionGranted(state)) model.reload()
}

private fun onPlayTheseFiles(model: PlayerViewModel, scope: k4.w_2, launcherScope: f4_2, uris: List<Uri>) {
    // An empty selection returns before the model is touched, so nothing is added and no coroutine
    // starts.
    if (uris.isEmpty()) return
    val fileList = model.addPlayThese(uris)
    // The coroutine gets the file list that addPlayThese returned, not the raw uris.
    k4.x_2.n(scope, null, `MainActivityKt$LibraryScreen$playTheseLauncher$1$1$1`(launcherScope, fileList, null), 3)
}

private fun onSavePlaylist(model: PlayerViewModel, scope: k4.w_2, state: c1_2<Boolean>, launcherScope: f4_2, name: String) {
    // The dialog is closed before saving, so it stays closed even if savePlaylist throws.
    writeSaveDialogOpen(state, false)
    val fileList = model.savePlaylist(name)
    k4.x_2.n(scope, null, `MainActivityKt$LibraryScreen$3$1$1`(launcherScope, fileList, null), 3)
}

private fun dismissSaveDialog(state: c1_2<Boolean>) {
    writeSaveDialogOpen(state, false)
}

private fun onLoadPlaylist(model: PlayerViewModel, scope: k4.w_2, state: c1_2<Boolean>, launcherScope: f4_2, name: String) {
    writeLoadDialogOpen(state, false)
    model.loadPlaylist(name)
    // The coroutine is handed the playlist name rather than anything loadPlaylist returns.
    k4.x_2.n(scope, null, `MainActivityKt$LibraryScreen$5$1$1`(launcherScope, name, null), 3)
}

private fun dismissLoadDialog(state: c1_2<Boolean>) {
    writeLoadDialogOpen(state, false)
}

private fun onSpeedSelected(model: PlayerViewModel, state: c1_2<Boolean>, speed: Float) {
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

private fun libraryScreenUpdate(model: PlayerViewModel, changed: Int, composer: i0.m_2, mask: Int): m_2 {
    // Setting bit 0 forces this restart to recompose instead of passing the skip check.
    LibraryScreen(model, composer, i0.d_2.R(changed or 1))
    return m_2.a
}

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
    var flags = changed
    val alignment = u0.b_2.m
    val composer = composer as i0.q_2
    // Each argument owns a 3-bit slot in flags, starting at bit 1: the 2-style bit means unchanged
    // and the 4-style bit means changed. For example, onAdd's slot spans bits 9 to 11, marked 1024
    // or 2048.
    composer.R(-134103615)
    // Mark each argument that the caller did not already report as changed or unchanged
    if ((changed and 6) == 0) {
        // The tab goes to the composer as its ordinal.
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
        composer.L()
    } else {
        val playerColors: PlayerColors = composer.k(localPlayerColors)
        // Each branch opens its own keyed group, so switching tabs replaces the content instead of
        // reusing the other tab's slots.
        when (tab) {
            LibraryTab.Playlist -> {
                composer.Q(-24542287)
                val modifier2 = androidx.compose.foundation.layout.a_2.i(l_2.a, 16f, 8f, 16f, 16f)
                val horizontal2 = r.j_2.a
                val arrangement2 = r_2.a(r.g_2(8f), u0.b_2.o, composer, 6)
                val y2 = composer.P
                val ss2 = composer.m()
                val materialized2 = u0.a_2.c(composer, modifier2)
                val nodeFactory = r1.j_2.b
                composer.T()
                // On first insertion the node is built from the factory; otherwise the existing
                // node is reused.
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
                // The key hash is written only on insertion or when it differs from the stored
                // one.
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
                ActionChip(
                    "Clear",
                    r.p0_2.a(1.0f),
                    onClear,
                    showClear,
                    composer,
                    ((flags shl 3 and 7168) or (flags shr 12 and 896)) or 6,
                    0
                )
                // This closes the row node; the next group wraps the optional notice so its
                // presence doesn't shift later slots.
                composer.p(true)
                composer.Q(180295169)
                // The notice appears only while audio access is missing.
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
                // The first p(false) closes the notice group, p(true) closes the column node, and
                // the last p(false) closes the branch group.
                composer.p(true)
                composer.p(false)
            }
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
                // The optional chip sits in its own group so toggling showClear keeps the
                // surrounding slots aligned.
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
                // The Dir tab shows no action row and only opens and closes its group.
                composer.Q(-24498971)
                composer.p(false)
            }
            else -> {
                composer.Q(-24543202)
                composer.p(false)
                // Any other tab closes the group it opened and then aborts with k4.o_2.
                throw k4.o_2()
            }
        }
    }
    // The restart callback is registered whether or not the body was skipped. It replays the
    // original changed value, not the computed flags.
    val endRestartGroup = composer.r()
    endRestartGroup?.d = { restartComposer: i0.m_2, restartFlags: Int ->
        listActionRowUpdate(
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
    // Bit 0 is set so a restart always recomposes.
    ListActionRow(tab, hasAudioAccess, showClear, onAdd, onSave, onLoad, onClear, onAddToList, onClearList, composer, i0.d_2.R(changed or 1))
    return m_2.a
}

private fun LoadPlaylistDialog(
    list: List<String>,
    onLoad: b4.c_2,
    onSelect: b4.c_2,
    onDismiss: b4.a_2,
    composer: i0.m_2,
    changed: Int
) {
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
    // The same skip rule applies over four slots: 0x493 holds bit 0 plus four unchanged bits, and
    // 1170 requires all four set with bit 0 clear.
    if ((flags and 0x493) == 1170 && composer.x()) {
        composer.L()
    } else {
        val playerColors: PlayerColors = composer.k(localPlayerColors)
        val color = playerColors.chrome
        val onChrome = playerColors.onChrome
        val onChrome2 = playerColors.onChrome
        // The dialog container and its dismiss button both use Square, so changing it affects
        // both.
        val square = Square
        val singletons = `ComposableSingletons$MainActivityKt`.INSTANCE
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
            q0.f_2.b(-1730899224, `MainActivityKt$LoadPlaylistDialog$2`(list, playerColors, onLoad, onSelect), composer),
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
    val endRestartGroup = composer.r()
    endRestartGroup?.d = { restartComposer: i0.m_2, restartFlags: Int ->
        loadPlaylistDialogUpdate(
            list, onLoad, onSelect, onDismiss, changed, restartComposer, restartFlags
        )
    }
}

private fun `LoadPlaylistDialog$lambda$114`(
    list: List<String>,
    onLoad: b4.c_2,
    onSelect: b4.c_2,
    onDismiss: b4.a_2,
    changed: Int,
    composer: i0.m_2,
    force: Int
): m_2 {
    LoadPlaylistDialog(list, onLoad, onSelect, onDismiss, composer, i0.d_2.R(changed or 1))
    return m_2.a
}

fun cloudWashBackground(changed: Int, composer: i0.m_2, mask: Int): m_2 {
    return `CloudWashBackground$lambda$2`(changed, composer, mask)
}
