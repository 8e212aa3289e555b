// Short library name qb.w_2: dagger.hilt.android.internal.managers.SavedStateHandleHolder (Hilt 2.52).
package qb

typealias w_2 = dagger.hilt.android.internal.managers.SavedStateHandleHolder
