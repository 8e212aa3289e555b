package app.ui2

import com.evletia.annuairepro242.data.model.Profile

/**
 * Key (kind 24) or content type (kind 25) of a home "fiches" row, from (index, profile). Keys come
 * from the profile id only.
 */
class SelectorMapper(private val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(index: Any?, item: Any?): Any = when (kind) {
        24 -> "fiche-" + (item as Profile).id
        else -> "fiche"
    }
}
