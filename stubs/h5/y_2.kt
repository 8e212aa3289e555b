// Short library name h5.y_2: androidx.navigation.NavController (navigation 2.8.5).
package h5

typealias y_2 = androidx.navigation.NavController
