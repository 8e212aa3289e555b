/*
 * Holds an icon, a label, an enabled flag and a click callback, and renders them as one of two
 * buttons. The constructor used decides the branch by the order of its first two parameters.
 * Passing the icon first gives id 0, which calls BannerBoostKt.ActionButton. Passing the label
 * first gives id 1, which calls PharmacyUiKt.showTabButton.
 */
package app.ui2;

import androidx.compose.ui.graphics.vector.ImageVector;
import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class LabeledAction implements Function2 {
    public final int $r8$classId;
    public final ImageVector icon;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The label comes first here, so the id is fixed at 1. The trailing int i is not stored.
     */
    public LabeledAction(String str, ImageVector imageVector, boolean z, Function0 function0, int i) {
        this.$r8$classId = 1;
        this.label = str;
        this.icon = imageVector;
        this.enabled = z;
        this.onClick = function0;
    }

    /**
     * The icon comes first here, so the id is fixed at 0. The trailing int i is not stored.
     */
    public LabeledAction(ImageVector imageVector, String str, boolean z, Function0 function0, int i) {
        this.$r8$classId = 0;
        this.icon = imageVector;
        this.label = str;
        this.enabled = z;
        this.onClick = function0;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Each branch uses its own flag value, p_2.J(49) here and p_2.J(7) in the other.
                // The incoming Integer is only null-checked.
                int iJ = p_2.J(49);
                String string = this.label;
                Function0 function0 = this.onClick;
                // The enabled flag goes last, after the composer, in both button calls.
                BannerBoostKt.ActionButton(iJ, this.icon, string, function0, composer, this.enabled);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ2 = p_2.J(7);
                String string2 = this.label;
                Function0 function02 = this.onClick;
                PharmacyUiKt.showTabButton(iJ2, this.icon, string2, function02, composer2, this.enabled);
                break;
        }
        return Unit.a;
    }
}
