/*
 * Runs PhotoLoadCoroutine on Dispatchers.IO, casts its result to Bitmap? and writes it into
 * bitmapState once withContext returns to the caller's dispatcher. The when has only an else
 * branch, so every kind takes this path.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.evletia.annuairepro242.data.model.Profile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoStateLoadCoroutine(private val context: Context, private val profile: Profile, private val bitmapState: MutableState<Bitmap?>, private val kind: Int) {
    suspend fun run() {
        when (kind) {
            else -> {
                val bitmap = withContext(Dispatchers.IO) { PhotoLoadCoroutine(context, profile, kind).load() } as Bitmap?
                bitmapState.value = bitmap
            }
        }
    }

}
