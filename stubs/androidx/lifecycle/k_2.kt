// Short library name androidx.lifecycle.k_2: androidx.lifecycle.HasDefaultViewModelProviderFactory (lifecycle-viewmodel 2.8.7; its h() is getDefaultViewModelCreationExtras, mended at the call sites).
package androidx.lifecycle

typealias k_2 = HasDefaultViewModelProviderFactory
