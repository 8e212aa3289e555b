// Short library name vd.b_2: dagger.internal.LazyClassKeyMap (Dagger 2.52); its constructor is private,
// so `vd.b_2(map)` hands on to LazyClassKeyMap.of(map).
package vd

import dagger.internal.LazyClassKeyMap

fun <V> b_2(map: Map<String, V>): Map<Class<*>, V> = LazyClassKeyMap.of(map)
