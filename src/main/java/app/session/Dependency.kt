/*
 * Pairs a CountDownLatch with an optional, mutable Subscriber and gives the pair value semantics:
 * equality, hash and text all depend on both fields.
 */
package app.session

import core.Subscriber
import java.util.concurrent.CountDownLatch

class Dependency(val latch: CountDownLatch) {
    var subscriber: Subscriber? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Dependency) return false
        val dependency = other
        if (latch != dependency.latch) return false
        if (subscriber != dependency.subscriber) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = latch.hashCode()
        // A null subscriber adds 0, so two instances sharing one latch and both lacking a
        // subscriber are equal and hash alike.
        result = 31 * result + (subscriber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Dependency(latch=${latch}, subscriber=${subscriber})"
    }
}
