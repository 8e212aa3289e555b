// Short library name l.h0_2: androidx.collection.MutableScatterMap (androidx.collection).
package l

typealias h0_2 = androidx.collection.MutableScatterMap<Any?, Any?>
