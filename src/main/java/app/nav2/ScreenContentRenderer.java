/*
 * Composable body that draws a NavHost from the controller, graph, modifier, alignment and four
 * Function1 values captured at construction. Every kind, including 0 and 1, takes the same branch,
 * so kind never changes the output.
 */
package app.nav2;

import app.common.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.navigation.compose.NavHostKt;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class ScreenContentRenderer implements Function2 {
    public final int kind;
    public final NavHostController navigator;
    public final NavGraph destination;
    public final Modifier state;
    public final Alignment viewModel;
    public final Function1 first;
    public final Function1 second;
    public final Function1 third;
    public final Function1 fourth;
    public final int index;

    public ScreenContentRenderer(NavHostController navigator, NavGraph destination, Modifier state, Alignment viewModel, Function1 first, Function1 second, Function1 third, Function1 fourth, int index, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.destination = destination;
        this.state = state;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            case 0:
                // Fall through
            case 1:
                // Fall through
            default:
                {
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    // Setting bit 0 makes the flags odd whatever index holds: index 0 gives 1 and
                    // index 6 gives 7. The result goes to NavHost along with a null ninth argument
                    // and the fixed value 256.
                    int updaterFlags = p_2.J(index | 1);
                    NavHostKt.NavHost(navigator, destination, state, viewModel, first, second, third, fourth, null, composer, updaterFlags, 256);
                    break;
                }
        }
        return Unit.a;
    }
}
