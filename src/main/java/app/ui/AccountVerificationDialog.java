/*
 * Compose content lambda for an account check prompt, whose output depends on switchId. Mode 0
 * draws the body into the given composer: a bordered box holding a security icon, a title, a
 * message around the masked phone number, an optional note, then the confirm and not-my-account
 * actions. Mode 1 forwards accountInfo and both callbacks to LoginScreensKt.Frame, and every other
 * value forwards them to LoginScreensKt.PulseFrame. All three values are fixed at construction and
 * read on each invocation.
 */
package app.ui;

import app.assets.PhoneMask;
import app.assets.SecurityIcon;
import app.profile.AuthState;
import app.theme.AppTypography;
import app.util.DimenUtils;
import w0.n8_2;
import app.pipeline.y8;

public final class AccountVerificationDialog implements kotlin.jvm.functions.Function2 {
	// 0 renders the dialog body, 1 and 2 delegate to the frame composables
	public final int switchId;
	public final AuthState accountInfo;
	public final kotlin.jvm.functions.Function0 onConfirm;
	public final kotlin.jvm.functions.Function0 onNotMyAccount;

	/**
	 * Always selects mode 0; the five-argument constructor takes switchId explicitly for the frame
	 * modes.
	 */
	public AccountVerificationDialog(AuthState accountInfo, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onNotMyAccount) {
		this.switchId = 0;
		this.accountInfo = accountInfo;
		this.onConfirm = onConfirm;
		this.onNotMyAccount = onNotMyAccount;
	}

	public AccountVerificationDialog(AuthState accountInfo, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onNotMyAccount, int unused, int switchId) {
		this.switchId = switchId;
		this.accountInfo = accountInfo;
		this.onConfirm = onConfirm;
		this.onNotMyAccount = onNotMyAccount;
	}

	@Override public final Object invoke(Object composer, Object changed) {
		kotlin.jvm.functions.Function0 onNotMyAccount = this.onNotMyAccount;
		kotlin.jvm.functions.Function0 onConfirm = this.onConfirm;
		AuthState accountInfo = this.accountInfo;
		switch (switchId) {
		case 0: {
			androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
			int i = (Integer)changed;
			// The body is skipped only when the low two bits of changed equal 2 and the composer
			// may skip. changed must be an Integer or the cast throws.
			if((i & 3) != 2 || !composer2.getSkipping()) {
				androidx.compose.ui.Alignment alignment = p1.b_2.e;
				androidx.compose.ui.Modifier.Companion modifier0 = p1.n_2.a;
				androidx.compose.ui.Modifier boxModifier = q.o_2.f(t1.g_2.b(w.e2_2.m(modifier0, 84), e0.e_2.a), AppColors.BorderColor, w1.a0_2.b);
				androidx.compose.ui.layout.MeasurePolicy measurePolicy0 = w.o_2.d(alignment, false);
				int j0 = z0.p_2.t(composer2);
				androidx.compose.runtime.CompositionLocalMap compositionContext0 = composer2.getCurrentCompositionLocalMap();
				androidx.compose.ui.Modifier resolvedModifier = p1.a_2.c(boxModifier, composer2);
				p2.h_2.r.getClass();
				kotlin.jvm.functions.Function0 factory = p2.g_2.b;
				// createNode is valid only while inserting; on later passes useNode reuses the
				// existing node. The z0.p_2.H and D calls that follow take the measure policy,
				// local map, j0 and modifier, and they must run between this start and endNode.
				composer2.startReusableNode();
				if(composer2.getInserting()) {
					composer2.createNode(factory);
				}
				else {
					composer2.useNode();
				}
				z0.p_2.H(measurePolicy0, p2.g_2.f, composer2);
				z0.p_2.H(compositionContext0, p2.g_2.e, composer2);
				z0.p_2.H(j0, p2.g_2.g, composer2);
				z0.p_2.D(composer2, p2.g_2.h);
				z0.p_2.H(resolvedModifier, p2.g_2.d, composer2);
				androidx.compose.ui.graphics.vector.ImageVector iconVector0 = SecurityIcon.get();
				long iconColor = AppColors.TertiaryColor;
				w0.g3_2.b(iconVector0, null, w.e2_2.m(modifier0, 38), iconColor, composer2, 3504, 0);
				// Ending the node here leaves the icon as the box's only child, so the texts and
				// buttons below sit outside it.
				composer2.endNode();
				w.c_2.g(w.e2_2.f(modifier0, 26), composer2);
				long color = AppColors.PrimaryColor;
				long fontSize = DimenUtils.sp(22);
				androidx.compose.ui.text.font.FontWeight fontWeight = e3.k_2.u;
				y8 appTypography = AppTypography.typography;
				androidx.compose.ui.text.font.FontFamily fontFamily = e3.q_2.a;
				String s = "V\u00E9rification de s\u00E9curit\u00E9";
				n8_2.b(s, null, color, fontSize, fontWeight, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 14180742, 0, 261930);
				w.c_2.g(w.e2_2.f(modifier0, 10), composer2);
				// accountInfo must be non-null, because its fields are read without a check; the
				// phone only appears after it passes through PhoneMask.mask.
				String concat = q.n_2.h("Le compte du ", PhoneMask.mask(accountInfo.phone), " n\'a pas servi depuis longtemps. Pour le prot\u00E9ger, confirmez avec le compte Google qui y est li\u00E9.");
				long color1 = AppColors.SecondaryColor;
				long fontSize1 = DimenUtils.sp(15);
				long lineHeight = DimenUtils.sp(22);
				androidx.compose.ui.text.style.TextAlign semanticsBlock1 = l3.k_2.box(3);
				n8_2.b(concat, null, color1, fontSize1, null, fontFamily, 0L, null, semanticsBlock1, lineHeight, 0, false, 0, 0, null, composer2, 12607872, 48, 258922);
				// A null extraNote opens an empty group with a different key. This keeps the
				// note's slots apart from the no-note layout when extraNote changes between null
				// and a value.
				if(accountInfo.extraNote != null) {
					composer2.startReplaceGroup(1238935414);
					w.c_2.g(w.e2_2.f(modifier0, 12), composer2);
					long fontSize2 = DimenUtils.sp(13);
					n8_2.b(accountInfo.extraNote, null, LoginScreensKt.COLOR_GREY, fontSize2, null, fontFamily, 0L, null, l3.k_2.box(3), 0L, 0, false, 0, 0, null, composer2, 12607872, 0, 260970);
				}
				else {
					composer2.startReplaceGroup(1207862719);
				}
				composer2.endReplaceGroup();
				w.c_2.g(w.e2_2.f(modifier0, 30), composer2);
				boolean enabled = accountInfo.enabled;
				androidx.compose.runtime.internal.ComposableLambda linkStyle = AuthScreensKt.LinkStyle;
				// The primary action takes accountInfo.enabled, LinkStyle and onConfirm;
				// onNotMyAccount goes to the secondary action below it.
				LoginScreensKt.ActionButton("Confirmer avec Google", enabled, this.onConfirm, linkStyle, false, composer2, 3078, 16);
				w.c_2.g(w.e2_2.f(modifier0, 8), composer2);
				LoginScreensKt.SecondaryButton("Ce n\'est pas mon compte", false, this.onNotMyAccount, null, composer2, 6, 22);
			}
			else {
				composer2.skipToGroupEnd();
			}
			return ie.a0_2.a;
		}
		case 1: {
			androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer)composer;
			((Integer)changed).intValue();
			// Frame is handed z0.p_2.J(1) as its changed value; the incoming changed is only cast
			// to Integer.
			LoginScreensKt.Frame(accountInfo, onConfirm, onNotMyAccount, composer4, z0.p_2.J(1));
			return ie.a0_2.a;
		}
		default: {
			androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer)composer;
			((Integer)changed).intValue();
			LoginScreensKt.PulseFrame(accountInfo, onConfirm, onNotMyAccount, composer5, z0.p_2.J(1));
			return ie.a0_2.a;
		}
		}
	}
}
