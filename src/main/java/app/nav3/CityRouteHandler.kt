/*
 * Two-argument callback whose kind selects either a navigation call or a composable body. Kinds 0,
 * 2 and 3 build category or results routes from an id, a query or a category plus a city, and a
 * blank city falls back to Brazzaville. Kind 4 opens a post-job URL. Kind 1 and the default case
 * draw the admin screen or a step-flow screen during composition, and each callback they pass is
 * remembered and built on the same navigator.
 */
package app.nav3

import android.net.Uri
import androidx.compose.runtime.Composer
import app.nav.NavRouter
import app.ui2.ProfileScreens
import app.ui2.StepFlowScreen
import com.evletia.annuairepro242.data.model.CategoryUiModel
import z0.*

class CityRouteHandler(
    val navigator: NavRouter,
    val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val categoryId = first as String
                // The second argument is the city, and a blank city falls back to Brazzaville.
                navigator.navigate("category/${Uri.encode(categoryId)}/${Uri.encode((second as String).ifBlank { "Brazzaville" })}")
            }
            1 -> {
                // Here the two arguments are the Composer and its changed flags, the same pair a
                // composable lambda receives.
                val composer = first as Composer
                val changed = second as Int
                // The low bits of changed decide whether to compose; otherwise the call skips to
                // the end of its group, leaving the previous output in place.
                if (composer.skipsChanged(changed and 1, changed and 3 != 2)) {
                    // Callbacks are remembered and only recreated when the navigator changes.
                    val primaryChanged = composer.changed(navigator)
                    // rememberedValue reads slots in call order, so the three remember blocks must
                    // keep this order on every recomposition, or each block would read another
                    // block's callback.
                    var primaryAction = composer.rememberedValue()
                    if (primaryChanged || primaryAction == Composer.Empty) {
                        // TrackingAction kinds 8 and 9 and NavRouteHandler kind 12 are separate
                        // callbacks over one navigator; kind 12 opens profile/<encoded id>.
                        primaryAction = TrackingAction(navigator, 8)
                        composer.updateRememberedValue(primaryAction)
                    }
                    val profileChanged = composer.changed(navigator)
                    var openProfile = composer.rememberedValue()
                    if (profileChanged || openProfile == Composer.Empty) {
                        openProfile = NavRouteHandler(navigator, 12)
                        composer.updateRememberedValue(openProfile)
                    }
                    val secondaryChanged = composer.changed(navigator)
                    var secondaryAction = composer.rememberedValue()
                    if (secondaryChanged || secondaryAction == Composer.Empty) {
                        secondaryAction = TrackingAction(navigator, 9)
                        composer.updateRememberedValue(secondaryAction)
                    }
                    ProfileScreens.showAdminScreen(
                        primaryAction as () -> Unit,
                        openProfile as (String) -> Unit,
                        secondaryAction as () -> Unit,
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val query = first as String
                // A blank query becomes a single space, so the results path segment is never
                // empty.
                navigator.navigate("results/${Uri.encode(query.ifBlank { " " })}/${Uri.encode((second as String).ifBlank { "Brazzaville" })}")
            }
            3 -> {
                val category = first as CategoryUiModel
                val city = second as String
                navigator.navigate("category/${Uri.encode(category.id)}/${Uri.encode(city.ifBlank { "Brazzaville" })}")
            }
            4 -> {
                // The first argument is a profile kind string and the second a Boolean claim flag;
                // both go unchanged to the post-job URL builder.
                val profileKind = first as String
                val claim = second as Boolean
                navigator.navigate(PostJobLinks.buildPostJobUrl(profileKind, claim))
            }
            else -> {
                val composer = first as Composer
                val changed = second as Int
                if (composer.skipsChanged(changed and 1, changed and 3 != 2)) {
                    // Same remember pattern as kind 1, with TrackingAction kinds 11 and 12 wired
                    // to the step-flow screen's two actions.
                    val googleChanged = composer.changed(navigator)
                    var onGoogle = composer.rememberedValue()
                    if (googleChanged || onGoogle == Composer.Empty) {
                        onGoogle = TrackingAction(navigator, 11)
                        composer.updateRememberedValue(onGoogle)
                    }
                    val fallbackChanged = composer.changed(navigator)
                    var onFallback = composer.rememberedValue()
                    if (fallbackChanged || onFallback == Composer.Empty) {
                        onFallback = TrackingAction(navigator, 12)
                        composer.updateRememberedValue(onFallback)
                    }
                    StepFlowScreen(
                        onGoogle as () -> Unit,
                        onFallback as () -> Unit,
                        null,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
