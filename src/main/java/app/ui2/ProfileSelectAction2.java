/*
 * Click action that passes part of a captured Profile to onSelected, chosen by kind.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.evletia.annuairepro242.data.model.Profile;

public final class ProfileSelectAction2 implements Function0 {
    public final Function1 onSelected;
    public final Profile profile;
    public final int kind;

    public ProfileSelectAction2(Function1 onSelected, Profile profile, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.profile = profile;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        // Kind 0 sends the whole Profile, kind 4 its phone, and kinds 1, 2, 3 and every other
        // value its id. Each kind must therefore be paired with a callback that accepts that type.
        switch (this.kind) {
            case 0:
                this.onSelected.invoke(this.profile);
                break;
            case 1:
                this.onSelected.invoke(this.profile.getId());
                break;
            case 2:
                this.onSelected.invoke(this.profile.getId());
                break;
            case 3:
                this.onSelected.invoke(this.profile.getId());
                break;
            case 4:
                this.onSelected.invoke(this.profile.getPhone());
                break;
            default:
                this.onSelected.invoke(this.profile.getId());
                break;
        }
        return Unit.INSTANCE;
    }
}
