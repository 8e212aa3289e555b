/*
 * Draws the details of one external job offer as a scrolling column inside the composition of the
 * caller's Composer. Content builds a composable lambda that reads the ExtJob fields from top to
 * bottom: title, place, terms, detail rows, then a row of buttons. It runs that lambda at once
 * with the given composer and change flags. The saved flag only picks the bookmark icon and label,
 * and the change itself is left to onToggleSaved, so the caller must recompose with the new value
 * before the button updates.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.directory2.ExtJob
import app.theme.Palette
import app.ui2.details
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The details sheet of an external job offer (ContentRenderer kind 8), in compiled form. */
object DetailsSheet {
    /**
     * Palette entries are packed 64-bit colours, and reading the Long as a ULong gives the form
     * that the Color(ULong) constructor takes.
     */
    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * The offer: title, company and city, contract and deadline, the facts the worker sent, and
     * the buttons to open the offer at its source and to save it ([saved] shows whether it is;
     * [onToggleSaved] saves or removes it).
     */
    @JvmStatic
    fun Content(job: ExtJob, saved: Boolean, onToggleSaved: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            val context = LocalContext.current
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(job.title, color = color(Palette.textPrimary), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                // Null or blank parts are dropped before the join, so a company "X" with a blank
                // city gives just "X", and with both missing the line below is skipped.
                val place = listOf(job.company, job.city).filter { !it.isNullOrBlank() }.joinToString(" · ")
                if (place.isNotBlank()) Text(place, color = color(Palette.textSecondary), fontSize = 14.sp)
                // Each term is optional; the deadline is read as epoch milliseconds and printed as
                // day/month/year under the French locale.
                val terms = buildList {
                    if (!job.contract.isNullOrBlank()) add(job.contract)
                    // A deadline of 0 means none was given.
                    if (job.deadline > 0) add("Jusqu'au " + SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE).format(Date(job.deadline)))
                }
                if (terms.isNotEmpty()) Text(terms.joinToString(" · "), color = color(Palette.textSecondary), fontSize = 13.sp)
                // One row per entry of job.details, in the map's iteration order; the key's first
                // character is uppercased, so "salaire" shows as "Salaire : ".
                for ((key, value) in job.details) {
                    Row {
                        Text(key.replaceFirstChar { it.uppercase() } + " : ", color = color(Palette.textSecondary), fontSize = 13.sp)
                        Text(value, color = color(Palette.textPrimary), fontSize = 13.sp)
                    }
                }
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The open button appears only with a non-blank url; FLAG_ACTIVITY_NEW_TASK
                    // lets the view intent start from a context that is not an Activity. Both
                    // buttons take weight 1f, so when the url is missing the save button fills the
                    // row.
                    if (!job.url.isNullOrBlank()) {
                        Button(
                            onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(job.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) },
                            modifier = Modifier.weight(1f),
                        ) { Text("Voir l'offre") }
                    }
                    // The icon and label only mirror saved; a tap runs onToggleSaved and nothing
                    // more.
                    OutlinedButton(onClick = onToggleSaved, modifier = Modifier.weight(1f)) {
                        Icon(if (saved) Icons.Filled.Bookmark else Icons.Outlined.BookmarkBorder, null)
                        Text(if (saved) "Enregistrée" else "Enregistrer", Modifier.padding(start = 6.dp))
                    }
                }
            }
        }
        // The lambda runs right away with the caller's composer, and the changed flags are passed
        // with their lowest bit set.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
