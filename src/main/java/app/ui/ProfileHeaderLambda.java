/*
 * Replays one ComposeStatusUi.ProfileAvatar call with a stored Profile, two floats and a Modifier
 * when invoked with a Composer.
 */
package app.ui;

import com.evletia.annuairepro242.data.model.Profile;

public final class ProfileHeaderLambda implements kotlin.jvm.functions.Function2 {
    public final float data;
    public final int length;
    /**
     * A float, despite its name, passed as the avatar's second argument; data is the third.
     */
    public final float onClick;
    public final androidx.compose.ui.Modifier padding;
    public final Profile profile;

    public ProfileHeaderLambda(Profile profile, float f, float f2, androidx.compose.ui.Modifier modifier, int i) {
        this.profile = profile;
        this.onClick = f;
        this.data = f2;
        this.padding = modifier;
        this.length = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        androidx.compose.ui.Modifier modifier = this.padding;
        // length is ORed with 1 before J, so 4 gives J(5).
        ComposeStatusUi.ProfileAvatar(this.profile, this.onClick, this.data, modifier, composer, z0.p_2.J(this.length | 1));
        return ie.a0_2.a;
    }
}
