/*
 * Composable lambda that replays one of two cards with arguments captured at construction. The
 * String constructor sets mode 0 and leads to DirectoryScreenKt.ActionCard. The Profile
 * constructor sets mode 1 and leads to ProfileScreens.ProfileCard. Fields are shared between the
 * modes with different types, and invoke casts them back to the types the matching constructor
 * stored.
 */
package app.ui2;

import com.evletia.annuairepro242.data.model.Profile;

public final class ProfileFormAction2 implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object subject;
    public final Object secondary;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final kotlin.jvm.functions.Function0 onSave;
    public final Object extra;

    /**
     * The trailing marker is not stored. In this form subject and secondary are Strings and extra
     * is a Function1.
     */
    public ProfileFormAction2(String subject, String secondary, boolean flagOne, boolean flagTwo, kotlin.jvm.functions.Function0 onSave, kotlin.jvm.functions.Function1 extra, int marker) {
        this.mode = 0;
        this.subject = subject;
        this.secondary = secondary;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.onSave = onSave;
        this.extra = extra;
    }

    /**
     * Here secondary is a Function0 and extra an Integer, unlike in the String constructor.
     */
    public ProfileFormAction2(Profile subject, kotlin.jvm.functions.Function0 onSave, boolean flagOne, boolean flagTwo, kotlin.jvm.functions.Function0 secondary, Integer extra, int marker) {
        this.mode = 1;
        this.subject = subject;
        this.onSave = onSave;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.secondary = secondary;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        switch (mode) {
            case 0:
                String subject = (String) this.subject;
                String secondary = (String) this.secondary;
                kotlin.jvm.functions.Function1 extra = (kotlin.jvm.functions.Function1) this.extra;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                // changedRaw is ignored. Each branch uses a fixed value through z0.p_2.J: 24577
                // here and 1 for the profile card.
                int changed = z0.p_2.J(24577);
                DirectoryScreenKt.ActionCard(subject, secondary, flagOne, flagTwo, onSave, extra, composer, changed);
                break;
            default:
                Profile subject1 = (Profile) this.subject;
                kotlin.jvm.functions.Function0 secondary1 = (kotlin.jvm.functions.Function0) this.secondary;
                Integer extra1 = (Integer) this.extra;
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composerRaw;
                int changed1 = z0.p_2.J(1);
                ProfileScreens.ProfileCard(subject1, onSave, flagOne, flagTwo, secondary1, extra1, composer1, changed1);
                break;
        }
        return ie.a0_2.a;
    }
}
