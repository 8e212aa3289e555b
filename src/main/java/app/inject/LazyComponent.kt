package app.inject

import android.app.Service
import dagger.hilt.android.internal.managers.ServiceComponentManager

/** A service's Hilt component, built at first use from the application's graph (Hilt's ServiceComponentManager). */
class LazyComponent(service: Service) {
    private val manager = ServiceComponentManager(service)

    fun getComponent(): Any = manager.generatedComponent()
}
