package app.ui.lambda

/** A float property read and written through its reference (e.g. `state::floatValue`). */
typealias FloatSource = kotlin.reflect.KMutableProperty0<Float>
