/*
 * Acts on a contact string according to kind. The string is shown as a toast, dialled, or used to
 * open WhatsApp, a mail composer or a browser. The last three go through startActivitySafely, with
 * a French error message for when no app can handle the intent.
 */
package app.nav3

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.activity.HostActivity
import app.poster.ShareIntents

class ContactIntentHandler(
    val context: HostActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val text = value as String
        when (kind) {
            0 -> Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            1 -> context.dialPhone(text)
            2 -> context.dialPhone(text)
            3 -> context.dialPhone(text)
            4 -> context.dialPhone(text)
            5 -> context.dialPhone(text)
            6 -> {
                // Non-digits are dropped, so "+242 06 123" becomes "24206123", which already
                // starts with 242 and is kept as is.
                val digits = text.filter { it.isDigit() }
                if (digits.isNotBlank()) {
                    // Numbers without the country code get the 242 prefix.
                    val global = if (!digits.startsWith("242")) "242$digits" else digits
                    startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$global")), "Impossible d'ouvrir WhatsApp.")
                }
            }
            7 -> if (text.isNotBlank()) {
                startActivitySafely(
                    context,
                    Intent(Intent.ACTION_SENDTO).apply {
                        // An address that fails EMAIL_REGEX still opens the composer, but with a
                        // bare mailto: and no recipient.
                        val email = text.trim().takeIf { ShareIntents.EMAIL_REGEX.matches(it) } ?: ""
                        data = email.takeIf { it.isNotEmpty() }?.let { Uri.fromParts("mailto", it, null) } ?: Uri.parse("mailto:")
                    },
                    "Aucune application mail trouvée sur cet appareil.",
                )
            }
            else -> if (text.isNotBlank()) {
                val url = if (!text.startsWith("http")) "https://$text" else text
                startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Aucun navigateur disponible.")
            }
        }
    }
}
