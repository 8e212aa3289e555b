/*
 * Compose content callback with two modes. Kind 0 comes from a key, an ImageVector, timeoutMillis
 * and an onClick callback, and replays DirectoryScreenKt.LabelChip. Kind 1 comes from a Painter, a
 * key, a Modifier and timeoutMillis, and calls w0.g3_2.a. Both modes OR 1 into the captured
 * changed and pass it through J as the last argument.
 */
package app.ui2;

public final class RecordLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Holds the ImageVector for kind 0 and the Painter for kind 1.
     */
    public final Object source;
    public final String key;
    /**
     * Holds the onClick Function0 for kind 0 and the Modifier for kind 1.
     */
    public final Object target;
    public final long timeoutMillis;
    public final int changed;

    public RecordLambda(androidx.compose.ui.graphics.painter.Painter painter, String key, androidx.compose.ui.Modifier modifier, long timeoutMillis, int changed) {
        this.kind = 1;
        this.source = painter;
        this.key = key;
        this.target = modifier;
        this.timeoutMillis = timeoutMillis;
        this.changed = changed;
    }

    public RecordLambda(String key, androidx.compose.ui.graphics.vector.ImageVector imageVector, long timeoutMillis, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.kind = 0;
        this.key = key;
        this.source = imageVector;
        this.timeoutMillis = timeoutMillis;
        this.target = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        kotlin.Unit unit = ie.a0_2.a;
        // kind is fixed by the constructor that filled source and target, which keeps the casts
        // below matched to the stored types.
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                int updatedFlags = z0.p_2.J(this.changed | 1);
                DirectoryScreenKt.LabelChip(this.key, (androidx.compose.ui.graphics.vector.ImageVector) this.source, this.timeoutMillis, (kotlin.jvm.functions.Function0) this.target, composer, updatedFlags);
                return unit;
            default:
                ((Integer) changedArg).getClass();
                int updatedFlags2 = z0.p_2.J(this.changed | 1);
                w0.g3_2.a((androidx.compose.ui.graphics.painter.Painter) this.source, this.key, (androidx.compose.ui.Modifier) this.target, this.timeoutMillis, composer, updatedFlags2);
                return unit;
        }
    }
}
