/*
 * Draws one home-feed row, chosen by kind, from the HomeUiState held in the shared state: an error
 * message with a retry button, a column of paid ad cards, or a clickable banner image. The
 * three-argument invoke passes the composer to composableEntry, which runs the composable invoke.
 * That invoke reads state.value on every composition. The state must already hold a HomeUiState,
 * and first must be the type that kind expects, since both are cast without checks.
 */
package app.ui.lambda

import app.ui.composableEntry
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.profile.HomeUiState
import app.profile.HomeViewModel2
import app.ui2.AdCard
import coil.compose.AsyncImage

/**
 * Home-feed rows chosen by kind: 19 the fiches error with a retry (first = HomeViewModel2), 17 the
 * paid ads live in ads_live (first = the profile opener), 16 the in-house ad, i.e. the
 * ads/banner_home banner, opened in the browser (first = Context).
 */
class ComposeScreenLambda(
    private val kind: Int,
    private val first: Any?,
    private val state: MutableState<Any?>,
) : @Composable (Any) -> Unit {
    /** Function3's erased entry, which the Compose compiler leaves out here (see composableEntry). */
    fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = composableEntry(composer) { invoke(scope!!) }

    @Composable
    override fun invoke(scope: Any) {
        // Reading the snapshot state here makes the row recompose whenever state.value changes; a
        // value that is not a HomeUiState fails this cast.
        val home = state.value as HomeUiState
        when (kind) {
            19 -> {
                val viewModel = first as HomeViewModel2
                Column(Modifier.padding(horizontal = 14.dp, vertical = 8.dp)) {
                    Text(home.error.orEmpty(), color = Color(0xFFB42318), style = MaterialTheme.typography.bodyMedium)
                    // The click reloads the city from the HomeUiState read in this composition,
                    // and falls back to "Brazzaville" when city is null.
                    TextButton(onClick = { viewModel.loadCity(home.city ?: "Brazzaville") }) { Text("Réessayer") }
                }
            }
            17 -> Column(Modifier.padding(horizontal = 14.dp, vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                @Suppress("UNCHECKED_CAST") val openProfile = first as (Any?) -> Unit
                // Each card passes its id on to openProfile, and its third callback does nothing;
                // an empty paidAds list leaves an empty column.
                home.paidAds.forEach { ad -> AdCard(ad, { id -> openProfile(id) }, {}) }
            }
            else -> {
                // Every kind other than 19 and 17 reaches this branch, so each of them must pass a
                // Context as first.
                val context = first as Context
                val banner = home.bannerAd
                // Only an active, visible banner with an image is drawn.
                if (banner.isActive && banner.isVisible && banner.imageUrl.isNotBlank()) {
                    AsyncImage(
                        model = banner.imageUrl,
                        contentDescription = banner.agencyName.ifBlank { null },
                        contentScale = ContentScale.Crop,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 6.dp).fillMaxWidth()
                            .height(banner.imageHeight.dp).clip(RoundedCornerShape(12.dp)).background(Color(0xFFECEFF1))
                            .clickable(enabled = banner.linkUrl.isNotBlank()) {
                                // FLAG_ACTIVITY_NEW_TASK lets the browser start even when context
                                // is not an Activity; clicks are enabled only when linkUrl is not
                                // blank.
                                context.startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(banner.linkUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                )
                            },
                    )
                }
            }
        }
    }
}
