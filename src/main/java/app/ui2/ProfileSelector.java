/*
 * Click action that writes the captured Profile into a MutableState. Any composition reading that
 * state then sees it as the selected profile. Both kinds behave the same.
 */
package app.ui2;

import com.evletia.annuairepro242.data.model.Profile;

import java.text.SimpleDateFormat;

public final class ProfileSelector implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Profile profile;
    public final androidx.compose.runtime.MutableState selectedProfile;

    public ProfileSelector(Profile profile, androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.selectedProfile = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        kotlin.Unit unit = ie.a0_2.a;
        Profile profile = this.profile;
        androidx.compose.runtime.MutableState mutableState = this.selectedProfile;
        switch (kind) {
            case 0:
                SimpleDateFormat simpleDateFormat = ProfileScreens.dateTimeFormat;
                // Writing the same Profile again still calls setValue; whether readers recompose
                // depends on the state's equality policy.
                mutableState.setValue(profile);
                return unit;
            default:
                SimpleDateFormat simpleDateFormat2 = ProfileScreens.dateTimeFormat;
                mutableState.setValue(profile);
                return unit;
        }
    }
}
