/*
 * Value type that pairs an owner with a composite key. Equality and the hash both use only these
 * two fields, so equal pairs always hash alike.
 */
package app.backpress

class BackHandlerInfo(
  val owner: Any,
  val compositeKey: Long) : kg.f_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is BackHandlerInfo) return false

        if (owner != other.owner) return false
        if (compositeKey != other.compositeKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // Combines the two hashes with the usual multiplier of 31.
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
