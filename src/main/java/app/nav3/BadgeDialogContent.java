/*
 * Renders, as a Compose content lambda taking a Composer and boxed change flags, either a badge
 * request card or a confirm dialog, chosen by which constructor set mode. The card branch emits a
 * column holding a gradient icon box, a title, a bordered tile of four info rows, a note and a row
 * of two weighted buttons. Every layout node goes through the same sequence of startReusableNode,
 * createNode or useNode, four setter calls and endNode. Button clicks reach onCancel and onSubmit
 * through DelegatingAction objects kept in remembered slots, while the other branch hands both
 * callbacks to AppScreensKt.ConfirmDialog.
 */
package app.nav3;

import app.ui.AppColors;
import app.theme.AppTypography;
import app.ui2.DelegatingAction;

/**
 * One class serves two screens; only the constructor used decides which branch invoke takes, and
 * the callbacks are stored the same way in both.
 */
public final class BadgeDialogContent implements kotlin.jvm.functions.Function2 {
    /**
     * Set to 0 or 1 by the constructors and read only by the switch in invoke; 1, like any value
     * but 0, falls through to the default branch.
     */
    public final int mode;
    /**
     * In mode 0 it runs when the left button is clicked; in mode 1 it is the first argument of
     * ConfirmDialog.
     */
    public final kotlin.jvm.functions.Function0 onCancel;
    /**
     * In mode 0 it runs when the gradient button is clicked; in mode 1 it is the second argument
     * of ConfirmDialog.
     */
    public final kotlin.jvm.functions.Function0 onSubmit;

    /**
     * Selects mode 0, the badge request card.
     */
    public BadgeDialogContent(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02) {
        this.mode = 0;
        this.onCancel = function0;
        this.onSubmit = function02;
    }

    /**
     * Selects mode 1, the confirm dialog; the int argument is not stored.
     */
    public BadgeDialogContent(kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i) {
        this.mode = 1;
        this.onCancel = function0;
        this.onSubmit = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedFlags = (Integer) obj2;
                // Only the low two bits decide: flags 2 gives 2 & 3 = 2, so the card is drawn only
                // if the composer is not skipping, while 0, 1 or 3 always draw.
                boolean shouldRender = (changedFlags & 3) != 2;
                int forceFlag = changedFlags & 1;
                androidx.compose.runtime.Applier applier = composer.getApplier();
                // When nothing changed and the composer may skip, skipToGroupEnd keeps the output
                // of the last composition instead of emitting it again.
                if (shouldRender || !composer.getSkipping()) {
                    androidx.compose.ui.Modifier.Companion companion = p1.n_2.a;
                    // Card container
                    androidx.compose.ui.Modifier clipped = t1.g_2.b(w.e2_2.d(companion, 1.0F), e0.e_2.b(20));
                    // The same color fills the card and later colors the submit label text, so
                    // changing it changes both.
                    long cardColor = AppColors.cardColor;
                    androidx.compose.ui.graphics.Shape baseShape = w1.a0_2.b;
                    androidx.compose.ui.Modifier padAll = w.c_2.z(q.o_2.f(clipped, cardColor, baseShape), 24);
                    // Reused as the column gap, as the argument for the icon box shape and as the
                    // tile padding.
                    float spacing = 14;
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = w.u_2.a(w.i_2.g(spacing), p1.b_2.A, composer, 54);
                    int hashCode = z0.p_2.t(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize = p1.a_2.c(padAll, composer);
                    // These node factory and setter lambdas are fetched once and shared by all six
                    // nodes emitted below.
                    kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                    // Each startReusableNode must be paired with one endNode; on first composition
                    // getInserting is true and createNode builds the node, afterwards useNode
                    // reuses the existing one.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
                    // Measure policy, locals, hash and modifier are applied to the new node in
                    // this order, and every later node repeats the same order.
                    z0.p_2.H(columnPolicy, setMeasurePolicy, composer);
                    kotlin.jvm.functions.Function2 setLocalMap = p2.g_2.e;
                    z0.p_2.H(localMap, setLocalMap, composer);
                    Integer valueOf = hashCode;
                    kotlin.jvm.functions.Function2 setHash = p2.g_2.g;
                    z0.p_2.H(valueOf, setHash, composer);
                    kotlin.jvm.functions.Function1 hashBlock = p2.g_2.h;
                    z0.p_2.D(composer, hashBlock);
                    kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                    z0.p_2.H(materialize, setModifier, composer);
                    // Header icon on a gradient background
                    androidx.compose.ui.Alignment center = p1.b_2.e;
                    androidx.compose.ui.Modifier iconBox = t1.g_2.b(w.e2_2.m(companion, 56), e0.e_2.b(spacing));
                    androidx.compose.ui.graphics.Color[] colorValueArr = new androidx.compose.ui.graphics.Color[2];
                    long accentStart = AppColors.accentStart;
                    colorValueArr[0] = w1.r_2.invoke(accentStart);
                    long accentEnd = AppColors.accentEnd;
                    colorValueArr[1] = w1.r_2.invoke(accentEnd);
                    androidx.compose.ui.Modifier background = q.o_2.e(iconBox, gd.d_2.o(g8.a_2.N(colorValueArr), 0L, 0L, 14), null, 6);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = w.o_2.d(center, false);
                    int hashCode2 = z0.p_2.t(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize2 = p1.a_2.c(background, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    z0.p_2.H(measurePolicy, setMeasurePolicy, composer);
                    z0.p_2.H(localMap2, setLocalMap, composer);
                    // Takes the hash, setHash and hashBlock together, doing for this node what the
                    // H and D calls did separately for the card column.
                    q.n_2.r(hashCode2, composer, setHash, composer, hashBlock);
                    z0.p_2.H(materialize2, setModifier, composer);
                    androidx.compose.ui.graphics.vector.ImageVector icon = u0.m_2.o();
                    long iconTint = AppColors.iconTint;
                    w0.g3_2.b(icon, null, w.e2_2.m(companion, 28), iconTint, composer, 432, 0);
                    // Closes the icon box, so the title text that follows becomes a child of the
                    // card column.
                    composer.endNode();
                    long titleColor = AppColors.titleColor;
                    long sp = kg.u_2.q(18);
                    androidx.compose.ui.text.font.FontWeight fontWeight = e3.k_2.u;
                    androidx.compose.material3.Typography textStyleDefaults = AppTypography.headline;
                    androidx.compose.ui.text.style.TextAlign semanticsBlock = l3.k_2.box(3);
                    androidx.compose.ui.text.font.FontFamily fontFamily = e3.q_2.a;
                    w0.n8_2.b("Badge Vérifié", null, titleColor, sp, fontWeight, fontFamily, 0L, null, semanticsBlock, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 260906);
                    // Tile listing the badge benefits
                    androidx.compose.ui.Modifier fillWidth = w.e2_2.d(companion, 1.0F);
                    // Shared by the tile clip and border and by both buttons, so the four shapes
                    // stay matched.
                    float cornerRadius = 12;
                    androidx.compose.ui.Modifier tileClip = t1.g_2.b(fillWidth, e0.e_2.b(cornerRadius));
                    long tileColor = AppColors.tileColor;
                    androidx.compose.ui.Modifier tileBackground = q.o_2.f(tileClip, tileColor, baseShape);
                    float borderWidth = 1;
                    long borderColor = AppColors.borderColor;
                    androidx.compose.ui.Modifier tileModifier = w.c_2.z(q.o_2.h(tileBackground, borderWidth, borderColor, e0.e_2.b(cornerRadius)), spacing);
                    float rowSpacing = 10;
                    // The tile column spaces its rows by 10, the same value later used between the
                    // two buttons.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy2 = w.u_2.a(w.i_2.g(rowSpacing), p1.b_2.z, composer, 6);
                    int hashCode3 = z0.p_2.t(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize3 = p1.a_2.c(tileModifier, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    z0.p_2.H(columnPolicy2, setMeasurePolicy, composer);
                    z0.p_2.H(localMap3, setLocalMap, composer);
                    q.n_2.r(hashCode3, composer, setHash, composer, hashBlock);
                    z0.p_2.H(materialize3, setModifier, composer);
                    // The four rows are direct children of the tile column and appear in call
                    // order.
                    AppScreensKt.InfoRow("✅", "Votre profil affiche un badge ✓ doré visible par tous les visiteurs.", composer, 54);
                    AppScreensKt.InfoRow("📈", "Votre classement dans les résultats de recherche est amélioré de 10%.", composer, 54);
                    AppScreensKt.InfoRow("🏠", "Notre équipe se déplace chez vous pour vérifier votre activité sur place.", composer, 54);
                    AppScreensKt.InfoRow("💰", "Tarif unique : 5 000 FCFA — payable lors de la visite de vérification.", composer, 54);
                    // Closes the tile column; the note text below lands back in the card column.
                    composer.endNode();
                    w0.n8_2.b("En cliquant sur Envoyer ma demande, votre application mail s'ouvrira avec un message pré-rempli. Il vous suffira d'appuyer sur Envoyer.", null, AppColors.bodyColor, kg.u_2.q(12), null, fontFamily, 0L, null, l3.k_2.box(3), kg.u_2.q(18), 0, false, 0, 0, null, composer, 24582, 48, 258922);
                    // Button row
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacedBy = w.i_2.g(rowSpacing);
                    androidx.compose.ui.Modifier rowFillWidth = w.e2_2.d(companion, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = w.z1_2.a(spacedBy, p1.b_2.w, composer, 6);
                    int hashCode4 = z0.p_2.t(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize4 = p1.a_2.c(rowFillWidth, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    z0.p_2.H(rowPolicy, setMeasurePolicy, composer);
                    z0.p_2.H(localMap4, setLocalMap, composer);
                    q.n_2.r(hashCode4, composer, setHash, composer, hashBlock);
                    z0.p_2.H(materialize4, setModifier, composer);
                    // Both buttons carry weight 1 with fill, so they split the row equally after
                    // the gap: in a 300 wide row with gap 10 each gets 145.
                    androidx.compose.ui.Modifier border = q.o_2.h(q.o_2.f(t1.g_2.b(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), e0.e_2.b(cornerRadius)), tileColor, baseShape), borderWidth, borderColor, e0.e_2.b(cornerRadius));
                    // The action is rebuilt only when onCancel differs from last composition or
                    // the slot still holds the z0.j_2.a marker; otherwise the stored action is
                    // reused.
                    boolean changed = composer.changed(this.onCancel);
                    Object rememberedCancel = composer.rememberedValue();
                    Object emptyMarker = z0.j_2.a;
                    if (changed || rememberedCancel == emptyMarker) {
                        rememberedCancel = new DelegatingAction(19, this.onCancel);
                        composer.updateRememberedValue(rememberedCancel);
                    }
                    androidx.compose.ui.Modifier cancelClickable = q.o_2.l(border, false, null, null, (kotlin.jvm.functions.Function0) rememberedCancel, 15);
                    float verticalPadding = 13;
                    // Both buttons get vertical padding 13 and no horizontal padding, so their
                    // height comes from the label plus 26.
                    androidx.compose.ui.Modifier padOffset = w.c_2.B(cancelClickable, 0.0F, verticalPadding, 1);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = w.o_2.d(center, false);
                    int hashCode5 = z0.p_2.t(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize5 = p1.a_2.c(padOffset, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    z0.p_2.H(measurePolicy2, setMeasurePolicy, composer);
                    z0.p_2.H(localMap5, setLocalMap, composer);
                    q.n_2.r(hashCode5, composer, setHash, composer, hashBlock);
                    z0.p_2.H(materialize5, setModifier, composer);
                    w0.n8_2.b("Annuler", null, AppColors.cancelColor, kg.u_2.q(14), e3.k_2.e, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 261930);
                    // Closes the cancel box; the submit box that follows is its sibling in the
                    // button row.
                    composer.endNode();
                    androidx.compose.ui.Modifier background2 = q.o_2.e(t1.g_2.b(new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), e0.e_2.b(cornerRadius)), gd.d_2.o(g8.a_2.N(new androidx.compose.ui.graphics.Color[]{w1.r_2.invoke(accentStart), w1.r_2.invoke(accentEnd)}), 0L, 0L, 14), null, 6);
                    // Remembered slots are read in call order, so this lookup must keep following
                    // the cancel one on every composition.
                    boolean changed2 = composer.changed(this.onSubmit);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed2 || rememberedValue == emptyMarker) {
                        rememberedValue = new DelegatingAction(20, this.onSubmit);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    androidx.compose.ui.Modifier padOffset2 = w.c_2.B(q.o_2.l(background2, false, null, null, (kotlin.jvm.functions.Function0) rememberedValue, 15), 0.0F, verticalPadding, 1);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy3 = w.o_2.d(center, false);
                    int hashCode6 = z0.p_2.t(composer);
                    androidx.compose.runtime.CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialize6 = p1.a_2.c(padOffset2, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    z0.p_2.H(measurePolicy3, setMeasurePolicy, composer);
                    z0.p_2.H(localMap6, setLocalMap, composer);
                    q.n_2.r(hashCode6, composer, setHash, composer, hashBlock);
                    z0.p_2.H(materialize6, setModifier, composer);
                    // The label uses the card fill color so it contrasts with the gradient behind
                    // it.
                    w0.n8_2.b("Envoyer ma demande", null, cardColor, kg.u_2.q(13), e3.k_2.f, fontFamily, 0L, null, l3.k_2.box(3), 0L, 0, false, 0, 0, null, composer, 1597446, 0, 260906);
                    // Three nodes are still open here: the card column, the button row and the
                    // submit box, closed in that order from the innermost.
                    composer.endNode();
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return ie.a0_2.a;
            }
            default: {
                // The flags are unboxed but not used; the cast still throws if obj2 is not an
                // Integer.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Forwards both stored callbacks unchanged, so mode 1 behaves entirely as
                // ConfirmDialog does.
                AppScreensKt.ConfirmDialog(this.onCancel, this.onSubmit, composer, z0.p_2.J(1));
                return ie.a0_2.a;
            }
        }
    }
}
