// Renamed library class app.viewmodel.FactoryBuilder: androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
// (lifecycle-viewmodel 2.8.7): addInitializer(KClass, initializer) and build().
package app.viewmodel

typealias FactoryBuilder = androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
