// Short library name c.v_2: androidx.activity.EdgeToEdgeApi35 (activity, Android 15): same cutout mode as Api30.
package c

open class v_2 : u_2()
