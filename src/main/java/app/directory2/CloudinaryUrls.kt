package app.directory2

/**
 * Helpers d'URL Cloudinary pour les images banner.
 */
object CloudinaryUrls {
    /**
     * Ajoute la transformation "c_fill,ar_3:1,g_auto,w_1200,q_auto,f_jpg"
     * juste après "/image/upload/".
     * Si l'URL ne contient pas "/image/upload/" ou commence déjà par
     * "c_fill,ar_3:1" après ce segment, elle est rendue telle quelle.
     */
    fun withFillCrop(url: String): String {
        val marker = "/image/upload/"
        // The transformation goes after the first "/image/upload/" occurrence.
        val i = url.indexOf(marker)
        if (i < 0) return url
        val start = i + marker.length
        val rest = url.substring(start)
        // This keeps the call idempotent. Only the first two tokens are checked, so another
        // leading transformation gets the full one inserted before it.
        if (rest.startsWith("c_fill,ar_3:1")) return url
        val prefix = url.substring(0, start)
        // For example, "…/image/upload/v1/x.png" becomes
        // "…/image/upload/c_fill,ar_3:1,g_auto,w_1200,q_auto,f_jpg/v1/x.png".
        return prefix + "c_fill,ar_3:1,g_auto,w_1200,q_auto,f_jpg/" + rest
    }

    /**
     * Pattern d'URL Cloudinary avec la transformation canonique
     * (c_fill,ar_3:1,g_auto,w_1200,q_auto,f_jpg), une version `v[0-9]{1,12}`,
     * un dossier "annuairepro/" optionnel et une extension jpg/jpeg/png/webp.
     */
    val CLOUDINARY_PATTERN =
        Regex("""https://res\.cloudinary\.com/CLOUD_NAME/image/upload/c_fill,ar_3:1,g_auto,w_1200,q_auto,f_jpg/v[0-9]{1,12}/(annuairepro/)?[A-Za-z0-9_-]{1,100}\.(jpg|jpeg|png|webp)""")
}
