/*
 * A no-argument callback that writes the captured ExtJob into the captured MutableState2 and
 * returns Unit. Every variant branch does the same.
 */
package app.ui2;

import app.common.Unit;
import app.compose.runtime.MutableState2;
import app.directory2.ExtJob;
import kotlin.jvm.functions.Function0;
import java.util.List;

public final class SetValueLambda implements Function0 {
    public final int variant;
    public final ExtJob $offer;
    public final MutableState2 $widgetJob$delegate;

    public SetValueLambda(ExtJob extJob, MutableState2 mutableState2, int i) {
        this.variant = i;
        this.$offer = extJob;
        this.$widgetJob$delegate = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        ExtJob extJob = this.$offer;
        MutableState2 mutableState2 = this.$widgetJob$delegate;
        switch (i) {
            case 0:
                {
                    List offers = JobScreensKt.offers;
                    // The offer becomes the state's current value, so readers of
                    // $widgetJob$delegate observe it.
                    mutableState2.setValue(extJob);
                    return unit;
                }
            case 1:
                {
                    List offers = JobScreensKt.offers;
                    mutableState2.setValue(extJob);
                    return unit;
                }
            default:
                {
                    List offers = JobScreensKt.offers;
                    mutableState2.setValue(extJob);
                    return unit;
                }
        }
    }
}
