// Short library name je.z_2: R8-merged statics: kotlin.ResultKt.throwOnFailure (N), kotlin.collections.MapsKt.toMutableMap (Q)
// and mapOf(pair) (z) (Kotlin stdlib 2.2.21), androidx.navigation.NamedNavArgumentKt.navArgument (C) (navigation 2.8.5).
// Java because throwOnFailure is PublishedApi-internal in Kotlin.
// Icon getters (material-icons-extended 1.7.6): l = AutoMirrored.Outlined.ArrowBack, n = Outlined.Whatsapp, o = Outlined.Router, p = Outlined.Sailing; each chosen from the context of its uses.
package je;

import androidx.compose.ui.graphics.vector.ImageVector;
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

    /** navArgument(name, builder); the builder's result is ignored, as navArgument takes any Function1 in compiled form (e.g. an R8 lambda group returning Unit as Any?). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static NamedNavArgument C(String name, Function1<? super NavArgumentBuilder, ?> builder) {
        return androidx.navigation.NamedNavArgumentKt.navArgument(name, (Function1) builder);
    }

    /** Map.toMutableMap(). */
    public static <K, V> Map<K, V> Q(Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }

    /** mapOf(pair). */
    public static <K, V> Map<K, V> z(Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    /** Icons.AutoMirrored.Outlined.ArrowBack, chosen from context: "Retour". */
    public static ImageVector l() {
        return androidx.compose.material.icons.automirrored.outlined.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Outlined.INSTANCE);
    }

    /** Icons.Outlined.Whatsapp, chosen from context: "WhatsApp" buttons and notifications. */
    public static ImageVector n() {
        return androidx.compose.material.icons.outlined.WhatsappKt.getWhatsapp(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** Icons.Outlined.Router, chosen from context: sector "maintenance informatique/réseau". */
    public static ImageVector o() {
        return androidx.compose.material.icons.outlined.RouterKt.getRouter(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** Icons.Outlined.Sailing, chosen from context: sector "fluvial/maritime". */
    public static ImageVector p() {
        return androidx.compose.material.icons.outlined.SailingKt.getSailing(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
