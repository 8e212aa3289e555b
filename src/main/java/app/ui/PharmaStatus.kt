/*
 * Value holder for a DutyStatus, an optional label and a detail string, with equality and hashing
 * over all three fields.
 */
package app.ui

class PharmaStatus(val state: DutyStatus, val label: String?, val detail: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PharmaStatus) return false
        if (this.state != other.state) return false
        if (this.label != other.label) return false
        if (this.detail != other.detail) return false
        return true
    }

    override fun hashCode(): Int {
        // A null label hashes to 0 through Kotlin's Any?.hashCode(), which is consistent with
        // equals treating two null labels as equal.
        return (state.hashCode() * 31 + label.hashCode()) * 31 + detail.hashCode() }

    override fun toString(): String {
        return "PharmaStatus(state=" + this.state + ", label=" + this.label + ", detail=" + this.detail + ")"
    }
}
