// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (firebase-firestore is not served): the error a Firestore operation fails with, and its Code.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

open class FirebaseFirestoreException : FirebaseException {
    val code: Code

    /**
     * This stub accepts every code, OK included, while Firestore fails when a
     * FirebaseFirestoreException is built with Code.OK.
     */
    constructor(detailMessage: String, code: Code) : super(detailMessage) {
        this.code = code
    }

    constructor(detailMessage: String, code: Code, cause: Throwable?) : super(detailMessage) {
        this.code = code
        if (cause != null) initCause(cause)
    }

    enum class Code(private val value: Int) {
        OK(0), CANCELLED(1), UNKNOWN(2), INVALID_ARGUMENT(3), DEADLINE_EXCEEDED(4), NOT_FOUND(5),
        ALREADY_EXISTS(6), PERMISSION_DENIED(7), RESOURCE_EXHAUSTED(8), FAILED_PRECONDITION(9),
        ABORTED(10), OUT_OF_RANGE(11), UNIMPLEMENTED(12), INTERNAL(13), UNAVAILABLE(14),
        DATA_LOSS(15), UNAUTHENTICATED(16);

        fun value(): Int = value

        companion object {
            @JvmStatic
            fun fromValue(value: Int): Code = entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
