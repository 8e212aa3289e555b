/*
 * Puts six composable screens behind one Function2 so that each can be handed around as a
 * composable lambda. Each constructor records a kind and stores its arguments in the shared Object
 * fields. invoke then casts those fields back according to kind. Kinds 0, 1, 3 and 4, and the
 * default branch, forward to NavMenu, DirectoryScreenKt or PaymentScreens. Kind 2 builds a
 * cover-photo cropping editor inline through the Compose Composer, as nested layout nodes: a
 * header, a draggable crop box with a badge, a preview card and save controls. What a field means
 * depends on the kind that wrote it.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

import app.theme.AppTypography;
import app.ui2.DirectoryScreenKt;
import app.ui2.PaymentScreens;

import w0.n8_2;
import app.pipeline.y8;

public final class CoverPhotoEditorContent implements kotlin.jvm.functions.Function2 {

    public final String title;
    /**
     * payload, detail, action and extra are typed Object because each constructor puts a different
     * type in them. invoke's casts for the current kind must match what that kind's constructor
     * stored, or a ClassCastException follows.
     */
    public final Object payload;
    public final Object detail;
    public final Object action;
    /**
     * In kind 2, flag is a saving state: when it is true, both the save box and the pick-another
     * link are disabled, and the save label switches to "Enregistrement…".
     */
    public final boolean flag;
    public final Object extra;
    /**
     * Each constructor sets this to a value from 0 to 5. The kind 4 constructor is declared after
     * the kind 5 one. invoke sends 5, and any value outside 0 to 4, to its default branch.
     */
    public final int kind;

    /**
     * Kind 0 stores the Function1 in action and the modifier in extra, the same fields invoke's
     * case 0 casts back to those types.
     */
    public CoverPhotoEditorContent(String title, kotlin.jvm.functions.Function1 action, androidx.compose.ui.Modifier modifier, boolean flag, String payload, String detail, int flags) {
        this.kind = 0;
        this.title = title;
        this.action = action;
        this.extra = modifier;
        this.flag = flag;
        this.payload = payload;
        this.detail = detail;
    }

    public CoverPhotoEditorContent(ComposeDetail composeDetail, boolean flag, kotlin.jvm.functions.Function0 action, androidx.compose.ui.Modifier modifier, String title, String payload, int flags) {
        this.kind = 1;
        this.detail = composeDetail;
        this.flag = flag;
        this.action = action;
        this.extra = modifier;
        this.title = title;
        this.payload = payload;
    }

    /**
     * Kind 2 keeps the crop offset as a MutableFloatState in payload. onSave, onPickAnother and
     * onClose go into action, detail and extra. title is later read as the image source.
     */
    public CoverPhotoEditorContent(String title, androidx.compose.runtime.MutableFloatState photoCropState, boolean flag, kotlin.jvm.functions.Function1 onSave, kotlin.jvm.functions.Function0 onPickAnother, kotlin.jvm.functions.Function0 onClose) {
        this.kind = 2;
        this.title = title;
        this.payload = photoCropState;
        this.flag = flag;
        this.action = onSave;
        this.detail = onPickAnother;
        this.extra = onClose;
    }

    /**
     * Kind 3 stores the list in payload and the two Function1 values in action and detail.
     */
    public CoverPhotoEditorContent(String title, List list, boolean flag, kotlin.jvm.functions.Function1 action, kotlin.jvm.functions.Function1 detail, kotlin.jvm.functions.Function0 extra, int flags) {
        this.kind = 3;
        this.title = title;
        this.payload = list;
        this.flag = flag;
        this.action = action;
        this.detail = detail;
        this.extra = extra;
    }

    /**
     * Kind 5 stores its List in detail, not payload as kind 3 does, and invoke's default branch
     * reads it from there.
     */
    public CoverPhotoEditorContent(String title, String payload, List list, boolean flag, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 extra, int flags) {
        this.kind = 5;
        this.title = title;
        this.payload = payload;
        this.detail = list;
        this.flag = flag;
        this.action = action;
        this.extra = extra;
    }

    /**
     * In kind 4, payload, detail and action all hold Strings, and extra holds the Function4 passed
     * on to identityForm.
     */
    public CoverPhotoEditorContent(String title, String payload, String detail, String action, boolean flag, kotlin.jvm.functions.Function4 extra, int flags) {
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
        // The fields are copied into locals once, and each branch casts only the ones its kind
        // set. In the forwarding branches, changedArg is only checked to be an Integer: getClass
        // throws NullPointerException on null. The flags passed on come from z0.p_2.J(1).
        int kind = this.kind;
        kotlin.Unit unit = ie.a0_2.a;
        Object extra = this.extra;
        Object action = this.action;
        Object detail = this.detail;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) action;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) extra;
                String payloadText = (String) payload;
                String detailText = (String) detail;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = z0.p_2.J(1);
                NavMenu.drawMenu(this.title, callback, modifier, this.flag, payloadText, detailText, composer, updateChangedFlags);
                return unit;
            case 1:
                ComposeDetail composeDetail = (ComposeDetail) detail;
                kotlin.jvm.functions.Function0 itemAction = (kotlin.jvm.functions.Function0) action;
                androidx.compose.ui.Modifier itemModifier = (androidx.compose.ui.Modifier) extra;
                String itemPayload = (String) payload;
                androidx.compose.runtime.Composer itemComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int itemFlags = z0.p_2.J(1);
                NavMenu.drawMenuItem(composeDetail, this.flag, itemAction, itemModifier, this.title, itemPayload, itemComposer, itemFlags);
                return unit;
            case 2:
                androidx.compose.runtime.MutableFloatState photoCropState = (androidx.compose.runtime.MutableFloatState) payload;
                kotlin.jvm.functions.Function1 onSave = (kotlin.jvm.functions.Function1) action;
                kotlin.jvm.functions.Function0 onPickAnother = (kotlin.jvm.functions.Function0) detail;
                kotlin.jvm.functions.Function0 onClose = (kotlin.jvm.functions.Function0) extra;
                androidx.compose.runtime.Composer editorComposer = (androidx.compose.runtime.Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Uses the standard Compose skip test on the low two bits of the changed value.
                // For example, changed 2 gives false here, while 0 or 1 gives true.
                boolean shouldCompose = (intValue & 3) != 2;
                androidx.compose.runtime.Applier arrangement = editorComposer.getApplier();
                // The editor is skipped with skipToGroupEnd only when the bits equal 2 and the
                // composer also reports that it is skipping. Otherwise the whole tree below is
                // emitted again.
                if (!(shouldCompose || !editorComposer.getSkipping())) {
                    editorComposer.skipToGroupEnd();
                    return unit;
                }
                // The same fill modifier is reused later for the cropped image and for the overlay
                // drawn on top of it.
                androidx.compose.ui.Modifier fill = w.e2_2.c;
                long primaryColor = CoverPickerKt.colorPrimary;
                androidx.compose.ui.graphics.Shape shape = w1.a0_2.b;
                androidx.compose.ui.Modifier border = w.c_2.K(w.c_2.K(q.o_2.f(fill, primaryColor, shape), w.c_2.d), w.c_2.f);
                androidx.compose.foundation.layout.Arrangement.Vertical boxAlignment = w.i_2.c;
                androidx.compose.ui.Alignment.Horizontal startAlignment = p1.b_2.z;
                // Every layout node in this branch follows the same order of steps. First compute
                // a measure policy, take the composer's compound hash, the current
                // CompositionLocalMap and the materialized modifier. Then call startReusableNode,
                // apply these values through z0.p_2.H with the p2.g_2 setters, and close the node
                // later with endNode. The start and end calls must stay balanced and in the same
                // order on every pass, or node reuse goes out of step.
                androidx.compose.ui.layout.MeasurePolicy rememberBoxLayout = w.u_2.a(boxAlignment, startAlignment, editorComposer, 0);
                int rootHash = z0.p_2.t(editorComposer);
                androidx.compose.runtime.CompositionLocalMap rootLocals = editorComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier rootModifier = p1.a_2.c(border, editorComposer);
                p2.h_2.r.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = p2.g_2.b;
                // createNode runs only while the composer is inserting for the first time. On
                // later passes useNode reattaches the existing node, and the calls below update it
                // in place.
                editorComposer.startReusableNode();
                if (editorComposer.getInserting()) {
                    editorComposer.createNode(nodeFactory);
                } else {
                    editorComposer.useNode();
                }
                kotlin.jvm.functions.Function2 setMeasurePolicy = p2.g_2.f;
                z0.p_2.H(rememberBoxLayout, setMeasurePolicy, editorComposer);
                kotlin.jvm.functions.Function2 setLocals = p2.g_2.e;
                z0.p_2.H(rootLocals, setLocals, editorComposer);
                Integer rootHashValue = rootHash;
                kotlin.jvm.functions.Function2 setHash = p2.g_2.g;
                z0.p_2.H(rootHashValue, setHash, editorComposer);
                kotlin.jvm.functions.Function1 initNode = p2.g_2.h;
                z0.p_2.D(editorComposer, initNode);
                kotlin.jvm.functions.Function2 setModifier = p2.g_2.d;
                z0.p_2.H(rootModifier, setModifier, editorComposer);
                androidx.compose.ui.Alignment.Vertical verticalCenter = p1.b_2.x;
                float headerPadding = 6;
                androidx.compose.ui.Modifier.Companion companion = p1.n_2.a;
                androidx.compose.ui.Modifier paddingWithMask = w.c_2.D(companion, headerPadding, headerPadding, 0.0f, 0.0f, 12);
                // Header row: it is padded through w.c_2.D with 6 and 6, centres its children
                // vertically, and holds the onClose control and the title text.
                androidx.compose.ui.layout.MeasurePolicy rememberRowLayout = w.z1_2.a(w.i_2.a, verticalCenter, editorComposer, 48);
                int headerHash = z0.p_2.t(editorComposer);
                androidx.compose.runtime.CompositionLocalMap headerLocals = editorComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier headerModifier = p1.a_2.c(paddingWithMask, editorComposer);
                editorComposer.startReusableNode();
                if (editorComposer.getInserting()) {
                    editorComposer.createNode(nodeFactory);
                } else {
                    editorComposer.useNode();
                }
                z0.p_2.H(rememberRowLayout, setMeasurePolicy, editorComposer);
                z0.p_2.H(headerLocals, setLocals, editorComposer);
                q.n_2.r(headerHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(headerModifier, setModifier, editorComposer);
                w0.p_2.f(onClose, null, false, null, null, ComposeStatusUi.ContentSlotB, editorComposer, 1572864, 62);
                long contentColor = w1.r_2.c;
                long titleSize = kg.u_2.q(17);
                androidx.compose.ui.text.font.FontWeight bold = e3.k_2.f;
                y8 textStyle = AppTypography.typography;
                androidx.compose.ui.text.font.FontFamily fontFamily = e3.q_2.a;
                n8_2.b("Ajuster la couverture", null, contentColor, titleSize, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, editorComposer, 1597830, 0, 261930);
                // Closes the header row. The spacer of 18 and the crop box that follow are its
                // siblings inside the root column.
                editorComposer.endNode();
                float sectionSpacing = 18;
                w.c_2.g(w.e2_2.f(companion, sectionSpacing), editorComposer);
                androidx.compose.ui.Modifier cropArea = w.e2_2.f(w.e2_2.d(companion, 1.0f), 260);
                // The drag handler is rebuilt only when photoCropState changes, or when the slot
                // still holds z0.j_2.a (nothing remembered yet). Otherwise the same b0.h_2
                // instance, which wraps photoCropState, is reused across recompositions.
                boolean changed = editorComposer.changed(photoCropState);
                Object rememberedValue = editorComposer.rememberedValue();
                Object emptyMarker = z0.j_2.a;
                if (changed || rememberedValue == emptyMarker) {
                    rememberedValue = new b0.h_2(photoCropState, 2);
                    editorComposer.updateRememberedValue(rememberedValue);
                }
                PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue;
                String imageSource = this.title;
                // title, named imageSource from here on, is handed to j2.l0_2.a together with the
                // handler, and later to the image call and to both action buttons.
                androidx.compose.ui.Modifier pointerInput = j2.l0_2.a(cropArea, imageSource, handler);
                androidx.compose.ui.layout.MeasurePolicy cropMeasurePolicy = w.o_2.d(p1.b_2.a, false);
                int cropHash = z0.p_2.t(editorComposer);
                androidx.compose.runtime.CompositionLocalMap cropLocals = editorComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier cropModifier = p1.a_2.c(pointerInput, editorComposer);
                editorComposer.startReusableNode();
                if (editorComposer.getInserting()) {
                    editorComposer.createNode(nodeFactory);
                } else {
                    editorComposer.useNode();
                }
                z0.p_2.H(cropMeasurePolicy, setMeasurePolicy, editorComposer);
                z0.p_2.H(cropLocals, setLocals, editorComposer);
                q.n_2.r(cropHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(cropModifier, setModifier, editorComposer);
                // The float is read during composition, so changing it recomposes this branch, and
                // the cast truncates it: 37.8 becomes 37. If o9.b_2.i returns 37 unchanged, the
                // bias is 37 / 50 - 1 = -0.26. Values 0, 50 and 100 give -1, 0 and 1.
                int offsetPercent = (int) photoCropState.getFloatValue();
                // Maps the 0..100 offset to a vertical bias between -1 and 1
                o6.l_2.b(imageSource, "Photo de couverture", fill, new androidx.compose.ui.BiasAlignment(0.0f, o9.b_2.i(offsetPercent, 0, 100) / 50.0f - 1.0f), n2.h_2.a, null, editorComposer, 1573296, 3992);
                // This element is emitted after the image inside the same crop box, so it is drawn
                // above the image. It uses fill, 2, contentColor and the shared shape.
                w.o_2.a(q.o_2.h(fill, 2, contentColor, shape), editorComposer, 6);
                androidx.compose.ui.Alignment badgeAlignment = p1.b_2.e;
                // The badge box is sized 54 through w.e2_2.m and aligned with p1.b_2.e inside the
                // crop box. Its background is overlayColor passed through w1.r_2.c with 0.45.
                androidx.compose.ui.Modifier badgeClip = t1.g_2.b(w.e2_2.m(w.s_2.a.align(companion, badgeAlignment), 54), e0.e_2.a);
                long overlayColor = w1.r_2.b;
                androidx.compose.ui.Modifier badgeBackground = q.o_2.f(badgeClip, w1.r_2.c(0.45f, overlayColor), shape);
                androidx.compose.ui.layout.MeasurePolicy badgeMeasurePolicy = w.o_2.d(badgeAlignment, false);
                int badgeHash = z0.p_2.t(editorComposer);
                androidx.compose.runtime.CompositionLocalMap badgeLocals = editorComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier badgeModifier = p1.a_2.c(badgeBackground, editorComposer);
                editorComposer.startReusableNode();
                if (editorComposer.getInserting()) {
                    editorComposer.createNode(nodeFactory);
                } else {
                    editorComposer.useNode();
                }
                z0.p_2.H(badgeMeasurePolicy, setMeasurePolicy, editorComposer);
                z0.p_2.H(badgeLocals, setLocals, editorComposer);
                q.n_2.r(badgeHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(badgeModifier, setModifier, editorComposer);
                // Lazily builds and caches the icon vector
                androidx.compose.ui.graphics.vector.ImageVector imageVector = u0.k_2.k;
                // The cache is the static field u0.k_2.k, shared by all instances. The path below
                // is built only while that field is null, and its fill is overlayColor as it was
                // at that first build.
                if (imageVector == null) {
                    androidx.compose.ui.graphics.vector.ImageVector.Builder imageVectorBuilder = c2.f_2.invoke("Outlined.UnfoldMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int blendMode = c2.i0_2.a;
                    w1.r0 solidColor = new w1.r0(overlayColor);
                    // The path traces two chevrons in the 24 by 24 viewport: an upper one spanning
                    // y 3 to 9 and a lower one spanning y 15 to 21.
                    androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = q.n_2.p(12.0f, 5.83f, 15.17f, 9.0f);
                    pathBuilder.lineToRelative(1.41f, -1.41f);
                    pathBuilder.lineTo(12.0f, 3.0f);
                    pathBuilder.lineTo(7.41f, 7.59f);
                    q.n_2.z(pathBuilder, 8.83f, 9.0f, 12.0f, 5.83f);
                    pathBuilder.moveTo(12.0f, 18.17f);
                    pathBuilder.lineTo(8.83f, 15.0f);
                    pathBuilder.lineToRelative(-1.41f, 1.41f);
                    pathBuilder.lineTo(12.0f, 21.0f);
                    pathBuilder.lineToRelative(4.59f, -4.59f);
                    q.n_2.z(pathBuilder, 15.17f, 15.0f, 12.0f, 18.17f);
                    c2.f_2.a(imageVectorBuilder, pathBuilder.getNodes(), 0, solidColor);
                    imageVector = imageVectorBuilder.build();
                    u0.k_2.k = imageVector;
                }
                w0.g3_2.b(imageVector, null, w.e2_2.m(companion, 28), contentColor, editorComposer, 3504, 0);
                // These two endNode calls close the badge box and then the crop box, returning to
                // the root column.
                editorComposer.endNode();
                editorComposer.endNode();
                long secondaryColor = CoverPickerKt.colorSecondary;
                long hintSize = kg.u_2.p(13.5d);
                androidx.compose.ui.Modifier fullWidth = w.e2_2.d(companion, 1.0f);
                float largeSpacing = 16;
                // The hint text uses colorSecondary at size 13.5 and the shared font family,
                // padded through w.c_2.A with 30 and 16.
                n8_2.b("Faites glisser la photo pour choisir la partie visible.", w.c_2.A(fullWidth, 30, largeSpacing), secondaryColor, hintSize, null, fontFamily, 0L, null, l3.k_2.box(3), 0L, 0, false, 0, 0, null, editorComposer, 25014, 0, 260968);
                // Preview card: it is padded by sectionSpacing (18) through w.c_2.B, made full
                // width, clipped with e0.e_2.b(16), and filled with contentColor passed through
                // w1.r_2.c with 0.06. A final 12 is applied through w.c_2.z.
                androidx.compose.ui.Modifier previewCard = w.c_2.z(q.o_2.f(t1.g_2.b(w.e2_2.d(w.c_2.B(companion, sectionSpacing, 0.0f, 2), 1.0f), e0.e_2.b(largeSpacing)), w1.r_2.c(0.06f, contentColor), shape), 12);
                androidx.compose.ui.layout.MeasurePolicy previewLayout = w.u_2.a(boxAlignment, startAlignment, editorComposer, 0);
                int previewHash = z0.p_2.t(editorComposer);
                androidx.compose.runtime.CompositionLocalMap previewLocals = editorComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier previewModifier = p1.a_2.c(previewCard, editorComposer);
                editorComposer.startReusableNode();
                if (editorComposer.getInserting()) {
                    editorComposer.createNode(nodeFactory);
                } else {
                    editorComposer.useNode();
                }
                z0.p_2.H(previewLayout, setMeasurePolicy, editorComposer);
                z0.p_2.H(previewLocals, setLocals, editorComposer);
                q.n_2.r(previewHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(previewModifier, setModifier, editorComposer);
                n8_2.b("Aperçu", null, w1.a0_2.d(4287603133L), kg.u_2.p(11.5d), null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, editorComposer, 24966, 0, 261994);
                w.c_2.g(w.e2_2.f(companion, 8), editorComposer);
                // The thumbnail row is spaced by 10. Its two action buttons share the width with
                // weights 1.4 and 1.0, so the first one gets 1.4 / 2.4, about 58 percent, of the
                // space left after spacing.
                androidx.compose.ui.layout.MeasurePolicy thumbnailRowLayout = w.z1_2.a(w.i_2.g(10), p1.b_2.w, editorComposer, 6);
                int thumbnailHash = z0.p_2.t(editorComposer);
                androidx.compose.runtime.CompositionLocalMap thumbnailLocals = editorComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier thumbnailModifier = p1.a_2.c(companion, editorComposer);
                editorComposer.startReusableNode();
                if (editorComposer.getInserting()) {
                    editorComposer.createNode(nodeFactory);
                } else {
                    editorComposer.useNode();
                }
                z0.p_2.H(thumbnailRowLayout, setMeasurePolicy, editorComposer);
                z0.p_2.H(thumbnailLocals, setLocals, editorComposer);
                q.n_2.r(thumbnailHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(thumbnailModifier, setModifier, editorComposer);
                // Both buttons get the current truncated offset and the image source, so they
                // follow the crop as it is dragged.
                CoverPickerKt.actionButton((int) photoCropState.getFloatValue(), 384, imageSource, "Fiche", new androidx.compose.foundation.layout.LayoutWeightElement(1.4f, true), editorComposer);
                CoverPickerKt.actionButton((int) photoCropState.getFloatValue(), 384, imageSource, "Mon espace", new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true), editorComposer);
                // Closes the thumbnail row, then the preview card.
                editorComposer.endNode();
                editorComposer.endNode();
                if (!(1.0f > 0.0)) {
                    x.a_2.a("invalid weight; must be greater than zero");
                }
                // A LayoutWeightElement of 1.0 passed to w.c_2.g takes the column's leftover
                // height, which places the save box and the link below it.
                w.c_2.g(new androidx.compose.foundation.layout.LayoutWeightElement(1.0f, true), editorComposer);
                androidx.compose.ui.Modifier saveBackground = q.o_2.f(t1.g_2.b(w.e2_2.d(w.c_2.B(companion, sectionSpacing, 0.0f, 2), 1.0f), e0.e_2.b(largeSpacing)), contentColor, shape);
                boolean saving = this.flag;
                boolean enabled = !saving;
                // The save lambda is rebuilt only when onSave or photoCropState changes. The
                // non-short-circuit | makes both changed calls run, since each one reads its own
                // composer slot.
                boolean saveChanged = editorComposer.changed(onSave) | editorComposer.changed(photoCropState);
                Object saveAction = editorComposer.rememberedValue();
                if (saveChanged || saveAction == emptyMarker) {
                    saveAction = new a0.r1_2(13, onSave, photoCropState);
                    editorComposer.updateRememberedValue(saveAction);
                }
                // The save box's click handling gets enabled (not saving) and the remembered save
                // lambda.
                androidx.compose.ui.Modifier clickable = w.c_2.z(q.o_2.l(saveBackground, enabled, null, null, (kotlin.jvm.functions.Function0) saveAction, 14), 15);
                androidx.compose.ui.layout.MeasurePolicy saveMeasurePolicy = w.o_2.d(badgeAlignment, false);
                int saveHash = z0.p_2.t(editorComposer);
                androidx.compose.runtime.CompositionLocalMap saveLocals = editorComposer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier saveModifier = p1.a_2.c(clickable, editorComposer);
                editorComposer.startReusableNode();
                if (editorComposer.getInserting()) {
                    editorComposer.createNode(nodeFactory);
                } else {
                    editorComposer.useNode();
                }
                z0.p_2.H(saveMeasurePolicy, setMeasurePolicy, editorComposer);
                z0.p_2.H(saveLocals, setLocals, editorComposer);
                q.n_2.r(saveHash, editorComposer, setHash, editorComposer, initNode);
                z0.p_2.H(saveModifier, setModifier, editorComposer);
                // The label reflects flag, e.g. flag false shows "Enregistrer".
                String saveLabel = saving ? "Enregistrement…" : "Enregistrer";
                long outlineColor = CoverPickerKt.colorOutline;
                long saveSize = kg.u_2.q(15);
                n8_2.b(saveLabel, null, outlineColor, saveSize, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, editorComposer, 1597824, 0, 261930);
                editorComposer.endNode();
                long linkSize = kg.u_2.q(13);
                androidx.compose.ui.text.font.FontWeight medium = e3.k_2.e;
                // The link shares the save box's enabled state but calls onPickAnother directly,
                // with no remembered wrapper.
                n8_2.b("Choisir une autre photo", w.c_2.B(q.o_2.l(w.e2_2.d(companion, 1.0f), enabled, null, null, onPickAnother, 14), 0.0f, 14, 1), secondaryColor, linkSize, medium, fontFamily, 0L, null, l3.k_2.box(3), 0L, 0, false, 0, 0, null, editorComposer, 1597830, 0, 260904);
                // Closes the root column opened at the start of this branch.
                editorComposer.endNode();
                return unit;
            case 3:
                // Kind 3 passes the list, both Function1 callbacks and the Function0 through to
                // renderSectorPicker unchanged.
                List sectors = (List) payload;
                kotlin.jvm.functions.Function1 onSectorAction = (kotlin.jvm.functions.Function1) action;
                kotlin.jvm.functions.Function1 onSectorDetail = (kotlin.jvm.functions.Function1) detail;
                kotlin.jvm.functions.Function0 onSectorExtra = (kotlin.jvm.functions.Function0) extra;
                androidx.compose.runtime.Composer sectorComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int sectorFlags = z0.p_2.J(1);
                DirectoryScreenKt.renderSectorPicker(this.title, sectors, this.flag, onSectorAction, onSectorDetail, onSectorExtra, sectorComposer, sectorFlags);
                return unit;
            case 4:
                String identityPayload = (String) payload;
                String identityDetail = (String) detail;
                String identityAction = (String) action;
                kotlin.jvm.functions.Function4 identityCallback = (kotlin.jvm.functions.Function4) extra;
                androidx.compose.runtime.Composer identityComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int identityFlags = z0.p_2.J(1);
                DirectoryScreenKt.identityForm(this.title, identityPayload, identityDetail, identityAction, this.flag, identityCallback, identityComposer, identityFlags);
                return unit;
            default:
                // This branch handles kind 5 and any unknown kind with kind 5's casts. A kind
                // whose fields hold other types would throw ClassCastException here; kind 0's
                // String detail, for example, is not a List.
                String paymentPayload = (String) payload;
                List paymentItems = (List) detail;
                kotlin.jvm.functions.Function0 paymentAction = (kotlin.jvm.functions.Function0) action;
                kotlin.jvm.functions.Function0 paymentExtra = (kotlin.jvm.functions.Function0) extra;
                androidx.compose.runtime.Composer paymentComposer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int paymentFlags = z0.p_2.J(1);
                PaymentScreens.showPaymentConfirmed(this.title, paymentPayload, paymentItems, this.flag, paymentAction, paymentExtra, paymentComposer, paymentFlags);
                return unit;
        }
    }
}
