/*
 * Compose content lambda that passes one string to a composable chosen by mode: Hint for 0,
 * FormField for 1, ProfileCard for 2, ProfileStatus for 3 and SectionTitle for any other value.
 */
package app.ui;

import app.screens.CardsKt;
import app.screens.FormSectionsKt;
import app.screens.ProfileStatusKt;
import app.screens.SectionTitleKt;

public final class TextFieldContent implements kotlin.jvm.functions.Function2 {
	public final int mode;
	public final int flags;
	public final String text;

	/**
	 * Always selects mode 0. The other constructor takes the string first and an explicit mode
	 * third.
	 */
	public TextFieldContent(int flags, String text, int unused) {
		super();
		this.mode = 0;
		this.flags = flags;
		this.text = text;
	}

	public TextFieldContent(String message, int flags, int mode) {
		super();
		this.mode = mode;
		this.text = message;
		this.flags = flags;
	}

	@Override public final Object invoke(Object composer, Object changed) {
		androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
		switch (this.mode) {
		case 0: {
			((Integer)changed).intValue();
			int i = z0.p_2.J(1);
			// Only Hint gets the raw flags plus z0.p_2.J(1); the other modes fold flags into
			// z0.p_2.J(flags | 1).
			LoginScreensKt.Hint(this.flags, i, this.text, composer2);
			break;
		}
		case 1: {
			((Integer)changed).intValue();
			int j6 = z0.p_2.J(this.flags | 1);
			FormSectionsKt.FormField(this.text, composer2, j6);
			break;
		}
		case 2: {
			((Integer)changed).intValue();
			int j7 = z0.p_2.J(this.flags | 1);
			CardsKt.ProfileCard(this.text, composer2, j7);
			break;
		}
		case 3: {
			((Integer)changed).intValue();
			int j1 = z0.p_2.J(this.flags | 1);
			ProfileStatusKt.ProfileStatus(this.text, composer2, j1);
			break;
		}
		default: {
			((Integer)changed).intValue();
			int i = z0.p_2.J(this.flags | 1);
			SectionTitleKt.SectionTitle(this.text, composer2, i);
			break;
		}
		}
		return ie.a0_2.a;
	}
}
