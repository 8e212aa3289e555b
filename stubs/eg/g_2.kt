// Short library name eg.g_2: okio.internal.ZipEntry (okio 3.9.0).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package eg

typealias g_2 = okio.internal.ZipEntry
