// Case 0 of ComposeContentLambda, which nothing in the app constructs: it calls
// ListingScreensKt.ListingActions with an app.viewmodel.ScreenState, which no file declares.
// Kept here, left out of the build.
package app.ui2

import app.viewmodel.ScreenState

            0 -> {
                val onFirstAction = capturedValue0 as we.a_2<*>
                val onSecondAction = capturedValue1 as we.a_2<*>
                val screenState = capturedValue2 as ScreenState
                val composer = first as z0.f0_2
                ListingScreensKt.ListingActions(onFirstAction, onSecondAction, screenState, composer, z0.p_2.J(1))
            }

