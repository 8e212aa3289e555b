// Short library name o.i0_2: androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig (Compose animation-core 1.7.6);
// its short members: the property a is durationMillis, a(value, time) is `value at time`.
package o

import androidx.compose.animation.core.KeyframesSpec

typealias i0_2 = KeyframesSpec.KeyframesSpecConfig<Float>

/** durationMillis of the keyframes. */
var KeyframesSpec.KeyframesSpecConfig<Float>.a: Int
    get() = durationMillis
    set(value) {
        durationMillis = value
    }

/** `value at timeStamp`: a keyframe of [value] at [timeStamp] ms. */
fun KeyframesSpec.KeyframesSpecConfig<Float>.a(value: Float, timeStamp: Int): KeyframesSpec.KeyframeEntity<Float> =
    with(this) { value at timeStamp }
