/*
 * Renders one line of WaTexts text as a Compose content lambda. Kind 0 shows getStep1 with a
 * line-height argument, and any other kind shows getStep3 without one. Both use
 * AppColors.OnPrimaryColor and a size from kg.u_2.q(14). Both skip drawing when the low bits of
 * changed and the composer's skipping state allow it.
 */
package app.ui;

import app.theme.AppTypography;

public final class TextComposable implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final WaTexts model;

    public TextComposable(WaTexts model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        kotlin.Unit unit = ie.a0_2.a;
        boolean defaultFlag = false;
        final WaTexts texts = this.model;
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)
                composerObj;
                int intValue = (Integer) changed;
                // Only the low two bits of changed matter, and comparison is false only when they
                // equal 0b10. With changed 2 and getSkipping() true, the branch calls
                // skipToGroupEnd; changed 3 or 0 always draws.
                int defaultMask = intValue & 0b11;
                boolean defaultFlagInt = true ;
                boolean comparison;
                if (defaultMask != 0b10)
                    comparison = defaultFlagInt;
                else
                    comparison = defaultFlag;
                if (comparison || !composer.getSkipping()) {
                    String text = texts.getStep1();
                    long color = AppColors.OnPrimaryColor;
                    long fontSize = kg.u_2.q(14);
                    androidx.compose.material3.Typography typography = AppTypography.textStyle;
                    // Only kind 0 passes this height, in the tenth argument; the other branch
                    // passes 0L there.
                    long lineHeight = kg.u_2.q(20);
                    w0.n8_2.b(text, null, color, fontSize, null, e3.q_2.a, 0L, null, null, lineHeight, 0, false, 0, 0, null, composer, 12607872, 48, 259946);
                } else {
                    // skipToGroupEnd leaves the group already held by the composer in place
                    // instead of emitting the text again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int intValue = (Integer) changed;
                final int defaultMask2 = intValue & 0b11;
                boolean defaultFlagInt2 = true;
                boolean comparison;
                if (defaultMask2 != 0b10)
                    comparison = defaultFlagInt2;
                else
                    comparison = defaultFlag;
                if (comparison || !composer.getSkipping()) {
                    String text = texts.getStep3();
                    long color = AppColors.OnPrimaryColor;
                    long fontSize = kg.u_2.q(14);
                    androidx.compose.material3.Typography typography = AppTypography.textStyle;
                    // The same call as kind 0, except for the text, a 0L line height and different
                    // trailing int arguments.
                    w0.n8_2.b(text, null, color, fontSize, null, e3.q_2.a, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 12607872, 0, 0x0003ff6a);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
