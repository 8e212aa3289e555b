package app.util

/**
 * Numéro au format international sans « + » (chiffres seuls), comme l'attendent wa.me et tel: :
 * « 06 123 45 67 » donne « 242061234567 », « +242 06 123 45 67 » aussi. Sans chiffre, renvoie "".
 */
fun normalizePhone(raw: String): String {
    val digits = raw.filter { it.isDigit() }.removePrefix("00")
    if (digits.isEmpty()) return ""
    // Numbers without the country code get the 242 prefix.
    return if (digits.startsWith("242")) digits else "242$digits"
}
