/*
 * Modifier node that holds the drawer lambda set by ContentNodeType. Drawing registers a
 * DrawAction for the current scope under ContentKeys.KEY, and attaching registers a fresh
 * MultiLambda under that same key.
 */
package app.ui3;

import action.DrawAction;
import app.nav3.MultiLambda;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import modifier.ModifierNode;
import node.NodeChains;
import node.ProfileUiState3;

public final class ContentView extends ModifierNode implements ProfileUiState3 {
  public MultiLambda drawer;

  @Override
  public final void draw(DrawScope drawScope) {
    DrawAction action = new DrawAction(drawScope, 2);
    NodeChains.register(this, ContentKeys.KEY, action);
  }

  @Override
  public final void onAttached() {
    MultiLambda multiLambda = new MultiLambda(24);
    NodeChains.register(this, ContentKeys.KEY, multiLambda);
  }
}
