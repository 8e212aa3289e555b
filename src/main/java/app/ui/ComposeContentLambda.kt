/*
 * Draws one Compose fragment picked by caseIndex, and every fragment reads or writes the same
 * MutableState, whose held type differs by case. Choice lists, buttons, status texts and a
 * report-reason radio list pass that state into remembered handler objects, so clicks feed back
 * into it. Only the fallback branch reads p1 and p2, turning two rectangles into a TransformOrigin
 * that it stores in the state. Each branch casts state.value, so a state of the wrong type for the
 * chosen case throws ClassCastException.
 */
package app.ui

import app.core.StateAccessor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.capture.ResourceLambda
import app.nav3.reportReasons
import app.ui2.AboutScreenKt
import app.ui2.BroadcastUi
import app.ui2.StateSetter
import app.ui2.StateSetterAction
import app.ui2.StateStringSetter
import kotlin.math.max
import kotlin.math.min

/** Content lambdas sharing one state, selected by [caseIndex]; the last case computes a menu transform origin. */
class ComposeContentLambda(val state: MutableState<Any?>, val caseIndex: Int) {
    @Composable
    fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                // remember with no keys keeps one ResourceLambda for this call site across
                // recompositions, and the state must hold a List<String> here.
                ComposeStatusUi.ToggleGroups(listOf("Brazzaville", "Pointe-Noire", "Dolisie", "Ouesso", "Impfondo", "Nkayi"), state.value as List<String>, remember { ResourceLambda(state, 6) })
            }
            1 -> {
                // The first list holds the stored values and the last list the labels shown. They
                // are paired by index, so both must keep the same length and order.
                ComposeStatusUi.ToggleGroups(listOf("particulier", "entreprise_privee", "public"), state.value as List<String?>, remember { ResourceLambda(state, 11) }, listOf("Particulier", "Entreprise privée", "Service public"))
            }
            2 -> {
                // Values pair with labels by index, so "5 km" stands for 5. This case needs an
                // Int? state, and the next case needs a Float?.
                ComposeStatusUi.ChoiceList(listOf(1, 5, 10, 20), listOf("1 km", "5 km", "10 km", "20 km"), state.value as Int?, remember { ResourceLambda(state, 7) })
            }
            3 -> {
                ComposeStatusUi.ChoiceList(listOf(3f, 4f, 4.5f), listOf("3+ ★", "4+ ★", "4.5+ ★"), state.value as Float?, remember { ResourceLambda(state, 5) })
            }
            4 -> {
                Button(onClick = remember { StateAccessor(state, 23) } as () -> Unit, content = AboutScreenKt.`ContentLambda$0`)
            }
            5 -> {
                // The state must hold a non-null Boolean, and true picks the confirm title.
                Text((if (state.value as Boolean) "Confirmer le retrait" else "Noter un retrait"), fontWeight = FontWeight.Bold)
            }
            6 -> {
                Button(onClick = remember { StateSetterAction(state, 3) }, content = AboutScreenKt.`ContentLambda$1`)
            }
            7 -> {
                // A null reach prints as 0, so title Promo with no reach reads « Promo » sera
                // envoyé à 0 personne(s).
                Text((("« " + (state.value as BroadcastUi).title) + " » sera envoyé à ") + ((state.value as BroadcastUi).reach ?: 0) + " personne(s). Impossible de l'annuler.")
            }
            8 -> {
                Button(onClick = remember { StateSetterAction(state, 0) }, content = AboutScreenKt.`ContentLambda$2`)
            }
            9 -> {
                Button(onClick = remember { StateSetterAction(state, 7) }, content = AboutScreenKt.`ContentLambda$3`)
            }
            10 -> {
                // True tints the icon with a fixed ARGB colour, while false passes
                // Color.Unspecified, which applies no tint.
                Icon(Icons.Filled.Settings, "Réglages des notifications", tint = if (state.value as Boolean) Color(4293435424L) else Color.Unspecified)
            }
            11 -> {
                // Cases 11 to 14 differ only in the StateSetter code and the button content they
                // show.
                Button(onClick = remember { StateSetter(state, 5) } as () -> Unit, content = AboutScreenKt.`ContentLambda$4`)
            }
            12 -> {
                Button(onClick = remember { StateSetter(state, 13) } as () -> Unit, content = AboutScreenKt.`ContentLambda$5`)
            }
            13 -> {
                Button(onClick = remember { StateSetter(state, 15) } as () -> Unit, content = AboutScreenKt.`ContentLambda$6`)
            }
            14 -> {
                Button(onClick = remember { StateSetter(state, 19) } as () -> Unit, content = AboutScreenKt.`ContentLambda$7`)
            }
            15 -> {
                Column {
                    Text("Pourquoi signalez-vous ce profil ?", modifier = Modifier.padding(bottom = 8.dp), fontSize = 14.sp)
                    for (r in reportReasons) {
                        // Keying remember on r gives each reason row its own handler, rebuilt only
                        // if that reason changes. The whole row uses code 3 and the radio button
                        // uses code 4.
                        val onRowClick = remember(r) { StateStringSetter(r, state, 3) } as () -> Unit
                        Row(
                            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).clickable(onClick = onRowClick).padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The row is selected when the state equals the reason, and a null
                            // state selects none.
                            val selected = (state.value as String?) == r
                            val onRadioClick = remember(r) { StateStringSetter(r, state, 4) } as () -> Unit
                            RadioButton(selected = selected, onClick = onRadioClick)
                            Text(r, fontSize = 14.sp)
                        }
                    }
                }
            }
            else -> {
                // Both arguments must be IntRect or the casts throw.
                val anchorBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                val left = menuBounds.left
                val top = menuBounds.top
                val right = menuBounds.right
                val bottom = menuBounds.bottom
                val overlapLeft = anchorBounds.left
                val overlapRight = anchorBounds.right
                val overlapTop = anchorBounds.top
                val overlapBottom = anchorBounds.bottom
                // This is a fraction of the menu width. It is 1f when the menu lies wholly left of
                // the anchor, 0f when it lies wholly right, and otherwise the overlap centre.
                // Example: menu 100..300 and anchor 50..150 overlap on 100..150, whose centre is
                // 125, giving (125-100)/200 = 0.125. Integer division drops any half pixel.
                val horizontality = if (left < overlapRight) {
                    if (right <= overlapLeft) {
                        1f
                    } else {
                        // A zero-width menu falls back to 0f instead of dividing by zero.
                        if (menuBounds.width != 0) {
                            val overlapCenter = ((max(overlapLeft, left) + min(overlapRight, right)) / 2) - left
                            overlapCenter.toFloat() / menuBounds.width
                        } else {
                            0f
                        }
                    }
                } else 0f
                // The vertical rule is the same: 1f when the menu lies wholly above the anchor, 0f
                // when wholly below. Example: menu 0..400 and anchor 380..420 overlap on 380..400,
                // centre 390, giving 390/400 = 0.975.
                val verticality = if (top < overlapBottom) {
                    if (bottom <= overlapTop) {
                        1f
                    } else {
                        if (menuBounds.height != 0) {
                            val overlapCenter = ((max(overlapTop, top) + min(overlapBottom, bottom)) / 2) - top
                            overlapCenter.toFloat() / menuBounds.height
                        } else {
                            0f
                        }
                    }
                } else 0f

                // The state here holds a TransformOrigin, which replaces its previous value and
                // notifies its Compose readers.
                state.value = TransformOrigin(horizontality, verticality)
            }
        }
    }

}
