/*
 * Composable lambda that replays one of three row composables with arguments captured at
 * construction. The constructor used fixes the mode and the type stored in payload. Mode 0 calls
 * DetailScreensKt.InfoRow with two strings, mode 1 calls BannerBoostKt.IconTextRow with a
 * ComposableLambda, and mode 2 calls DirectoryScreenKt.IconLabel with an ImageVector. changedRaw
 * is ignored in all modes.
 */
package app.ui2;

public final class LabeledItemContent implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final int first;
    public final String text;
    /**
     * Typed per mode: String for 0, ComposableLambda for 1 and ImageVector for 2. invoke casts it
     * to match.
     */
    public final Object payload;
    public final int second;

    public LabeledItemContent(int first, int second, androidx.compose.runtime.internal.ComposableLambda payload, String text) {
        mode = 1;
        this.first = first;
        this.text = text;
        this.payload = payload;
        this.second = second;
    }

    public LabeledItemContent(androidx.compose.ui.graphics.vector.ImageVector payload, String text, int first, int second) {
        mode = 2;
        this.payload = payload;
        this.text = text;
        this.first = first;
        this.second = second;
    }

    public LabeledItemContent(String text, int first, int second, String payload) {
        mode = 0;
        this.text = text;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerRaw, Object changedRaw) {
        switch (mode) {
            case 0:
                {
                    String payload = (String) this.payload;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    // In this mode first carries the changed bits, ORed with 1 before z0.p_2.J,
                    // and second is passed unchanged as the last argument.
                    int changed = z0.p_2.J(first | 1);
                    DetailScreensKt.InfoRow(this.text, payload, composer, changed, second);
                    break;
                }
            case 1:
                {
                    androidx.compose.runtime.internal.ComposableLambda icon = (androidx.compose.runtime.internal.ComposableLambda) this.payload;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    // Here the roles swap: second|1 goes through z0.p_2.J and first is an ordinary
                    // int argument. For example, first 3 and second 0 pass 3 to IconTextRow and
                    // J(1) as changed.
                    int changed = z0.p_2.J(second | 1);
                    BannerBoostKt.IconTextRow(first, this.text, icon, composer, changed);
                    break;
                }
            default:
                {
                    androidx.compose.ui.graphics.vector.ImageVector graphic = (androidx.compose.ui.graphics.vector.ImageVector) this.payload;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerRaw;
                    int changed = z0.p_2.J(second | 1);
                    DirectoryScreenKt.IconLabel(graphic, this.text, first, composer, changed);
                    break;
                }
        }
        return ie.a0_2.a;
    }
}
