/*
 * A composable content lambda whose shape is fixed by the constructor used. Kind 0 forwards a
 * nested Function2 to kg.f_2.d, kind 1 shows a profile gallery for a text, and kind 2 draws a
 * ProfileAvatar for a Profile. Each call passes flag together with a value derived from flags,
 * then returns Unit.
 */
package app.backpress;

import com.evletia.annuairepro242.data.model.Profile;

import ie.a0_2;

import app.ui.ComposeStatusUi;
import app.ui.ProfileComponents;

import androidx.compose.runtime.Composer;

public final class ContentBinder implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final boolean flag;
    public final int flags;
    public final Object value;

    /**
     * Kind 1: value holds the text given to showProfileGallery.
     */
    public ContentBinder(int flags, String text, boolean flag) {
        this.kind = 1;
        this.flag = flag;
        this.flags = flags;
        this.value = text;
    }

    /**
     * Kind 2: value holds the Profile drawn by ProfileAvatar.
     */
    public ContentBinder(Profile profile, boolean flag, int flags) {
        this.kind = 2;
        this.value = profile;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Kind 0: value holds the inner content lambda.
     */
    public ContentBinder(boolean flag, kotlin.jvm.functions.Function2 content, int flags) {
        this.kind = 0;
        this.flag = flag;
        this.value = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        boolean flag = this.flag;
        Object value = this.value;
        switch (kind) {
            case 0: {
                kotlin.jvm.functions.Function2 fn = (kotlin.jvm.functions.Function2) value;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // flags is OR-ed with 1 before J, so bit 0 is always set; for example, flags 6
                // becomes 7.
                int i = z0.p_2.J(this.flags | 1);
                kg.f_2.d(flag, fn, composer, i);
                break;
            }
            case 1: {
                String text = (String) value;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                int i = z0.p_2.J(this.flags | 1);
                // p1.n_2.a is always passed as the third argument.
                ComposeStatusUi.showProfileGallery(text, flag,
                        p1.n_2.a, composer, i);
                break;
            }
            default: {
                Profile profile = (Profile) value;
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                int i = z0.p_2.J(this.flags | 1);
                ProfileComponents.ProfileAvatar(profile, flag, composer, i);
                break;
            }
        }
        return a0_2.a;
    }
}
