// Short library name z4.a_2: the LifecycleEventObserver of LifecycleStartStopEffect (lifecycle-runtime-compose
// 2.8.7, private lambda there): ON_START runs the effects and keeps their result, ON_STOP runs its stop effect.
package z4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import kotlin.jvm.internal.Ref

class a_2(
    private val scope: LifecycleStartStopEffectScope,
    private val result: Ref.ObjectRef<Any?>,
    private val effects: Function1<Any?, Any?>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> result.element = effects.invoke(scope)
            Lifecycle.Event.ON_STOP -> (result.element as LifecycleStopOrDisposeEffectResult?)?.runStopOrDisposeEffect()
            else -> {}
        }
    }
}
