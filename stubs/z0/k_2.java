// Short library name z0.k_2: androidx.compose.runtime.ComposerKt (Compose runtime 1.7.6); a is composeImmediateRuntimeError. Java, since that function is internal to Kotlin.
package z0;

public final class k_2 {
    private k_2() {
    }

    /** ComposerKt.composeImmediateRuntimeError: throws a ComposeRuntimeError with the message. */
    public static void a(String message) {
        androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError(message);
    }
}
