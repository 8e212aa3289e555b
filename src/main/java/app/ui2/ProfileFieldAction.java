/*
 * Reads one field from a Profile when called and passes it to a Function1. Ids 4 and 5 send the
 * effective email and the website. Every other id, including 0 to 3, sends the profile id.
 */
package app.ui2;

import com.evletia.annuairepro242.data.model.Profile;
import app.common.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileFieldAction implements Function0 {
    public final Function1 $callback;
    public final int $r8$classId;
    public final Profile $profile;

    /**
     * The Profile is kept, not the field value, so the getter runs on each invoke and reflects the
     * profile object as it is then.
     */
    public ProfileFieldAction(Function1 function1, Profile profile, int i) {
        this.$r8$classId = i;
        this.$callback = function1;
        this.$profile = profile;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        String effectiveEmail;
        String id;
        switch (this.$r8$classId) {
            case 0:
                // Ids 0, 1, 2, 3 and the default branch all deliver getId(). Only the callback
                // they came with differs.
                id = this.$profile.getId();
                this.$callback.invoke(id);
                return Unit.a;
            case 1:
                id = this.$profile.getId();
                this.$callback.invoke(id);
                return Unit.a;
            case 2:
                id = this.$profile.getId();
                this.$callback.invoke(id);
                return Unit.a;
            case 3:
                id = this.$profile.getId();
                this.$callback.invoke(id);
                return Unit.a;
            case 4:
                effectiveEmail = this.$profile.getEffectiveEmail();
                this.$callback.invoke(effectiveEmail);
                return Unit.a;
            case 5:
                // This reuses the effectiveEmail local but passes the value from getSiteWeb.
                effectiveEmail = this.$profile.getSiteWeb();
                this.$callback.invoke(effectiveEmail);
                return Unit.a;
            default:
                id = this.$profile.getId();
                this.$callback.invoke(id);
                return Unit.a;
        }
    }
}
