// Short member name of kotlinx-coroutines 1.9.0 as the R8 build calls it: MutableStateFlow.compareAndSet
// under the name j (state.j(expect, update)), as an extension handing on to the real member. Kotlin
// files that call it take it by `import lf.j`.
@file:Suppress("unused")

package lf

import kotlinx.coroutines.flow.MutableStateFlow

/** compareAndSet(expect, update). */
fun <T> MutableStateFlow<T>.j(expect: T, update: T): Boolean = compareAndSet(expect, update)
