/*
 * Data class pairing a display text with a ChipColor tone.
 */
package app.ui

data class StatusItem(val text: String, val tone: ChipColor) {
}
