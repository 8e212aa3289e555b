// Short library name zf.i_2: statics of kotlinx.serialization.json.internal.JsonNamesMapKt (kotlinx-serialization 1.7.3): h = namingStrategy.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package zf

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.namingStrategy

object i_2 {
    /** descriptor.namingStrategy(json): the naming strategy json applies to descriptor's class. */
    @JvmStatic
    fun h(descriptor: SerialDescriptor, json: Json): JsonNamingStrategy? =
        descriptor.namingStrategy(json)
}
