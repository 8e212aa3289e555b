// Short library name je.z_2: R8-merged statics: kotlin.ResultKt.throwOnFailure (N), kotlin.collections.MapsKt.toMutableMap (Q)
// and mapOf(pair) (z) (Kotlin stdlib 2.2.21), androidx.navigation.NamedNavArgumentKt.navArgument (C) (navigation 2.8.5).
// Java because throwOnFailure is PublishedApi-internal in Kotlin.
package je;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import java.util.Map;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class z_2 {
    private z_2() {}

    /** Result.throwOnFailure(): rethrows the exception of a failed Result value, otherwise does nothing. */
    public static void N(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** navArgument(name, builder). */
    public static NamedNavArgument C(String name, Function1<? super NavArgumentBuilder, Unit> builder) {
        return androidx.navigation.NamedNavArgumentKt.navArgument(name, builder);
    }

    /** Map.toMutableMap(). */
    public static <K, V> Map<K, V> Q(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }

    /** mapOf(pair). */
    public static <K, V> Map<K, V> z(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }
}
