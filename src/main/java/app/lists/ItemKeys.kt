package app.lists

import app.directory2.ImportEntry
import app.directory2.ProfileRequest

/** Keys of the admin import list rows, by [kind]: 24 a profile request, 25 an import entry. */
class ItemKeys(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        24 -> (item as ProfileRequest).requestId
        25 -> (item as ImportEntry).id
        else -> throw IllegalStateException("ItemKeys kind $kind is not part of the app")
    }
}
