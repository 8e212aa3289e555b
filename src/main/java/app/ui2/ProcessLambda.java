/*
 * Compose content callback with two modes. Kind 0 holds a label, a duration and a content callback
 * and replays DirectoryScreenKt.Label with changedFlags | 1 through J. Kind 1 holds a w0.h1_2
 * receiver and a Modifier and calls its b method. The target and content fields hold different
 * types per kind, so the casts in invoke depend on kind matching the constructor used.
 */
package app.ui2;

public final class ProcessLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final long durationMillis;
    public final Object content;
    public final int changedFlags;

    public ProcessLambda(String label, long durationMillis, kotlin.jvm.functions.Function0 content, int changedFlags) {
        this.kind = 0;
        this.target = label;
        this.durationMillis = durationMillis;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * In this mode changedFlags is forwarded as b's first argument rather than mixed into the
     * flags.
     */
    public ProcessLambda(w0.h1_2 target, int changedFlags, androidx.compose.ui.Modifier modifier, long durationMillis, int changed) {
        this.kind = 1;
        this.target = target;
        this.changedFlags = changedFlags;
        this.content = modifier;
        this.durationMillis = durationMillis;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                int updatedFlags = z0.p_2.J(this.changedFlags | 1);
                DirectoryScreenKt.Label((String) this.target, this.durationMillis, (kotlin.jvm.functions.Function0) this.content, composer, updatedFlags);
                return unit;
            default:
                ((Integer) changedArg).getClass();
                // Kind 1 always hands J the constant 3121, whatever the captured or incoming
                // values.
                int updatedFlags2 = z0.p_2.J(3121);
                ((w0.h1_2) this.target).b(this.changedFlags, (androidx.compose.ui.Modifier) this.content, this.durationMillis, composer, updatedFlags2);
                return unit;
        }
    }
}
