/*
 * Captures every argument of DirectoryScreenKt.showProfileInfoCard and replays that call with the
 * Composer passed to invoke, in the order the constructor received them.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import w1.ColorValue;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class IconTextContent implements Function2 {
    public final ImageVector icon;
    public final String label;
    public final String contentDescription;
    public final ColorValue tint;
    public final long seed;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int changedMask;

    public IconTextContent(ImageVector icon, String label, String contentDescription, ColorValue tint, long seed, boolean enabled, Function0 onClick, int changed, int changedMask) {
        this.icon = icon;
        this.label = label;
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.seed = seed;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The second argument is checked only by the cast and getClass, which throw on a
        // non-Integer or null; its value is never read.
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // Only the stored changed flags get their lowest bit set before p_2.J; changedMask goes
        // through unchanged.
        int i = p_2.J(changed | 1);
        DirectoryScreenKt.showProfileInfoCard(icon, label, contentDescription, tint, seed, enabled, onClick, composer, i, changedMask);
        return app.common.Unit.INSTANCE;
    }
}
