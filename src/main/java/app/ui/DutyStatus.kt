package app.ui

/** Statut de disponibilité d'une pharmacie. */
enum class DutyStatus { ON_DUTY, OPEN, CLOSED, UNKNOWN }
