// Library-internal case 4 of ComposeContentLambda that R8 merged into the app's lambda group (Compose
// foundation anchored-drag internals); only app/capture/ActionCoroutineLibraryCases.kt (kind 5,
// that drag code) constructs it. Kept here, left out of the build: it needs foundation internals.
package app.ui2

            4 -> {
                // The FloatRef persists across calls and holds the running total. For example,
                // with element 10 and an incoming value of 25, the difference passed to d is 15.
                val previousValue = capturedValue0 as kotlin.jvm.internal.Ref.FloatRef
                val anchoredDragBehavior = capturedValue1 as s.p2_2
                val positionalThreshold = capturedValue2 as s.m2_2
                val floatValue = first as Float
                val delta = anchoredDragBehavior.h(
                    anchoredDragBehavior.d(floatValue - previousValue.element)
                )
                val target = positionalThreshold.a
                val newValue = anchoredDragBehavior.d(
                    anchoredDragBehavior.g(target.c(target.k, delta, 1))
                )
                // Accumulates rather than assigns, so the next call measures its difference from
                // the updated total.
                previousValue.element += newValue
            }

