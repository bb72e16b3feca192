package app.musicplayer

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Drag-to-reorder of a track list: a long press picks a row up, dragging moves it past its
 * neighbours (onMove each time it crosses one), releasing drops it (afterDrop). A plain tap goes
 * to onTapAt with its position in the list.
 */
class TrackDragState(private val listState: LazyListState, private val scope: CoroutineScope) {
    var draggingIndex by mutableStateOf<Int?>(null)
        private set

    /** How far the dragged row is drawn from its place in the list. */
    var dragOffset by mutableFloatStateOf(0f)
        private set
    var lastIndex = -1
    var onMove: (Int, Int) -> Unit = { _, _ -> }
    var afterDrop: () -> Unit = {}
    var onTapAt: (Offset) -> Unit = {}

    /** Both detectors start at once (undispatched), so the touch that starts them is seen too. */
    suspend fun detectReorderGestures(pointer: PointerInputScope, haptic: HapticFeedback) = coroutineScope {
        launch(start = CoroutineStart.UNDISPATCHED) { pointer.detectTapGestures(onTap = { onTapAt(it) }) }
        launch(start = CoroutineStart.UNDISPATCHED) {
            pointer.detectDragGesturesAfterLongPress(
                onDragStart = { offset ->
                    draggingIndex = itemAt(offset.y)?.index?.takeIf { it <= lastIndex }
                    dragOffset = 0f
                    if (draggingIndex != null) haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                },
                onDrag = { change, amount ->
                    change.consume()
                    dragBy(amount.y)
                },
                onDragEnd = ::onDragStop,
                onDragCancel = ::onDragStop,
            )
        }
    }

    /** Ends a drag in progress, if any, and reports the drop. */
    fun onDragStop() {
        if (draggingIndex == null) return
        draggingIndex = null
        dragOffset = 0f
        afterDrop()
    }

    private fun itemAt(y: Float) = listState.layoutInfo.visibleItemsInfo
        .firstOrNull { y.toInt() in it.offset until it.offset + it.size }

    private fun dragBy(dy: Float) {
        val from = draggingIndex ?: return
        dragOffset += dy
        val items = listState.layoutInfo.visibleItemsInfo
        val current = items.firstOrNull { it.index == from } ?: return
        val middle = current.offset + dragOffset + current.size / 2f
        val target = items.firstOrNull { middle.toInt() in it.offset until it.offset + it.size }
        if (target != null && target.index != from && target.index in 0..lastIndex) {
            onMove(from, target.index)
            // The row now sits at the target's place; keep it drawn under the finger.
            dragOffset += current.offset - target.offset
            draggingIndex = target.index
        }
        // Near either edge of the list, scroll on so rows out of view can be reached.
        val info = listState.layoutInfo
        val overshoot = when {
            current.offset + dragOffset < info.viewportStartOffset -> -current.size / 4f
            current.offset + dragOffset + current.size > info.viewportEndOffset -> current.size / 4f
            else -> 0f
        }
        if (overshoot != 0f) scope.launch { listState.scrollBy(overshoot) }
    }
}

/** Draws the dragged row at its drag offset. */
internal class DraggedRowLayer(
    private val isDragging: Boolean,
    private val dragState: TrackDragState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationY = if (isDragging) dragState.dragOffset else 0f
    }
}
