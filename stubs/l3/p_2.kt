// Short library name l3.p_2: androidx.compose.ui.text.style.TextGeometricTransform (Compose ui-text 1.7.6).
package l3

typealias p_2 = androidx.compose.ui.text.style.TextGeometricTransform
