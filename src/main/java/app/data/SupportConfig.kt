package app.data

import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

/** The team's contacts shown on the help screen. */
data class SupportInfo(
    /** WhatsApp number in international form without "+", as wa.me wants it. */
    val whatsapp: String,
    val email: String,
    /** Page where a user asks for the deletion of the account and its data. */
    val deleteAccountUrl: String,
)

/**
 * The help screen's contacts: the settings' values (support.whatsapp, support.email,
 * support.deleteAccountUrl) until [refresh] has read the Firestore document config/support, whose
 * non-blank fields replace them.
 */
object SupportConfig {
    private val _state = MutableStateFlow(
        SupportInfo(
            whatsapp = System.getProperty("support.whatsapp", ""),
            email = System.getProperty("support.email", ""),
            deleteAccountUrl = System.getProperty("support.deleteAccountUrl", ""),
        )
    )
    val state: StateFlow<SupportInfo> = _state.asStateFlow()

    /** Reads config/support; a failed read keeps the current values. */
    suspend fun refresh() {
        val doc = runCatching {
            FirebaseFirestore.getInstance().collection("config").document("support").get().await()
        }.getOrNull() ?: return
        val current = _state.value
        _state.value = SupportInfo(
            whatsapp = doc.getString("whatsapp")?.filter { it.isDigit() }?.takeIf { it.isNotBlank() } ?: current.whatsapp,
            email = doc.getString("email")?.trim()?.takeIf { it.isNotBlank() } ?: current.email,
            deleteAccountUrl = doc.getString("deleteAccountUrl")?.trim()?.takeIf { it.startsWith("https://") }
                ?: current.deleteAccountUrl,
        )
    }
}
