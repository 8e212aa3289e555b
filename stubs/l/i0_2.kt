// Short library name l.i0_2: androidx.collection.MutableObjectList (androidx.collection).
package l

typealias i0_2 = androidx.collection.MutableObjectList<Any?>
