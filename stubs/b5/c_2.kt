// Short library name b5.c_2: androidx.lifecycle.viewmodel.CreationExtras (lifecycle-viewmodel 2.8.7).
package b5

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
