// Library-internal cases of SortingComparator that R8 merged into the app's lambda group (library
// Compose UI: accessibility traversal sorting with LayoutNode.ZComparator and SemanticsNode ids);
// nothing in the app constructs them. Kept here, left out of the build: they need Compose UI internals.
package app.ui2

import layout.TreeNode
import nodes.NodeEntry
import sorting.SortKeyProvider

// Branches of SortingComparator.compare(o1, o2) when (kind):
            4 -> {
                val sortKey = delegate as SortKeyProvider
                val keyComparison = sortKey.sortKeyOf(o1) - sortKey.sortKeyOf(o2)
                return if (keyComparison == 0)
                    // Equal keys are ordered by class name, so different types with the same key
                    // still get a fixed order. Same class and same key give 0.
                    o1.javaClass.name.compareTo(o2.javaClass.name)
                else
                    keyComparison
            }
            5 -> {
                var result =
                    (delegate as Comparator<Any>).compare(o1, o2)
                if (result == 0) {
                    result = TreeNode.COMPARATOR
                        .compare(
                            (o1 as NodeEntry).treeNode,
                            (o2 as NodeEntry).treeNode,
                        )
                }
                return result
            }
            6 -> {
                val result =
                    (delegate as SortingComparator).compare(o1, o2)
                return if (result == 0)
                    AppHelpers.compareNullable(
                        (o1 as NodeEntry).id,
                        (o2 as NodeEntry).id
                    )
                else
                    result
            }
