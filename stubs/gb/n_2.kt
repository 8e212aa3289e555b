// Short library name gb.n_2: com.google.firebase.firestore.util.CustomClassMapper (stand-in, firebase-firestore is not served): c = convertToCustomClass(value, class, context), by the stand-in's toObject mapping.
package gb

import com.google.firebase.firestore.DocumentReference

object n_2 {
    /** The map (or value) converted to [clazz]; a DocumentReference found in [context] names the document. */
    @JvmStatic
    fun <T> c(value: Any?, clazz: Class<T>, context: Any?): T? =
        com.google.firebase.firestore.ClassMapper.convert(value, clazz, context as? DocumentReference, "")
}
