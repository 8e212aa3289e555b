// Library-internal bodies of the ActionLambda lambda group that R8 merged into the app's class
// (Compose foundation's text-field magnifier center and lazy-grid item provider, Material 3's
// bottom-sheet partial expand, snackbar fade and tooltip show, Compose runtime's write recording,
// kotlinx.serialization's @JsonNames map), with the constructor that only kind 6 used.
// Kept here, left out of the build: they name library-internal types.
package app.gesture

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.collection.ScatterSet
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridItemProviderImpl
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.FadeInFadeOutState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.ControlledComposition
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

// class ActionLambda {
    /**
     * Arguments are swapped into storage: scope becomes firstArg and sheetState becomes secondArg,
     * matching the casts in kind 6.
     */
    constructor(sheetState: SheetState, scope: CoroutineScope) : this(6, scope, sheetState)

    // override fun invoke(): Any? { when (kind) {
            1 -> {
                // Center of the selection magnifier, or Offset.Unspecified when it must stay hidden.
                val manager = firstArg as TextFieldSelectionManager
                val magnifierSize = (secondArg as State<IntSize>).value
                // Stays Unspecified if there is no drag position, the text is empty, no handle is
                // dragged, or there is no layout.
                var center = Offset.Unspecified
                val dragPosition = manager.currentDragPosition
                if (dragPosition != null) {
                    val text = manager.transformedText
                    if (text != null && text.text.length != 0) {
                        val handle = manager.draggingHandle
                        if (handle != null) {
                            val rawTextOffset = when (handle) {
                                // A cursor is a collapsed selection, so start and end are equal.
                                Handle.Cursor, Handle.SelectionStart -> manager.value.selection.start
                                Handle.SelectionEnd -> manager.value.selection.end
                            }
                            val layoutResult = manager.state?.layoutResult
                            if (layoutResult != null) {
                                val untransformedText = manager.state?.textDelegate?.text
                                if (untransformedText != null) {
                                    // The mapped offset is coerced into 0..length so
                                    // getLineForOffset never receives an offset past the end of
                                    // the text.
                                    val textOffset = manager.offsetMapping.originalToTransformed(rawTextOffset)
                                        .coerceIn(0, untransformedText.text.length)
                                    val dragX = layoutResult.translateDecorationToInnerCoordinates(dragPosition).x
                                    val textLayoutResult = layoutResult.value
                                    val multiParagraph = textLayoutResult.multiParagraph
                                    val line = multiParagraph.getLineForOffset(textOffset)
                                    val lineStart = textLayoutResult.getLineLeft(line)
                                    val lineEnd = textLayoutResult.getLineRight(line)
                                    // Clamps the drag x to the line's horizontal extent, with
                                    // min/max so the bounds hold whichever edge is larger. For
                                    // example, with the line spanning 10 to 200, a drag at 250
                                    // gives centerX 200. With a magnifier 80 wide, the gap of 50
                                    // exceeds 40, so the magnifier stays hidden.
                                    val centerX = dragX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                                    // Hide the magnifier when the finger is too far from the line.
                                    if (magnifierSize == IntSize.Zero ||
                                        !(abs(dragX - centerX) > magnifierSize.width / 2)
                                    ) {
                                        val lineTop = multiParagraph.getLineTop(line)
                                        // Vertical middle of the line: a top of 20 and a bottom of
                                        // 60 give 40.
                                        val centerY = (multiParagraph.getLineBottom(line) - lineTop) / 2 + lineTop
                                        center = Offset(centerX, centerY)
                                    }
                                }
                            }
                        }
                    }
                }
                return center
            }
            6 -> {
                val scope = firstArg as CoroutineScope
                val sheetState = secondArg as SheetState
                // The partial expand is launched only when the sheet accepts that target value.
                // Either way the result is true.
                if (sheetState.anchoredDraggableState.confirmValueChange(SheetValue.PartiallyExpanded)) {
                    scope.launch { sheetState.partialExpand() }
                }
                return true
            }
            7 -> {
                val key = firstArg as SnackbarData
                val state = secondArg as FadeInFadeOutState<SnackbarData?>
                // Drop the finished item once it is no longer the current one.
                if (key != state.current) {
                    state.items.removeAll { it.key == key }
                    // The scope is nullable, so without a scope the removal waits for the next
                    // recomposition.
                    state.scope?.invalidate()
                }
                return Unit
            }
            8 -> {
                val scope = firstArg as CoroutineScope
                val tooltipState = secondArg as TooltipState
                scope.launch { tooltipState.show() }
                return true
            }
            9 -> {
                val contentState = firstArg as State<LazyGridIntervalContent>
                val gridState = secondArg as LazyGridState
                val intervalContent = contentState.value
                val keyIndexMap = NearestRangeKeyIndexMap(gridState.nearestRange, intervalContent)
                return LazyGridItemProviderImpl(gridState, intervalContent, keyIndexMap)
            }
            11 -> {
                val modifiedValues = firstArg as ScatterSet<Any>
                val composition = secondArg as ControlledComposition
                // Every modified value is reported to the composition as a write.
                modifiedValues.forEach { composition.recordWriteOf(it) }
                return Unit
            }
            else -> {
                // Maps every alternative name from @JsonNames to its element index.
                val descriptor = firstArg as SerialDescriptor
                val json = secondArg as Json
                val map = LinkedHashMap<String, Int>()
                zf.i_2.h(descriptor, json)
                for (i in 0 until descriptor.elementsCount) {
                    val names = descriptor.getElementAnnotations(i)
                        .filterIsInstance<JsonNames>()
                        .singleOrNull()
                        ?.names
                    if (names != null) {
                        for (name in names) {
                            val entity = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
                            // A name repeated in another element, or twice in the same element,
                            // throws. So every alternative name maps to exactly one index.
                            if (map.containsKey(name)) {
                                throw SerializationException(
                                    "The suggested name '$name' for $entity ${descriptor.getElementName(i)} is already one of the names for $entity ${descriptor.getElementName(map.getValue(name))} in $descriptor"
                                )
                            }
                            map[name] = i
                        }
                    }
                }
                // With no alternative names at all, the shared empty map is returned instead of
                // the new one.
                return if (map.isEmpty()) emptyMap<String, Int>() else map
            }
    // } }
// }
