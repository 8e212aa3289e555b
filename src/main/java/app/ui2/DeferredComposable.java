/*
 * Holds the arguments for one of two DirectoryScreenKt composables and replays the call with the
 * Composer given to invoke. The first constructor takes an explicit kind and fills source, first
 * and second with a list and two callbacks for FavoriteListSection. The second fixes kind to 2 and
 * fills them with a click callback and two strings for showHealthCard. The fields are typed as
 * Object so both shapes fit, and invoke casts them back according to kind.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import androidx.compose.runtime.Composer;
import z0.p_2;

public final class DeferredComposable implements Function2 {
    /**
     * Kinds 0 and 1 both call FavoriteListSection and anything else calls showHealthCard, so the
     * first constructor must be given 0 or 1: the default branch casts source to Function0, which
     * an ArrayList would fail.
     */
    public final int kind;
    public final String label;
    public final Object source;
    public final Object first;
    public final Object second;
    public final String tag;
    public final int changed;
    public final int changedMask;

    public DeferredComposable(String label, ArrayList source, Function1 first, Function1 second, String tag, int changed, int changedMask, int kind) {
        this.kind = kind;
        this.label = label;
        this.source = source;
        this.first = first;
        this.second = second;
        this.tag = tag;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    public DeferredComposable(Function0 source, String label, String tag, String first, String second, int changed, int changedMask) {
        this.kind = 2;
        this.source = source;
        this.label = label;
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    ArrayList items = (ArrayList) this.source;
                    Function1 onFirst = (Function1) this.first;
                    Function1 onSecond = (Function1) this.second;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // Only the stored changed flags get their lowest bit set before p_2.J;
                    // changedMask is passed on as stored.
                    int i = p_2.J(changed | 1);
                    DirectoryScreenKt.FavoriteListSection(label, items, onFirst, onSecond, tag, composer, i, changedMask);
                    break;
                }
            case 1:
                {
                    ArrayList items = (ArrayList) this.source;
                    Function1 onFirst = (Function1) this.first;
                    Function1 onSecond = (Function1) this.second;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int i = p_2.J(changed | 1);
                    DirectoryScreenKt.FavoriteListSection(label, items, onFirst, onSecond, tag, composer, i, changedMask);
                    break;
                }
            default:
                {
                    // The call order differs from the constructor order: label and tag come before
                    // the two strings stored in first and second.
                    Function0 onClick = (Function0) this.source;
                    String first = (String) this.first;
                    String second = (String) this.second;
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    int i = p_2.J(changed | 1);
                    DirectoryScreenKt.showHealthCard(onClick, label, tag, first, second, composer, i, changedMask);
                    break;
                }
        }
        return app.common.Unit.INSTANCE;
    }
}
