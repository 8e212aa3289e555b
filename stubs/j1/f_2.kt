// Short library name j1.f_2: androidx.compose.runtime.internal.ComposableLambda (Compose runtime 1.7.6); the constructor form (block, tracked, key) is ComposableLambdaKt.composableLambdaInstance.
package j1

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

typealias f_2 = ComposableLambda

/** `j1.f_2(block, tracked, key)`: a composable lambda instance; typed by the expected composable function type. */
@Suppress("UNCHECKED_CAST")
fun <T> f_2(block: Any, tracked: Boolean, key: Int): T = composableLambdaInstance(key, tracked, block) as T
