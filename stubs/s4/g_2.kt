// Short library name s4.g_2: androidx.exifinterface.media.ExifInterface (exifinterface, as used by coil 2.7.0).
package s4

typealias g_2 = androidx.exifinterface.media.ExifInterface
