// Short library name rd.e_2: dagger.hilt.android.internal.lifecycle.HiltViewModelFactory (Hilt 2.52).
package rd

typealias e_2 = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
