package app.ui2

/** Tri des offres (JobsUi.sort) : les plus récentes d'abord, ou par date limite. */
enum class JobSortOrder(val label: String) { NEWEST("Plus récentes"), DEADLINE("Date limite") }

/** Nom sous lequel JobsUi lit le tri des offres. */
typealias SortOrder = JobSortOrder
