// Short library name c.q_2: androidx.activity.EdgeToEdge statics (activity 1.9.3): a = DefaultLightScrim, b = DefaultDarkScrim, c = the implementation chosen once per process (Impl).
package c

import android.graphics.Color

object q_2 {
    /** Voile clair des barres de navigation à trois boutons (0xE6FFFFFF). */
    @JvmField
    val a: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    /** Voile sombre des barres de navigation à trois boutons (0x801B1B1B). */
    @JvmField
    val b: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    /** Implémentation retenue pour la version d'Android, créée au premier appel. */
    @JvmField
    var c: r_2? = null
}
