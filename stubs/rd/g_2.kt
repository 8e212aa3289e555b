// Short library name rd.g_2: dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl (Hilt 2.52).
package rd

typealias g_2 = dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
