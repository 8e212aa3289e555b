/*
 * Replays a composable that takes a Function0 and a Function2. Variant 0 renders
 * DirectoryScreenKt.IdSearchBar and any other variant renders
 * DirectoryScreenKt.OnboardingScaffold, both with updateChangedFlags(7) and the Composer from the
 * first invoke argument. Unit is returned.
 */
package app.ui2;

import app.common.Unit;
import androidx.compose.runtime.Composer;
import app.compose.runtime.Updater;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ForwardLambda implements Function2 {
    public final int variant;
    public final Function0 action;
    /**
     * Passed as the second argument to either target and never invoked here.
     */
    public final Function2 onNext;

    public ForwardLambda(Function0 function0, Function2 function2, int i, int variant) {
        this.variant = variant;
        this.action = function0;
        this.onNext = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                {
                    int updateChangedFlags = Updater.updateChangedFlags(7);
                    DirectoryScreenKt.IdSearchBar(this.action, this.onNext, composer, updateChangedFlags);
                    break;
                }
            default:
                {
                    int updateChangedFlags = Updater.updateChangedFlags(7);
                    DirectoryScreenKt.OnboardingScaffold(this.action, this.onNext, composer, updateChangedFlags);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
