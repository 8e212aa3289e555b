/*
 * Modifier element that creates or updates a ShowAction node, copying in its scope and content;
 * elements compare and hash by scope identity and key, so differing content alone never makes two
 * elements unequal.
 */
package app.modifiers

import app.util.HashUtils
import elements.ModifierNodeElement
import nodes.ModifierNode

internal class NodeElement(
    val scope: NodeScope,
    val content: Function2<*, *, *>,
    val key: Any
) : ModifierNodeElement() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass !== NodeElement::class.java) return false

        return scope === (other as NodeElement).scope && key == other.key
    }

    override fun create(): ModifierNode {
        val pagerNode = ShowAction()
        pagerNode.scope = scope
        pagerNode.content = content
        return pagerNode
    }

    override fun update(node: ModifierNode) {
        val pagerNode = node as ShowAction
        pagerNode.scope = scope
        pagerNode.content = content
    }

    override fun hashCode(): Int {
        // The scope's hash is mixed with a constant false flag before the key's hash is added.
        val combined = HashUtils.mixBoolean(scope.hashCode() * 31, 31, false)
        return key.hashCode() + combined
    }
}
