package app.engagement

/**
 * Opening status of a health pick. PharmacyUiKt.showOpeningStatus matches it by ordinal: on duty,
 * open, opens soon, unknown (no badge), closed.
 */
enum class Availability {
    ON_DUTY,
    OPEN,
    OPENS_SOON,
    UNKNOWN,
    CLOSED,
}
