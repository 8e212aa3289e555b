package app.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Directions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.directory2.GardeState
import app.theme.Palette
import app.ui2.HeaderText

/**
 * Pieces of the on-duty pharmacy card (ContentRenderer kind 6) and of the "see all" link of a
 * category (kind 5), in compiled form: colours as packed Longs.
 */
object ContactCardUi {
    /** Background and tint of the pharmacy icon box. */
    @JvmField val iconBackground: Long = Color(0xFFE1F5EE).value.toLong()
    @JvmField val iconTint: Long = Color(0xFF0F6E56).value.toLong()

    private fun color(packed: Long) = Color(packed.toULong())

    /** A text link: [label], tapping runs [onClick]; [filled] draws it as a button. */
    @JvmStatic
    fun LinkButton(changed: Int, label: String, onClick: () -> Unit, composer: Composer, filled: Boolean) {
        val content: @Composable () -> Unit = {
            if (filled) {
                Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(label) }
            } else {
                TextButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(label, color = color(Palette.accent)) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }

    /** Whether the on-duty list the pharmacy comes from is in force now. */
    @JvmStatic
    fun statusOf(state: GardeState): Boolean = state.isActive

    /** "De garde maintenant" in green while the list is in force, else that the list has expired. */
    @JvmStatic
    fun StatusBadge(active: Boolean, composer: Composer, changed: Int) {
        if (active) {
            HeaderText("De garde maintenant", Color(0xFF0F6E56).value.toLong(), Color(0xFFE1F5EE).value.toLong(), composer, changed)
        } else {
            HeaderText("Liste de garde expirée : appelez avant de vous déplacer", Palette.textSecondary, Palette.surface, composer, changed)
        }
    }

    /** "Appeler" (dials [phone], left out when it is blank) and "Itinéraire" ([onDirections]), side by side. */
    @JvmStatic
    fun ContactActions(phone: String, context: Context, onDirections: () -> Unit, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                if (phone.isNotBlank()) {
                    Button(
                        onClick = {
                            context.startActivity(
                                Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.filter { it.isDigit() || it == '+' }))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                            )
                        },
                        modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp),
                    ) {
                        Icon(Icons.Outlined.Call, null, Modifier.size(18.dp))
                        Text("Appeler", Modifier.padding(start = 6.dp), fontSize = 14.sp)
                    }
                }
                OutlinedButton(onClick = onDirections, modifier = Modifier.weight(1f), shape = RoundedCornerShape(12.dp)) {
                    Icon(Icons.Outlined.Directions, null, Modifier.size(18.dp))
                    Text("Itinéraire", Modifier.padding(start = 6.dp), fontSize = 14.sp)
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
