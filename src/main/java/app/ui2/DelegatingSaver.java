/*
 * Adapts a delegate function into one of three two-argument behaviours chosen by kind. Kind 0 and
 * the default branch render composable content through JobScreensKt.ActionButtons or
 * ContentHost.render. Kind 1, which the one-argument constructor selects, turns the delegate's
 * output into a checked list for saving.
 */
package app.ui2;

import app.common.Unit;
import kotlin.jvm.functions.Function2;
import app.pipeline.ContentHost;
import androidx.compose.runtime.Composer;
import app.runtime.Updater;
import app.saveable.SaveRegistry;
import app.saveable.SaveScope;
import java.util.ArrayList;
import java.util.List;

public final class DelegatingSaver implements Function2 {
    public final Function2 delegate;
    /**
     * Picks the branch in invoke: 0 renders ActionButtons, 1 saves a list, and any other value
     * renders through ContentHost.
     */
    public final int kind;

    public DelegatingSaver(int unused, int kind, Function2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public DelegatingSaver(Function2 delegate) {
        this.kind = 1;
        this.delegate = delegate;
    }

    @Override // app.function.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer $composer = (Composer) first;
                ((Integer) second).getClass();
                // The second argument was cast to Integer just above, so a null or another type
                // throws there; its value is never read.
                int $changed = Updater.updateChangedFlags(1);
                Function2 function = this.delegate;
                JobScreensKt.ActionButtons(function, $composer, $changed);
                return Unit.INSTANCE;
            case 1:
                SaveScope $this$listSaver = (SaveScope) first;
                // The delegate turns the scope and value into a list, and each non-null entry is
                // checked against the scope's registry. Nulls are skipped, and so is the whole
                // check when the registry is null. For [a, null, b] with b not saveable, the
                // message reads "item at index 2 can't be saved: b".
                List list = (List) this.delegate.invoke($this$listSaver, second);
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Object value = list.get(index);
                    if (value != null) {
                        SaveRegistry registry = $this$listSaver.registry;
                        if (registry != null && !registry.canBeSaved(value)) {
                            throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + value).toString());
                        }
                    }
                }
                // An empty list saves as null; otherwise the caller gets a new ArrayList copy
                // rather than the delegate's list.
                return list.isEmpty() ? null : new ArrayList(list);
            default:
                Composer $composer2 = (Composer) first;
                ((Integer) second).getClass();
                int $changed2 = Updater.updateChangedFlags(1);
                Function2 function2 = this.delegate;
                ContentHost.render(function2, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
