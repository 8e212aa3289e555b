// Library-internal parts of app.util.AppHelpers that R8 merged into the app's class (Compose runtime's SlotWriter.moveGroup and
// ScopeMap helpers on androidx.collection internals, Compose foundation's VerticalPager in compiled form and lazy-layout internals,
// kotlinx-coroutines' startUndispatched internals, Guava's executor wrapping, firebase-messaging's ProxyNotificationInitializer);
// nothing in the app calls them. Kept here, left out of the build: they need those libraries' internals.
// The functions below were members of AppHelpers' companion object.
package app.util

        /**
         * Unpacks one half of item.o, a Long holding two 32-bit values: Vertical reads the low
         * half, any other orientation the high half. Example: o = 0x00000064_000000C8 gives 200
         * for Vertical and 100 otherwise; toInt keeps only the low 32 bits after shr 32.
         */
        fun getOrientationSize(item: z.o_2, orientation: s.o1_2): Int {
            return (if (orientation == s.o1_2.Vertical) item.o and 0xffffffffL else item.o shr 32).toInt()
        }

        /**
         * Identity test: only that exact INSTANCE is returned as is; any other executor is paired
         * with future in a new gb.s_2 on every call.
         */
        fun wrapExecutor(executor: Executor, future: m9.h0_2): Executor {
            if (executor === m9.e0_2.INSTANCE) {
                return executor
            }
            return gb.s_2(executor, future)
        }

        /**
         * Returns false when map.g(key) gives null. For an l.i0_2 entry the result of l(value) is
         * returned, and k(key) runs only when that call returned true and g() then holds. A single
         * stored value is removed only if it equals value by ==, unlike removeValue, which
         * compares by identity.
         */
        fun removeIfEqual(map: l.h0_2, key: Any?, value: Any?): Boolean {
            val current = map.g(key) ?: return false
            return if (current is l.i0_2) {
                val removed = current.l(value)
                if (removed && current.g()) {
                    map.k(key)
                }
                removed
            } else if (current == value) {
                map.k(key)
                true
            } else {
                false
            }
        }

        /**
         * Scans map.a as 64-bit words of eight control bytes each, lowest byte first, and calls
         * map.l on each used slot whose entry matches value.
         */
        fun removeValue(map: l.h0_2, value: Any?) {
            val metadata = map.a
            // The scan stops at word size - 2, so the last word is never read; with fewer than two
            // words nothing is scanned.
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var word = metadata[groupIndex]
                    // Skip groups whose eight control bytes are all empty or deleted.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // 8 for each word before lastIndex and 7 for the word at lastIndex:
                        // (groupIndex - lastIndex).inv() is negative only when the difference is
                        // zero or more, so ushr 31 yields 1 just there. Example: lastIndex 2 gives
                        // 8 at groupIndex 0 and 7 at groupIndex 2.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            if ((word and 0xffL) < 128L) {
                                val slotIndex = (groupIndex shl 3) + slot
                                val current = map.c[slotIndex]
                                // For an l.i0_2 entry, l(value) runs for every used slot, and
                                // g()'s answer afterwards decides whether map.l is called.
                                val matches = if (current is l.i0_2) {
                                    current.l(value)
                                    current.g()
                                } else {
                                    current === value
                                }
                                if (matches) {
                                    map.l(slotIndex)
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) return
                    }
                    if (groupIndex == lastIndex) {
                        return
                    }
                    groupIndex++
                }
            }
        }

        /**
         * Runs block on receiver with coroutine as second argument and maps the outcome: the
         * COROUTINE_SUSPENDED marker when the block returns it or coroutine.L answers hf.f0_2.e, a
         * thrown cause when the state is an hf.w_2, and otherwise hf.f0_2.F(state).
         */
        fun runCoroutine(
            coroutine: nf.r_2,
            strict: Boolean,
            receiver: nf.r_2,
            block: (Any?, Any?) -> Any?,
        ): Any? {
            var result: Any? = try {
                if (block !is oe.a_2) {
                    hg.a_2.z(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: hf.m0_2) {
                val cause = e.a
                coroutine.K(hf.w_2(cause, false))
                throw cause
            } catch (e: Throwable) {
                hf.w_2(e, false)
            }
            val suspended = COROUTINE_SUSPENDED
            if (result !== suspended) {
                val state = coroutine.L(result)
                if (state !== hf.f0_2.e) {
                    coroutine.b0()
                    if (state is hf.w_2) {
                        // With strict set, every hf.w_2 state throws its cause, even one raised by
                        // this coroutine.
                        if (!strict) {
                            val cause = state.a
                            // A timeout raised by this very coroutine yields the block's result.
                            if (cause is hf.g2_2 && cause.a === coroutine) {
                                if (result is hf.w_2) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    result = hf.f0_2.F(state)
                    return result
                }
            }
            return suspended
        }

        /**
         * Maps the rectangle from n2.z_2.f(coordinates, true) through coordinates.h at two corners
         * only, top-left and bottom-right. Each Long carries the first value's raw float bits in
         * the high 32 bits and the second's in the low 32 bits.
         */
        fun transformRect(coordinates: n2.w_2): v1.c_2 {
            val bounds = n2.z_2.f(coordinates, true)
            val topLeft = coordinates.h(bounds.d())
            val right = bounds.c
            val bottom = bounds.d
            // bottom's bits are masked because toLong sign-extends: a negative bottom would
            // otherwise fill the high half over right. Example: right 3.0f (0x40400000) and bottom
            // 1.0f (0x3F800000) pack to 0x40400000_3F800000.
            val bottomRight = coordinates.h(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
            )
            return v1.c_2(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt()),
            )
        }

        /**
         * Resolves the pager's arguments, calls ye.a_2.c with them and hands them to the scope
         * from composer.t(). Three paths: skip, keeping every argument as passed; keep the
         * caller's values when bit 0 of changed is set and composer.B() is false; otherwise apply
         * defaults.
         */
        fun verticalPager(
            state: b0.c_2,
            modifier: p1.q_2,
            contentPadding: w.t1_2,
            pageSize: b0.l_2,
            spacing: Float,
            alignment: p1.h_2,
            flingBehavior: t.g_2,
            scrollEnabled: Boolean,
            key: (Int) -> Any,
            nestedScrollConnection: i2.a_2,
            snapPosition: t.n_2,
            overscroll: q.i_2,
            content: j1.f_2,
            composer: z0.f0_2,
            changed: Int,
        ) {
            composer.d0(1860873769)
            val dirty = changed or (if (composer.f(state)) 4 else 2) or 0x365b6d80
            val dirty1 = (if (composer.h(key)) 4 else 2) or 0x6590
            var currentSpacing = spacing
            var currentScrollEnabled = scrollEnabled
            val currentPadding: w.t1_2
            val currentPageSize: b0.l_2
            val currentAlignment: p1.h_2
            val currentFling: t.g_2
            val currentConnection: i2.a_2
            val currentSnap: t.n_2
            val currentOverscroll: q.i_2
            // The body runs unless composer.S, given bit 0 of dirty and both masked comparisons,
            // declines; then the else branch calls V.
            if (composer.S(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x2493) != 9362)) {
                composer.X()
                val maskedDirty: Int
                val maskedDirty1: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    maskedDirty = dirty and 0xfe3fffff.toInt()
                    currentPageSize = pageSize
                    currentAlignment = alignment
                    currentFling = flingBehavior
                    currentConnection = nestedScrollConnection
                    currentSnap = snapPosition
                    currentOverscroll = overscroll
                    maskedDirty1 = dirty1 and 0x1c70.inv()
                    currentPadding = contentPadding
                } else {
                    // Default path: every optional argument is replaced here, spacing with 0f,
                    // scrollEnabled with true and padding with zero on all four sides, whatever
                    // the caller passed.
                    val zero = 0f
                    val defaultPadding = w.v1_2(zero, zero, zero, zero)
                    currentSpacing = 0f
                    currentAlignment = p1.b_2.x
                    val flingDirty = (dirty and 0xe) or 0x30000
                    val snapDistance = b0.e0_2()
                    val decay = n.m1_2.a(composer)
                    val animationSpec = o.d_2.u(0.0F, 400.0F, 1f, 1)
                    val density = composer.j(q2.k1_2.h) as m3.c_2
                    val layoutDirection = composer.j(q2.k1_2.n) as m3.m_2
                    // The fling in the next slot is rebuilt and stored with m0 when state, decay,
                    // animationSpec, snapDistance, density or the layout direction ordinal
                    // changed, or when the slot still holds z0.j_2.a; otherwise the stored one is
                    // reused. The connection slot below follows the same rule with state as its
                    // only input.
                    val invalid = (((flingDirty and 0xe) xor 6) > 4 && composer.f(state) || (flingDirty and 6) == 4) or
                        composer.f(decay) or composer.f(animationSpec) or composer.f(snapDistance) or
                        composer.f(density) or composer.d(layoutDirection.ordinal)
                    var fling = composer.P()
                    val empty = z0.j_2.a
                    if (invalid || fling === empty) {
                        val offsetCalculator = b0.p_2(0, state, layoutDirection)
                        val layoutProvider = q4.n_2(state, offsetCalculator, snapDistance)
                        fling = t.g_2(layoutProvider, decay, animationSpec)
                        composer.m0(fling)
                    }
                    currentFling = fling as t.g_2
                    maskedDirty = dirty and 0xfe3fffff.toInt()
                    val connectionDirty = (dirty and 0xe) or 0x1b0
                    val connectionChanged =
                        ((connectionDirty and 0xe) xor 6) > 4 && composer.f(state) || (connectionDirty and 6) == 4
                    var connection = composer.P()
                    if (connectionChanged || connection === empty) {
                        connection = b0.a_2(state)
                        composer.m0(connection)
                    }
                    currentConnection = connection as b0.a_2
                    currentSnap = t.m_2.c
                    currentOverscroll = q.m1_2.a(composer)
                    currentPageSize = b0.l_2.a
                    maskedDirty1 = dirty1 and 0x1c70.inv()
                    currentPadding = defaultPadding
                    currentScrollEnabled = true
                }
                composer.q()
                ye.a_2.c(
                    modifier, state, currentPadding, currentFling, currentScrollEnabled, currentOverscroll,
                    currentSpacing, currentPageSize, currentConnection, key, currentAlignment, currentSnap, content,
                    composer, 0x36186d86 or ((maskedDirty shl 3) and 0x70),
                    ((maskedDirty1 shl 6) and 0x380) or 0x1b6c06,
                )
            } else {
                composer.V()
                currentPadding = contentPadding
                currentPageSize = pageSize
                currentAlignment = alignment
                currentFling = flingBehavior
                currentConnection = nestedScrollConnection
                currentSnap = snapPosition
                currentOverscroll = overscroll
            }
            // scope.d receives the resolved arguments, not the caller's originals, together with
            // the original changed.
            val scope = composer.t()
            if (scope != null) {
                scope.d = b0.r_2(
                    state, modifier, currentPadding, currentPageSize, currentSpacing, currentAlignment,
                    currentFling, currentScrollEnabled, key, currentConnection, currentSnap, currentOverscroll,
                    content, changed,
                )
            }
        }

        /**
         * Adds value under key: a missing key stores value alone, a different second object turns
         * the entry into a new l.i0_2 holding both, an existing l.i0_2 gets a(value), and the same
         * object already stored alone is left as is.
         */
        fun putMultiValue(map: l.h0_2, key: Any?, value: Any?) {
            val index = map.f(key)
            // A negative index marks a missing key; index.inv() gives the slot to fill, so -4
            // becomes 3.
            val isNew = index < 0
            val previous = if (isNew) null else map.c[index]
            val merged = if (previous == null) {
                value
            } else if (previous is l.i0_2) {
                previous.a(value)
                previous
            } else if (previous !== value) {
                val multi = l.i0_2()
                multi.a(previous)
                multi.a(value)
                multi
            } else {
                previous
            }
            if (isNew) {
                val insertIndex = index.inv()
                map.b[insertIndex] = key
                map.c[insertIndex] = merged
            } else {
                map.c[index] = merged
            }
        }

        /**
         * Runs only while the proxy_notification_initialized preference is false or absent. 128 is
         * PackageManager.GET_META_DATA, so metaData is filled for the delegation lookup.
         */
        fun initializeProxyNotification(context: Context) {
            if (!MenuContent.preferences(context).getBoolean("proxy_notification_initialized", false)) {
                var delegationEnabled: Boolean
                try {
                    val applicationContext = context.applicationContext
                    val packageManager = applicationContext.packageManager
                    if (packageManager != null) {
                        val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                        if (applicationInfo != null) {
                            val metaData = applicationInfo.metaData
                            // true is the fallback in every missing case: no package manager, no
                            // application info, no meta-data, no key, or NameNotFoundException.
                            delegationEnabled = if (metaData != null &&
                                metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                            ) {
                                applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } else {
                            delegationEnabled = true
                        }
                    } else {
                        delegationEnabled = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    delegationEnabled = true
                }
                // Only on API 29 and above is qb.r_2 built and run on this thread with the
                // context, the flag and a new TaskCompletionSource.
                if (Build.VERSION.SDK_INT >= 29) {
                    val source = TaskCompletionSource<Void>()
                    qb.r_2(context, delegationEnabled, source).run()
                    source.task
                } else {
                    Tasks.forResult<Void>(null)
                }
            }
        }

        /**
         * Moves the group at index, with every group it spans, its slot data, anchors and their
         * info entries, to to's current position, then removes the source when removeSource is
         * set. Records are five ints: offset 1 the info word, offset 2 the parent, offset 4 the
         * data anchor.
         */
        fun moveGroup(
            from: c1.k_2,
            index: Int,
            to: c1.k_2,
            moveSourceCursor: Boolean,
            moveTargetCursor: Boolean,
            removeSource: Boolean,
        ): List<c1.b_2> {
            val groupSize = from.u(index)
            val end = index + groupSize
            val dataStart = from.f(index)
            val dataEnd = from.f(end)
            val dataLength = dataEnd - dataStart
            val hasMark = index >= 0 && (from.b[from.r(index) * 5 + 1] and 0xc000000) != 0
            to.w(groupSize)
            to.x(dataLength, to.t)
            if (from.g < end) {
                from.B(end)
            }
            if (from.k < dataEnd) {
                from.C(dataEnd, end)
            }
            val groups = to.b
            val current = to.t
            val sourceGroups = from.b
            val groupOffset = current * 5
            // Copies all records at once: with index 3 and groupSize 2, ints 15 to 24 of from.b
            // land at current * 5 in to.b.
            sourceGroups.copyInto(groups, groupOffset, index * 5, end * 5)
            val slots = to.c
            val slotsStart = to.i
            System.arraycopy(from.c, dataStart, slots, slotsStart, dataLength)
            val parent = to.v
            groups[groupOffset + 2] = parent
            val parentDelta = current - index
            val moveEnd = current + groupSize
            val dataDelta = slotsStart - to.g(current, groups)
            var anchorIndex = to.m_3
            val gapLength = to.l_3
            val capacity = slots.size
            // Re-base parent links and data anchors of every moved group.
            for (group in current until moveEnd) {
                if (group != current) {
                    // Each moved record except the root shifts its parent by parentDelta: group 3
                    // moved to 10 gives delta 7, so a child whose parent was 3 now points at 10.
                    groups[group * 5 + 2] += parentDelta
                }
                val dataIndex = to.g(group, groups) + dataDelta
                val gapStart = if (anchorIndex < group) 0 else to.k
                groups[group * 5 + 4] = c1.k_2.i(dataIndex, gapStart, gapLength, capacity)
                if (group == anchorIndex) {
                    anchorIndex++
                }
            }
            to.m_3 = anchorIndex
            // Anchors between the positions found for index and end move as a block: each a gets
            // parentDelta, they are inserted at to's position and cleared from from.d.
            val startAnchor = c1.j_2.a(from.d, index, from.p())
            val endAnchor = c1.j_2.a(from.d, end, from.p())
            val moved: List<c1.b_2>
            if (startAnchor < endAnchor) {
                val sourceAnchors = from.d
                val anchors = ArrayList<c1.b_2>(endAnchor - startAnchor)
                moved = anchors
                for (anchorPos in startAnchor until endAnchor) {
                    val anchor = sourceAnchors[anchorPos]
                    anchor.a += parentDelta
                    anchors.add(anchor)
                }
                val insertAt = c1.j_2.a(to.d, to.t, to.p())
                to.d.addAll(insertAt, moved)
                sourceAnchors.subList(startAnchor, endAnchor).clear()
            } else {
                moved = emptyList()
            }
            if (!moved.isEmpty()) {
                val sourceInfo = from.e
                val targetInfo = to.e
                if (sourceInfo != null && targetInfo != null) {
                    for (k in 0 until moved.size) {
                        val info = sourceInfo[moved[k]]
                        if (info != null) {
                            sourceInfo.remove(moved[k])
                            targetInfo[moved[k]] = info
                        }
                    }
                }
            }
            to.O(parent)
            val parentIndex = from.E(index, from.b)
            val anchorsRemoved: Boolean
            if (!removeSource) {
                anchorsRemoved = false
            } else if (moveSourceCursor) {
                val hasParent = parentIndex >= 0
                if (hasParent) {
                    from.P()
                    from.a(parentIndex - from.t)
                    from.P()
                }
                from.a(index - from.t)
                anchorsRemoved = from.H()
                if (hasParent) {
                    from.M()
                    from.j()
                    from.M()
                    from.j()
                }
            } else {
                anchorsRemoved = from.I(index, groupSize)
                from.J(dataStart, dataLength, index - 1)
            }
            if (anchorsRemoved) {
                z0.k_2.a("Unexpectedly removed anchors")
            }
            val nodeCount = to.o
            val groupInfo = groups[groupOffset + 1]
            // to.o grows by 1 when the moved root's info word has bit 0x40000000 set, otherwise by
            // its low 26 bits.
            to.o = nodeCount + (if ((0x40000000 and groupInfo) != 0) 1 else groupInfo and 0x3ffffff)
            if (moveTargetCursor) {
                to.t = moveEnd
                to.i = slotsStart + dataLength
            }
            if (hasMark) {
                to.T(parent)
            }
            // Returns the moved anchors, or an empty list when none lay inside the group.
            return moved
        }

