// Short library name u4.Fragment: androidx.fragment.app.Fragment (fragment 1.8.5).
package u4

typealias Fragment = androidx.fragment.app.Fragment
