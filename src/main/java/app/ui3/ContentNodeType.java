/*
 * Modifier element that carries a MultiLambda into a ContentView node. create builds a node
 * holding the lambda, and update hands the current lambda to an existing node and then refreshes
 * it. Equality compares the lambda by reference, so a new lambda instance makes the element
 * unequal even if it behaves the same.
 */
package app.ui3;

import app.nav3.MultiLambda;
import modifier.ModifierNode;
import androidx.compose.ui.node.ModifierNodeElement;
import node.NodeChains;

public final class ContentNodeType extends ModifierNodeElement {
  public final MultiLambda content;

  public ContentNodeType(MultiLambda content) {
    this.content = content;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ContentNodeType)) {
      return false;
    }
    ContentNodeType that = (ContentNodeType) other;
    return content == that.content;
  }

  @Override
  public ModifierNode create() {
    ContentView contentView = new ContentView();
    contentView.drawer = content;
    return contentView;
  }

  @Override
  public void update(ModifierNode node) {
    ContentView contentView = (ContentView) node;
    contentView.drawer = content;
    NodeChains.refresh(contentView);
  }

  @Override
  public int hashCode() {
    return content.hashCode();
  }
}
