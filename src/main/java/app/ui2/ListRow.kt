package app.ui2

/** A row of a keyed list: its [id] is the item key (SelectorLambda kind 1). */
interface ListRow {
    val id: String
}
