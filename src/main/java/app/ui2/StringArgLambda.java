/*
 * Replays PharmacyUiKt.showMapBody with a captured SanteUi, phone string and Modifier when invoked
 * with a Composer. Both variant branches make the identical call with updateChangedFlags(1), and
 * Unit is returned.
 */
package app.ui2;

import app.common.Unit;
import androidx.compose.runtime.Composer;
import app.runtime.Updater;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import app.profile.SanteUi;

public final class StringArgLambda implements Function2 {
    public final int variant;
    public final SanteUi santeUi;
    /**
     * Passed unchanged as the second argument of showMapBody.
     */
    public final String phone;
    public final Modifier modifier;

    public StringArgLambda(SanteUi santeUi, String phone, Modifier modifier, int i, int variant) {
        this.variant = variant;
        this.santeUi = santeUi;
        this.phone = phone;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The second invoke argument is not read; only the Composer is used.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    PharmacyUiKt.showMapBody(this.santeUi, this.phone, this.modifier, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = Updater.updateChangedFlags(1);
                    PharmacyUiKt.showMapBody(this.santeUi, this.phone, this.modifier, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
