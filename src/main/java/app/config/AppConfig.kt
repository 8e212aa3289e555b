package app.config

import app.util.normalizePhone
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await

/** Réglages publics de l'application lus dans Firestore (config/boost). */
data class AppSettings(
    /** Numéro WhatsApp de l'équipe (contact support), chiffres avec l'indicatif, "" s'il manque. */
    val teamWhatsApp: String = "",
)

/**
 * Réglages partagés par les écrans. [settings] garde la dernière valeur lue ; [load] la relit, et
 * un échec de lecture laisse l'ancienne valeur en place.
 */
object AppConfig {
    private val state = MutableStateFlow(AppSettings())
    val settings: StateFlow<AppSettings> = state.asStateFlow()

    suspend fun load() {
        val snap = runCatching {
            FirebaseFirestore.getInstance().collection("config").document("boost").get().await()
        }.getOrNull() ?: return
        if (!snap.exists()) return
        state.value = AppSettings(teamWhatsApp = normalizePhone(snap.getString("supportContact") ?: ""))
    }
}
