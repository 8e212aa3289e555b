/*
 * Turns a clicked category, a search query or a bottom-bar item into a navigation call, with kind
 * choosing which one. Category and results routes carry the selected city, and a blank city falls
 * back to Brazzaville. The secondary constructor sets kind to 4, which reaches the bottom-bar
 * branch.
 */
package app.nav3

import android.net.Uri
import app.nav.NavRouter
import app.navbar.BottomBarItem
import app.ui.IndexedAction
import com.evletia.annuairepro242.data.model.CategoryUiModel

class CategoryRouteHandler(
    val navigator: NavRouter,
    val selectedCity: String,
    val kind: Int,
) : (Any?) -> Unit {
    constructor(navigator: NavRouter, selectedCity: String) : this(navigator, selectedCity, 4)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val category = value as CategoryUiModel
                navigator.navigate("category/${Uri.encode(category.id)}/${Uri.encode(selectedCity.ifBlank { "Brazzaville" })}")
            }
            1 -> {
                val query = value as String
                // A blank query is replaced by a single space so the results route keeps a
                // non-empty segment; for example, "" with a blank city gives
                // results/%20/Brazzaville.
                navigator.navigate("results/${Uri.encode(query.ifBlank { " " })}/${Uri.encode(selectedCity.ifBlank { "Brazzaville" })}")
            }
            2 -> {
                val category = value as CategoryUiModel
                navigator.navigate("category/${Uri.encode(category.id)}/${Uri.encode(selectedCity.ifBlank { "Brazzaville" })}")
            }
            3 -> {
                val query = value as String
                navigator.navigate("results/${Uri.encode(query.ifBlank { " " })}/${Uri.encode(selectedCity.ifBlank { "Brazzaville" })}")
            }
            else -> {
                val destination = (value as BottomBarItem).route
                // In this branch selectedCity is compared against route names, and when it equals
                // the target, nothing is navigated.
                if (destination == "home") {
                    if (selectedCity != "home") {
                        // Go back to an existing home entry, or navigate to a fresh one if there is none.
                        val core = navigator
                        if (!core.popBackStack("home", false, false)) {
                            // NavRouteHandler kind 5 fills in options that pop back to the graph
                            // start and launch single top.
                            navigator.navigate("home", NavRouteHandler(navigator, 5))
                        }
                    }
                } else if (selectedCity != destination) {
                    navigator.navigate(destination, IndexedAction(18))
                }
            }
        }
    }
}
