// The case of the ActionLambda lambda group whose type (a listener with an atomic count) is not
// in the tree; kept here, left out of the build.
package app.gesture

import app.ui.file.ProfileFacts

// class ActionLambda { override fun invoke(): Any? { when (kind) {
            10 -> {
                val listener = firstArg as ProfileFacts
                val onAllDone = secondArg as () -> Unit
                // The callback runs only when the count reads exactly zero; otherwise nothing
                // happens.
                if (listener.count.get() == 0) {
                    onAllDone.invoke()
                }
                return Unit
            }
// } } }
