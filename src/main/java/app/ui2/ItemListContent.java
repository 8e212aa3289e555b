package app.ui2;

import app.directory2.AdminBoostRequest;
import app.directory2.GalleryAppeal;
import app.directory2.PhotoModeration;
import app.profile.DashboardViewModel2;

import java.util.List;

/**
 * Renders one moderation row per index, chosen by kind: 0 an AdminBoostRequest, 1 a
 * PhotoModeration, any other value a GalleryAppeal. items must hold only that type, or the cast
 * throws ClassCastException, and an index past the end throws IndexOutOfBoundsException.
 */
public final class ItemListContent implements we.g_2 {
    public final int kind;
    public final List items;
    public final DashboardViewModel2 viewModel;
    public final we.c_2 callback;

    public ItemListContent(List items, DashboardViewModel2 viewModel, we.c_2 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    /**
     * Bits 4 or 2 come from composer.f(scope), and 32 or 16 from composer.d(index), only when
     * changed left them clear. The row is built only when S returns true.
     */
    @Override
    public final Object d(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    y.b_2 scope = (y.b_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    z0.f0_2 composer = (z0.f0_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.f(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.d(index) ? 32 : 16;
                    }
                    // Example: changed 0x92 (146) already has bits 2 and 16 set, so nothing is
                    // added. flags & 0x93 then equals 146, which makes the second argument false.
                    if (composer.S(flags & 1, (flags & 0x93) != 146)) {
                        AdminBoostRequest request = (AdminBoostRequest) this.items.get(index);
                        composer.b0(-1419691015);
                        ProfileScreens.showSection(request, this.viewModel, this.callback, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return ie.a0_2.a;
                }
            case 1:
                {
                    y.b_2 scope = (y.b_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    z0.f0_2 composer = (z0.f0_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.f(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.S(flags & 1, (flags & 0x93) != 146)) {
                        PhotoModeration moderation = (PhotoModeration) this.items.get(index);
                        composer.b0(1760965714);
                        we.c_2 callback = this.callback;
                        // This branch passes 8 as the last argument where the other two branches
                        // pass 0.
                        ProfileScreens.showPhotoModeration(moderation, this.viewModel, callback, composer, 8);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return ie.a0_2.a;
                }
            default:
                {
                    y.b_2 scope = (y.b_2) scopeArg;
                    int index = ((Number) indexArg).intValue();
                    z0.f0_2 composer = (z0.f0_2) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = (composer.f(scope) ? 4 : 2) | changed;
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.d(index) ? 32 : 16;
                    }
                    if (composer.S(flags & 1, (flags & 0x93) != 146)) {
                        GalleryAppeal appeal = (GalleryAppeal) this.items.get(index);
                        composer.b0(-1713644716);
                        ProfileScreens.showGalleryAppeal(appeal, this.viewModel, this.callback, composer, 0);
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return ie.a0_2.a;
                }
        }
    }
}
