// Short library name l3.m_2: androidx.compose.ui.text.style.TextDirection (Compose ui-text 1.7.6).
package l3

typealias m_2 = androidx.compose.ui.text.style.TextDirection
