// Short library name p2.x0_2: androidx.compose.ui.node.ModifierNodeElement (Compose ui 1.7.6), over
// Modifier.Node (its subclasses here create and update a plain Modifier.Node).
package p2

typealias x0_2 = androidx.compose.ui.node.ModifierNodeElement<androidx.compose.ui.Modifier.Node>
