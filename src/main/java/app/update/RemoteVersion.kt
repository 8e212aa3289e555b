/*
 * Holds a remote version descriptor built by fetchRemoteVersion: target version, download URL and
 * a short note, with value equality over all three fields.
 */
package app.update

class RemoteVersion(
    /** Version cible, ex. "1.0.20". */
    val version: String,
    /** URL de téléchargement de l'APK (absolue, https). */
    val url: String,
    /** Déjà tronquée à 160 caractères. */
    val note: String,
) {
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteVersion) return false
        val remoteVersion = other
        if (version != remoteVersion.version) return false
        if (url != remoteVersion.url) return false
        if (note != remoteVersion.note) return false
        return true
    }

    override fun hashCode(): Int {
        // Hash starts from version's hash, then folds in url and then note, each step multiplying
        // by 31, matching the fields equals compares.
        var result: Int = version.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + note.hashCode()
        return result
    }

    override fun toString(): String {
        // The text is labelled "Remote", not the class name.
        return "Remote(version=$version, url=$url, note=$note)"
    }
}
