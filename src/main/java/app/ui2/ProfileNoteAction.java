/*
 * Click action that sends the captured InboxItem's link to onSelected, with a blank-link guard
 * only in kind 2.
 */
package app.ui2;

import app.common.Unit;
import app.engagement.InboxItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ProfileNoteAction implements Function0 {
    public final Function1 onSelected;
    public final InboxItem profile;
    public final int kind;

    /**
     * This overload fixes the kind at 2, the only kind that checks the link before calling back.
     */
    public ProfileNoteAction(InboxItem profile, Function1 onSelected) {
        this.kind = 2;
        this.profile = profile;
        this.onSelected = onSelected;
    }

    public ProfileNoteAction(Function1 onSelected, InboxItem profile, int kind) {
        this.kind = kind;
        this.onSelected = onSelected;
        this.profile = profile;
    }

    @Override // app.function.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 forward the link even when it is blank.
                this.onSelected.invoke(this.profile.getLink());
                break;
            case 1:
                this.onSelected.invoke(this.profile.getLink());
                break;
            default:
                InboxItem item = this.profile;
                // Kind 2 skips the callback when the link is empty or whitespace only, so "  "
                // sends nothing.
                if (!StringsKt.isBlank(item.getLink())) {
                    this.onSelected.invoke(item.getLink());
                    break;
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
