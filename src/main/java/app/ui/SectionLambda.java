/*
 * Adapts two title composables to a Function2 taking a Composer and an Integer. Kind 0 calls
 * CoverPickerKt.TitleCard with intValue as a plain argument and J(385). Kind 1 calls
 * DirectoryScreenKt.TitledText and passes intValue into J(intValue | 1). The constructor chosen
 * fixes the kind.
 */
package app.ui;

import app.ui2.DirectoryScreenKt;

public final class SectionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String title;
    /**
     * Its role depends on kind: kind 0 uses it as TitleCard's second argument, and kind 1 uses it
     * as the J input.
     */
    public final int intValue;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // J always gets 385 here, whatever the stored values.
                CoverPickerKt.TitleCard(this.title, this.intValue, this.text, this.modifier, composer, z0.p_2.J(385));
                return ie.a0_2.a;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // With intValue 0, J gets 1; with intValue 2, it gets 3.
                DirectoryScreenKt.TitledText(this.title, this.text, this.modifier, composer2, z0.p_2.J(this.intValue | 1));
                return ie.a0_2.a;
        }
    }

    /**
     * Builds kind 0, keeping i as intValue.
     */
    public SectionLambda(String str, int i, String str2, androidx.compose.ui.Modifier modifier, int i2) {
        this.kind = 0;
        this.title = str;
        this.intValue = i;
        this.text = str2;
        this.modifier = modifier;
    }

    public SectionLambda(String str, String str2, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 1;
        this.title = str;
        this.text = str2;
        this.modifier = modifier;
        this.intValue = i;
    }
}
