/*
 * Builds composable content lambdas for support rows, each reading the shared SupportContact state
 * to format the text it shows. Click handlers are created inside remember, so recomposition reuses
 * them until a key changes.
 */
package app.ui2

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.outlined.BugReport
import androidx.compose.material.icons.outlined.Mail
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.support.SupportContact
import app.util2.AppUtils
import u0.h_2
import app.modifiers.x_2

/**
 * Unlike designedByHelpGroup, this draws a credit row and also keys the remembered handler on the
 * receiver, which it passes to the handler.
 */
internal fun designedByGroup(context: Context, contact: State<SupportContact>): @Composable x_2.() -> Unit = {
    val icon = h_2.f()
    // Website shown without scheme or trailing slash.
    val website = contact.value.website.trim().removePrefix("https://").removePrefix("http://").trimEnd('/')
    val onClick = remember(this, context, contact) { HelpAction(this, context, contact) }
    CreditRow(icon, "Con\u00e7u par Atelier Nord", website, onClick)
}

/**
 * Three help rows, each with its own remembered handler told apart by an integer argument.
 */
internal fun contactHelpGroup(context: Context, contact: State<SupportContact>): @Composable x_2.() -> Unit = {
    val chatIcon = Icons.AutoMirrored.Outlined.Chat
    val digits = AppUtils.normalizePhone(contact.value.phone)
    // Congolese numbers are shown as +242 XX XXX XX XX.
    val phone = if (digits.startsWith("242") && digits.length == 12) {
        // For digits 242061234567 (12 long), local is 061234567 and the result is +242 06 123 45
        // 67.
        val local = digits.substring(3)
        "+242 ${local.substring(0, 2)} ${local.substring(2, 5)} ${local.substring(5, 7)} ${local.substring(7)}"
    } else {
        // Any other shape gets only a leading plus, and no digits leave the phone text empty.
        if (digits.isNotEmpty()) "+$digits" else ""
    }
    val onWhatsApp = remember(context, contact) { HelpAction(contact, context, 2) }
    HelpRow(chatIcon, "WhatsApp", phone, onWhatsApp)
    val mailIcon = Icons.Outlined.Mail
    val email = contact.value.email
    val onEmail = remember(context, contact) { HelpAction(contact, context, 3) }
    HelpRow(mailIcon, "E-mail", email, onEmail)
    val bugIcon = Icons.Outlined.BugReport
    val onReport = remember(context, contact) { HelpAction(contact, context, 4) }
    HelpRow(bugIcon, "Signaler un probl\u00e8me", "Avec la version de l'app, pour corriger plus vite", onReport)
}

/**
 * Same website formatting as designedByGroup, but shown in a help row whose handler is keyed on
 * context and contact only.
 */
internal fun designedByHelpGroup(context: Context, contact: State<SupportContact>): @Composable x_2.() -> Unit = {
    val icon = h_2.f()
    // Website shown without scheme or trailing slash.
    val website = contact.value.website.trim().removePrefix("https://").removePrefix("http://").trimEnd('/')
    val onClick = remember(context, contact) { HelpAction(contact, context, 1) }
    HelpRow(icon, "Con\u00e7u par Atelier Nord", website, onClick)
}
