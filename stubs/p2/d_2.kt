// Short library name p2.d_2: kotlin.jvm.functions.Function1<ComposeUiNode, Unit>, a node block for
// Updater.init (Compose ui 1.7.6); ComposeUiNode is internal to Kotlin, so the alias leaves it unnamed.
package p2

typealias d_2 = Function1<*, Unit>
