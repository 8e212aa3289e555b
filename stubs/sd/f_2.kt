// Short library name sd.f_2: dagger.hilt.android.internal.managers.ApplicationComponentManager (Hilt 2.52).
package sd

typealias f_2 = dagger.hilt.android.internal.managers.ApplicationComponentManager
