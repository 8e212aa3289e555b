// Stand-in name storage.StorageVolume, as app.util2.AppUtils calls it: org.osmdroid.tileprovider.util.StorageUtils.StorageInfo
// (osmdroid 6.1.20), built in the compiled argument order (display number first) and read as readOnly.
package storage

import org.osmdroid.tileprovider.util.StorageUtils

typealias StorageVolume = StorageUtils.StorageInfo

fun StorageVolume(displayNumber: Int, path: String, internal: Boolean, readOnly: Boolean): StorageUtils.StorageInfo =
    StorageUtils.StorageInfo(path, internal, readOnly, displayNumber)

val StorageUtils.StorageInfo.readOnly: Boolean
    get() = readonly
