// Short library name g.g_2: androidx.activity.result.PickVisualMediaRequest (activity 1.9.3).
package g

typealias g_2 = androidx.activity.result.PickVisualMediaRequest
