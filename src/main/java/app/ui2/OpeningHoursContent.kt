/*
 * Renders editable opening and closing times held in one shared MutableState, in one of two
 * layouts chosen by kind. Kind 0 is a single row with two time labels and an arrow between them.
 * Kind 1 is a horizontally scrolling row whose items come from a builder. Both layouts get the
 * same state, context and click callback, so they edit the same HoraireEdit value.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** Ouverture / fermeture modifiables. */
class OpeningHoursContent private constructor(
    private val kind: Int,
    private val context: Context,
    private val state: MutableState<HoraireEdit>,
    private val onTimeClick: (Pair<MutableState<HoraireEdit>, Context>) -> Unit,
) : @Composable (Any) -> Unit {

    /**
     * The two public constructors differ only in whether context or state comes first. That order
     * alone selects kind 0 (this one) or kind 1 (the next).
     */
    constructor(
        context: Context,
        state: MutableState<HoraireEdit>,
        onTimeClick: (Pair<MutableState<HoraireEdit>, Context>) -> Unit,
    ) : this(0, context, state, onTimeClick)

    constructor(
        state: MutableState<HoraireEdit>,
        context: Context,
        onTimeClick: (Pair<MutableState<HoraireEdit>, Context>) -> Unit,
    ) : this(1, context, state, onTimeClick)

    @Composable
    override fun invoke(scope: Any) {
        when (kind) {
            0 -> {
                // Both labels have weight 1f, so they split the width left after the arrow
                // equally, with 8 dp between the three children.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Reading state.value here recomposes this row whenever the shared state is
                    // replaced. The last argument to TimePickAction, 0 here and 1 for closing, is
                    // what tells the two pick actions apart.
                    TimeLabel(
                        state.value.open,
                        "Ouverture",
                        "07:00",
                        Modifier.weight(1f),
                        TimePickAction(state, onTimeClick, context, 0),
                    )
                    Text("→", color = AppColors.muted, fontSize = 14.sp)
                    TimeLabel(
                        state.value.close,
                        "Fermeture",
                        "17:00",
                        Modifier.weight(1f),
                        TimePickAction(state, onTimeClick, context, 1),
                    )
                }
            }
            else -> {
                // The builder receives the same state, context and callback as the kind 0 row, so
                // both layouts drive the same edits.
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = f0.j_2(state, context, onTimeClick, 16),
                )
            }
        }
    }
}
