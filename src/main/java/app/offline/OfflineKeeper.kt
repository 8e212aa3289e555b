@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")
package app.offline

import app.engagement.EngagementStore
import fa.t1_2
import hf.f0_2
import app.directory2.ProfileRepository2
import nf.d_2

/**
 * Pré-chargement hors-ligne, lancé une seule fois au démarrage de l'app (voir [started]).
 */
class OfflineKeeper(
    val store: EngagementStore,
    val profiles: ProfileRepository2,
) {
    @Volatile
    var started = false

    val scope: d_2 = f0_2.b(t1_2.H(f0_2.c(), pf.d_2.c))
}
