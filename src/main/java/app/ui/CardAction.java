/*
 * Wraps one of two card jobs as a no-argument callback. A constructor fixes kind and the matching
 * payload. invoke then builds either a SaveCardToGalleryJob from CardSettings or a
 * ContactInsertLambda from a Profile. It passes that job to ComposeStatusUi.startDownloadOnce
 * along with the shared scope, state, enabled flag, completion callback and a string key that
 * depends on kind.
 */
package app.ui;

import android.content.Context;
import app.poster.CardData;
import app.poster.CardSettings;
import com.evletia.annuairepro242.data.model.Profile;

public final class CardAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only 0 or 1. Each constructor sets kind together with the matching payload type, so the
     * casts in invoke always succeed.
     */
    public final int kind;
    public final Context context;
    public final CardData repository;
    public final String cardId;
    public final Object profile; // Profile for kind 1, CardSettings for kind 0
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onCompleted;

    /**
     * The Profile overload sets kind 1, so invoke builds the contact job. Here cardData comes
     * before cardId; the CardSettings overload takes cardId first.
     */
    public CardAction(Context context, final CardData cardData, Profile profile, final String cardId, final kotlinx.coroutines.CoroutineScope scope, final androidx.compose.runtime.MutableState state, final boolean enabled, final kotlin.jvm.functions.Function1 onCompleted) {
        this.kind = 1;
        this.context = context;
        this.repository = cardData;
        this.profile = profile;
        this.cardId = cardId;
        this.scope = scope;
        this.state = state;
        this.enabled = enabled;
        this.onCompleted = onCompleted;
    }

    /**
     * The CardSettings overload sets kind 0, so invoke builds the gallery-save job.
     */
    public CardAction(Context context, final String cardId, final CardData cardData, CardSettings settings, final kotlinx.coroutines.CoroutineScope scope, final androidx.compose.runtime.MutableState state, final boolean enabled, final kotlin.jvm.functions.Function1 onCompleted) {
        this.kind = 0;
        this.context = context;
        this.cardId = cardId;
        this.repository = cardData;
        this.profile = settings;
        this.scope = scope;
        this.state = state;
        this.enabled = enabled;
        this.onCompleted = onCompleted;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                CardSettings settings = (CardSettings) this.profile;
                final Context context = this.context;
                final SaveCardToGalleryJob saveCardToGalleryJob = new SaveCardToGalleryJob(context, this.cardId, this.repository, settings, null);
                // Kind 0 passes the key "card_dl" and the contact branch passes "card_contact", so
                // the two jobs reach startDownloadOnce under different keys.
                ComposeStatusUi.startDownloadOnce(this.scope, this.state, this.enabled, this.onCompleted, context, "card_dl", saveCardToGalleryJob);
                break;
            }
            default: {
                Profile profile = (Profile) this.profile;
                final Context context = this.context;
                final ContactInsertLambda contactInsertLambda = new ContactInsertLambda(context, this.repository,  profile, this.cardId, null);
                ComposeStatusUi.startDownloadOnce(this.scope, this.state, this.enabled, this.onCompleted, context, "card_contact", contactInsertLambda);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
