// Library-internal cases of SelectorLambda that R8 merged into the app's lambda group (library Compose 1.7.6 runtime and runtime-saveable);
// nothing in the app constructs them. Kept here, left out of the build: they need Compose 1.7.6 runtime and runtime-saveable internals.
package app.ui2

// The when branches, as they stood in SelectorLambda.invoke (25: SaveableStateHolderImpl restore; 24: mutableStateSaver save;
// 28: snapshot global-write observer; 27: snapshot apply observers under the global lock):
/*
        25 -> m1.c_2(value as Map<*, *>)
        24 -> {
            val saver = f3.x_2.d
            val state = value as z0.v0_2
            // Throws IllegalArgumentException for any other state type. A null state value is
            // stored as null without calling the saver.
            require(state is n1.n_2)
            var saved: Any? = null
            if (state.value != null) {
                saved = (saver.c as (Any) -> Any?).invoke(state.value!!)
            }
            z0.e1_2(saved, state.a() as z0.g2_2<Any?>)
        }
        28 -> {
            value as n1.k_2
            n1.m_2.a
            Unit
        }
        27 -> {
            // Observers run while the lock is held, so the list cannot change mid-loop.
            synchronized(n1.m_2.c) {
                val observers = n1.m_2.i
                for (index in 0 until observers.size) {
                    observers[index].invoke(value)
                }
            }
            Unit
        }
*/
