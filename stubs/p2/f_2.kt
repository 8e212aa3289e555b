// Short library name p2.f_2: kotlin.jvm.functions.Function0 of androidx.compose.ui.node.ComposeUiNode,
// the type of ComposeUiNode.Constructor (Compose ui 1.7.6); ComposeUiNode is internal to Kotlin, so the
// alias names its result as Any.
package p2

typealias f_2 = () -> Any
