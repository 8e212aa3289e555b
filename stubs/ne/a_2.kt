// Short library name ne.a_2: kotlin.coroutines.intrinsics.CoroutineSingletons (Kotlin stdlib 2.2.21).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package ne

typealias a_2 = kotlin.coroutines.intrinsics.CoroutineSingletons
