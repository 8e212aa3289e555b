/*
 * Runs one of several context-bound actions, chosen by an integer kind fixed at construction.
 * Kinds 1 and 2 open a web page with a VIEW intent, and kind 3 delegates to NotificationUi. Kind 0
 * returns whatever r_2.m gives for the context. Kind 4 and every other value resolve a file under
 * the context through DimenUtils.j, pass it to p_2.c and return it.
 */
package app.nav2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.common.Unit;
import kotlin.jvm.functions.Function0;
import app.ui2.NotificationUi;
import kotlin.ResultKt;
import app.util.DimenUtils;
import s5.r_2;
import ub.p_2;
import androidx.compose.foundation.lazy.LazyItemScope;

import java.io.File;

public final class ContextAction implements Function0 {
    public final int kind;
    public final Context context;

    public ContextAction(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * This constructor always selects kind 2, the second web page, and keeps no reference to the
     * scope.
     */
    public ContextAction(LazyItemScope scope, Context context) {
        this.kind = 2;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return r_2.m(this.context);
            case 1:
                {
                    Context context = this.context;
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://openpay.cg/partner/balance")).addFlags(268435456));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.a;
                }
            case 2:
                {
                    Context context = this.context;
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://242sante.net/pharmacies-de-garde-brazzaville-pointe-noire/")));
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                    return Unit.a;
                }
            case 3:
                NotificationUi.openWhatsApp(this.context);
                return Unit.a;
            case 4:
                {
                    // Kind 4 and the default branch resolve two different data-store file paths in
                    // the same way.
                    File file = DimenUtils.j(this.context, "firebaseSessions/sessionConfigsDataStore.data");
                    p_2.c(file);
                    return file;
                }
            default:
                {
                    File file = DimenUtils.j(this.context, "firebaseSessions/sessionDataStore.data");
                    p_2.c(file);
                    return file;
                }
        }
    }
}
