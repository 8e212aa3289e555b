/*
 * Compose content lambda that hands its captured Function1 to ShimmerPlaceholder in mode 0 or to
 * ErrorMessage in mode 1. Any other mode, including the 2 set by the one-argument constructor,
 * calls the function directly.
 */
package app.ui;

import app.screens.ProfileSectionsKt;

public final class ContentWrapper implements kotlin.jvm.functions.Function2 {
	public final int mode;
	public final kotlin.jvm.functions.Function1 content;

	/**
	 * Only the int named label is kept, and it becomes mode.
	 */
	public ContentWrapper(int iconRes, int label, kotlin.jvm.functions.Function1 onClick) {
		super();
		this.mode = label;
		this.content = onClick;
	}

	public ContentWrapper(kotlin.jvm.functions.Function1 function00) {
		super();
		this.mode = 2;
		this.content = function00;
	}

	@Override public final Object invoke(Object composer, Object changed) {
		androidx.compose.runtime.Composer composer2;
		switch (this.mode) {
		case 0:
			composer2 = (androidx.compose.runtime.Composer)composer;
			((Integer)changed).intValue();
			int i = z0.p_2.J(1);
			LoginScreensKt.ShimmerPlaceholder(this.content, composer2, i);
			break;
		case 1:
			composer2 = (androidx.compose.runtime.Composer)composer;
			((Integer)changed).intValue();
			int j1 = z0.p_2.J(1);
			ProfileSectionsKt.ErrorMessage(this.content, composer2, j1);
			break;
		default:
			// In the direct-call modes, changed must be a kotlin.Unit or this cast throws, and
			// content receives the first argument unchanged.
			kotlin.Unit unit0 = (kotlin.Unit)changed;
			this.content.invoke(composer);
			break;
		}
		return ie.a0_2.a;
	}
}
