/*
 * Compose content callback with two modes. Kind 0 replays DirectoryScreenKt.showRefreshableList
 * and kind 1 replays DirectoryScreenKt.RightsCard. Each passes the captured enabled flag and
 * content callback along with the composer.
 */
package app.ui2;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int flags;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 content;

    public ContentLambda(int flags, int changed, kotlin.jvm.functions.Function0 content, boolean enabled) {
        this.kind = 0;
        this.flags = flags;
        this.enabled = enabled;
        this.content = content;
    }

    public ContentLambda(boolean enabled, kotlin.jvm.functions.Function0 content, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        Integer num = (Integer) changedArg;
        kotlin.Unit unit = ie.a0_2.a;
        switch (kind) {
            case 0:
                num.getClass();
                // Kind 0 sends the constant 1 through J and gives flags to showRefreshableList as
                // its first argument. Kind 1 sends flags | 1 through J instead, so flags 2 becomes
                // 3.
                int updatedFlags = z0.p_2.J(1);
                DirectoryScreenKt.showRefreshableList(flags, enabled, this.content, composer, updatedFlags);
                return unit;
            default:
                num.intValue();
                int updatedFlags2 = z0.p_2.J(flags | 1);
                DirectoryScreenKt.RightsCard(enabled, this.content, composer, updatedFlags2);
                return unit;
        }
    }
}
