// Short library name o.c_2: androidx.compose.animation.core.Animatable (Compose animation-core 1.7.6).
package o

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

typealias c_2 = androidx.compose.animation.core.Animatable<Any?, androidx.compose.animation.core.AnimationVector>

/** Animatable(initialValue, typeConverter, visibilityThreshold) in its default-mask form (label always default; mask 4 = no threshold). */
@Suppress("UNCHECKED_CAST")
fun c_2(initialValue: Any?, typeConverter: TwoWayConverter<*, *>, visibilityThreshold: Any?, mask: Int): Animatable<Any?, AnimationVector> =
    Animatable(
        initialValue, typeConverter as TwoWayConverter<Any?, AnimationVector>,
        if (mask and 4 != 0) null else visibilityThreshold,
    )
