/*
 * A two-argument composable lambda that takes a Composer and an Integer. It calls df.o_2.a (kind
 * 0) or ProfileSectionsKt.showLoadMore (any other kind) with the stored flag and block, then
 * returns Unit.
 */
package app.backpress;

import ie.a0_2;

import app.ui2.ProfileSectionsKt;

import androidx.compose.runtime.Composer;

public final class BiActionCallback implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 block;

    public BiActionCallback(int extra, int kind, kotlin.jvm.functions.Function0 block, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.block = block;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // The incoming Integer is only null-checked by getClass(); the value passed on is
                // always z0.p_2.J(1), whatever that Integer holds.
                int i = z0.p_2.J(1);
                df.o_2.a(flag, this.block, composer, i);
                break;
            }
            default: {
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int i = z0.p_2.J(1);
                ProfileSectionsKt.showLoadMore(flag, this.block, composer, i);
                break;
            }
        }
        return a0_2.a;
    }
}
