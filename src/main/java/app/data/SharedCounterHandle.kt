/*
 * Pairs a DataStore NativeSharedCounter with an initial count as a DataStoreWriter.
 */
package app.data

import androidx.datastore.core.NativeSharedCounter

class SharedCounterHandle(nativeSharedCounter: NativeSharedCounter, val initialCount: Long) : DataStoreWriter {
    val counter = nativeSharedCounter
}
