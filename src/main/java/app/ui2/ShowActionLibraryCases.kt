// Library-internal cases of ShowAction that R8 merged into the app's lambda group (libraries: Compose runtime 1.7.6
// slot-table source lookup (26), datastore-preferences 1.1.1 preferencesDataStoreFile delegate (27), Compose
// foundation 1.7.6 node measure (28) and modifier-local lookup (else)); nothing in the app constructs them.
// Kept here, left out of the build: they need those libraries' internals.
package app.ui2

import kotlin.jvm.internal.Ref

// ShowAction.invoke(), when (kind) branches:
            26 -> {
                val composition = (first as o1.d_2).a
                val table = composition.c
                var location: o1.j_2? = null
                val reader = table.i()
                // Find the first group node or slot holding the captured value.
                try {
                    var group = 0
                    // Groups are scanned in order, and the first identity match wins, either
                    // directly or through a(). A match on a group's node records a null slot.
                    search@ while (group < table.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? z0.w1_2)?.a() === second) {
                                location = o1.j_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val dataStart = c1.j_2.b(group, groups)
                        val next = group + 1
                        // The slot count is the next group's data start minus this group's, or
                        // reader.e when this is the last group.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? z0.w1_2)?.a() === second) {
                                location = o1.j_2(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even when the scan throws.
                    reader.c()
                }
                var result: List<Any?> = emptyList()
                // When nothing matched, the result stays an empty list.
                if (location != null) {
                    val reader2 = table.i()
                    val path = try {
                        je.z_2.S(reader2, location.a, location.b)
                    } finally {
                        // The second reader is likewise closed even when building the path fails.
                        reader2.c()
                    }
                    result = path + composition.I()
                }
                return o1.a_2(result, composition.C)
            }
            27 -> {
                val ctx = first as Context
                val delegate = second as o4.a_2
                // The file name is the delegate's a with ".preferences_pb" appended.
                return kg.u_2.j(ctx, delegate.a + ".preferences_pb")
            }
            28 -> {
                val node = first as q.p_2
                val scope = second as p2.h0_2
                node.J = node.E.a(scope.a.d(), scope.layoutDirection, scope)
            }
            else -> {
                val refBox = first as Ref.ObjectRef<Any?>
                refBox.element = p2.l_2.h(second as q.k0_2, n2.d1_2.a)
            }
