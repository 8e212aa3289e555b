/*
 * Describes one purchasable boost option: its duration in days and its price in FCFA.
 */
package app.directory2

data class BoostPlan(
    val id: String,
    val label: String,
    val days: Int,
    val priceFcfa: Long,
)
