// Short library name zf.h_2: kotlinx.serialization.json.internal.JsonElementMarker (kotlinx-serialization 1.7.3).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package zf

typealias h_2 = kotlinx.serialization.json.internal.JsonElementMarker
