// Short library name h5.v_2: androidx.navigation.NavGraph (navigation 2.8.5).
package h5

typealias v_2 = androidx.navigation.NavGraph
