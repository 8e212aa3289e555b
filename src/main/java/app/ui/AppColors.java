package app.ui;

/**
 * Static initialisation runs in textual order, and the block sits last. PrimaryColor,
 * SecondaryColor and SmallSpacing are therefore set only once class init finishes.
 */
public final class AppColors {
    public static final long BackgroundColor = w1.a0_2.d(4294309624L);
    public static final long ContainerColor = w1.a0_2.d(4279466571L);
    public static final long DividerColor = w1.a0_2.d(4279138878L);
    public static final long ErrorColor = w1.a0_2.d(4293435424L);
    public static final long HintColor = w1.a0_2.d(4290008090L);
    /**
     * LargeSpacing takes 999 and SmallSpacing 20, through the same e0.e_2.b call.
     */
    public static final androidx.compose.foundation.shape.RoundedCornerShape LargeSpacing = e0.e_2.b(999);
    public static final long OnContainerColor = w1.a0_2.d(4293457646L);
    public static final long OnPrimaryColor = w1.a0_2.d(4282205524L);
    public static final long OnSecondaryColor = w1.a0_2.d(4293388781L);
    public static final long OnTertiaryColor = w1.a0_2.d(4294833120L);
    public static final long OutlineColor = w1.a0_2.d(4278921813L);
    public static final long PrimaryColor;
    public static final long SecondaryColor;
    public static final androidx.compose.foundation.shape.RoundedCornerShape SmallSpacing;
    public static final long SuccessColor = w1.a0_2.d(4280241804L);
    public static final long SurfaceColor = w1.a0_2.d(4279516019L);
    public static final long TertiaryColor = w1.a0_2.d(4286208530L);
    public static final long WarningColor = w1.a0_2.d(4279136356L);

    /**
     * Only five colours have getters; the rest are read as fields.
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

    public static final long getPrimaryColor() {
        return PrimaryColor;
    }

    public static final long getSecondaryColor() {
        return SecondaryColor;
    }

    static {
        PrimaryColor = w1.a0_2.d(4278849306L);
        SecondaryColor = w1.a0_2.d(4284376693L);
        SmallSpacing = e0.e_2.b(20);
    }
}
