/*
 * Maps one input object to an updated value selected by variant, using enabled as the new setting.
 * Most variants return a copy of a HomeConfig, JobAlertPrefs or Profile with one field set from
 * enabled, leaving the input itself unchanged. Variant 4 instead passes the receiver and a label
 * to x2.x_2.c and returns Unit.
 */
package app.ui2

import app.directory2.HomeConfig
import app.directory2.JobAlertPrefs
import com.evletia.annuairepro242.data.model.Profile

class ProfileFieldUpdate(
    val variant: Int,
    val enabled: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        // obj must match the type the chosen variant casts to; a mismatched or null obj makes the
        // cast throw.
        when (variant) {
            0 -> {
                val config = obj as HomeConfig
                return config.copy(
                    showHealthBanner = enabled,
                )
            }
            1 -> {
                val config = obj as HomeConfig
                return config.copy(
                    storyMode = enabled,
                )
            }
            2 -> {
                val prefs = obj as JobAlertPrefs
                return prefs.copy(
                    on = enabled,
                )
            }
            3 -> {
                val prefs = obj as JobAlertPrefs
                return prefs.copy(
                    allCity = enabled,
                )
            }
            4 -> {
                val receiver = obj as x2.z_2
                // enabled picks the text: true gives "Ne plus suivre" and false gives "Suivre
                // cette fiche".
                x2.x_2.c(receiver, if (enabled) "Ne plus suivre" else "Suivre cette fiche")
                return Unit
            }
            5 -> {
                val profile = obj as Profile
                // Only one of the two fields is cleared; the other keeps its value
                return if (enabled) {
                    profile.copy(
                        bio = "",
                    )
                } else {
                    profile.copy(
                        name = "",
                    )
                }
            }
            6 -> {
                val profile = obj as Profile
                return profile.copy(
                    isHidden = enabled,
                )
            }
            else -> {
                val profile = obj as Profile
                return profile.copy(
                    isVerified = enabled,
                )
            }
        }
    }
}
