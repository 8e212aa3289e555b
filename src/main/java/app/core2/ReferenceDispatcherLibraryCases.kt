// Library-internal cases of ReferenceDispatcher that R8 merged into the app's lambda group (library
// Compose foundation focus nodes, kinds 4 and 5; Firestore value comparison, kind 0); nothing in the
// app constructs them. Kept here, left out of the build: they need those internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.core2

import app.items.Item
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

  // when (kind) branches of ReferenceDispatcher.invoke(a, b):
            0 -> ComparisonHelper.compare(a as Item, b as Item)
            4 -> {
                val previous = a as u1.x_2
                val current = b as u1.x_2
                val node = receiver as p3.t_2
                // Nothing happens unless node.A is true and the flag read from current differs
                // from the one in previous, so repeated events with the same focus are ignored.
                if (node.A) {
                    val focused = (current as u1.y_2).a()
                    if (focused != (previous as u1.y_2).a()) {
                        if (focused) {
                            // On gaining focus, p2.l_2.t runs j2.d_2 with an empty Ref. Any handle
                            // left in the Ref gets a() and is kept in node.E. On losing focus, the
                            // kept handle gets b() and is cleared.
                            val ref = Ref.ObjectRef<a0.v0_2?>()
                            p2.l_2.t(node, j2.d_2(3, ref, node))
                            val handle = ref.element
                            handle?.a()
                            node.E = handle
                        } else {
                            node.E?.b()
                            node.E = null
                        }
                    }
                }
                Unit
            }
            5 -> {
                val previous = a as u1.x_2
                val current = b as u1.x_2
                val node = receiver as q.k0_2
                if (node.A) {
                    val focused = (current as u1.y_2).a()
                    if (focused != (previous as u1.y_2).a()) {
                        // The callback in node.E receives the new flag before any other step.
                        node.E?.invoke(focused)
                        val key = q.l0_2.B
                        if (focused) {
                            // On gain, a coroutine is launched in node.F0(), G is filled the same
                            // way case 4 fills E, and p2.l_2.j runs with key only when coordinates
                            // exist, X0().A is true, and the node is still A.
                            node.F0().launch(block = a0.c1_2(node, null, 20) as suspend CoroutineScope.() -> Unit)
                            val ref = Ref.ObjectRef<a0.v0_2?>()
                            p2.l_2.t(node, ld.s2(29, ref, node))
                            val handle = ref.element
                            handle?.a()
                            node.G = handle
                            val coordinates = node.H
                            if (coordinates != null && coordinates.X0().A && node.A) {
                                p2.l_2.j(node, key)
                            }
                        } else {
                            // On loss, G is released and cleared, and j runs with key while the
                            // node is still A.
                            node.G?.b()
                            node.G = null
                            if (node.A) {
                                p2.l_2.j(node, key)
                            }
                        }
                        // Runs on every focus change, in both directions.
                        p2.l_2.o(node)
                        val source = node.D
                        // With a source present, any earlier focus object is first wrapped by
                        // u.e_2 and sent through U0. On gain, a new u.d_2 object is then sent and
                        // kept in F, so F holds at most one.
                        if (source != null) {
                            if (focused) {
                                val previousFocus = node.F
                                if (previousFocus != null) {
                                    node.U0(source, u.e_2(previousFocus))
                                    node.F = null
                                }
                                val focus = u.d_2()
                                node.U0(source, focus)
                                node.F = focus
                            } else {
                                val previousFocus = node.F
                                if (previousFocus != null) {
                                    node.U0(source, u.e_2(previousFocus))
                                    node.F = null
                                }
                            }
                        }
                    }
                }
                Unit
            }

// The fallback case (kotlinx.serialization JsonElementMarker internals: it writes the private unmarkedNull
// flag, which the compiler's backend cannot reach from another file). Nothing in the app constructs it.
            else -> {
                val descriptor = a as vf.f_2
                val index = (b as Number).toInt()
                val marker = receiver as zf.h_2
                // An element is marked when it is required and its descriptor is nullable, and the
                // same flag is both stored on the marker and returned. A required nullable field
                // gives true; an optional field gives false whatever its nullability.
                val marked = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable
                marker.isUnmarkedNull = marked
                marked
            }
