// Library-internal cases of ViewModelAction that R8 merged into the app's lambda group (library Compose 1.7.6 (animation, runtime, foundation));
// nothing in the app constructs them. Kept here, left out of the build: they need Compose 1.7.6 (animation, runtime, foundation) internals.
package app.profile

// The when branches, as they stood in ViewModelAction.invoke:
/*
            19 -> resumeAndNotify()
            20 -> forwardInputEvent()
            21 -> dispatchAndCleanup()
            22 -> dispatchWithHandler()
            23 -> collectStateChanges(scope)
            24 -> consumeApplyNotifications()
            25 -> computeScrollOffset(scope)
            26 -> mutateScroll()
            27 -> dispatchDragDeltas(scope)
            28 -> notifyDragStopped(scope)
            else -> (state as s.l0_2).invoke(ld.n1_2(27, scope as s.m2_2, label as s.p2_2))
*/

    private suspend fun resumeAndNotify() {
        val transitionState = label as o.z0_2
        // Notifies through u, when set, before x.j() is called. Inside, b's value is copied into d
        // and the waiting continuation w is resumed with it, then w is cleared so it is resumed at
        // most once.
        transitionState.u?.d(transitionState, o.d_2.j, transitionState.t)
        val mutex = transitionState.x
        mutex.j()
        try {
            transitionState.d = transitionState.b.value
            transitionState.w?.resume(transitionState.b.value)
            transitionState.w = null
        } finally {
            // Runs even on failure, so the x.j() call is always paired with x.i(null).
            mutex.i(null)
        }
    }

    private suspend fun forwardInputEvent() {
        (receiver as p5.a_2).a.e(state as Uri, label as InputEvent)
    }

    private suspend fun dispatchAndCleanup() {
        (receiver as u.i_2).a(state as u.j_2)
        (label as hf.s0?)?.a()
    }

    private suspend fun dispatchWithHandler() {
        (receiver as u.i_2).a(state as u.h_2)
        (label as hf.s0?)?.a()
    }

    private suspend fun collectStateChanges(scope: Any?) {
        z0.p_2.I(i5.w_2(state as z0.k2_2, 2)).a(f0.h1_2(5, label as o.c_2, scope as CoroutineScope))
    }

    private suspend fun consumeApplyNotifications() {
        val channel = label as kf.h_2
        var failure: Throwable? = null
        try {
            // For each drained element, the flag q2.q1_2.b is reset to false. n1.m_2.j.h is
            // checked under the n1.m_2.c lock, and n1.m_2.a() is called outside the lock only when
            // h() returned true.
            val iterator = kf.c_2(channel)
            while (iterator.hasNext()) {
                iterator.next()
                q2.q1_2.b.set(false)
                var hasPendingChanges = false
                synchronized(n1.m_2.c) {
                    val modified = n1.m_2.j.h
                    if (modified != null && modified.h()) {
                        hasPendingChanges = true
                    }
                }
                if (hasPendingChanges) {
                    n1.m_2.a()
                }
            }
        } catch (e: Throwable) {
            failure = e
            throw e
        } finally {
            // On exit the channel is cancelled: with null after a normal end, with the failure
            // itself when it is a CancellationException, and otherwise with a new one whose cause
            // is the failure.
            val cause = failure
            channel.cancel(
                if (cause == null) {
                    null
                } else {
                    cause as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(cause) }
                },
            )
        }
    }

    private suspend fun computeScrollOffset(scope: Any?) {
        val isScrolling = (state as s.m_2).d
        // The d flag is true only while the block runs. The finally resets it to false on
        // cancellation or error too.
        isScrolling.value = true
        try {
            @Suppress("UNCHECKED_CAST")
            val block = label as suspend s.u1_2.() -> Unit
            block(scope as s.u1_2)
        } finally {
            isScrolling.value = false
        }
    }

    private suspend fun mutateScroll() {
        val scrollState = receiver as s.m_2
        val mutex = scrollState.c
        val scrollScope = scrollState.b
        val priority = state as q.g1_2
        // Wraps the block in a case-25 action on the same scroll state, so computeScrollOffset
        // runs through mutateWith with the given priority.
        val block = ViewModelAction(25, label = label, state = scrollState)
        coroutineScope {
            mutex.mutateWith(scrollScope, priority, block)
        }
    }

    private suspend fun dispatchDragDeltas(scope: Any?) {
        (state as s.l0_2).invoke(ld.n1_2(26, scope as t6_2, label as s.q0_2))
    }

    private suspend fun notifyDragStopped(scope: Any?) {
        val node = state as s.q0_2
        // The sign comes from b0. For a Vertical orientation c is applied to the velocity and b
        // otherwise, and the result goes to node.a0 with the scope.
        val velocity = m3.q_2.f(if (node.b0) -1.0f else 1.0f, (label as s.v_2).a)
        val value = if (node.X == s.o1_2.Vertical) m3.q_2.c(velocity) else m3.q_2.b(velocity)
        node.a0.a(scope as CoroutineScope, value)
    }
