/*
 * Captures the arguments for one ProfileComponents.ProfileCard call and replays them when invoked
 * with a Composer. Despite their names, padding and length are the two trailing integers that card
 * takes, and rankingOrder holds a FeedSlot.
 */
package app.ui;

import app.feed.FeedSlot;
import com.evletia.annuairepro242.data.model.Profile;

public final class ProfileContentLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Passed unchanged as the last argument of ProfileCard.
     */
    public final int length;
    public final FeedSlot rankingOrder;
    public final kotlin.jvm.functions.Function1 onDismiss;
    /**
     * ORed with 1 before J, so 0 becomes J(1) and 6 becomes J(7).
     */
    public final int padding;
    public final Profile profile;
    public final kotlin.jvm.functions.Function0 onClick;
    public final String text;

    public ProfileContentLambda(Profile profile, FeedSlot rankingOrder, String str, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, androidx.compose.ui.Modifier modifier, int i, int i2) {
        this.profile = profile;
        this.rankingOrder = rankingOrder;
        this.text = str;
        this.onClick = function0;
        this.onDismiss = function1;
        this.modifier = modifier;
        this.padding = i;
        this.length = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        androidx.compose.ui.Modifier cardModifier = this.modifier;
        // The argument order matches the constructor's, except that padding goes through J while
        // length stays raw.
        ProfileComponents.ProfileCard(this.profile, this.rankingOrder, this.text, this.onClick, this.onDismiss, cardModifier, composer, z0.p_2.J(this.padding | 1), this.length);
        return ie.a0_2.a;
    }
}
