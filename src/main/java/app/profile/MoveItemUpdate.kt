package app.profile

import app.directory2.HomeConfig
import app.profile.DashboardViewModel2 as AdminViewModel

class MoveItemUpdate(
    private val reducer: AdminViewModel,
    private val section: Item,
    private val fromIndex: Int,
    private val delta: Int,
) : (HomeConfig) -> HomeConfig {

    override fun invoke(current: HomeConfig): HomeConfig {
        val list = AdminViewModel.itemsOf(config = current, section = section)
        val target = fromIndex + delta
        // If the target is out of bounds (e.g., moving above index 0 or below size-1),
        // the move is safely ignored and the current state is returned unchanged.
        if (target !in list.indices) return current
        
        // Remove, then insert at the target. For [a, b, c] with fromIndex 0 and delta 1, removal
        // leaves [b, c] and insertion at 1 gives [b, a, c].
        val next = list.toMutableList()
        val item = next.removeAt(fromIndex)
        next.add(target, item)
        
        return AdminViewModel.withItems(current, section, next)
    }
}
