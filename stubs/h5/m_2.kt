// Short library name h5.m_2: androidx.navigation.NavControllerViewModel (navigation 2.8.5).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package h5

typealias m_2 = androidx.navigation.NavControllerViewModel
