package app.stats

/** Compteurs vues / appels / WhatsApp d'une période. */
data class Totals(val views: Int, val calls: Int, val whatsapp: Int)

/** Compteurs d'un jour (`date` au format ISO yyyy-MM-dd). */
data class DayStat(val date: String, val views: Int, val calls: Int, val whatsapp: Int)

/** Un terme recherché avant un contact, et son nombre. */
data class TermStat(val term: String, val count: Int)

/** Actions sur la carte de visite d'une période (téléchargements, contacts, envois). */
data class CardStats(val views: Int, val calls: Int, val whatsapp: Int)

/**
 * Statistiques d'une fiche (GET /stats) : totaux sur 30 jours, semaine en cours et précédente,
 * jours, 24 heures, termes, contacts par canal et carte de visite.
 */
data class Stats(
    val totals: Totals,
    val weekTotals: Totals?,
    val previous: Totals?,
    val daily: ArrayList<DayStat>,
    val hours: List<Int>,
    val terms: List<TermStat>,
    val calls: Int,
    val whatsapp: Int,
    val card: CardStats?,
    val previousCard: CardStats?,
)

/** Évolution d'un compteur par rapport à la période précédente. */
sealed interface Trend

/** Pas de chiffre précédent (ou précédent nul avec de l'activité). */
data object TrendNew : Trend

/** Zéro les deux fois. */
data object TrendStable : Trend

/** Variation arrondie, en pour cent. */
data class TrendChange(val percent: Int) : Trend
