/*
 * Value type that pairs an owner with a composite key for predictive back handling. Equality and
 * the hash compare only these two fields.
 */
package app.backpress

class PredictiveBackHandlerInfo(
  val owner: Any,
  val compositeKey: Long) : kg.f_2() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PredictiveBackHandlerInfo) return false

        if (owner != other.owner) return false
        if (compositeKey != other.compositeKey) return false

        return true
    }

    override fun hashCode(): Int {
        var result = owner.hashCode()
        // Combines the owner hash and key hash with a multiplier of 31.
        result = 31 * result + compositeKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "PredictiveBackHandlerInfo(owner=$owner, compositeKey=$compositeKey)"
    }
}
