/*
 * Holds the inbox screen's loading flag together with its list of items.
 */
package app.ui2

data class InboxUiState(val loading: Boolean, val items: List<app.engagement.InboxItem>)
