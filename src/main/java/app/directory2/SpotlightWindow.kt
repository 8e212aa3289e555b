/*
 * Immutable value holding an id, two Long fields and two String fields.
 */
package app.directory2

data class SpotlightWindow(val id: String, val from: Long, val to: Long, val start: String, val end: String)
