package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import app.theme.AppTypography;
import app.ui2.DirectoryScreenKt;
import app.ui2.PaymentScreens;

import app.pipeline.n8_2;
import app.pipeline.y8;

/**
 * Each constructor fixes kind and puts its arguments into the shared Object fields in its own slot
 * order. invoke casts the fields back by kind, so a constructor and its case must agree on which
 * slot holds which type. The trailing int flags parameter is never stored.
 */
public final class CoverPhotoEditorContent implements we.e_2 {

    public final String title;
    public final Object payload;
    public final Object detail;
    public final Object action;
    public final boolean flag;
    public final Object extra;
    public final int kind;

    /**
     * Kind 0 is drawn by NavMenu.drawMenu. Payload and detail are Strings, and the modifier is
     * kept in extra.
     */
    public CoverPhotoEditorContent(String title, we.c_2 action, p1.q_2 modifier, boolean flag, String payload, String detail, int flags) {
        this.kind = 0;
        this.title = title;
        this.action = action;
        this.extra = modifier;
        this.flag = flag;
        this.payload = payload;
        this.detail = detail;
    }

    /**
     * Kind 1 keeps the ComposeDetail in detail, and title is passed fifth to drawMenuItem.
     */
    public CoverPhotoEditorContent(ComposeDetail composeDetail, boolean flag, we.a_2 action, p1.q_2 modifier, String title, String payload, int flags) {
        this.kind = 1;
        this.detail = composeDetail;
        this.flag = flag;
        this.action = action;
        this.extra = modifier;
        this.title = title;
        this.payload = payload;
    }

    /**
     * Kind 2 is the only kind laid out inline in invoke. title doubles as the image source for the
     * crop area and both previews, onPickAnother sits in detail and onClose sits in extra.
     */
    public CoverPhotoEditorContent(String title, z0.a1_2 photoCropState, boolean flag, we.c_2 onSave, we.a_2 onPickAnother, we.a_2 onClose) {
        this.kind = 2;
        this.title = title;
        this.payload = photoCropState;
        this.flag = flag;
        this.action = onSave;
        this.detail = onPickAnother;
        this.extra = onClose;
    }

    /**
     * Kind 3 keeps the list in payload.
     */
    public CoverPhotoEditorContent(String title, List list, boolean flag, we.c_2 action, we.c_2 detail, we.a_2 extra, int flags) {
        this.kind = 3;
        this.title = title;
        this.payload = list;
        this.flag = flag;
        this.action = action;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * Kind 5 is handled by the default case. Unlike kind 3, the list goes in detail and the String
     * goes in payload.
     */
    public CoverPhotoEditorContent(String title, String payload, List list, boolean flag, we.a_2 action, we.a_2 extra, int flags) {
        this.kind = 5;
        this.title = title;
        this.payload = payload;
        this.detail = list;
        this.flag = flag;
        this.action = action;
        this.extra = extra;
    }

    /**
     * Kind 4 holds a String in every slot but extra, including action.
     */
    public CoverPhotoEditorContent(String title, String payload, String detail, String action, boolean flag, we.g_2 extra, int flags) {
        this.kind = 4;
        this.title = title;
        this.payload = payload;
        this.detail = detail;
        this.action = action;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        ie.a0_2 unit = ie.a0_2.a;
        Object extra = this.extra;
        Object action = this.action;
        Object detail = this.detail;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                we.c_2 callback = (we.c_2) action;
                p1.q_2 modifier = (p1.q_2) extra;
                String payloadText = (String) payload;
                String detailText = (String) detail;
                z0.f0_2 composer = (z0.f0_2) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = z0.p_2.J(1);
                NavMenu.drawMenu(this.title, callback, modifier, this.flag, payloadText, detailText, composer, updateChangedFlags);
                return unit;
            case 1:
                ComposeDetail composeDetail = (ComposeDetail) detail;
                we.a_2 itemAction = (we.a_2) action;
                p1.q_2 itemModifier = (p1.q_2) extra;
                String itemPayload = (String) payload;
                z0.f0_2 itemComposer = (z0.f0_2) composerArg;
                ((Integer) changedArg).getClass();
                int itemFlags = z0.p_2.J(1);
                NavMenu.drawMenuItem(composeDetail, this.flag, itemAction, itemModifier, this.title, itemPayload, itemComposer, itemFlags);
                return unit;
            case 2:
                z0.a1_2 photoCropState = (z0.a1_2) payload;
                we.c_2 onSave = (we.c_2) action;
                we.a_2 onPickAnother = (we.a_2) detail;
                we.a_2 onClose = (we.a_2) extra;
                z0.f0_2 editorComposer = (z0.f0_2) composerArg;
                int intValue = (Integer) changedArg;
                // shouldCompose is false only when the low two bits of changedArg are exactly 2,
                // so 6 gives false and 7 gives true. Together with bit 0 it decides whether the
                // body runs or V() is called and nothing is drawn.
                boolean shouldCompose = (intValue & 3) != 2;
                p2.e2_2 arrangement = editorComposer.a_3;
                if (!editorComposer.S(intValue & 1, shouldCompose)) {
                    editorComposer.V();
                    return unit;
                }
                w.h0_2 fill = w.e2_2.c;
                long primaryColor = CoverPickerKt.colorPrimary;
                w1.l0_2 shape = w1.a0_2.b;
                p1.q_2 border = w.c_2.K(w.c_2.K(q.o_2.f(fill, primaryColor, shape), w.c_2.d), w.c_2.f);
                w.d_2 boxAlignment = w.i_2.c;
                p1.g_2 startAlignment = p1.b_2.z;
                w.w_2 rememberBoxLayout = w.u_2.a(boxAlignment, startAlignment, editorComposer, 0);
                int rootHash = Long.hashCode(editorComposer.T);
                z0.i1_2 rootLocals = editorComposer.l();
                p1.q_2 rootModifier = p1.a_2.c(border, editorComposer);
                p2.h_2.r.getClass();
                p2.f_2 nodeFactory = p2.g_2.b;
                // Every node block below repeats this order: read the hash and locals, call f0,
                // call k with nodeFactory when S is true or p0 otherwise, then set the measure
                // policy, locals, hash and modifier. Seven blocks open here and seven p(true)
                // calls close them, so adding or removing a block needs both.
                editorComposer.f0();
                if (editorComposer.S) {
                    editorComposer.k(nodeFactory);
                } else {
                    editorComposer.p0();
                }
                p2.e_2 setMeasurePolicy = p2.g_2.f;
                z0.p_2.H(rememberBoxLayout, setMeasurePolicy, editorComposer);
                p2.e_2 setLocals = p2.g_2.e;
                z0.p_2.H(rootLocals, setLocals, editorComposer);
                Integer rootHashValue = rootHash;
                p2.e_2 setHash = p2.g_2.g;
                z0.p_2.H(rootHashValue, setHash, editorComposer);
                p2.d_2 initNode = p2.g_2.h;
                z0.p_2.D(editorComposer, initNode);
                p2.e_2 setModifier = p2.g_2.d;
                z0.p_2.H(rootModifier, setModifier, editorComposer);
                p1.h_2 verticalCenter = p1.b_2.x;
                float headerPadding = 6;
                p1.n_2 companion = p1.n_2.a;
                p1.q_2 paddingWithMask = w.c_2.D(companion, headerPadding, headerPadding, 0.0f, 0.0f, 12);
                w.a2_2 rememberRowLayout = w.z1_2.a(w.i_2.a, verticalCenter, editorComposer, 48);
                int headerHash = Long.hashCode(editorComposer.T);
                z0.i1_2 headerLocals = editorComposer.l();
                p1.q_2 headerModifier = p1.a_2.c(paddingWithMask, editorComposer);
                editorComposer.f0();
                if (editorComposer.S) {
                    editorComposer.k(nodeFactory);
                } else {
                    editorComposer.p0();
                }
                z0.p_2.H(rememberRowLayout, setMeasurePolicy, editorComposer);
                z0.p_2.H(headerLocals, setLocals, editorComposer);
                // This is the same hash-then-initNode step the root block spells out above, done
                // through one helper.
                q.n_2.r(headerHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(headerModifier, setModifier, editorComposer);
                // onClose reaches the UI only here.
                w0.p_2.f(onClose, null, false, null, null, ComposeStatusUi.ContentSlotB, editorComposer, 1572864, 62);
                long contentColor = w1.r_2.c;
                long titleSize = kg.u_2.q(17);
                e3.k_2 bold = e3.k_2.f;
                y8 textStyle = AppTypography.typography;
                e3.b_2 fontFamily = e3.q_2.a;
                n8_2.b("Ajuster la couverture", null, contentColor, titleSize, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, editorComposer, 1597830, 0, 261930);
                editorComposer.p(true);
                float sectionSpacing = 18;
                w.c_2.g(w.e2_2.f(companion, sectionSpacing), editorComposer);
                p1.q_2 cropArea = w.e2_2.f(w.e2_2.d(companion, 1.0f), 260);
                // The pointer handler is rebuilt only when photoCropState differs from the
                // remembered one or the slot still holds the empty marker. Otherwise the
                // remembered instance is reused across passes.
                boolean changed = editorComposer.f(photoCropState);
                Object rememberedValue = editorComposer.P();
                z0.c_2 emptyMarker = z0.j_2.a;
                if (changed || rememberedValue == emptyMarker) {
                    rememberedValue = new b0.h_2(photoCropState, 2);
                    editorComposer.m0(rememberedValue);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue;
                String imageSource = this.title;
                p1.q_2 pointerInput = j2.l0_2.a(cropArea, imageSource, handler);
                n2.q0_2 cropMeasurePolicy = w.o_2.d(p1.b_2.a, false);
                int cropHash = Long.hashCode(editorComposer.T);
                z0.i1_2 cropLocals = editorComposer.l();
                p1.q_2 cropModifier = p1.a_2.c(pointerInput, editorComposer);
                editorComposer.f0();
                if (editorComposer.S) {
                    editorComposer.k(nodeFactory);
                } else {
                    editorComposer.p0();
                }
                z0.p_2.H(cropMeasurePolicy, setMeasurePolicy, editorComposer);
                z0.p_2.H(cropLocals, setLocals, editorComposer);
                q.n_2.r(cropHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(cropModifier, setModifier, editorComposer);
                // f() is truncated toward zero before the mapping below. For example, 25 gives 25
                // / 50 - 1 = -0.5, and 50 gives 0.
                int offsetPercent = (int) photoCropState.f();
                // Maps the 0..100 offset to a vertical bias between -1 and 1
                o6.l_2.b(imageSource, "Photo de couverture", fill, new p1.i_2(0.0f, o9.b_2.i(offsetPercent, 0, 100) / 50.0f - 1.0f), n2.h_2.a, null, editorComposer, 1573296, 3992);
                w.o_2.a(q.o_2.h(fill, 2, contentColor, shape), editorComposer, 6);
                p1.i_2 badgeAlignment = p1.b_2.e;
                p1.q_2 badgeClip = t1.g_2.b(w.e2_2.m(w.s_2.a.a(companion, badgeAlignment), 54), e0.e_2.a);
                long overlayColor = w1.r_2.b;
                p1.q_2 badgeBackground = q.o_2.f(badgeClip, w1.r_2.c(0.45f, overlayColor), shape);
                n2.q0_2 badgeMeasurePolicy = w.o_2.d(badgeAlignment, false);
                int badgeHash = Long.hashCode(editorComposer.T);
                z0.i1_2 badgeLocals = editorComposer.l();
                p1.q_2 badgeModifier = p1.a_2.c(badgeBackground, editorComposer);
                editorComposer.f0();
                if (editorComposer.S) {
                    editorComposer.k(nodeFactory);
                } else {
                    editorComposer.p0();
                }
                z0.p_2.H(badgeMeasurePolicy, setMeasurePolicy, editorComposer);
                z0.p_2.H(badgeLocals, setLocals, editorComposer);
                q.n_2.r(badgeHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(badgeModifier, setModifier, editorComposer);
                // Lazily builds and caches the icon vector
                c2.g_2 imageVector = u0.k_2.k;
                // Path coordinates are in the 24 by 24 viewport given to the builder, and the fill
                // uses overlayColor.
                if (imageVector == null) {
                    c2.f_2 imageVectorBuilder = new c2.f_2("Outlined.UnfoldMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int blendMode = c2.i0_2.a;
                    w1.r0 solidColor = new w1.r0(overlayColor);
                    ae.e_2 pathBuilder = q.n_2.p(12.0f, 5.83f, 15.17f, 9.0f);
                    pathBuilder.i(1.41f, -1.41f);
                    pathBuilder.h(12.0f, 3.0f);
                    pathBuilder.h(7.41f, 7.59f);
                    q.n_2.z(pathBuilder, 8.83f, 9.0f, 12.0f, 5.83f);
                    pathBuilder.j(12.0f, 18.17f);
                    pathBuilder.h(8.83f, 15.0f);
                    pathBuilder.i(-1.41f, 1.41f);
                    pathBuilder.h(12.0f, 21.0f);
                    pathBuilder.i(4.59f, -4.59f);
                    q.n_2.z(pathBuilder, 15.17f, 15.0f, 12.0f, 18.17f);
                    c2.f_2.a(imageVectorBuilder, pathBuilder.b, 0, solidColor);
                    imageVector = imageVectorBuilder.b();
                    u0.k_2.k = imageVector;
                }
                w0.g3_2.b(imageVector, null, w.e2_2.m(companion, 28), contentColor, editorComposer, 3504, 0);
                // Closes the badge box, then the crop box.
                editorComposer.p(true);
                editorComposer.p(true);
                long secondaryColor = CoverPickerKt.colorSecondary;
                long hintSize = kg.u_2.p(13.5d);
                p1.q_2 fullWidth = w.e2_2.d(companion, 1.0f);
                float largeSpacing = 16;
                n8_2.b("Faites glisser la photo pour choisir la partie visible.", w.c_2.A(fullWidth, 30, largeSpacing), secondaryColor, hintSize, null, fontFamily, 0L, null, new l3.k_2(3), 0L, 0, false, 0, 0, null, editorComposer, 25014, 0, 260968);
                p1.q_2 previewCard = w.c_2.z(q.o_2.f(t1.g_2.b(w.e2_2.d(w.c_2.B(companion, sectionSpacing, 0.0f, 2), 1.0f), e0.e_2.b(largeSpacing)), w1.r_2.c(0.06f, contentColor), shape), 12);
                w.w_2 previewLayout = w.u_2.a(boxAlignment, startAlignment, editorComposer, 0);
                int previewHash = Long.hashCode(editorComposer.T);
                z0.i1_2 previewLocals = editorComposer.l();
                p1.q_2 previewModifier = p1.a_2.c(previewCard, editorComposer);
                editorComposer.f0();
                if (editorComposer.S) {
                    editorComposer.k(nodeFactory);
                } else {
                    editorComposer.p0();
                }
                z0.p_2.H(previewLayout, setMeasurePolicy, editorComposer);
                z0.p_2.H(previewLocals, setLocals, editorComposer);
                q.n_2.r(previewHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(previewModifier, setModifier, editorComposer);
                n8_2.b("Aperçu", null, w1.a0_2.d(4287603133L), kg.u_2.p(11.5d), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, editorComposer, 24966, 0, 261994);
                w.c_2.g(w.e2_2.f(companion, 8), editorComposer);
                w.a2_2 thumbnailRowLayout = w.z1_2.a(w.i_2.g(10), p1.b_2.w, editorComposer, 6);
                int thumbnailHash = Long.hashCode(editorComposer.T);
                z0.i1_2 thumbnailLocals = editorComposer.l();
                p1.q_2 thumbnailModifier = p1.a_2.c(companion, editorComposer);
                editorComposer.f0();
                if (editorComposer.S) {
                    editorComposer.k(nodeFactory);
                } else {
                    editorComposer.p0();
                }
                z0.p_2.H(thumbnailRowLayout, setMeasurePolicy, editorComposer);
                z0.p_2.H(thumbnailLocals, setLocals, editorComposer);
                q.n_2.r(thumbnailHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(thumbnailModifier, setModifier, editorComposer);
                // Both previews read the same truncated offset and image. They differ only in
                // label and in the value given to w.b2_2.a.
                CoverPickerKt.actionButton((int) photoCropState.f(), 384, imageSource, "Fiche", w.b2_2.a(1.4f), editorComposer);
                CoverPickerKt.actionButton((int) photoCropState.f(), 384, imageSource, "Mon espace", w.b2_2.a(1.0f), editorComposer);
                // Closes the thumbnail row, then the preview card.
                editorComposer.p(true);
                editorComposer.p(true);
                // 1.0f is always greater than zero, so this never reports. It is kept in step with
                // the 1.0f on the next line and must change along with it.
                if (!(1.0f > 0.0)) {
                    x.a_2.a("invalid weight; must be greater than zero");
                }
                w.c_2.g(new w.j1_2(1.0f, true), editorComposer);
                p1.q_2 saveBackground = q.o_2.f(t1.g_2.b(w.e2_2.d(w.c_2.B(companion, sectionSpacing, 0.0f, 2), 1.0f), e0.e_2.b(largeSpacing)), contentColor, shape);
                // flag marks a save in progress. It swaps the label and disables both the save
                // button and the link to pick another photo.
                boolean saving = this.flag;
                boolean enabled = !saving;
                // Uses | rather than || so f() runs for both onSave and photoCropState on every
                // pass. The save action is rebuilt when either has changed.
                boolean saveChanged = editorComposer.f(onSave) | editorComposer.f(photoCropState);
                Object saveAction = editorComposer.P();
                if (saveChanged || saveAction == emptyMarker) {
                    saveAction = new a0.r1_2(13, onSave, photoCropState);
                    editorComposer.m0(saveAction);
                }
                p1.q_2 clickable = w.c_2.z(q.o_2.l(saveBackground, enabled, null, null, (we.a_2) saveAction, 14), 15);
                n2.q0_2 saveMeasurePolicy = w.o_2.d(badgeAlignment, false);
                int saveHash = Long.hashCode(editorComposer.T);
                z0.i1_2 saveLocals = editorComposer.l();
                p1.q_2 saveModifier = p1.a_2.c(clickable, editorComposer);
                editorComposer.f0();
                if (editorComposer.S) {
                    editorComposer.k(nodeFactory);
                } else {
                    editorComposer.p0();
                }
                z0.p_2.H(saveMeasurePolicy, setMeasurePolicy, editorComposer);
                z0.p_2.H(saveLocals, setLocals, editorComposer);
                q.n_2.r(saveHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(saveModifier, setModifier, editorComposer);
                String saveLabel = saving ? "Enregistrement…" : "Enregistrer";
                long outlineColor = CoverPickerKt.colorOutline;
                long saveSize = kg.u_2.q(15);
                n8_2.b(saveLabel, null, outlineColor, saveSize, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, editorComposer, 1597824, 0, 261930);
                // Closes the save button box.
                editorComposer.p(true);
                long linkSize = kg.u_2.q(13);
                e3.k_2 medium = e3.k_2.e;
                n8_2.b("Choisir une autre photo", w.c_2.B(q.o_2.l(w.e2_2.d(companion, 1.0f), enabled, null, null, onPickAnother, 14), 0.0f, 14, 1), secondaryColor, linkSize, medium, fontFamily, 0L, null, new l3.k_2(3), 0L, 0, false, 0, 0, null, editorComposer, 1597830, 0, 260904);
                // Closes the root box opened first.
                editorComposer.p(true);
                return unit;
            case 3:
                List sectors = (List) payload;
                we.c_2 onSectorAction = (we.c_2) action;
                we.c_2 onSectorDetail = (we.c_2) detail;
                we.a_2 onSectorExtra = (we.a_2) extra;
                z0.f0_2 sectorComposer = (z0.f0_2) composerArg;
                ((Integer) changedArg).getClass();
                int sectorFlags = z0.p_2.J(1);
                DirectoryScreenKt.renderSectorPicker(this.title, sectors, this.flag, onSectorAction, onSectorDetail, onSectorExtra, sectorComposer, sectorFlags);
                return unit;
            case 4:
                String identityPayload = (String) payload;
                String identityDetail = (String) detail;
                String identityAction = (String) action;
                we.g_2 identityCallback = (we.g_2) extra;
                z0.f0_2 identityComposer = (z0.f0_2) composerArg;
                ((Integer) changedArg).getClass();
                int identityFlags = z0.p_2.J(1);
                DirectoryScreenKt.identityForm(this.title, identityPayload, identityDetail, identityAction, this.flag, identityCallback, identityComposer, identityFlags);
                return unit;
            // Reached by kind 5 and by any unknown kind. detail is cast to List, which only the
            // kind-5 constructor stores there.
            default:
                String paymentPayload = (String) payload;
                List paymentItems = (List) detail;
                we.a_2 paymentAction = (we.a_2) action;
                we.a_2 paymentExtra = (we.a_2) extra;
                z0.f0_2 paymentComposer = (z0.f0_2) composerArg;
                ((Integer) changedArg).getClass();
                int paymentFlags = z0.p_2.J(1);
                PaymentScreens.showPaymentConfirmed(this.title, paymentPayload, paymentItems, this.flag, paymentAction, paymentExtra, paymentComposer, paymentFlags);
                return unit;
        }
    }
}
