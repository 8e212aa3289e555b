/*
 * One Function1 class running one of three unrelated bodies, chosen by kind. first, second, third
 * and the argument are cast per kind, so the wrong types throw ClassCastException. Kind 0 places a
 * Placeable, kind 1 returns a profile with its score, and any other kind registers a lifecycle
 * observer.
 */
package app.ui3

import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.lifecycle.LifecycleOwner
import com.evletia.annuairepro242.data.model.Profile
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import s.Orientation

internal class MeasureLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Places the content at the state's offset along the node's orientation.
                val scope = first as MeasureScope
                val self = second as OrientationNode
                val placeable = third as Placeable
                val drawScope = p1 as Placeable.PlacementScope

                val progress =
                    if (scope.isLookingAhead) self.state.anchors.positionOf(self.state.targetState.value)
                    else self.state.offset

                val orientation = self.orientation
                val offsetX = if (orientation == Orientation.Horizontal) progress else 0f
                // Vertical with progress 12.6 places at (0, 13), since roundToInt rounds half up.
                val offsetY = if (orientation == Orientation.Vertical) progress else 0f

                with(drawScope) {
                    a = true
                    placeable.place(
                        offsetX.roundToInt(),
                        offsetY.roundToInt()
                    )
                    a = false
                }
                Unit
            }

            1 -> {
                // Weighted score of a profile against the reference profile.
                val recommender = first as Contact5
                val recent = second as Profile
                val profile = p1 as Profile
                val geo = third as Map<String, Profile>

                val sim = recommender.similarity(recent.id, profile.id)
                val base =
                    0.55 * sim + 0.25 * Contact5.geoSimilarity(recent, profile) + 0.20 * Contact5.getScore(
                        profile,
                        geo
                    )
                // Low similarity is damped: sim 0.02, geo 1 and score 1 give base 0.461, so the
                // score is 0.1383.
                val score = if (sim < 0.05) base * 0.3 else base
                profile to score
            }

            else -> {
                // Registers a lifecycle observer and returns the result that removes it again.
                val owner = first as LifecycleOwner
                val key = second as z4.c_2
                val onEvent = third as Function1<Any?, Any?>
                // One ref is handed to both z4.a_2 and EntryCleanupObserver, so they share the
                // same slot.
                val ref = Ref.ObjectRef<Any?>()
                val observer = z4.a_2(key, ref, onEvent)
                // The lifecycle library brings a newly added observer up to the owner's current
                // state, so it can receive events at once.
                owner.lifecycle.addObserver(observer)
                EntryCleanupObserver(owner, observer, ref, 4)
            }
        }
    }
}
