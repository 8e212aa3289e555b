/*
 * Compose content lambda that forwards a title, a callback and a boolean to one of three
 * composables picked by mode: ContentCard for 0, BannerEditor for 1 and AlertActionButton for any
 * other value.
 */
package app.ui;

import app.ui2.AlertsScreenKt;
import app.ui2.BannerBoostKt;

public final class ButtonContent implements kotlin.jvm.functions.Function2 {
	public final int mode;
	public final String title;
	public final boolean style;
	public final kotlin.jvm.functions.Function0 toggleName;

	/**
	 * The int argument named title becomes mode, label becomes title, iconRes becomes toggleName
	 * and onClick becomes style.
	 */
	public ButtonContent(int unused, int title, String label, kotlin.jvm.functions.Function0 iconRes, boolean onClick) {
		super();
		this.mode = title;
		this.title = label;
		this.style = onClick;
		this.toggleName = iconRes;
	}

	public ButtonContent(boolean enabled, String label, kotlin.jvm.functions.Function0 onClick, int unused) {
		super();
		this.mode = 0;
		this.style = enabled;
		this.title = label;
		this.toggleName = onClick;
	}

	@Override public final Object invoke(Object composer, Object changed) {
		androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
		((Integer)changed).intValue();
		switch (this.mode) {
		case 0:
			int i = z0.p_2.J(1);
			ContentCardsKt.ContentCard(i, this.title, this.toggleName, composer2, this.style);
			break;
		case 1:
			// BannerEditor is the only target handed z0.p_2.J(7) instead of z0.p_2.J(1).
			int j7 = z0.p_2.J(7);
			BannerBoostKt.BannerEditor(j7, this.title, this.toggleName, composer2, this.style);
			break;
		default:
			int i1 = z0.p_2.J(1);
			AlertsScreenKt.AlertActionButton(i1, this.title, this.toggleName, composer2, this.style);
			break;
		}
		return ie.a0_2.a;
	}
}
