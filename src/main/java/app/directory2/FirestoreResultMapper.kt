package app.directory2

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope

/**
 * Maps a catalog query snapshot to the parsed items, sorted, and sends them. On error an empty
 * list is sent.
 */
internal class FirestoreResultMapper_90(
    private val producer: ProducerScope<List<GalleryPhoto>>,
    private val service: GalleryRepository.Companion,
) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        if (error != null) {
            // On error, an empty list is sent and the channel stays open, so collectors keep
            // receiving later snapshots.
            producer.trySend(emptyList())
            return
        }
        // A null snapshot counts as no documents, and documents that parseItem rejects are
        // dropped.
        val photos = (value?.documents ?: emptyList())
            .mapNotNull { doc -> service.parseItem(doc) }
            .sortedBy { GalleryRepository.SLOTS.indexOf(it.slot) }
        producer.trySend(photos)
    }
}

/**
 * Maps a city's garde document to a [GardeList] and sends it, or sends `null` when the document
 * is missing. Entries without a name are skipped; an invalid profile id or shift becomes empty.
 */
internal class FirestoreResultMapper_91(
    private val producer: ProducerScope<GardeList?>,
    private val city: String,
) : EventListener<DocumentSnapshot> {
    override fun onEvent(value: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        // On error nothing is sent, so collectors keep the last list they received.
        if (error != null) return
        val doc = value
        // A null or absent document sends null, meaning there is no list for this city.
        if (doc == null || !doc.exists()) {
            producer.trySend(null)
            return
        }
        val pharmacies = (doc.get("items") as? List<*>).orEmpty().mapNotNull { raw ->
            val p = raw as? Map<String, Any?> ?: return@mapNotNull null
            val name = (p["name"] as? String)?.trim()?.toString().orEmpty()
            // The name is trimmed first, so a name of only spaces also skips the entry.
            if (name.isBlank()) return@mapNotNull null
            // The profile id must be 1 to 128 letters, digits, "_" or "-", and the shift must be
            // "jour", "nuit" or "24h". Any other value becomes an empty string.
            GardeItem(
                name = name,
                address = p["address"] as? String ?: "",
                district = p["district"] as? String ?: "",
                phone = p["phone"] as? String ?: "",
                profileId = (p["profileId"] as? String)
                    ?.takeIf { it.matches(Regex("[A-Za-z0-9_-]{1,128}")) }.orEmpty(),
                lat = (p["lat"] as? Number)?.toDouble(),
                lng = (p["lng"] as? Number)?.toDouble(),
                shift = (p["shift"] as? String)?.takeIf { it in listOf("jour", "nuit", "24h") }.orEmpty(),
            )
        }
        // Missing fields fall back: the city to the listener's city, the kind to "semaine", and
        // the dates to 0 epoch milliseconds.
        producer.trySend(
            GardeList(
                city = doc.getString("city") ?: city,
                kind = doc.getString("kind") ?: "semaine",
                validFromMs = doc.getTimestamp("validFrom")?.toDate()?.time ?: 0L,
                validToMs = doc.getTimestamp("validTo")?.toDate()?.time ?: 0L,
                items = pharmacies,
                source = doc.getString("source").orEmpty(),
            )
        )
    }
}
