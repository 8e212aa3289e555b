// Short library name j1.l_2: androidx.compose.runtime.internal.ComposableLambdaKt (Compose runtime 1.7.6).
// In Java because rememberComposableLambda is called in its compiled form (explicit composer), which Kotlin source can't do.
package j1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class l_2 {
    private l_2() {}

    /** rememberComposableLambda(key, tracked = true, block, composer); typed by the expected composable function type. */
    @SuppressWarnings("unchecked")
    public static <T> T d(int key, Object block, Composer composer) {
        // A block that is already a composable lambda (a source-form one the Compose compiler made) is used as it is:
        // wrapped again, its invoke would cast it to a FunctionN that Kotlin's arity check refuses (it reports arity 2).
        if (block instanceof androidx.compose.runtime.internal.ComposableLambda) return (T) block;
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
