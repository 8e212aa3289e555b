/*
 * Stores the arguments of one of two composables and replays the call with the Composer passed to
 * invoke. The two constructors differ only in whether enabled comes before or after icon, and that
 * order alone sets kind: icon first gives 0, which runs ProfileScreens.showLabeledIcon, and
 * enabled first gives 1, which runs DirectoryScreenKt.TitleSection.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class LabeledIconContent implements Function2 {
    public final int kind;
    public final String label;
    public final ImageVector icon;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public final int changedMask;

    public LabeledIconContent(String label, ImageVector icon, boolean enabled, Function0 onClick, int changed, int changedMask) {
        this.kind = 0;
        this.label = label;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public LabeledIconContent(String label, boolean enabled, ImageVector icon, Function0 onClick, int changed, int changedMask) {
        this.kind = 1;
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Both targets take the flags first, then changedMask, icon, label, onClick,
                    // the Composer and enabled last; only the stored changed flags get their
                    // lowest bit set before p_2.J.
                    ProfileScreens.showLabeledIcon(p_2.J(changed | 1), changedMask, icon, label, onClick, composer, enabled);
                    break;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    DirectoryScreenKt.TitleSection(p_2.J(changed | 1), changedMask, icon, label, onClick, composer, enabled);
                    break;
                }
        }
        return app.common.Unit.INSTANCE;
    }
}
