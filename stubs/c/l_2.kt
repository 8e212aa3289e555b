// Short library name c.l_2: androidx.activity.ComponentActivity (activity 1.9.3).
package c

typealias l_2 = androidx.activity.ComponentActivity
