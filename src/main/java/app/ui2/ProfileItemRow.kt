/*
 * Wraps an InboxItem, passing its id to TitledItem.
 */
package app.ui2

import app.engagement.InboxItem

class ProfileItemRow(val item: InboxItem) : TitledItem(item.id)
