/*
 * Bundles several Compose content bodies into one two-argument function object. Each constructor
 * stores up to three captured values plus a case number, and invoke() casts those values back to
 * the types its selected case expects before calling the matching screen or component function.
 * Every case casts the first invoke argument to z0.f0_2; cases 1 and 5 also read the second as an
 * Int bit mask and either build their UI or call V(). The case number must match values stored in
 * the slot order that case casts, or invoke() fails with ClassCastException.
 */
package app.ui2

import android.os.BaseBundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.actions.ButtonClickAction
import app.nav3.ContactIntentHandler
import app.nav3.NavRouteHandler
import app.nav3.TrackingAction
import app.profile.SearchViewModel
import com.evletia.annuairepro242.data.model.CategoryUiModel
import z0.*
import w.a

class ComposeContentLambda : we.e_2<Any?, Any?, Any?> {
    // Selects which captured body invoke() runs.
    @JvmField
    val caseIndex: Int

    /**
     * Slot meaning depends on caseIndex. Case 1 holds the w0.q2_2 sheet state, PostAdViewModel and
     * MutableState. Cases 2 and 3 hold a callback in slot 0. Case 5 holds the back-stack entry,
     * navController and activity. Any other case holds the p1.q_2 modifier, p1.d_2 and j1.f_2.
     */
    @JvmField
    val capturedValue0: Any?

    @JvmField
    val capturedValue1: Any?

    @JvmField
    val capturedValue2: Any?

    constructor(unused: Int, caseType: Int, value0: Any?, value1: Any?, value2: Any?) {
        // The leading Int is ignored; caseType alone picks the body, so value0 to value2 must
        // already be in the order that case casts them.
        this.caseIndex = caseType
        this.capturedValue0 = value0
        this.capturedValue1 = value1
        this.capturedValue2 = value2
    }

    /**
     * Fixes case 3; the argument order differs from the slot order, with category stored in slot 1
     * and the callback in slot 0, matching the casts in case 3.
     */
    constructor(category: CategoryUiModel, onToggleVote: we.a_2<*>, modifier: p1.q_2, unused: Int) {
        this.caseIndex = 3
        this.capturedValue1 = category
        this.capturedValue0 = onToggleVote
        this.capturedValue2 = modifier
    }

    /**
     * Same as the first constructor except that the case number comes last and there is no ignored
     * leading Int.
     */
    constructor(value0: Any?, value1: Any?, value2: Any?, caseType: Int) {
        this.caseIndex = caseType
        this.capturedValue0 = value0
        this.capturedValue1 = value1
        this.capturedValue2 = value2
    }

    /**
     * Fixes case 2, storing the suggestion in slot 1, the text in slot 2 and the click callback in
     * slot 0, which is how case 2 reads them back.
     */
    constructor(suggestion: SuggestionItem, text: String, onClick: we.a_2<*>, unused: Int) {
        this.caseIndex = 2
        this.capturedValue1 = suggestion
        this.capturedValue2 = text
        this.capturedValue0 = onClick
    }

    /**
     * Every path returns ie.a0_2.a; cases 1 and 5 return early, and cases 2, 3 and the fallback
     * reach the final return.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            1 -> {
                val sheetState = capturedValue0 as w0.q2_2
                val actions = capturedValue1 as PostAdViewModel
                val visibleState = capturedValue2 as androidx.compose.runtime.MutableState<*>
                val composer = first as z0.f0_2
                val changed = second as Int
                // Worked bits: changed = 2 gives (2 and 3) == 2, so the second argument is false;
                // changed = 0 or 3 makes it true. When S returns false, the body is skipped and
                // V() is called instead.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The non-short-circuit or calls both f(sheetState) and h(actions), even when
                    // the first already reports a change.
                    val inputsChanged = composer.f(sheetState) or composer.h(actions)
                    var onClick = composer.P()
                    // Reuse the remembered click handler unless its inputs changed.
                    if (inputsChanged || onClick === z0.j_2.a) {
                        // The new ButtonClickAction captures all three slot values, including
                        // visibleState, though only sheetState and actions take part in the change
                        // check.
                        onClick = ButtonClickAction(sheetState, actions, visibleState, 23)
                        composer.m0(onClick)
                    }
                    w0.p_2.m(
                        onClick as we.a_2<*>, null, false, null, null, null,
                        ComposableSingletons.buttonContent, composer, 805306368, 510
                    )
                } else {
                    composer.V()
                }
                return ie.a0_2.a
            }

            2 -> {
                val suggestion = capturedValue1 as SuggestionItem
                val text = capturedValue2 as String
                val onClick = capturedValue0 as we.a_2<*>
                // Case 2 never reads the second invoke argument and passes z0.p_2.J(1) in its
                // place.
                SearchScreensCompiled.SectionTitle(
                    suggestion,
                    text,
                    onClick,
                    first as z0.f0_2,
                    z0.p_2.J(1)
                )
            }

            3 -> {
                val category = capturedValue1 as CategoryUiModel
                val onToggleVote = capturedValue0 as we.a_2<*>
                val modifier = capturedValue2 as p1.q_2
                // Like case 2, case 3 ignores the second argument and has no skip branch of its
                // own.
                ListingScreensKt.CategoryItem(category, onToggleVote, modifier, first as z0.f0_2, z0.p_2.J(1))
            }

            5 -> {
                val backStackEntry = capturedValue0 as h5.i_2
                val navController = capturedValue1 as h5.y_2
                val activity = capturedValue2 as c.l_2
                val composer = first as z0.f0_2
                val changed = second as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val arguments: BaseBundle? = backStackEntry.arguments
                    // Missing arguments or missing keys fall back to empty strings; for example, a
                    // route with a query but no city yields city = "".
                    var city = ""
                    val query = arguments?.getString("query") ?: ""
                    val bundle2: BaseBundle? = backStackEntry.arguments
                    if (bundle2 != null) {
                        val cityArgument = bundle2.getString("city")
                        if (cityArgument != null) {
                            city = cityArgument
                        }
                    }
                    // A ViewModel store owner is required: a null lookup throws
                    // IllegalStateException instead of rendering without a SearchViewModel.
                    val current = c5.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = u0.d_2.a(current, composer)
                    // Owners that implement HasDefaultViewModelProviderFactory supply their own
                    // creation extras; any other owner gets b5.a_2.b.
                    val extras = if (current is HasDefaultViewModelProviderFactory) current.defaultViewModelCreationExtras
                    else b5.a_2.b
                    val viewModel = kg.u_2.D(
                        SearchViewModel::class,
                        current,
                        null,
                        factory,
                        extras,
                        composer
                    ) as SearchViewModel
                    // Each of the four handlers below is cached separately and rebuilt only when
                    // h() reports its single captured dependency changed or P() returns z0.j_2.a.
                    val empty = z0.j_2.a
                    val navChanged = composer.h(navController)
                    var trackingAction = composer.P()
                    if (navChanged || trackingAction === empty) {
                        trackingAction = TrackingAction(navController, 6)
                        composer.m0(trackingAction)
                    }
                    // The route handler has its own navController check and its own P() and m0
                    // pair, independent of the tracking action above.
                    val navChangedAgain = composer.h(navController)
                    var routeHandler = composer.P()
                    if (navChangedAgain || routeHandler === empty) {
                        routeHandler = NavRouteHandler(navController, 9)
                        composer.m0(routeHandler)
                    }
                    val activityChanged = composer.h(activity)
                    var contactIntentHandler = composer.P()
                    if (activityChanged || contactIntentHandler === empty) {
                        contactIntentHandler = ContactIntentHandler(activity, 4)
                        composer.m0(contactIntentHandler)
                    }
                    val viewModelChanged = composer.h(viewModel)
                    var viewModelAction = composer.P()
                    if (viewModelChanged || viewModelAction === empty) {
                        viewModelAction = SearchViewModelAction(viewModel, 2)
                        composer.m0(viewModelAction)
                    }
                    // ProfileSections receives the query and city read above, so an empty string
                    // means the route carried no such argument.
                    ListingScreensKt.ProfileSections(
                        query, city,
                        trackingAction as we.a_2<*>,
                        routeHandler as we.c_2<*, *>,
                        contactIntentHandler as we.c_2<*, *>,
                        viewModelAction as we.a_2<*>,
                        null, null,
                        composer, 0
                    )
                } else {
                    composer.V()
                }
                return ie.a0_2.a
            }

            else -> {
                // Fallback for every caseIndex not handled above, including 0 and 4; it forwards
                // z0.p_2.J(3073) instead of the second argument.
                val modifier = capturedValue0 as p1.q_2
                val animatedContent = capturedValue1 as p1.d_2
                val keyContent = capturedValue2 as j1.f_2
                w.c_2.a(
                    modifier,
                    animatedContent,
                    keyContent,
                    first as z0.f0_2,
                    z0.p_2.J(3073)
                )
            }
        }
        return ie.a0_2.a
    }
}
