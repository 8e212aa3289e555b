/*
 * Composable body that draws one of seven screens chosen by kind, keeping that screen's eight
 * arguments in the fields first to eighth. The CoroutineScope constructor fixes kind 2, the Long
 * constructor fixes kind 6, and the generic one takes kind from the caller. invoke casts the
 * fields back to the types its kind needs. It then calls that screen's composable with them and
 * the composer, so each screen receives the values in its constructor's parameter order. Kind 2
 * instead builds a remembered action and a button itself.
 */
package app.nav2;

import android.net.Uri;

import kotlin.Pair;
import app.common.Unit;
import kotlin.Function;
import app.directory2.GalleryPhoto;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.modifiers.WeightModifier;
import app.nav.NavRouter;
import app.pipeline.ButtonComposable;
import app.pipeline.d1_2;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import app.profile.AuthState;
import app.profile.DirectoryViewModel;
import app.profile.LocationSearchViewModel;
import app.profile.SearchViewModel;
import app.ui.ComposeStatusUi;
import app.ui.LoginScreensKt;
import app.ui.StateInitializer;
import app.ui.WaTexts;
import kotlinx.coroutines.CoroutineScope;
import app.ui2.DirectoryScreenKt;
import app.ui2.ProfileSectionsKt;
import app.ui3.w_2;
import kotlin.ranges.IntRange;
import ef.StringUtils;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusRequester;
import ye.TaskAwaiter;
import androidx.compose.runtime.Composer;
import z0.ComposerEmpty;
import z0.MutableState2;
import z0.Updater;

public final class ScreenContentWrapper implements Function2 {
    /**
     * Kinds 2 and 6 come from the dedicated constructors; any value outside 0 to 5 takes the
     * default branch.
     */
    public final int kind;
    /**
     * The slot types differ by kind, so reading a slot means knowing which constructor filled it.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Typed Function because some kinds store a Function0 here and others a Function1.
     */
    public final Function fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public ScreenContentWrapper(CoroutineScope first, String second, String third, String fourth, Function1 fifth, MutableState2 sixth, MutableState2 seventh, MutableState2 eighth) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * Used for kind 6, which invoke handles in the default branch. The function is stored in
     * fifth.
     */
    public ScreenContentWrapper(Long first, Function1 fifth, w_2 second, IntRange third, DatePickerFormatter fourth, SelectableDates sixth, DatePickerColors seventh, FocusRequester eighth, int unused) {
        this.kind = 6;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    /**
     * The fourth parameter lands in fifth and the fifth parameter in fourth. Because invoke reads
     * fifth before fourth, the screen still receives the arguments in this parameter order.
     */
    public ScreenContentWrapper(Object first, Object second, Object third, Function fifth, Function fourth, Function sixth, Object seventh, Object eighth, int unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        switch (kind) {
            // Unlike kinds 1 and 3 to 6, kind 0 builds its flags from Updater.J over a fixed
            // constant rather than 1.
            case 0:
                {
                    NavRouter router = (NavRouter) first;
                    Modifier modifier = (Modifier) second;
                    Alignment style = (Alignment) third;
                    Function1 leadingAction = (Function1) fifth;
                    Function1 trailingAction = (Function1) fourth;
                    Function1 titleSlot = (Function1) sixth;
                    Function1 subtitleSlot = (Function1) seventh;
                    Function1 extraSlot = (Function1) eighth;
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    TaskAwaiter.b(router, modifier, style, leadingAction, trailingAction, titleSlot, subtitleSlot, extraSlot, composer, Updater.J(115015729));
                    break;
                }
            case 1:
                {
                    GalleryPhoto photo = (GalleryPhoto) first;
                    Uri url = (Uri) second;
                    Function0 onBack = (Function0) third;
                    Function0 onShare = (Function0) fifth;
                    Function0 onRetry = (Function0) fourth;
                    Function0 onSave = (Function0) sixth;
                    Function0 onReport = (Function0) seventh;
                    WeightModifier weight = (WeightModifier) eighth;
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    ComposeStatusUi.PhotoSection(photo, url, onBack, onShare, onRetry, onSave, onReport, weight, composer, Updater.J(1));
                    break;
                }
            // Only kind 2 reads the flags and keeps remembered state, and it returns directly
            // instead of breaking out of the switch.
            case 2:
                {
                    CoroutineScope scope = (CoroutineScope) first;
                    String label = (String) second;
                    String subtitle = (String) third;
                    String hint = (String) fourth;
                    Function1 onSelect = (Function1) fifth;
                    MutableState2 enabled = (MutableState2) sixth;
                    MutableState2 text = (MutableState2) seventh;
                    MutableState2 pending = (MutableState2) eighth;
                    Composer composer = (Composer) value;
                    int flags = (Integer) changed;
                    boolean showError = false;
                    // The body runs when composer.S reports true for bit 0 of the flags and for
                    // whether the low two bits differ from 2. Flags 2 gives the arguments 0 and
                    // false, and flags 3 gives 1 and true. A false result calls composer.V()
                    // instead.
                    if (composer.S(flags & 1, (flags & 3) != 2)) {
                        // showError is set only when enabled holds false and StringUtils.B0
                        // returns false for the current text.
                        if (!(Boolean) enabled.getValue() && !StringUtils.B0((String) text.getValue())) {
                            showError = true;
                        }
                        // The single | keeps all five checks running even after one reports true.
                        // enabled, text and pending are not checked, so passing different state
                        // objects alone does not rebuild the action.
                        boolean changedState = composer.h(scope) | composer.f(label) | composer.f(subtitle) | composer.f(hint) | composer.f(onSelect);
                        Object rememberedValue = composer.P();
                        // A new StateInitializer is built and stored through composer.m0 when
                        // composer.P() returns ComposerEmpty.a or when a checked input has
                        // changed. Otherwise the stored one is reused.
                        if (changedState || rememberedValue == ComposerEmpty.a) {
                            StateInitializer stateInitializer = new StateInitializer(scope, label, subtitle, hint, onSelect, enabled, text, pending);
                            composer.m0(stateInitializer);
                            rememberedValue = stateInitializer;
                        }
                        // The remembered value, cast to Function0, becomes the button's action,
                        // alongside showError and the shared card style.
                        ButtonComposable.m((Function0) rememberedValue, null, showError, null, null, null, ComposeStatusUi.cardStyle, composer, 805306368, 506);
                    } else {
                        composer.V();
                    }
                    return Unit.a;
                }
            case 3:
                {
                    AuthState auth = (AuthState) first;
                    WaTexts texts = (WaTexts) second;
                    Function0 onBack = (Function0) third;
                    Function0 onContinue = (Function0) fifth;
                    Function0 onRetry = (Function0) fourth;
                    Function0 onOpenSettings = (Function0) sixth;
                    Pair pair = (Pair) seventh;
                    Function2 content = (Function2) eighth;
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    LoginScreensKt.AccountLinkContent(auth, texts, onBack, onContinue, onRetry, onOpenSettings, pair, content, composer, Updater.J(1));
                    break;
                }
            case 4:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    Function0 onBack = (Function0) third;
                    Function1 onOpen = (Function1) fifth;
                    Function1 onFilter = (Function1) fourth;
                    Function1 onSort = (Function1) sixth;
                    Function1 onMore = (Function1) seventh;
                    DirectoryViewModel viewModel = (DirectoryViewModel) eighth;
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    DirectoryScreenKt.ProfessionalListScreen(title, subtitle, onBack, onOpen, onFilter, onSort, onMore, viewModel, composer, Updater.J(1));
                    break;
                }
            // Differs from kind 4 in that sixth holds a Function0 and two view models fill the
            // last slots.
            case 5:
                {
                    String title = (String) first;
                    String subtitle = (String) second;
                    Function0 onBack = (Function0) third;
                    Function1 onOpen = (Function1) fifth;
                    Function1 onFilter = (Function1) fourth;
                    Function0 onClear = (Function0) sixth;
                    SearchViewModel viewModel = (SearchViewModel) seventh;
                    LocationSearchViewModel locationViewModel = (LocationSearchViewModel) eighth;
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    ProfileSectionsKt.ProfileContent(title, subtitle, onBack, onOpen, onFilter, onClear, viewModel, locationViewModel, composer, Updater.J(1));
                    break;
                }
            // Serves kind 6 and every kind outside 0 to 5, passing the Long, the function and the
            // six remaining values to d1_2.a.
            default:
                {
                    Long sectorId = (Long) first;
                    Function1 onSelect = (Function1) fifth;
                    w_2 panel = (w_2) second;
                    IntRange headerView = (IntRange) third;
                    DatePickerFormatter filter = (DatePickerFormatter) fourth;
                    SelectableDates sheetState = (SelectableDates) sixth;
                    DatePickerColors fetchState = (DatePickerColors) seventh;
                    FocusRequester settings = (FocusRequester) eighth;
                    Composer composer = (Composer) value;
                    ((Integer) changed).getClass();
                    d1_2.a(sectorId, onSelect, panel, headerView, filter, sheetState, fetchState, settings, composer, Updater.J(1));
                    break;
                }
        }
        return Unit.a;
    }
}
