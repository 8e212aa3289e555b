/*
 * Recomposition lambda that calls ComposeStatusUi.RealizationPhotoCard again with the
 * GalleryPhoto, modifier, enabled flag, kind and click callback captured at construction.
 */
package app.ui;

import app.directory2.GalleryPhoto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final int kind;
    public final Function0 onClick;
    public final int flags;
    public final int changed;
    public final GalleryPhoto state;

    public SectionContent(GalleryPhoto state, androidx.compose.ui.Modifier modifier, boolean enabled, int kind, Function0 onClick, int flags, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.kind = kind;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        androidx.compose.ui.Modifier modifier = this.modifier;
        Function0 onClick = this.onClick;
        int defaults = this.changed;
        // flags gets its lowest bit set before z0.p_2.J, while the field named changed goes
        // through as it is as the last argument; kind here is only passed on and picks no branch
        // in this class.
        ComposeStatusUi.RealizationPhotoCard(this.state, modifier, this.enabled, this.kind, onClick, composer, z0.p_2.J(this.flags | 1), defaults);
        return Unit.INSTANCE;
    }
}
