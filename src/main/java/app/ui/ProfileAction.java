/*
 * Defers a Compose call whose arguments depend on kind and are kept in three generic slots. Each
 * constructor fixes kind: 0 for text, subtitle and icon; 1 for a Profile with a call callback and
 * a Modifier; 2 for a UserPost with two click callbacks. For kind 2, invoke casts the slots back
 * to a UserPost and two Function0 callbacks and renders JobScreensKt.AdDetail.
 */
package app.ui;

import app.directory2.UserPost;
import app.ui2.JobScreensKt;
import com.evletia.annuairepro242.data.model.Profile;

public final class ProfileAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object subject;
    public final boolean flag;
    public final kotlin.jvm.functions.Function1 onResult;
    /**
     * secondary and tertiary change meaning by kind. They hold the subtitle and icon for 0, onCall
     * and the Modifier for 1, and the WhatsApp and chat callbacks for 2.
     */
    public final Object secondary;
    public final Object tertiary;

    public ProfileAction(String text, String subtitle, androidx.compose.ui.graphics.vector.ImageVector icon, boolean flag, kotlin.jvm.functions.Function1 onResult, int flags) {
        this.kind = 0;
        this.subject = text;
        this.secondary = subtitle;
        this.tertiary = icon;
        this.flag = flag;
        this.onResult = onResult;
    }

    /**
     * Of the kinds these constructors set, kind 2 is the only one that invoke sends to its default
     * branch.
     */
    public ProfileAction(UserPost ad, boolean flag, kotlin.jvm.functions.Function0 onWhatsAppClick, kotlin.jvm.functions.Function0 onChatClick, kotlin.jvm.functions.Function1 onResult, int flags) {
        this.kind = 2;
        this.subject = ad;
        this.flag = flag;
        this.secondary = onWhatsAppClick;
        this.tertiary = onChatClick;
        this.onResult = onResult;
    }

    public ProfileAction(Profile profile, boolean flag, kotlin.jvm.functions.Function1 onResult, kotlin.jvm.functions.Function1 onCall, androidx.compose.ui.Modifier modifier, int flags) {
        final androidx.compose.ui.Modifier modifier2 = modifier;
        this.kind = 1;
        this.subject = profile;
        this.flag = flag;
        this.onResult = onResult;
        this.secondary = onCall;
        this.tertiary = modifier2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 (drawStatusCard, ShowProfileCard) are in ProfileActionUnbuiltCases.java.
                throw new IllegalArgumentException("ProfileAction: no case " + this.kind);
            default: {
                final UserPost ad = (UserPost) this.subject;
                final kotlin.jvm.functions.Function0 onWhatsAppClick = (kotlin.jvm.functions.Function0) this.secondary;
                final kotlin.jvm.functions.Function0 onChatClick = (kotlin.jvm.functions.Function0) this.tertiary;
                final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                // The flags are fixed at z0.p_2.J(1); changed is only checked to be a non-null
                // Integer.
                final int changedFlags = z0.p_2.J(1);
                JobScreensKt.AdDetail(ad, flag, onWhatsAppClick, onChatClick, onResult, composer, changedFlags);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
