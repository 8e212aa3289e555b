// Short library name p2.e_2: kotlin.jvm.functions.Function2<ComposeUiNode, T, Unit>, the type of the
// androidx.compose.ui.node.ComposeUiNode.Set* updaters (Compose ui 1.7.6); ComposeUiNode is internal to
// Kotlin, so the alias leaves it unnamed.
package p2

typealias e_2 = Function2<*, *, Unit>
