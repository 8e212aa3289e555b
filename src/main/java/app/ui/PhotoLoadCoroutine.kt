/*
 * Loads the profile's effectivePhotoUrl through PosterRenderer.loadBitmap as a suspend call and
 * returns the result untyped. Both kind branches make the same call, so kind never changes the
 * outcome.
 */
package app.ui

import android.content.Context
import com.evletia.annuairepro242.data.model.Profile
import app.poster.PosterRenderer

class PhotoLoadCoroutine(private val context: Context, private val profile: Profile, private val kind: Int) {
    suspend fun load(): Any? {
        when (kind) {
            0 -> {
                return PosterRenderer.loadBitmap(context, profile.effectivePhotoUrl)
            }
            else -> {
                return PosterRenderer.loadBitmap(context, profile.effectivePhotoUrl)
            }
        }
    }

}
