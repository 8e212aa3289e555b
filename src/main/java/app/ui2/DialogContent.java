/*
 * Holds eleven display values and four Function0 callbacks. When called with a Composer it
 * forwards all of them to PaymentScreens.PaymentStatusScreen, so this object is the content block
 * for that screen.
 */
package app.ui2;

import app.common.Unit;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class DialogContent implements Function2 {
    public final long $accountCreatedAt;
    public final String $address;
    public final String $avatarUrl;
    public final boolean $canSubmit;
    public final String $desc;
    public final boolean $editMode;
    public final String $headerBadge;
    public final String $headerSubtitle;
    public final String $headerTitle;
    public final List $images;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onShowBusinessInfo;
    public final Function0 $onShowLocation;
    public final String $website;

    /**
     * The constructor arguments map to the fields in the same order that invoke passes them on.
     * The trailing int i is not stored.
     */
    public DialogContent(String str, String str2, String str3, String str4, String str5, long j, boolean z, String str6, List list, String str7, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, int i) {
        this.$headerTitle = str;
        this.$headerSubtitle = str2;
        this.$headerBadge = str3;
        this.$avatarUrl = str4;
        this.$desc = str5;
        this.$accountCreatedAt = j;
        this.$editMode = z;
        this.$address = str6;
        this.$images = list;
        this.$website = str7;
        this.$canSubmit = z2;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$onShowBusinessInfo = function03;
        this.$onShowLocation = function04;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iJ = p_2.J(1);
        // The values follow the constructor order, with $accountCreatedAt as the single long and
        // $editMode and $canSubmit as the booleans. They are followed by the composer, the flag
        // and a literal 0.
        PaymentScreens.PaymentStatusScreen(this.$headerTitle, this.$headerSubtitle, this.$headerBadge, this.$avatarUrl, this.$desc, this.$accountCreatedAt, this.$editMode, this.$address, this.$images, this.$website, this.$canSubmit, this.$onDismiss, this.$onConfirm, this.$onShowBusinessInfo, this.$onShowLocation, composer, iJ, 0);
        return Unit.a;
    }
}
