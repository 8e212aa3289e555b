/*
 * Renders a button through ButtonComposable.render for a captured MessageSink when invoked as a
 * composable with a Composer and an Integer of changed flags. Variants 1 and 2 pass shared content
 * lambdas with the constants 390 and 2. Variant 0 and the default pass null content with 6 and 6.
 * Each branch first asks the composer whether to execute and otherwise skips the current group,
 * returning Unit either way.
 */
package app.ui2;

import app.common.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import app.pipeline.ButtonComposable;
import app.pipeline.MessageSink;

public final class ComposableLambda2 implements Function2 {
    public final int variant;
    public final MessageSink callback;

    public ComposableLambda2(MessageSink messageSink, int variant) {
        this.variant = variant;
        this.callback = messageSink;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                {
                    Composer composer2 = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    // The second argument is false only when the low two bits of the flags equal
                    // 2, e.g. changed 2 or 6; bit 0 is passed separately as the first argument.
                    if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        ButtonComposable.render(this.callback, null, null, composer2, 6, 6);
                    } else {
                        // When not executing, the current group is skipped, so the button is not
                        // rendered again on this pass.
                        composer2.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        // Variants 1 and 2 differ only in which SharedLambdas content is handed to
                        // render.
                        ComposableLambda content = SharedLambdas.primaryMessageContent;
                        ButtonComposable.render(this.callback, null, content, composer2, 390, 2);
                    } else {
                        composer2.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer2 = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        ComposableLambda content = SharedLambdas.secondaryMessageContent;
                        ButtonComposable.render(this.callback, null, content, composer2, 390, 2);
                    } else {
                        composer2.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer2 = (Composer) composer;
                    int changedFlags = (Integer) changed;
                    if (composer2.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        ButtonComposable.render(this.callback, null, null, composer2, 6, 6);
                    } else {
                        composer2.skipCurrentGroup();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
