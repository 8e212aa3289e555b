package app.ui2

import app.directory2.BoostRequest

/** Keys of list rows, by [kind]: 18 a payment (boost request) of the monthly list. */
class ItemKeyProvider(val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        18 -> (item as BoostRequest).requestId
        // 28: a profile of the directory list.
        28 -> (item as com.evletia.annuairepro242.data.model.Profile).id
        else -> throw IllegalStateException("ItemKeyProvider kind $kind is not part of the app")
    }
}
