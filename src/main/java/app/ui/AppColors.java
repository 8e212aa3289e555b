/*
 * Holds app-wide colour and shape constants as public statics. Each colour is built by passing one
 * long to w1.a0_2.d during class initialisation. Many fields differ only in name and share the
 * same argument, so callers can use whichever name fits, but changing one of them leaves its twins
 * unchanged. Five of the colours also have static getters, while other code, such as
 * ContentLambda, reads fields like OnPrimaryColor directly.
 */
package app.ui;

public final class AppColors {
    public static final long BackgroundColor = w1.a0_2.d(4294309624L);
    public static final long ContainerColor = w1.a0_2.d(4279466571L);
    public static final long DividerColor = w1.a0_2.d(4279138878L);
    public static final long ErrorColor = w1.a0_2.d(4293435424L);
    public static final long HintColor = w1.a0_2.d(4290008090L);
    /**
     * Although the name says spacing, this is a RoundedCornerShape built by e0.e_2.b, not a long.
     * SmallSpacing is the same type, built from 20 in the static block.
     */
    public static final androidx.compose.foundation.shape.RoundedCornerShape LargeSpacing = e0.e_2.b(999);
    public static final long OnContainerColor = w1.a0_2.d(4293457646L);
    public static final long OnPrimaryColor = w1.a0_2.d(4282205524L);
    public static final long OnSecondaryColor = w1.a0_2.d(4293388781L);
    public static final long OnTertiaryColor = w1.a0_2.d(4294833120L);
    public static final long OutlineColor = w1.a0_2.d(4278921813L);
    /**
     * Declared without a value and assigned in the static block. Java runs static initialisers in
     * textual order, so these three are set after every field initialiser above. An earlier
     * initialiser that read them would see 0 or null.
     */
    public static final long PrimaryColor;
    public static final long SecondaryColor;
    public static final androidx.compose.foundation.shape.RoundedCornerShape SmallSpacing;
    public static final long SuccessColor = w1.a0_2.d(4280241804L);
    public static final long SurfaceColor = w1.a0_2.d(4279516019L);
    public static final long TertiaryColor = w1.a0_2.d(4286208530L);
    public static final long WarningColor = w1.a0_2.d(4279136356L);
    /**
     * The palette of app/theme/Color.kt as packed Longs, for Java and compiled-form callers.
     */
    public static final long Accent = w1.a0_2.d(0xFFE8A020L);
    /**
     * Accent, AccentColor, accent, accentStart and actionColor all pass the same argument, so an
     * edit meant for the whole accent group has to touch all five.
     */
    public static final long AccentColor = w1.a0_2.d(0xFFE8A020L);
    public static final long accent = w1.a0_2.d(0xFFE8A020L);
    public static final long accentStart = w1.a0_2.d(0xFFE8A020L);
    public static final long actionColor = w1.a0_2.d(0xFFE8A020L);
    public static final long accentEnd = w1.a0_2.d(0xFFB45309L);
    public static final long accentContainer = w1.a0_2.d(0xFFFDF3E0L);
    /**
     * The six fields from Border to PlaceholderColor share one argument and change only together
     * if each is edited.
     */
    public static final long Border = w1.a0_2.d(0xFFE4E9F0L);
    public static final long BorderColor = w1.a0_2.d(0xFFE4E9F0L);
    public static final long borderColor = w1.a0_2.d(0xFFE4E9F0L);
    public static final long divider = w1.a0_2.d(0xFFE4E9F0L);
    public static final long outline = w1.a0_2.d(0xFFE4E9F0L);
    public static final long PlaceholderColor = w1.a0_2.d(0xFFE4E9F0L);
    public static final long Secondary = w1.a0_2.d(0xFF0E7064L);
    public static final long primary = w1.a0_2.d(0xFF185FA5L);
    public static final long buttonColor = w1.a0_2.d(0xFF185FA5L);
    public static final long link = w1.a0_2.d(0xFF185FA5L);
    public static final long IconBackgroundColor = w1.a0_2.d(0xFFEAF1FBL);
    /**
     * The six fields from Text to iconTint share one argument, and the seven from textSecondary to
     * chipText share another.
     */
    public static final long Text = w1.a0_2.d(0xFF0A1628L);
    public static final long text = w1.a0_2.d(0xFF0A1628L);
    public static final long textPrimary = w1.a0_2.d(0xFF0A1628L);
    public static final long primaryText = w1.a0_2.d(0xFF0A1628L);
    public static final long titleColor = w1.a0_2.d(0xFF0A1628L);
    public static final long iconTint = w1.a0_2.d(0xFF0A1628L);
    public static final long textSecondary = w1.a0_2.d(0xFF5E6675L);
    public static final long secondaryText = w1.a0_2.d(0xFF5E6675L);
    public static final long secondaryColor = w1.a0_2.d(0xFF5E6675L);
    public static final long bodyColor = w1.a0_2.d(0xFF5E6675L);
    public static final long cancelColor = w1.a0_2.d(0xFF5E6675L);
    public static final long messageColor = w1.a0_2.d(0xFF5E6675L);
    public static final long chipText = w1.a0_2.d(0xFF5E6675L);
    public static final long textMuted = w1.a0_2.d(0xFF8A93A3L);
    public static final long gray = w1.a0_2.d(0xFF8FA1BDL);
    /**
     * white, buttonContent, cardBackground and cardColor are built from the same argument.
     */
    public static final long white = w1.a0_2.d(0xFFFFFFFFL);
    public static final long buttonContent = w1.a0_2.d(0xFFFFFFFFL);
    public static final long cardBackground = w1.a0_2.d(0xFFFFFFFFL);
    public static final long cardColor = w1.a0_2.d(0xFFFFFFFFL);
    public static final long surfaceMuted = w1.a0_2.d(0xFFF1F3F6L);
    public static final long tileColor = w1.a0_2.d(0xFFF1F3F6L);
    /**
     * danger and textClosed share one argument, as do surfaceMuted and tileColor above.
     */
    public static final long danger = w1.a0_2.d(0xFFB42318L);
    public static final long textClosed = w1.a0_2.d(0xFFB42318L);
    public static final long success = w1.a0_2.d(0xFF0F6E56L);
    public static final long successBackground = w1.a0_2.d(0xFFE1F5EEL);
    public static final long warning = w1.a0_2.d(0xFF854F0BL);
    public static final long warningBackground = w1.a0_2.d(0xFFFFF4DCL);

    /**
     * Getters exist only for BackgroundColor, OnPrimaryColor, OutlineColor, PrimaryColor and
     * SecondaryColor. Every other constant is read as a field.
     */
    public static final long getBackgroundColor() {
        return BackgroundColor;
    }

    public static final long getOnPrimaryColor() {
        return OnPrimaryColor;
    }

    public static final long getOutlineColor() {
        return OutlineColor;
    }

    /**
     * Returns the value assigned in the static block below.
     */
    public static final long getPrimaryColor() {
        return PrimaryColor;
    }

    public static final long getSecondaryColor() {
        return SecondaryColor;
    }

    static {
        // These three assignments are the only writes to the fields declared blank above, and each
        // field is final, so it is written exactly once.
        PrimaryColor = w1.a0_2.d(4278849306L);
        SecondaryColor = w1.a0_2.d(4284376693L);
        SmallSpacing = e0.e_2.b(20);
    }
}
