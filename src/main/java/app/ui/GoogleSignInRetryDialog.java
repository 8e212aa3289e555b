/*
 * Compose content lambda for a prompt shown when a message has not yet been received. Mode 0, from
 * the three-argument constructor, draws the body into the caller's composer: a bordered box with a
 * delay icon, a title, an explanation, a button block that depends on whether onGoogleRetry is
 * present, an Annuler action and a closing note. Mode 1, from the four-argument constructor,
 * instead forwards all three callbacks to LoginScreensKt.Container. The callbacks are fixed per
 * instance.
 */
package app.ui;

import app.assets.DelayIcon;
import app.theme.AppTypography;
import app.util.DimenUtils;
import w0.n8_2;
import app.pipeline.y8;

public final class GoogleSignInRetryDialog implements kotlin.jvm.functions.Function2 {
	// 0 renders the dialog body, 1 delegates to the container composable
	public final int mode;
	public final kotlin.jvm.functions.Function0 onGoogleRetry;
	public final kotlin.jvm.functions.Function0 onWhatsAppRetry;
	public final kotlin.jvm.functions.Function0 onCancel;

	public GoogleSignInRetryDialog(kotlin.jvm.functions.Function0 onGoogleRetry, kotlin.jvm.functions.Function0 onWhatsAppRetry, kotlin.jvm.functions.Function0 onCancel) {
		mode = 0;
		this.onGoogleRetry = onGoogleRetry;
		this.onWhatsAppRetry = onWhatsAppRetry;
		this.onCancel = onCancel;
	}

	public GoogleSignInRetryDialog(kotlin.jvm.functions.Function0 onGoogleRetry, kotlin.jvm.functions.Function0 onWhatsAppRetry, kotlin.jvm.functions.Function0 onCancel, int unused) {
		mode = 1;
		this.onGoogleRetry = onGoogleRetry;
		this.onWhatsAppRetry = onWhatsAppRetry;
		this.onCancel = onCancel;
	}

	@Override public final Object invoke(Object composer, Object changed) {
		switch (mode) {
			case 0: {
				androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
				int i = (Integer)changed;
				// Work is skipped only when the low two bits of changed equal 2 and the composer
				// may skip. The cast means changed must be an Integer.
				if ((i & 3) != 2 || !composer2.getSkipping()) {
					androidx.compose.ui.Alignment alignment0 = p1.b_2.e;
					androidx.compose.ui.Modifier.Companion modifier0 = p1.n_2.a;
					androidx.compose.ui.Modifier modifier1 = q.o_2.f(t1.g_2.b(w.e2_2.m(modifier0, 84), e0.e_2.a), AppColors.BorderColor, w1.a0_2.b);
					androidx.compose.ui.layout.MeasurePolicy measurePolicy0 = w.o_2.d(alignment0, false);
					int j0 = z0.p_2.t(composer2);
					androidx.compose.runtime.CompositionLocalMap compositionContext = composer2.getCurrentCompositionLocalMap();
					androidx.compose.ui.Modifier resolvedModifier = p1.a_2.c(modifier1, composer2);
					p2.h_2.r.getClass();
					kotlin.jvm.functions.Function0 factory = p2.g_2.b;
					// createNode is valid only while inserting; otherwise the node from the
					// previous pass is reused. Everything up to endNode, including the icon,
					// belongs to that box.
					composer2.startReusableNode();
					if(composer2.getInserting()) {
						composer2.createNode(factory);
					}
					else {
						composer2.useNode();
					}
					z0.p_2.H(measurePolicy0, p2.g_2.f, composer2);
					z0.p_2.H(compositionContext, p2.g_2.e, composer2);
					z0.p_2.H(j0, p2.g_2.g, composer2);
					z0.p_2.D(composer2, p2.g_2.h);
					z0.p_2.H(resolvedModifier, p2.g_2.d, composer2);
					androidx.compose.ui.graphics.vector.ImageVector iconVector0 = DelayIcon.get();
					long color0 = AppColors.TertiaryColor;
					w0.g3_2.b(iconVector0, null, w.e2_2.m(modifier0, 38), color0, composer2, 3504, 0);
					// Ending the node here keeps the texts and buttons that follow outside the
					// icon box.
					composer2.endNode();
					w.c_2.g(w.e2_2.f(modifier0, 26), composer2);
					long color1 = AppColors.PrimaryColor;
					long fontSize0 = DimenUtils.sp(22);
					androidx.compose.ui.text.font.FontWeight fontWeight = e3.k_2.u;
					y8 appTypography0 = AppTypography.typography;
					androidx.compose.ui.text.style.TextAlign semanticsBlock0 = l3.k_2.box(3);
					androidx.compose.ui.text.font.FontFamily fontFamily = e3.q_2.a;
					String s = "WhatsApp tarde \u00E0 r\u00E9pondre";
					n8_2.b(s, null, color1, fontSize0, fontWeight, fontFamily, 0L, null, semanticsBlock0, 0L, 0, false, 0, 0, null, composer2, 14180742, 0, 260906);
					w.c_2.g(w.e2_2.f(modifier0, 10), composer2);
					String s1 = "Votre message n\'est pas encore arriv\u00E9 chez nous. Vous pouvez attendre encore un peu, ou passer par un autre moyen.";
					long color3 = AppColors.SecondaryColor;
					long fontSize1 = DimenUtils.sp(15);
					long lineHeight0 = DimenUtils.sp(22);
					androidx.compose.ui.text.style.TextAlign semanticsBlock1 = l3.k_2.box(3);
					n8_2.b(s1, null, color3, fontSize1, null, fontFamily, 0L, null, semanticsBlock1, lineHeight0, 0, false, 0, 0, null, composer2, 12607878, 48, 258922);
					w.c_2.g(w.e2_2.f(modifier0, 30), composer2);
					kotlin.jvm.functions.Function0 function00 = this.onGoogleRetry;
					kotlin.jvm.functions.Function0 function01 = this.onWhatsAppRetry;
					// When onGoogleRetry is null, onWhatsAppRetry alone drives the primary
					// ActionButton with no style. Otherwise onGoogleRetry takes that slot with
					// MutedStyle, and onWhatsAppRetry moves to a SecondaryButton below an extra
					// gap.
					if(function00 == null) {
						// The two branches use different group keys, so switching between them
						// replaces the emitted buttons instead of reusing slots laid out for the
						// other branch.
						composer2.startReplaceGroup(953890405);
						LoginScreensKt.ActionButton("R\u00E9essayer avec WhatsApp", false, function01, null, false, composer2, 6, 26);
						composer2.endReplaceGroup();
					}
					else {
						composer2.startReplaceGroup(953545561);
						LoginScreensKt.ActionButton("Continuer avec Google", false, function00, AuthScreensKt.MutedStyle, false, composer2, 3078, 18);
						w.c_2.g(w.e2_2.f(modifier0, 8), composer2);
						LoginScreensKt.SecondaryButton("R\u00E9essayer avec WhatsApp", true, function01, null, composer2, 54, 20);
						composer2.endReplaceGroup();
					}
					// Annuler is emitted after either branch and is always wired to onCancel.
					LoginScreensKt.SecondaryButton("Annuler", false, this.onCancel, null, composer2, 6, 22);
					w.c_2.g(w.e2_2.f(modifier0, 14), composer2);
					String s2 = "L\'\u00E9quipe est pr\u00E9venue automatiquement.";
					androidx.compose.ui.text.style.TextAlign semanticsBlock2 = l3.k_2.box(3);
					// The note uses 12.5 through spDecimal, the only non-integer size here, and
					// the same colour as the explanation.
					long fontSize2 = DimenUtils.spDecimal(12.5);
					n8_2.b(s2, null, color3, fontSize2, null, fontFamily, 0L, null, semanticsBlock2, 0L, 0, false, 0, 0, null, composer2, 12607878, 0, 260970);
				}
				else {
					composer2.skipToGroupEnd();
				}
				return ie.a0_2.a;
			}
			default: {
				androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer)composer;
				((Integer)changed).intValue();
				// Container may receive a null onGoogleRetry. The changed value handed on is
				// z0.p_2.J(1), not the incoming one.
				int j0 = z0.p_2.J(1);
				LoginScreensKt.Container(onGoogleRetry, onWhatsAppRetry, onCancel, composer3, j0);
				return ie.a0_2.a;
			}
		}
	}
}
