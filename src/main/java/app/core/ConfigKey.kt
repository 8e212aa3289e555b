/*
 * Describes a ConfigNode by its scope, config and factory. create builds a new node from these
 * three values, and update writes the same three values into an existing node. equals and hashCode
 * compare keys by the same three fields.
 */
package app.core

internal class ConfigKey(
    val scope: ScopeType,
    val config: ReleaseHandler,
    val factory: s.o1_2
) : p2.x0_2() {
    override fun create(): p1.p_2 {
        val node = ConfigNode()
        node.scope = scope
        node.config = config
        node.factory = factory
        return node
    }

    override fun update(node: p1.p_2) {
        // The node must be a ConfigNode, or the cast throws ClassCastException.
        val configNode = node as ConfigNode
        configNode.scope = scope
        configNode.config = config
        configNode.factory = factory
    }

    override fun equals(other: Any?): Boolean {
        // factory is compared by identity, while scope and config are compared with equals.
        return this === other || (other is ConfigKey && this.scope == other.scope && this.config == other.config && this.factory === other.factory)
    }

    override fun hashCode(): Int {
        // Mixes scope and config with multiplier 31 through f3.o_2.e, then adds
        // factory.hashCode().
        return factory.hashCode() + f3.o_2.e((scope.hashCode() * 31 + config.hashCode()) * 31, 31, false)
    }
}
