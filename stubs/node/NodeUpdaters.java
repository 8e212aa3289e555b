// Stand-in name node.NodeUpdaters, as app.ui2.CardContent calls it: androidx.compose.ui.node.ComposeUiNode.Companion
// (Compose ui 1.7.6), its node factory and updaters as static fields. Java because ComposeUiNode is @PublishedApi
// internal, which Kotlin code outside Compose cannot name.
package node;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NodeUpdaters {
    private NodeUpdaters() {}

    public static final Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> setCompositionLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, Unit> setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();

    /**
     * The node block passed to Updater.init right after the key hash. Compose ui 1.7.6 has no such member (the app
     * was built against a later ui, where it only asserts on a deactivated node), so it does nothing here.
     */
    public static final Function1<ComposeUiNode, Unit> initializer = node -> Unit.INSTANCE;
}
