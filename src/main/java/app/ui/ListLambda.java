/*
 * Adapts two list composables to a Function2 taking a Composer and an Integer. Kind 0 calls
 * ComposeStatusUi.photoGrid, and kind 1 or any higher kind calls DirectoryScreenKt.SpacedItemList.
 * Both pass the same List and Function1 and J(value | 1).
 */
package app.ui;

import app.ui2.DirectoryScreenKt;
import java.util.List;

public final class ListLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 comes from the three-argument constructor; any other number comes from i2 of the
     * four-argument one.
     */
    public final int kind;
    public final List items;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final int value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // With value 2, J gets 3; with value 0, it gets 1.
                ComposeStatusUi.photoGrid(this.items, this.onSelect, composer, z0.p_2.J(this.value | 1));
                return ie.a0_2.a;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Here the second argument is read through intValue, but like the cast elsewhere
                // its value is not passed on.
                DirectoryScreenKt.SpacedItemList(this.items, this.onSelect, composer2, z0.p_2.J(this.value | 1));
                return ie.a0_2.a;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                DirectoryScreenKt.SpacedItemList(this.items, this.onSelect, composer3, z0.p_2.J(this.value | 1));
                return ie.a0_2.a;
        }
    }

    /**
     * Fixes kind 0, so this form always leads to photoGrid.
     */
    public ListLambda(List list, kotlin.jvm.functions.Function1 function1, int i) {
        this.kind = 0;
        this.items = list;
        this.onSelect = function1;
        this.value = i;
    }

    public ListLambda(List list, kotlin.jvm.functions.Function1 function1, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.onSelect = function1;
        this.value = i;
    }
}
