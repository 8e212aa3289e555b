/*
 * Renders one row of a dashboard lazy list for one of three moderation item types chosen by kind:
 * AdminBoostRequest, PhotoModeration or GalleryAppeal. Each is drawn by the matching
 * ProfileScreens function, using the shared DashboardViewModel2 and callback. The lazy list calls
 * invoke for each visible index. Every branch computes the same skip decision from the change
 * bits, and only then looks the item up in items.
 */
package app.ui2;

import app.directory2.AdminBoostRequest;
import app.directory2.GalleryAppeal;
import app.directory2.PhotoModeration;
import app.profile.DashboardViewModel2;

import java.util.List;

public final class ItemListContent implements kotlin.jvm.functions.Function4 {
    /**
     * 0 for AdminBoostRequest, 1 for PhotoModeration, and any other value for GalleryAppeal; items
     * must hold elements of that type or the cast in invoke fails.
     */
    public final int kind;
    public final List items;
    public final DashboardViewModel2 viewModel;
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The references are stored as given. invoke reads items by index on each call, so a change to
     * the list shows up at the next recomposition of a row.
     */
    public ItemListContent(List items, DashboardViewModel2 viewModel, kotlin.jvm.functions.Function1 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    // When the caller's bits 1-2 are zero, the composer compares scope with its
                    // stored value, giving 4 for changed or 2 for same. Example: changed = 0 with
                    // a new scope gives flags = 4.
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    // Index is handled the same way in bits 4-5: 32 when it differs from the
                    // stored index, 16 when it is equal.
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    // The row is redrawn unless the masked flags equal 146 and skipping is
                    // allowed. Example: 4|16|128 = 148 masks to 144, not 146, so a new scope
                    // forces a redraw even when index is unchanged.
                    if ((flags & 0x93) != 146 || !composer.getSkipping()) {
                        // The item is fetched only after the skip check, so a skipped row never
                        // reads items; index must be within the list.
                        AdminBoostRequest request = (AdminBoostRequest) this.items.get(index);
                        composer.startReplaceGroup(-1419691015);
                        // Each kind opens its group with its own fixed key, so the slots of the
                        // three row shapes are never matched against each other.
                        ProfileScreens.showSection(request, this.viewModel, this.callback, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            case 1:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    if ((flags & 0x93) != 146 || !composer.getSkipping()) {
                        PhotoModeration moderation = (PhotoModeration) this.items.get(index);
                        composer.startReplaceGroup(1760965714);
                        kotlin.jvm.functions.Function1 callback = this.callback;
                        // This call passes 8 as its change-bit argument, whereas the other two
                        // kinds pass 0.
                        ProfileScreens.showPhotoModeration(moderation, this.viewModel, callback, composer, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.changed(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changed(index) ? 32 : 16;
                    }
                    if ((flags & 0x93) != 146 || !composer.getSkipping()) {
                        GalleryAppeal appeal = (GalleryAppeal) this.items.get(index);
                        composer.startReplaceGroup(-1713644716);
                        // The viewModel and callback are the ones given at construction and are
                        // shared by all three kinds.
                        ProfileScreens.showGalleryAppeal(appeal, this.viewModel, this.callback, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return ie.a0_2.a;
                }
        }
    }
}
