package app.text

/**
 * The label under a day bar when its date isn't an ISO yyyy-MM-dd date: the part after the last
 * '-' (the day, for a partial date such as "2024-5-7"), at most two characters, e.g. "7".
 */
fun fallbackDayLabel(date: String): String = date.trim().substringAfterLast('-').takeLast(2)
