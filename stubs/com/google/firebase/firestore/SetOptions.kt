// Stand-in for com.google.firebase.firestore.SetOptions (firebase-firestore is not served): merge() and mergeFields() for set().
package com.google.firebase.firestore

class SetOptions private constructor(
    internal val merge: Boolean,
    /** Field paths to take from the data, or null to merge every field given. */
    internal val fieldMask: List<FieldPath>?,
) {
    companion object {
        private val MERGE_ALL = SetOptions(true, null)

        @JvmStatic
        fun merge(): SetOptions = MERGE_ALL

        @JvmStatic
        fun mergeFields(vararg fields: String): SetOptions =
            SetOptions(true, fields.map { FieldPath.fromDotSeparatedPath(it) })

        @JvmStatic
        fun mergeFields(fields: List<String>): SetOptions =
            SetOptions(true, fields.map { FieldPath.fromDotSeparatedPath(it) })

        @JvmStatic
        fun mergeFieldPaths(fields: List<FieldPath>): SetOptions = SetOptions(true, fields.toList())
    }
}
