/*
 * Builds an Android intent from the ContactInfo in a StateHolder on each call, reading
 * contact.value at that moment rather than at construction. Kinds 0 and 1 use the website URL,
 * kind 2 a wa.me link, and kind 3 and every other kind send mail to the contact's address.
 */
package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.modifiers.CardScope
import contact.ContactInfo
import phone.PhoneUtils
import state.StateHolder

// Opens the contact's website, WhatsApp or e-mail, chosen by [kind].
class ContactIntentAction(
    val contact: StateHolder,
    val context: Context,
    val kind: Int,
) : () -> Unit {
    /**
     * Builds the kind 0 action, which starts the website activity directly.
     */
    constructor(scope: CardScope, context: Context, contact: StateHolder) : this(contact, context, 0)

    override fun invoke() {
        when (kind) {
            0 -> {
                // runCatching drops any failure, such as no app able to view the URL.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a non-Activity context.
                runCatching {
                    val website = (contact.value as ContactInfo).website.trim()
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(if (!website.startsWith("http")) "https://$website" else website)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            1 -> {
                val website = (contact.value as ContactInfo).website.trim()
                // Same URL rule as kind 0, but the start is handed to IntentLauncher.
                IntentLauncher.launch(context, Intent(Intent.ACTION_VIEW, Uri.parse(if (!website.startsWith("http")) "https://$website" else website)))
            }
            2 -> {
                val number = PhoneUtils.normalize((contact.value as ContactInfo).phone)
                IntentLauncher.launch(context,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://wa.me/$number"),
                    )
                )
            }
            3 -> {
                // ACTION_SENDTO with a mailto: URI targets e-mail apps only.
                val email = (contact.value as ContactInfo).email
                IntentLauncher.launch(
                    context,
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                        .putExtra(Intent.EXTRA_SUBJECT, "Annuaire Pro 242"),
                )
            }
            else -> {
                // The body leaves blank lines for the user's description, then a dash separator,
                // the app version and the device's maker, model and Android release.
                val deviceInfo = buildString {
                    append("Décrivez le problème :\n\n\n")
                    append("—\n")
                    append("Annuaire Pro 242 1.0.28 · ")
                    append("${Build.MANUFACTURER} ${Build.MODEL} · Android ${Build.VERSION.RELEASE}")
                }
                val email = (contact.value as ContactInfo).email

                IntentLauncher.launch(
                    context,
                    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
                        .putExtra(Intent.EXTRA_SUBJECT, "Problème dans l'app Annuaire Pro 242")
                        .putExtra(Intent.EXTRA_TEXT, deviceInfo),

                    )
            }
        }

    }
}
