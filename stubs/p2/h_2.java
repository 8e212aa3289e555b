// Short library name p2.h_2: androidx.compose.ui.node.ComposeUiNode (Compose ui 1.7.6); field r is its
// Companion, read only for R8's null check. Java because ComposeUiNode is @PublishedApi internal.
package p2;

import androidx.compose.ui.node.ComposeUiNode;

public final class h_2 {
    private h_2() {}

    public static final ComposeUiNode.Companion r = ComposeUiNode.Companion;
}
