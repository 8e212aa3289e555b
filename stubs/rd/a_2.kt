// Short library name rd.a_2: dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint (Hilt 2.52).
package rd

typealias a_2 = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint
