/*
 * Holds a name, an ImageVector, a selection flag, a click callback and an int of flags, and
 * replays them into a Compose row call when invoked with a composer. The kind field picks which
 * call runs. Both constructors take the same five arguments: one fixes kind at 0 and the other
 * takes kind as a sixth argument.
 */
package app.ui;

import app.ui2.JobScreensKt;

/**
 * Three row calls share one argument list. Kind 0 calls DetailItem, kind 1 calls SelectableItem,
 * and any other kind calls FilterPill.
 */
public final class ParamAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String name;
    public final androidx.compose.ui.graphics.vector.ImageVector style;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;


    /**
     * The five-argument form always sets kind 0.
     */
    public ParamAction(String name, androidx.compose.ui.graphics.vector.ImageVector style, boolean selected, kotlin.jvm.functions.Function0 onClick, int flags) {
        this.kind = 0;
        this.name = name;
        this.style = style;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Values of kind other than 0 and 1 fall through to FilterPill.
     */
    public ParamAction(String name, androidx.compose.ui.graphics.vector.ImageVector style, boolean selected, kotlin.jvm.functions.Function0 onClick, int flags, int kind) {
        this.kind = kind;
        this.style = style;
        this.name = name;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.kind) {
            case 0:
            case 1:
                // Kinds 0 and 1 (DetailItem, SelectableItem) are in ParamActionUnbuiltCases.java.
                throw new IllegalArgumentException("ParamAction: no case " + this.kind);
            default: {
                // composerObj must be a Composer. changed is only checked, by the cast, to be a
                // non-null Integer, and its value is not forwarded.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                ((Integer) changed).getClass();
                // Sets bit 0 of flags before calling z0.p_2.J. For example, flags 6 becomes J(7),
                // and flags 7 stays J(7).
                final int changedFlags = z0.p_2.J(flags | 1);
                JobScreensKt.FilterPill(name, style, selected, onClick, composer, changedFlags);
                break;
            }
        }
        return ie.a0_2.a;
    }
}
