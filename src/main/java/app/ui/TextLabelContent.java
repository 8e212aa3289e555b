/*
 * Compose content lambda that replays a call with a message, description, modifier and style. The
 * call goes to AuthScreensKt.Label when mode is 0 and to AuthScreensKt.Brand for any other mode.
 */
package app.ui;

public final class TextLabelContent implements kotlin.jvm.functions.Function2 {
	public final int mode;
	public final String message;
	public final androidx.compose.ui.Modifier modifier;
	public final String contentDescription;
	public final int changedFlags;
	public final int style;

	public TextLabelContent(String message, androidx.compose.ui.Modifier modifier, String contentDescription, int changedFlags, int style, int mode0) {
		mode = mode0;
		this.message = message;
		this.modifier = modifier;
		this.contentDescription = contentDescription;
		this.changedFlags = changedFlags;
		this.style = style;
	}

	@Override public final Object invoke(Object composer, Object changed) {
		switch (mode) {
		case 0: {
			androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)composer;
			((Integer)changed).intValue();
			// Both targets get the same argument order. changedFlags ORed with 1 goes through
			// z0.p_2.J, and the incoming changed is only cast.
			AuthScreensKt.Label(z0.p_2.J(changedFlags | 1), style, message, contentDescription, this.modifier, composer2);
			break;
		}
		default: {
			androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer)composer;
			((Integer)changed).intValue();
			AuthScreensKt.Brand(z0.p_2.J(changedFlags | 1), style, message, contentDescription, this.modifier, composer3);
			break;
		}
		}
		return ie.a0_2.a;
	}
}
