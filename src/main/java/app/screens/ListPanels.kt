package app.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Palette

/**
 * Panels in compiled form: the trades rail of the home feed (ContentRenderer kind 7: loading
 * placeholders, the trade chips, or the failure text with its retry) and the entry of the admin
 * posts tab.
 */
object ListPanels {
    private fun color(packed: Long) = Color(packed.toULong())

    @Composable
    private fun Header(onMore: (() -> Unit)?) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Métiers", Modifier.weight(1f), color = color(Palette.textPrimary), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            if (onMore != null) {
                TextButton(onClick = onMore) { Text("Voir tout", color = color(Palette.accent)) }
            }
        }
    }

    /** Grey chips standing for the trades while they load. */
    @JvmStatic
    fun LoadingList(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = {
            Column {
                Header(null)
                Row(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    repeat(4) {
                        Box(Modifier.width(96.dp).height(34.dp).clip(RoundedCornerShape(17.dp)).background(Palette.ShimmerBase))
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** The trades as chips in a horizontal list; a tap hands the trade to [onItemClick], "Voir tout" runs [onMore]. */
    @JvmStatic
    fun ItemList(items: List<*>, onItemClick: (Any?) -> Unit, onMore: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column {
                Header(onMore)
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(items) { item ->
                        Text(
                            item.toString(),
                            Modifier.clip(RoundedCornerShape(17.dp)).background(color(Palette.surface))
                                .clickable { onItemClick(item) }.padding(horizontal = 14.dp, vertical = 8.dp),
                            color = color(Palette.textPrimary), fontSize = 13.sp, fontWeight = FontWeight.Medium,
                        )
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * No trade could be shown: the failure text, "Réessayer" ([onRetry]) and, for the
     * professionals who want to appear, "Créer ma fiche" (hands Unit to [onCreate]).
     */
    @JvmStatic
    fun EmptyList(changed: Int, onRetry: () -> Unit, onCreate: (Any?) -> Unit, composer: Composer) {
        val content: @Composable () -> Unit = {
            Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                Header(null)
                Text("Les métiers n'ont pas pu être chargés.", color = color(Palette.textSecondary), fontSize = 13.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = onRetry) { Text("Réessayer", color = color(Palette.accent)) }
                    TextButton(onClick = { onCreate(Unit) }) { Text("Créer ma fiche", color = color(Palette.accent)) }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /**
     * The admin posts tab: the users' posts to moderate (AdminPosts), and the staff's relay of a
     * job offer, which [onOpen] opens (route relay_job).
     */
    @JvmStatic
    fun ActionPanel(onOpen: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Column(
                (modifier ?: Modifier).fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("Annonces et offres publiées par les utilisateurs", color = color(Palette.textPrimary), fontSize = 15.sp)
                app.ui2.AdminPosts()
                Button(onClick = onOpen) { Text("Relayer une offre d\u2019emploi") }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
