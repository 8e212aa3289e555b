package app.directory2

// Fiche de pro importée.
data class ImportEntry(
    val id: String,
    val name: String,
    val type: String,
    val categories: List<String>,
    val appCategories: List<String>,
    val secteur: String,
    val tags: List<String>,
    val city: String,
    val district: String,
    val address: String,
    val phone: String,
    val otherPhones: List<String>,
    val email: String,
    val siteWeb: String,
    val horaires: List<Map<String, String?>>,
    val hoursText: String,
    val page: String,
    val confidence: String,
    val doubts: String,
    val photoUrl: String,
    val coverUrl: String,
    val logoSource: String,
) {
        // Fiable : confiance "high" et un téléphone renseigné.
        fun hasReliableContact() = confidence == "high" && !phone.isBlank()
    }
