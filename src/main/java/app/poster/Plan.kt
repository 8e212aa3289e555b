/*
 * Groups two float measures, an address line count and the card lines chosen for display.
 */
package app.poster

data class Plan(
    val nameMm: Float,
    val coMm: Float,
    val addrLines: Int,
    val shown: List<CardLine>,
)
