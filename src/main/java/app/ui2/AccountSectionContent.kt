/*
 * Builds the account part of a settings column from nullable inputs and click callbacks. It emits
 * section headers in a fixed order: an optional administration entry, the payments entry that is
 * always shown, an optional Google-link entry and an optional logout entry. Each optional entry
 * depends only on whether its inputs are null, so callers control what appears by what they pass
 * in.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AdminPanelSettings
import androidx.compose.material.icons.outlined.Logout
import androidx.compose.material.icons.outlined.ReceiptLong
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.sync.storage.ContactItem
import app.util.ColorTokens

class AccountSectionContent(
    val role: String?,
    val onAdminClick: () -> Unit,
    val onPaymentsClick: () -> Unit,
    val user: AccountSettingsState?,
    val accountId: String?,
    val onLinkGoogleClick: () -> Unit,
    val session: ContactItem?,
    val onLogoutClick: () -> Unit,
) {
    /**
     * The instance is called as a composable with the caller's column scope, so it can be built
     * once and then invoked inside a Column.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Any non-null role shows the entry, but only the exact value "super" gets the super-admin
        // subtitle, so a role such as "editor" is labelled Admin.
        if (role != null) {
            SectionHeader(
                icon = Icons.Outlined.AdminPanelSettings,
                title = "Administration",
                subtitle = if (role == "super") "Super-admin" else "Admin",
                onClick = onAdminClick,
            )
        }
        SectionHeader(
            icon = Icons.Outlined.ReceiptLong,
            title = "Mes paiements",
            onClick = onPaymentsClick,
        )
        // Proposé seulement quand ni état de compte ni identifiant ne sont présents.
        if (user == null && accountId == null) {
            SectionHeader(icon = ColorTokens.google(),
                title = "Lier mon compte Google",
                onClick = onLinkGoogleClick)
        }
        // The logout entry is shown only when session is non-null.
        if (session != null) {
            SectionHeader(
                icon = Icons.Outlined.Logout,
                title = "Se déconnecter",
                tint = Color(0xFFB42318),
                destructive = false,
                onClick = onLogoutClick,
            )
        }
    }
}
