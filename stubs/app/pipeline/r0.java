// Short library name app.pipeline.r0: androidx.compose.material3.ColorSchemeKt (material3 1.3.1), static a = LocalColorScheme.
// Java because LocalColorScheme is internal in Kotlin (its getter is public in the class file).
package app.pipeline;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class r0 {
    private r0() {}

    /** LocalColorScheme: the ColorScheme that MaterialTheme provides. */
    public static final ProvidableCompositionLocal<ColorScheme> a = androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
}
