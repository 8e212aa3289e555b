// Library-internal cases of DispatchingCallback that R8 merged into the app's lambda group (library Compose runtime:
// BroadcastFrameClock's cancellation handler); nothing in the app constructs them. Kept here, left out of the build:
// they need Compose runtime internals (the clock's private lock and awaiter list).
            else -> {
                // Cancellation: drop the continuation from the waiting list
                val registry = target as a0.y1_2
                val lock = registry.c
                val continuation = source as hf.n_2<*>
                // ArrayList does not synchronize itself, so the removal must hold registry.c.
                // Removing a continuation that is not in the list changes nothing.
                synchronized(lock) {
                    (registry.d as ArrayList<Any?>).remove(continuation)
                }
                return ie.a0_2.a
            }
