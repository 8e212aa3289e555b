// Short library name c.t_2: androidx.activity.EdgeToEdgeApi29 (internal in activity 1.9.3): same cutout mode as Api28.
package c

open class t_2 : s_2()
