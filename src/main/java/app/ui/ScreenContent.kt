package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.profile.HomeUiState

/**
 * The home "santé" banner: pharmacies on duty and emergencies of the city. bannerState holds the
 * pharmacies of the city's garde list in force; a tap runs onClick.
 */
class ScreenContent(
    private val onClick: () -> Unit,
    private val feedState: MutableState<Any?>,
    private val bannerState: State<Any?>,
) : @Composable (Any) -> Unit {
    /** Function3's erased entry, which the Compose compiler leaves out here (see composableEntry). */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composableEntry(composer) { invoke(scope!!) }

    @Composable
    override fun invoke(scope: Any) {
        val city = (feedState.value as HomeUiState).city ?: "Brazzaville"
        val onDuty = (bannerState.value as? Collection<*>)?.size ?: 0
        Column(
            Modifier.padding(horizontal = 14.dp, vertical = 6.dp).fillMaxWidth().clip(RoundedCornerShape(14.dp))
                .background(Color(0xFFE8F5E9)).clickable { onClick() }.padding(14.dp),
        ) {
            Text("Santé à $city", fontWeight = FontWeight.Bold, color = Color(0xFF1B5E20))
            Text(
                if (onDuty > 0) "$onDuty pharmacie(s) de garde en ce moment" else "Pharmacies de garde et urgences",
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}
