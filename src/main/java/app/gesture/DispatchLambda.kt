/*
 * Packs many unrelated two-argument callbacks into one Function2, where kind selects the branch
 * and captured holds the one object that branch needs. Branches cover drag callbacks that consume
 * a change and save a value, coroutine launches, composable content calls, alignment offsets
 * packed into a Long, bottom-sheet anchors, grid column sizes, and notifications from sets of
 * changed objects. Each branch casts captured, p1 and p2 to the types it expects, so pairing a
 * kind with the wrong arguments fails with a cast error.
 */
package app.gesture

import android.view.KeyEvent
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import app.profile.MessageViewModel
import app.profile.MessageViewModelLambda
import o.c1_2
import s.g2_2
import s.h2_2
import app.modifiers.p1_2
import w0.b6_2
import w0.c6_2
import app.pipeline.s3_2
import z0.b2_2
import z0.n1_2
import z0.r1_2
import z0.w1_2
import z0.*
import m3.M
import m3.b
import v1.b
import w.b
import m3.a
import m3.c
import m3.g
import m3.h
import v1.a
import v1.c
import v1.d
import w.a
import w.c

public class DispatchLambda(@JvmField val captured: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
  /**
   * The middle argument is ignored; only captured and kind reach the primary constructor.
   */
  public constructor(captured: KeyEvent.Callback, unused: Int, kind: Int) : this(captured, kind)
  /**
   * Always builds the kind 11 grid-sizing callback around the given arrangement.
   */
  public constructor(unused: z.a_2, captured: w.f_2) : this(captured, 11)

  public override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (this.kind) {
      0 -> {
        val dragOffset = captured as Ref.LongRef
        val change = p1 as j2.w_2
        val offset = p2 as v1.b_2
        // Consuming the change before saving the offset keeps other handlers from acting on it;
        // AwaitDragResultLambda reads the saved offset once its wait ends.
        change.consume()
        dragOffset.element = offset.a
        Unit
      }

      1 -> {
        val dragAmount = captured as Ref.FloatRef
        val change = p1 as j2.w_2
        val floatValue = p2 as Float
        change.consume()
        dragAmount.element = floatValue
        Unit
      }

      2 -> {
        val state = captured as h2_2
        val x = p1 as Float
        val y = p2 as Float
        // Launches g2_2 with the two floats in the scope from state.F0() and reports the event as
        // handled by returning true.
        hf.f0_2.y(state.F0(), null, g2_2(state, x, y, null), 3)
        true
      }

      3 -> {
        val viewModel = captured as MessageViewModel
        val id = p1 as String
        val msg = p2 as String
        // The update coroutine is launched only when ef.k_2.B0 rejects the message.
        if (!ef.k_2.B0(msg)) {
          hf.f0_2.y(viewModel.viewModelScope, null, MessageViewModelLambda(viewModel, id, msg, null, 9), 3)
        }
        Unit
      }

      4 -> {
        val activity = captured as c.l_2
        val composer = p1 as z0.f0_2
        p2 as Int
        app.nav3.ActivityContentKt.ActivityContent(activity, composer, z0.p_2.J(1))
        Unit
      }

      5 -> {
        val alignment = captured as androidx.compose.ui.Alignment.Horizontal
        val size = p1 as m3.l_2
        val direction = p2 as m3.m_2
        // Only the horizontal result is used: it goes in the high 32 bits and the low 32 bits stay
        // zero, so an alignment result of 40 packs as 40 shl 32.
        val packed = (alignment.align(0, (size.a shr 32).toInt(), direction).toLong() shl 32) or (0L and 0xffffffffL)
        m3.j_2(packed)
      }

      6 -> {
        val alignment = captured as androidx.compose.ui.Alignment.Vertical
        val size = p1 as m3.l_2
        // Mirror of kind 5: the vertical result fills the low 32 bits and the high half stays
        // zero; no layout direction is passed.
        val packed = (0L shl 32) or (alignment.align(0, (size.a and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
        m3.j_2(packed)
      }

      7 -> {
        val alignment = captured as androidx.compose.ui.Alignment
        val size = p1 as m3.l_2
        val direction = p2 as m3.m_2
        val packed = alignment.align(0L, size.a, direction)
        m3.j_2(packed)
      }

      8 -> {
        captured as c1_2
      }

      9 -> {
        val content = captured as s3_2
        val composer = p1 as z0.f0_2
        p2 as Int
        content.b(z0.p_2.J(1), composer)
        Unit
      }

      10 -> {
        val sheetState = captured as b6_2
        val sheetSize = p1 as m3.l_2
        val fullHeight = (p2 as m3.a_2).maxHeight.toFloat()
        val anchors: MutableMap<c6_2, Float> = LinkedHashMap()
        var target = c6_2.Hidden
        anchors[target] = fullHeight
        // With a full height of 2000, a sheet 1500 tall exceeds 1000, so unless sheetState.a is
        // set a half-way anchor goes at 1000.
        if ((sheetSize.a and 0xffffffffL).toInt() > fullHeight / 2 && !sheetState.a) {
          anchors[c6_2.PartiallyExpanded] = fullHeight / 2.0f
        }
        val height = (sheetSize.a and 0xffffffffL).toInt()
        if (height != 0) {
          // The expanded anchor puts the sheet's top edge at the full height minus its own height,
          // never below 0; for the sheet above that is 500. A zero height adds no expanded anchor.
          anchors[c6_2.Expanded] = Math.max(0.0f, fullHeight - height)
        }
        val draggableAnchors = x0.l0_2(anchors)
        // keep the current target if it is still an anchor, otherwise fall back
        target = when (sheetState.d.h.value as c6_2) {
          c6_2.Hidden -> target
          c6_2.Expanded -> if (anchors.containsKey(c6_2.Expanded)) c6_2.Expanded else target
          c6_2.PartiallyExpanded -> {
            if (anchors.containsKey(c6_2.PartiallyExpanded)) {
              c6_2.PartiallyExpanded
            } else if (anchors.containsKey(c6_2.Expanded)) {
              c6_2.Expanded
            } else {
              target
            }
          }
        }
        ie.j_2(draggableAnchors, target)
      }

      11 -> {
        val arrangement = captured as w.f_2
        val density = p1 as m3.c_2
        val constraints = p2 as m3.a_2
        // An unbounded width cannot be split into three columns, so v.a_2.a is called with this
        // message first.
        if (constraints.maxWidth == Int.MAX_VALUE) {
          v.a_2.a("LazyVerticalGrid's width should be bound by parent.")
        }
        val gridWidth = constraints.maxWidth
        // The spacing from the arrangement, converted by density, is taken off twice, once for
        // each of the two gaps between three columns.
        val available = gridWidth - density.M(arrangement.a()) * 2
        val cellWidth = available / 3
        val remainder = available % 3
        val widths = java.util.ArrayList<Int>(3)
        for (i in 0 until 3) {
          // The remainder is spread one pixel at a time over the first columns: 1000 wide with 10
          // px spacing leaves 980, giving 327, 327 and 326.
          widths.add((if (i < remainder) 1 else 0) + cellWidth)
        }
        val sizes = je.m_2.K0(widths)
        val positions = IntArray(sizes.size)
        // Fills positions with each column's start, laid out left to right.
        arrangement.c(density, gridWidth, sizes, m3.m_2.Ltr, positions)
        q4.n_2(19, sizes, positions)
      }

      12 -> {
        val manager = captured as j1.m_2
        p1 as Int
        if (p2 is z0.f_2) {
          var released = manager.h
          // manager.h is created on first use and then kept, so later calls add to the same
          // object.
          if (released == null) {
            released = l.i0_2()
            manager.h = released
          }
          released.j(p2)
          manager.f.b(p2)
        }
        if (p2 is w1_2) {
          manager.e(p2)
        }
        if (p2 is n1_2) {
          p2.e()
        }
        Unit
      }

      13 -> {
        val composer = p1 as z0.f0_2
        val changed = p2 as Int
        if (composer.S(changed and 1, (changed and 3) != 2)) {
          throw NullPointerException()
        }
        composer.V()
        Unit
      }

      14 -> {
        val state = captured as z0.u0_2
        val changed = p1 as Set<*>
        // Both walks happen while holding state.a_3, so the two sets are read without racing other
        // users of that lock.
        synchronized(state.a_3) {
          val observed = state.b
          val callback = p1_2(18, changed, state)
          // walk the occupied slots of the scatter set, one metadata group of 8 at a time
          val observedElements = observed.b
          val observedMetadata = observed.a
          val observedLastIndex = observedMetadata.size - 2
          if (observedLastIndex >= 0) {
            var group = 0
            while (true) {
              var slots = observedMetadata[group]
              if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                // The last group is walked over 7 slots and every other group over 8; with a last
                // index of 2, group 0 gives count 8 and group 2 gives 7.
                val count = 8 - ((group - observedLastIndex).inv() ushr 31)
                for (slot in 0 until count) {
                  // A metadata byte below 128 marks an occupied slot; other bytes are skipped as
                  // the group word shifts right.
                  if ((slots and 0xffL) < 128L) {
                    callback.invoke(observedElements[(group shl 3) + slot])
                  }
                  slots = slots shr 8
                }
                if (count != 8) {
                  break
                }
              }
              if (group == observedLastIndex) {
                break
              }
              group++
            }
          }
          // After every observed element has gone to the callback, each channel in state.d is sent
          // Unit with trySend.
          val channels = state.d
          val channelElements = channels.b
          val channelMetadata = channels.a
          val channelLastIndex = channelMetadata.size - 2
          if (channelLastIndex >= 0) {
            var group = 0
            while (true) {
              var slots = channelMetadata[group]
              if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                val count = 8 - ((group - channelLastIndex).inv() ushr 31)
                for (slot in 0 until count) {
                  if ((slots and 0xffL) < 128L) {
                    (channelElements[(group shl 3) + slot] as kf.x_2).trySend(Unit)
                  }
                  slots = slots shr 8
                }
                if (count != 8) {
                  break
                }
              }
              if (group == channelLastIndex) {
                break
              }
              group++
            }
          }
          // state.d.b() runs only after all channels have been signaled, still inside the lock.
          state.d.b()
        }
        Unit
      }

      15 -> {
        val recomposer = captured as z0.t1_2
        val changed = p1 as Set<*>
        val continuation: hf.l_2? = synchronized(recomposer.c) {
          // Invalidations are recorded only when the recomposer state compares at or above Idle;
          // below that the changes are dropped and nothing resumes.
          if ((recomposer.u.value as r1_2).compareTo(r1_2.Idle) >= 0) {
            val invalidations = recomposer.h
            if (changed is a1.h_2) {
              // walk the occupied slots of the scatter set, one metadata group of 8 at a time
              val changedSet = changed.a
              val elements = changedSet.b
              val metadata = changedSet.a
              val lastIndex = metadata.size - 2
              if (lastIndex >= 0) {
                var group = 0
                while (true) {
                  var slots = metadata[group]
                  if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until count) {
                      if ((slots and 0xffL) < 128L) {
                        val element = elements[(group shl 3) + slot]
                        // An element of type n1.x_2 counts only when its c(1) check passes; any
                        // other element is always added.
                        if (element !is n1.x_2 || element.c(1)) {
                          invalidations.a(element)
                        }
                      }
                      slots = slots shr 8
                    }
                    if (count != 8) {
                      break
                    }
                  }
                  if (group == lastIndex) {
                    break
                  }
                  group++
                }
              }
            } else {
              // Sets that are not a1.h_2 go through plain iteration but follow the same filtering
              // rule.
              for (element in changed) {
                if (element is n1.x_2 && !element.c(1)) {
                  continue
                }
                invalidations.a(element)
              }
            }
            // The value from recomposer.y() becomes the continuation to resume, or null when there
            // is nothing to resume.
            recomposer.y()
          } else {
            null
          }
        }
        // The continuation is resumed only after the synchronized block has released recomposer.c.
        if (continuation != null) {
          (continuation as hf.n_2).resumeWith(Result.success(Unit))
        }
        Unit
      }

      else -> {
        val observer = captured as b2_2
        val changed = p1 as Set<*>
        val channel: kf.x_2? = synchronized(observer.a_3) {
          val readSet = observer.d
          run {
            if (readSet == null) {
              // With no read set, the match test is je.m_2.j0 on the changed set and observer.b
              // instead of a slot walk.
              if (je.m_2.j0(changed as Iterable<*>, observer.b)) observer.f else null
            } else {
              // look for any changed object among the occupied slots of the read set
              val elements = readSet.b
              val metadata = readSet.a
              val lastIndex = metadata.size - 2
              if (lastIndex >= 0) {
                var group = 0
                while (true) {
                  var slots = metadata[group]
                  if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until count) {
                      // The first changed element found in the read set ends the search at once
                      // and selects observer.f; the rest of the set is not scanned.
                      if ((slots and 0xffL) < 128L && changed.contains(elements[(group shl 3) + slot])) {
                        return@run observer.f
                      }
                      slots = slots shr 8
                    }
                    if (count != 8) {
                      break
                    }
                  }
                  if (group == lastIndex) {
                    break
                  }
                  group++
                }
                null
              } else {
                null
              }
            }
          }
        }
        // observer.f is signaled with g(Unit) outside the lock and only when some read object
        // changed.
        if (channel != null) {
          channel.g(Unit)
        }
        Unit
      }
    }
  }
}
