/*
 * Disposable-effect result whose dispose does nothing when the effect leaves.
 */
package app.nav2;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpHandler implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
