// Library-internal cases of AppSuspendLambda that R8 merged into the app's lambda group (library Compose 1.7.6, Coil 2.7.0, Room 2.7.0);
// nothing in the app constructs them. Kept here, left out of the build: they need Compose 1.7.6, Coil 2.7.0, Room 2.7.0 internals.
package app.profile

// The when branches, as they stood in AppSuspendLambda.invoke:
/*
            7 -> awaitFrameThenCollect()
            8 -> blinkCursor()
            9 -> startInputSession()
            10 -> executeImageRequest(receiver)
            11 -> dispatchToHandler()
            12 ->  resolveUri()
            13 -> runStep()
            14 -> runAction()
            16 -> loadAndWait(receiver)
            17 -> collectFlow()
            18 -> clearCompositionTag()
            19 -> trackScrollPosition(receiver)
            20 -> handleDragState(receiver)
            21 -> dispatchUserInput()
            22 -> joinAndCancel(receiver)
            23 -> scrollByFling()
            24 -> joinThenWait()
            25 -> runInTransaction(receiver)
            26 -> invokeAndRelease()
            28 -> collectLocalList()
           else -> invokeWithArgument()
*/

    private suspend fun awaitFrameThenCollect(): Any? {
        z0.p_2.v(coroutineContext).a(db.b_2(o.i1_2(27), 23))
        val flow = (first as o0.b_2).i() ?: return Unit
        flow.collect(ad.h_2(second as o0.l_2, 12))
    }

    private suspend fun blinkCursor(): Nothing {
        val cursor = second as o0.h_2
        val previous = first as Job?
        if (previous != null) {
            previous.cancel()
            previous.join()
        }
        try {
            cursor.c.g(1.0F)
            // While the cursor's flag a is false, the value stays at 1 until the coroutine is
            // cancelled.
            if (!cursor.a) {
                awaitCancellation()
            }
            // One full period is 1000 ms, 500 ms at 0 then 500 ms at 1. The loop ends only through
            // cancellation, which is why the return type is Nothing.
            while (true) {
                delay(500L)
                cursor.c.g(0.0F)
                delay(500L)
                cursor.c.g(1.0F)
            }
        } finally {
            // Runs on cancellation as well, so the value always ends at 0 once the loop stops.
            cursor.c.g(0.0F)
        }
    }

    private suspend fun startInputSession() {
        q2.e2_2.a(first as o0.n_2, second as i5.a0_2)
    }

    /**
     * Copies the request and clears its o, p and q fields. When the request defined no a, m is
     * taken from the painter. When it defined no b, the scale follows the painter's content scale:
     * FIT for the two matched values, FILL for any other. Any precision other than EXACT becomes
     * INEXACT.
     */
    private suspend fun executeImageRequest(receiver: Any?): Any? {
        val painter = second as o6.j_2
        val request = receiver as y6.i_2
        val imageLoader = painter.F.value as n6.f_2
        val builder = y6.i_2.a(request)
        builder.d = sb.c_2(painter, 23)
        builder.o = null
        builder.p = null
        builder.q = null
        val defined = request.y
        if (defined.a == null) {
            builder.m = w7.i_2(painter, 24)
            builder.o = null
            builder.p = null
            builder.q = null
        }
        if (defined.b == null) {
            val contentScale = painter.A
            builder.n = if (contentScale != n2.h_2.b && contentScale != n2.h_2.d) z6.f_2.FILL else z6.f_2.FIT
        }
        if (defined.c != z6.d_2.EXACT) {
            builder.e = z6.d_2.INEXACT
        }
        val newRequest = builder.a()
        // Runs the loader call on the immediate main dispatcher. The two known result types map to
        // o6.f_2 and o6.d_2 states, with d_2's value converted only when present, and any other
        // result throws.
        val result = withContext(Dispatchers.Main.immediate, ad.i_2(imageLoader as n6.j_2, newRequest, null, 25))
        return when (result) {
            is y6.o_2 -> o6.f_2(painter.j(result.a), result)
            is y6.e_2 -> o6.d_2(result.a?.let { painter.j(it) }, result)
            else -> throw bc.s_2(7)
        }
    }

    private suspend fun dispatchToHandler() {
        u0.c_2.a(first as p3.o_2, c2.k0_2(second as v1.c_2, 12))
    }

    private suspend fun resolveUri() {
        (first as p5.a_2).a.i(second as Uri)
    }

    private suspend fun runStep() {
        (first as u.i_2).a(second as u.f_2)
    }

    private suspend fun runAction() {
        (first as u.i_2).a(second as u.g_2)
    }

    /**
     * The continuation is never resumed. This case ends only by cancellation, which runs the
     * handler registered with the session and owner.
     */
    private suspend fun loadAndWait(receiver: Any?): Nothing {
        val session = receiver as q2.t1_2
        val owner = second as q2.m0_2
        suspendCancellableCoroutine<Nothing> { continuation ->
            val holder = owner.b
            val current = holder.a
            // c is called on the current value, and a wrapper of holder and current is stored in
            // holder.b before the cancellation handler is registered.
            current.c()
            holder.b.set(f3.d0_2(holder, current))
            continuation.invokeOnCancellation(j2.c0_2(5, session, owner))
        }
    }

    private suspend fun collectFlow(): Nothing {
        (first as SharedFlow<*>).collect(ad.h_2(second as q2.a2_2, 13))
    }

    /**
     * The finally clears the view's tag only while it still points at this recomposer, so a tag
     * set meanwhile by another owner is kept.
     */
    private suspend fun clearCompositionTag() {
        val recomposer = first as z0.t1_2
        val view = second as View
        try {
            lf.p0_2.n(recomposer.u, l4.m_2(2, null, 3))
        } finally {
            if (q2.a3_2.a(view) === recomposer) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }

    // Once per frame, checks whether the view moved on screen.
    private suspend fun trackScrollPosition(receiver: Any?) {
        // Loops while the scope is active. On each pass it suspends on the context element, then
        // compares the view's stored location with a fresh one. A detached view is skipped, but
        // the loop goes on.
        val scope = receiver as CoroutineScope
        val view = second as q3.a0_2
        while (scope.isActive) {
            if (coroutineContext[q2.s1_2.a] != null) {
                throw ClassCastException()
            }
            z0.p_2.v(coroutineContext).a(q3.e_2.c)
            val location = view.P
            if (view.isAttachedToWindow) {
                // x and y are copied first because getLocationOnScreen overwrites the same array.
                // For example, a stored [0, 120] refreshed to [0, 80] makes y differ, so p is
                // called.
                val x = location[0]
                val y = location[1]
                view.z.getLocationOnScreen(location)
                if (x != location[0] || y != location[1]) {
                    view.p()
                }
            }
        }
    }

    private suspend fun handleDragState(receiver: Any?) {
        val scope = receiver as CoroutineScope
        val state = second as s.k1_2
        try {
            while (scope.coroutineContext.isActive) {
                val event = state.g.d() as s.g1_2
                val firstValue = state.c.s(s.l1_2.a)
                val secondValue = state.c.s(s.l1_2.b)
                s.k1_2.c(state, state.a_3, event, firstValue, secondValue)
            }
        } finally {
            // state.h is reset to null however the loop ends, whether by inactivity, an exception
            // or cancellation.
            state.h = null
        }
    }

    private suspend fun dispatchUserInput() {
        (first as s.n1_2).a_3.f(q.g1_2.UserInput, second as suspend (Any?) -> Any?)
    }

    private suspend fun joinAndCancel(receiver: Any?) : Any? {
        // The launched job lives only as long as d suspends. The finally cancels it whether d
        // returns or throws.
        val job = (receiver as CoroutineScope).launch(block = j2_2(2, null, 2) as suspend CoroutineScope.() -> Unit)
        try {
            return (second as kf.l_2).d()
        } finally {
            job.cancel()
        }
    }

    private suspend fun scrollByFling() {
        val fling = first as s.v_2
        // The sign is -1 when the fling's b is true and 1 otherwise. It is combined with a through
        // m3.q_2.f before being handed to the scroll state with false.
        val sign = if (fling.b) -1.0F else 1.0F
        val scrollState = (second as s.h2_2).a0
        val offset = m3.q_2.f(sign, fling.a)
        scrollState.b(offset, false)
    }

    /**
     * e never runs while the job is still active, because the join comes first.
     */
    private suspend fun joinThenWait() {
        (first as Job).join()
        (second as s.r1_2).e()
    }

    private suspend fun runInTransaction(receiver: Any?): Any? {
        // Fails immediately when the receiver's context lacks the element. Otherwise the block's
        // result is returned unchanged.
        if ((receiver as CoroutineScope).coroutineContext[s5.v_2.b] == null) {
            throw IllegalStateException("Expected a TransactionElement in the CoroutineContext but none was found.")
        }
        return (second as suspend () -> Any?)()
    }

    private suspend fun invokeAndRelease() {
        val release = second as () -> Any?
        try {
            // release sits in finally, so it runs even when b throws or the coroutine is
            // cancelled.
            s5.g0_2.b(first as s5.g0_2)
        } finally {
            release()
        }
    }

    private suspend fun collectLocalList(): Nothing {
        // A fresh list is made on each call and shared with the collector. The Nothing return type
        // means the case only ends by exception or cancellation.
        val list = ArrayList<Any?>()
        (first as u.i_2).a.collect(f0.h1_2(6, list, second as z0.v0_2))
    }

    private suspend fun invokeWithArgument(): Any? {
        // Fallback for every unlisted case. The first value is called as a one-argument suspend
        // block with the second value.
        return (first as suspend (Any?) -> Any?)(second as u5.z_2)
    }
