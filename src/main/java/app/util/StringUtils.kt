package app.util

/** Small string helpers shared by the compiled-form screens. */
object StringUtils {
    /** [prefix], then [value] as text, then [suffix]: join(12, "Voir les ", " professionnels"). */
    @JvmStatic
    fun join(value: Any?, prefix: String, suffix: String): String = prefix + value + suffix
}
