/*
 * Replays FormFieldsKt.ContactSection with a stored PostDraft, flag, Set and PostAdViewModel when
 * kind is 0. Every other kind returns Unit without composing anything and without touching either
 * argument.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.directory2.PostDraft;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import java.util.Set;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class ThreeArgContent implements Function2 {
    public final int kind;
    /**
     * first, second and third are typed as Object; only kind 0 casts them, to PostDraft, Set and
     * PostAdViewModel, and a mismatch throws ClassCastException there.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int changed;

    public ThreeArgContent(Object first, boolean flag, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    PostDraft draft = (PostDraft) this.first;
                    Set set = (Set) this.second;
                    PostAdViewModel model = (PostAdViewModel) this.third;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int i = p_2.J(changed | 1);
                    // ContactSection takes no separate mask, so only the adjusted changed flags
                    // follow the Composer.
                    FormFieldsKt.ContactSection(draft, flag, set, model, composer, i);
                    break;
                }
        }
        return app.common.Unit.INSTANCE;
    }
}
