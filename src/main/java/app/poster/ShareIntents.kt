/*
 * Builds Android send intents that share a PNG image or plain text through the system chooser. The
 * one exception is shareImage: it can first try a given app package and only falls back to the
 * chooser if that launch throws. A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK,
 * because such a context has no task to start into. primaryCategory supplies the default card
 * title used by CardSettings.
 */
package app.poster

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.evletia.annuairepro242.data.model.Profile

object ShareIntents {

    val EMAIL_REGEX = Regex("^[^\\s@?&#/:]+@[^\\s@?&#/:]+\\.[^\\s@?&#/:]+$")

    /**
     * Première catégorie du profil si elle est renseignée, sinon le champ secteur.
     */
    fun primaryCategory(profile: Profile): String {
        // Only the first category is checked; if it is missing or blank, secteur is returned even
        // when secteur is blank too.
        return profile.categories.firstOrNull()?.takeUnless { it.isBlank() } ?: profile.secteur
    }

    /**
     * Partage une image PNG, d'abord vers l'application ciblée si elle est fournie ; quand elle est
     * absente ou que son lancement échoue, on retombe sur le sélecteur système.
     */
    fun shareImage(
        context: Context,
        uri: Uri,
        title: String?,
        packageName: String? = null,
        text: String? = null
    ) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/png"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        if (text != null && !text.isBlank()) {
            share.putExtra(Intent.EXTRA_TEXT, text)
        }
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Putting the URI in clipData lets FLAG_GRANT_READ_URI_PERMISSION reach the receiving app,
        // which EXTRA_STREAM alone does not.
        share.clipData = ClipData.newRawUri(null, uri)
        if (packageName != null) {
            // Copies share, so the fallback chooser below still gets the intent without the
            // package restriction.
            val direct = Intent(share).setPackage(packageName).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Any exception counts as failure here, so the chooser is opened instead.
            val result = runCatching { context.startActivity(direct) }
            if (result.isSuccess) return
        }
        startChooser(context, share, title)
    }

    /** Partage une image PNG via le sélecteur système. */
    fun shareImageWithChooser(context: Context, uri: Uri, text: String?, title: String?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/png"
        share.putExtra(Intent.EXTRA_STREAM, uri)
        if (text != null && !text.isBlank()) {
            share.putExtra(Intent.EXTRA_TEXT, text)
        }
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.clipData = ClipData.newRawUri(null, uri)
        startChooser(context, share, title)
    }

    /** Partage un texte brut via le sélecteur système. */
    fun shareText(context: Context, text: String, subject: String?, title: String?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(Intent.EXTRA_TEXT, text)
        if (subject != null && !subject.isBlank()) {
            share.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        startChooser(context, share, title)
    }

    private fun startChooser(context: Context, share: Intent, title: String?) {
        val chooser = Intent.createChooser(share, title)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Aucune application de partage disponible.", Toast.LENGTH_SHORT).show()
        }
    }

}
