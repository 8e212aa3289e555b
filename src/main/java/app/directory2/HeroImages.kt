package app.directory2

/**
 * The image of the day from [images] ("default:key" or URL): one a day in turn, by day number
 * since the epoch (UTC). An empty list gives "", which the banners show as the plain blue gradient.
 */
fun heroImageUrl(images: List<String>, nowMillis: Long = System.currentTimeMillis()): String {
    if (images.isEmpty()) return ""
    val day = nowMillis / 86_400_000L
    return images[(day % images.size).toInt()]
}
