package app.ui2

import app.directory2.AdminSection

/**
 * Sélecteur d'identifiant (kind 0) et consommateur de chaîne sans effet (autres kinds).
 */
class FieldSelector(val kind: Int) : (Any?) -> Any? {
    /**
     * Shared instances, so callers reuse one object per kind.
     */
    companion object {
        @JvmField
        val ID_SELECTOR = FieldSelector(0)

        @JvmField
        val STRING_CONSUMER = FieldSelector(1)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Any argument that is not an AdminSection throws ClassCastException.
        0 -> (p1 as AdminSection).id
        else -> Unit
    }
}
