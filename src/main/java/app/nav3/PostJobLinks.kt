/*
 * Builds the post_job route; only id is URI-encoded, kind and photo go in as given.
 */
package app.nav3

import android.net.Uri

object PostJobLinks {
    @JvmStatic
    fun buildPostJobUrl(
        kind: String = "offer",
        photo: Boolean = false,
        id: String = "",
    ): String {
        val encodedId = Uri.encode(id)
        return "post_job?kind=$kind&photo=$photo&id=$encodedId"
    }
}
