package app.ui2

/** Ids of the server feed: inbox items from the server carry the alert id behind "srv_". */
object GlobalFeed {
    /** Server alert id of an inbox item id ("srv_ab12" gives "ab12"). */
    fun alId(itemId: String): String = itemId.removePrefix("srv_")
}
