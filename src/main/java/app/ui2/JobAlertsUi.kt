package app.ui2

import app.directory2.JobAlertPrefs
import app.directory2.ExtJob
import com.evletia.annuairepro242.data.model.CategoryUiModel

/**
 * Immutable screen state; a change means building a new instance.
 */
data class JobAlertsUi(
    val loading: Boolean,
    val prefs: JobAlertPrefs,
    val categories: List<CategoryUiModel>,
    val jobs: List<ExtJob>,
    val saving: Boolean,
    val message: String?,
    val dirty: Boolean,
    val offline: Boolean,
    /** Villes proposées pour les alertes. */
    val cities: List<String> = emptyList(),
    /** Aperçu en cours de calcul pour les derniers réglages. */
    val searching: Boolean = false,
)
