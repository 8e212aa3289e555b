// Stand-in for com.google.firebase.firestore.FieldValue (firebase-firestore is not served): write sentinels (server time, increment, array union/remove, delete).
package com.google.firebase.firestore

abstract class FieldValue internal constructor() {

    internal object DeleteValue : FieldValue()
    internal object ServerTimestampValue : FieldValue()
    internal class IncrementValue(val operand: Number) : FieldValue()
    internal class ArrayUnionValue(val elements: List<Any?>) : FieldValue()
    internal class ArrayRemoveValue(val elements: List<Any?>) : FieldValue()

    companion object {
        @JvmStatic
        fun delete(): FieldValue = DeleteValue

        /** Written as the local clock's time at the moment of the write. */
        @JvmStatic
        fun serverTimestamp(): FieldValue = ServerTimestampValue

        @JvmStatic
        fun increment(l: Long): FieldValue = IncrementValue(l)

        @JvmStatic
        fun increment(l: Double): FieldValue = IncrementValue(l)

        @JvmStatic
        fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnionValue(elements.map { Values.normalize(it) })

        @JvmStatic
        fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemoveValue(elements.map { Values.normalize(it) })
    }
}
