/*
 * Builds one of two composable bodies that share a content callback and two text states. Variant 0
 * passes the literal false in the third position, while any other variant works that flag out from
 * both texts. Each remembers a TextActionInvoker carrying its own variant number and hands it,
 * with a content lambda from AdminScreens, to w0.p_2.m.
 */
package app.ui2;

public final class ConditionalButton implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.jvm.functions.Function2 content;
    public final androidx.compose.runtime.MutableState primaryText;
    public final androidx.compose.runtime.MutableState secondaryText;

    public ConditionalButton(kotlin.jvm.functions.Function2 function2, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState22, int i) {
        this.variant = i;
        this.content = function2;
        this.primaryText = mutableState2;
        this.secondaryText = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Redraw unless the low two bits of the flags equal 2 and the composer reports it
                // may skip; in that case skipToGroupEnd keeps the earlier output.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    kotlin.jvm.functions.Function2 content = this.content;
                    boolean zF = composer.changed(content);
                    Object objP = composer.rememberedValue();
                    // The invoker is rebuilt only when the composer sees content as changed or the
                    // slot still holds z0.j_2.a; otherwise the same instance is reused across
                    // recompositions.
                    if (zF || objP == z0.j_2.a) {
                        objP = new TextActionInvoker(content, this.primaryText, this.secondaryText, 0);
                        composer.updateRememberedValue(objP);
                    }
                    w0.p_2.m((kotlin.jvm.functions.Function0) objP, null, false, null, null, null, AdminScreens.contentLambda21, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return ie.a0_2.a;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if ((iIntValue2 & 3) != 2 || !composer2.getSkipping()) {
                    androidx.compose.runtime.MutableState primaryText = this.primaryText;
                    // Both states are read during composition, so a change to either text
                    // recomposes this body and recomputes zEnabled.
                    boolean zBlank = ef.k_2.B0((String) primaryText.getValue());
                    androidx.compose.runtime.MutableState secondaryText = this.secondaryText;
                    // Enabled only when both texts are filled in
                    boolean zEnabled = !zBlank && !ef.k_2.B0((String) secondaryText.getValue());
                    kotlin.jvm.functions.Function2 content2 = this.content;
                    boolean zF2 = composer2.changed(content2);
                    Object objP2 = composer2.rememberedValue();
                    if (zF2 || objP2 == z0.j_2.a) {
                        objP2 = new TextActionInvoker(content2, primaryText, secondaryText, 1);
                        composer2.updateRememberedValue(objP2);
                    }
                    // The final argument is 506 here against 510 in variant 0; the two differ only
                    // in the bit worth 4.
                    w0.p_2.m((kotlin.jvm.functions.Function0) objP2, null, zEnabled, null, null, null, AdminScreens.confirmContentLambda, composer2, 805306368, 506);
                } else {
                    composer2.skipToGroupEnd();
                }
                return ie.a0_2.a;
        }
    }
}
