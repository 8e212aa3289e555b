/*
 * Restart block for IconContent. Both kinds make the same call, passing the stored icon with flags
 * derived from 49, so the kind only records which exit registered the block.
 */
package app.dravivio;

import android.graphics.drawable.Icon;

import app.common.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import runtime.Updater;

public final class IconLambda implements Function2 {
    public final int kind;
    public final IconContent owner;
    public final Icon icon;

    /**
     * The changed argument is accepted but not stored; a replay always uses 49 instead.
     */
    public IconLambda(IconContent iconContent, Icon icon, int changed, int kind) {
        this.kind = kind;
        this.owner = iconContent;
        this.icon = icon;
    }

    @Override // app.function.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                this.owner.IconContent(this.icon, composer, Updater.updateChangedFlags(49));
                break;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Number) flagsObject).intValue();
                this.owner.IconContent(this.icon, composer, Updater.updateChangedFlags(49));
                break;
            }
        }
        return Unit.instance;
    }
}
