// Short library name h5.w_2: androidx.navigation.NavGraphBuilder (navigation 2.8.5).
package h5

typealias w_2 = androidx.navigation.NavGraphBuilder
