package app.gesture

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.ComponentActivity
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
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.navigation.NavHostController
import app.poster.ShareIntents
import app.poster.ShareTextUtils
import app.profile.MonEspaceUiState
import app.profile.ProfileViewModel2
import app.ui.file.ProfileFacts
import app.ui3.ProfileClickAction
import app.util2.AppUtils
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

/** Shared function object; [kind] selects which action [invoke] runs on the two captured values. */
class ActionLambda(
    @JvmField val kind: Int,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?
) : () -> Any? {

    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(0, scope, block)

    /**
     * Arguments are swapped into storage: scope becomes firstArg and sheetState becomes secondArg,
     * matching the casts in kind 6.
     */
    constructor(sheetState: SheetState, scope: CoroutineScope) : this(6, scope, sheetState)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = firstArg as CoroutineScope
                val block = secondArg as suspend () -> Unit
                scope.launch(start = CoroutineStart.DEFAULT) { block() }
                return Unit
            }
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
            2 -> {
                val stateRef = firstArg as State<MonEspaceUiState>
                val nav = secondArg as NavHostController
                val state = stateRef.value
                // A blank id means no navigation and leaves lastId unchanged.
                val profileId = state.profileId.takeIf { !it.isBlank() }
                if (profileId != null) {
                    // Stored before navigating so the destination can read it.
                    ProfileClickAction.lastId = profileId
                    nav.navigate("profile/$profileId")
                }
                return Unit
            }
            3 -> {
                val ctx = firstArg as ComponentActivity
                val stateRef = secondArg as State<MonEspaceUiState>
                val state = stateRef.value
                // Sharing is skipped for a blank profile id.
                if (state.profileId.isBlank()) return Unit
                ShareIntents.shareText(
                    ctx = ctx,
                    text = ShareTextUtils.buildShareText(
                        profileName = state.profileName,
                        profileType = state.profileType,
                        shortMessage = "",
                        profileCity = state.profileCity,
                        profileId = state.profileId
                    ),
                    phone = null,
                    chooserTitle = "Partager"
                )
                return Unit
            }
            4 -> {
                val vm = firstArg as ProfileViewModel2
                val act = secondArg as ComponentActivity
                // Cleared before the snapshot below is read, so the state used for the message
                // already has the flag off.
                vm.uiState.update { it.copy(isLinkingGoogle = false) }
                val stateRef = vm.uiState.value
                // The mail carries the signed-in uid, not state.profileId. "inconnu" is used when
                // nobody is signed in.
                val userId = vm.auth.currentUser?.uid ?: "inconnu"
                val subject = "Demande de Badge Vérifié — ${stateRef.profileName}"
                val bodyText = "\nBonjour,\n\nJe souhaite obtenir le Badge Vérifié pour mon profil sur Annuaire Pro 242.\n\nMes informations :\n- Nom / Raison sociale : ${stateRef.profileName}\n- Type d'activité      : ${stateRef.profileType}\n- Ville                : ${stateRef.profileCity}\n- ID profil            : $userId\n\nJe suis disponible pour une visite de vérification sur rendez-vous.\nMerci de me contacter pour fixer une date.\n\nCordialement,\n${stateRef.profileName}\n        "
                // trimIndent drops the blank first and last lines. The body lines have no common
                // indent, so nothing else changes.
                val body = bodyText.trimIndent()
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    // ACTION_SENDTO with a mailto URI limits the chooser to mail handlers.
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("verification@badges.example"))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, body)
                }
                try {
                    act.startActivity(Intent.createChooser(intent, "Envoyer par"))
                } catch (e: Exception) {
                    Log.e("MonEspaceVM", "Aucun client mail trouvé", e)
                    vm.uiState.update {
                        it.copy(moderations = "Aucune application mail trouvée sur cet appareil.")
                    }
                }
                return Unit
            }
            5 -> {
                val vm = firstArg as ProfileViewModel2
                val nav = secondArg as NavHostController
                // Set before navigation and null when no user is signed in.
                AppUtils.lastUserId = vm.auth.currentUser?.uid
                // The dialog is closed before the screen changes.
                vm.uiState.update { it.copy(showOtpDialog = false) }
                nav.navigate("otp")
                return Unit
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
            10 -> {
                val listener = firstArg as ProfileFacts
                val onAllDone = secondArg as () -> Unit
                // The callback runs only when the count reads exactly zero; otherwise nothing
                // happens.
                if (listener.count.get() == 0) {
                    onAllDone.invoke()
                }
                return Unit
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
        }
    }
}
