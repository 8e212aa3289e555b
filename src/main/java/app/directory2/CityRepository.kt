package app.directory2

import app.engagement.CoroutineTask
import app.engagement.ListingAction
import com.google.firebase.firestore.FirebaseFirestore

/** Accès aux données d'une ville depuis Firestore. */
class CityRepository(val firestore: FirebaseFirestore) {

    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    @Volatile var lastSyncMillis: Long = 0L

    /** Combine un flux général et un flux propre à [city]. */
    fun observeCity(city: String): lf.g0_2 {
        val providers = lf.p0_2.g(ListingAction(this, null, 7))

        val jobs = lf.p0_2.g(CoroutineTask(this, city, null, 5))

        return lf.g0_2(providers, jobs, CityDataCombiner(3, null))
    }
}
