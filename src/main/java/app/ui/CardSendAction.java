/*
 * Defers sending a card. The constructor captures the repository, context, recipient, message and
 * CardSettings, plus the UI scope, state, enabled flag and completion callback. invoke wraps the
 * first five in a ShareCardAction and passes it, with the rest, to
 * ComposeStatusUi.startDownloadOnce under the key "card_send".
 */
package app.ui;

import android.content.Context;
import app.poster.CardData;
import app.poster.CardSettings;

public final class CardSendAction implements kotlin.jvm.functions.Function0 {
    public final CardData repository;
    public final Context context;
    public final String recipient;
    public final String message;
    public final CardSettings card;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function1 onCompleted;

    public CardSendAction(CardData cardData, Context context, String recipient, String message, CardSettings cardSettings,
                   final kotlinx.coroutines.CoroutineScope scope, final androidx.compose.runtime.MutableState state, final boolean enabled, final kotlin.jvm.functions.Function1 onCompleted) {
        this.repository = cardData;
        this.context = context;
        this.recipient = recipient;
        this.message = message;
        this.card = cardSettings;
        this.scope = scope;
        this.state = state;
        this.enabled = enabled;
        this.onCompleted = onCompleted;
    }

    @Override
    public final Object invoke() {
        final Context context = this.context;
        // A new ShareCardAction is built on every invoke, so repeated calls each hand
        // startDownloadOnce a fresh job object built from the same stored values.
        final ShareCardAction shareCardAction = new ShareCardAction(this.repository, this.context, this.recipient, this.message, card, null);
        ComposeStatusUi.startDownloadOnce(this.scope, this.state, this.enabled, this.onCompleted, context, "card_send", shareCardAction);
        return ie.a0_2.a;
    }
}
