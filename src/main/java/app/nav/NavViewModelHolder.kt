/*
 * Exposes one shared factory whose single initializer builds a fresh NavControllerViewModel when
 * that class is requested.
 */
package app.nav

import app.viewmodel.FactoryBuilder

/** Holds the factory that creates [NavControllerViewModel]. */
abstract class NavViewModelHolder {

    companion object {
        @JvmField
        val viewModelFactory = FactoryBuilder().apply {
            addInitializer(NavControllerViewModel::class) {
                NavControllerViewModel()
            }
        }.build()
    }
}
