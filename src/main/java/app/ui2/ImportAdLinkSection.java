/*
 * Composable content with three modes built from a BoostUiState and a PromoViewModel. Mode 0 shows
 * one control, with content from AboutScreenKt.contentLambda125, wired to the view model's
 * importAdLink. It appears only when ef.k_2.B0(profile.adLink) is false. Mode 1 renders
 * BannerBoostKt.BannerEditor and any other mode renders BannerBoostKt.DayPicker, both with the
 * same two values.
 */
package app.ui2;

import app.profile.BoostUiState;
import app.profile.PromoViewModel;
import app.store.ActionDispatcher;

public final class ImportAdLinkSection implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final BoostUiState profile;
    public final PromoViewModel importState;

    /**
     * The two-argument form fixes mode 0.
     */
    public ImportAdLinkSection(BoostUiState profile, PromoViewModel importState) {
        this.mode = 0;
        this.profile = profile;
        this.importState = importState;
    }

    /**
     * The third int is not stored; only mode picks the branch.
     */
    public ImportAdLinkSection(BoostUiState profile, PromoViewModel importState, int ignored, int mode) {
        this.mode = mode;
        this.profile = profile;
        this.importState = importState;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        Object rememberedValue;
        switch (mode) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                int changed = (Integer) changedRaw;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (!ef.k_2.B0(profile.adLink)) {
                        // Each branch opens a replace group with its own key, so the remembered
                        // action slot belongs to this branch only. The empty else group keeps the
                        // single endReplaceGroup below balanced.
                        composer.startReplaceGroup(68140798);
                        boolean changedState = composer.changedInstance(importState);
                        rememberedValue = composer.rememberedValue();
                        // The action is rebuilt whenever importState is a different instance from
                        // the one seen in the last composition.
                        if (changedState || rememberedValue == z0.j_2.a) {
                            ActionDispatcher importAction = new ActionDispatcher(0, importState, PromoViewModel.class, "importAdLink", "importAdLink()V", 0, 12);
                            composer.updateRememberedValue(importAction);
                            rememberedValue = importAction;
                        }
                        // The third argument is true only while profile.adUploading is false.
                        w0.p_2.m((kotlin.jvm.functions.Function0) ((kotlin.reflect.KFunction) rememberedValue), null, !profile.adUploading, null, null, null, AboutScreenKt.contentLambda125, composer, 805306368, 506);
                    } else {
                        composer.startReplaceGroup(2088886704);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 1:
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) composerRaw;
                // Here changedRaw is ignored, and the changed value comes from z0.p_2.J(1).
                int changed1 = z0.p_2.J(1);
                BannerBoostKt.BannerEditor(profile, importState, composer1, changed1);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerRaw;
                int changed2 = z0.p_2.J(1);
                BannerBoostKt.DayPicker(profile, importState, composer2, changed2);
                break;
        }
        return ie.a0_2.a;
    }
}
