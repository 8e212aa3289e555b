/*
 * Holds one computed pharmacy state with its label and detail text.
 */
package app.ui

data class StatusInfo(val state: DutyStatus, val label: String, val detail: String)
