/*
 * Captures the arguments of one of four composable calls and replays that call when invoked with a
 * Composer. Each constructor fixes variant and stores its values in the shared slots first,
 * second, third, modifierOrContent, packedValue and changed, so what a slot holds depends on the
 * variant. invoke casts the slots back according to that variant. Variant 0 renders
 * DirectoryScreenKt.BreathingBadge, 1 PharmacyUiKt.ActionButton and 2 calls PriceSelector.select;
 * any other value renders ButtonComposable.BoostHeroCard, and Unit is returned.
 */
package app.ui2;

import app.animation.AnimatableRunner;
import app.common.Unit;
import androidx.compose.runtime.Composer;
import app.compose.runtime.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.pipeline.BoostFooter;
import app.pipeline.ButtonComposable;
import app.pipeline.PriceOption;
import app.pipeline.PriceSelector;

public final class DeferredCallLambda implements Function2 {
    public final int variant;
    /**
     * A String for variants 0 and 1, the PriceSelector for 2 and the onClick Function0 for 3.
     */
    public final Object first;
    /**
     * A String, ImageVector, Long selection or BoostFooter for variants 0 to 3 in turn.
     */
    public final Object second;
    /**
     * A long passed unchanged to whichever target the variant selects.
     */
    public final long packedValue;
    /**
     * A Modifier for variants 0 to 2 and a ComposableLambda content for variant 3.
     */
    public final Object modifierOrContent;
    /**
     * A String for 0, onClick for 1, PriceOption for 2 and AnimatableRunner for 3.
     */
    public final Object third;
    /**
     * Caller flags for variants 0, 1 and 3; for variant 2 it is an ordinary int passed to select
     * as its second argument.
     */
    public final int changed;

    public DeferredCallLambda(String first, ImageVector second, long packedValue, Modifier modifier, Function0 onClick, int changed) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.packedValue = packedValue;
        this.modifierOrContent = modifier;
        this.third = onClick;
        this.changed = changed;
    }

    public DeferredCallLambda(String first, String second, String third, long packedValue, Modifier modifier, int changed) {
        this.variant = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.packedValue = packedValue;
        this.modifierOrContent = modifier;
        this.changed = changed;
    }

    public DeferredCallLambda(PriceSelector priceSelector, Long second, int changed, PriceOption option, Modifier modifier, long packedValue, int i) {
        this.variant = 2;
        this.first = priceSelector;
        this.second = second;
        this.changed = changed;
        this.third = option;
        this.modifierOrContent = modifier;
        this.packedValue = packedValue;
    }

    public DeferredCallLambda(Function0 onClick, long packedValue, BoostFooter footer, AnimatableRunner runner, ComposableLambda content, int changed) {
        this.variant = 3;
        this.first = onClick;
        this.packedValue = packedValue;
        this.second = footer;
        this.third = runner;
        this.modifierOrContent = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                {
                    String firstText = (String) this.first;
                    String secondText = (String) this.second;
                    String thirdText = (String) this.third;
                    Modifier modifier = (Modifier) this.modifierOrContent;
                    Composer composer = (Composer) obj;
                    // The stored flags are ORed with 1 before conversion, so bit 0 is always set;
                    // e.g. changed 6 becomes 7.
                    int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
                    DirectoryScreenKt.BreathingBadge(firstText, secondText, thirdText, this.packedValue, modifier, composer, updateChangedFlags);
                    break;
                }
            case 1:
                {
                    String label = (String) this.first;
                    ImageVector icon = (ImageVector) this.second;
                    Modifier modifier = (Modifier) this.modifierOrContent;
                    Function0 onClick = (Function0) this.third;
                    Composer composer = (Composer) obj;
                    int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
                    PharmacyUiKt.ActionButton(label, icon, this.packedValue, modifier, onClick, composer, updateChangedFlags);
                    break;
                }
            case 2:
                {
                    PriceSelector priceSelector = (PriceSelector) this.first;
                    Long selected = (Long) this.second;
                    PriceOption option = (PriceOption) this.third;
                    Modifier modifier = (Modifier) this.modifierOrContent;
                    Composer composer = (Composer) obj;
                    // Variant 2 uses the fixed constant 199681 rather than the stored changed,
                    // since that slot goes to select as a normal argument.
                    int updateChangedFlags = Updater.updateChangedFlags(199681);
                    // The boxed Long is handed over as stored and may be null if the constructor
                    // received null.
                    priceSelector.select(selected, this.changed, option, modifier, this.packedValue, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    Function0 onClick = (Function0) this.first;
                    BoostFooter footer = (BoostFooter) this.second;
                    AnimatableRunner runner = (AnimatableRunner) this.third;
                    ComposableLambda content = (ComposableLambda) this.modifierOrContent;
                    Composer composer = (Composer) obj;
                    // Same OR-with-1 step as variant 0, applied to the caller flags stored for
                    // BoostHeroCard.
                    int updateChangedFlags = Updater.updateChangedFlags(this.changed | 1);
                    ButtonComposable.BoostHeroCard(onClick, this.packedValue, footer, runner, content, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
