package app.ui2;

/**
 * Draws a button whose callback is a TextActionInvoker over content and both texts. Variant 0
 * always passes false as the third argument of w0.p_2.m; any other variant passes the result of
 * testing both texts.
 */
public final class ConditionalButton implements we.e_2 {
    public final int variant;
    public final we.e_2 content;
    public final z0.v0_2 primaryText;
    public final z0.v0_2 secondaryText;

    public ConditionalButton(we.e_2 function2, z0.v0_2 mutableState2, z0.v0_2 mutableState22, int i) {
        this.variant = i;
        this.content = function2;
        this.primaryText = mutableState2;
        this.secondaryText = mutableState22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                z0.f0_2 composer = (z0.f0_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // (iIntValue & 3) != 2 is false only when the low two bits are exactly 2, as in 2
                // or 6. For low bits 0, 1 or 3 the button is drawn.
                if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    we.e_2 content = this.content;
                    boolean zF = composer.f(content);
                    Object objP = composer.P();
                    // The callback is rebuilt only when the check on content is true or the slot
                    // holds z0.j_2.a. The two state holders are not part of this check.
                    if (zF || objP == z0.j_2.a) {
                        objP = new TextActionInvoker(content, this.primaryText, this.secondaryText, 0);
                        composer.m0(objP);
                    }
                    w0.p_2.m((we.a_2) objP, null, false, null, null, null, AdminScreens.contentLambda21, composer, 805306368, 510);
                } else {
                    composer.V();
                }
                return ie.a0_2.a;
            default:
                z0.f0_2 composer2 = (z0.f0_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.S(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    z0.v0_2 primaryText = this.primaryText;
                    // Both state values are cast to String, so each state must hold a String.
                    boolean zBlank = ef.k_2.B0((String) primaryText.getValue());
                    z0.v0_2 secondaryText = this.secondaryText;
                    // Enabled only when both texts are filled in
                    boolean zEnabled = !zBlank && !ef.k_2.B0((String) secondaryText.getValue());
                    we.e_2 content2 = this.content;
                    boolean zF2 = composer2.f(content2);
                    Object objP2 = composer2.P();
                    if (zF2 || objP2 == z0.j_2.a) {
                        // Uses variant 1 of TextActionInvoker, where variant 0 above uses 0. The
                        // same stored-slot reuse applies.
                        objP2 = new TextActionInvoker(content2, primaryText, secondaryText, 1);
                        composer2.m0(objP2);
                    }
                    w0.p_2.m((we.a_2) objP2, null, zEnabled, null, null, null, AdminScreens.confirmContentLambda, composer2, 805306368, 506);
                } else {
                    composer2.V();
                }
                return ie.a0_2.a;
        }
    }
}
