// Short library name g8.b_2: dagger.hilt.android.internal.modules.ApplicationContextModule (Hilt 2.52).
package g8

typealias b_2 = dagger.hilt.android.internal.modules.ApplicationContextModule
