/*
 * Bundles several unrelated callbacks behind one function object. Five untyped slots hold the
 * captured values, and caseIndex picks the branch of invoke that casts them and acts on the single
 * argument. The secondary constructors fix the case index and reorder their parameters into the
 * slots that branch reads.
 */
package app.backpress

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.evletia.annuairepro242.data.model.Profile
import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listkeys.ItemsKeyed
import listtypes.ItemKeyLookup
import payment.PaymentMethodItems
import app.ui2.AboutScreenKt
import app.ui2.AdminPermissionsItem
import screens.ApiRequest
import screens.FeedItemsContent
import app.ui2.InboxItemContentLambda
import screens.InboxViewModel
import app.ui2.IndexedItemGetter
import screens.ItemKeyProvider
import screens.ItemsIndexed
import app.ui2.JobsSectionContent
import app.ui2.ListItemContent
import app.ui2.ListItemGetter
import screens.ListingsUiState
import app.ui2.SectionHeaderSlots
import app.nav2.ProfileTaskCoroutine
import a3.b
import f3.a
import f3.b
import f3.c
import f3.d
import v1.a
import v1.b
import v1.c
import v1.d
import y.h

/**
 * Callbacks shared by several call sites; [caseIndex] selects which one runs.
 */
class ScreenActionLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val caseIndex: Int) : (Any?) -> Any? {
  /**
   * Each branch casts the slots to the types it expects, so slots filled in another order throw
   * ClassCastException. Any caseIndex outside 0 to 9 takes the last branch.
   */
  override fun invoke(p: Any?): Any? {
    when (caseIndex) {
      0 -> {
        val launcherHolder = first as ActivityResultLauncherHolder
        val registry = second as c.k_2
        val key = third as String
        val contract = fourth as g8.a_2
        val currentOnResult = fifth as MutableState<*>
        // The launcher is stored on the holder before a0.g0_2 wraps that same holder for the
        // return value.
        launcherHolder.launcher = registry.c(key, contract, bg.a_2(currentOnResult, 3))
        return a0.g0_2(launcherHolder, 3)
      }
      1 -> {
        val fieldState = first as o0.h_2
        val offsetMapping = second as f3.r_2
        val value = third as f3.x_2
        val layoutState = fourth as f0.g1_2
        val brush = fifth as w1.r0
        val drawScope = p as p2.h0_2

        drawScope.a()
        val canvasScope = drawScope.a
        val cursorAlpha = fieldState.c.f()
        // Nothing is drawn while the alpha is exactly zero.
        if (cursorAlpha != 0.0F) {
          val selection = value.b
          a3.q0_2.c
          // The high 32 bits of the packed selection are mapped through offsetMapping before the
          // layout lookup.
          val transformedOffset = offsetMapping.p((selection shr 32).toInt())
          val layoutResult = layoutState.d()
          // Without a layout result the rect is all zeros, so the line lands at the left clamp.
          val cursorRect = if (layoutResult != null) layoutResult.a.c(transformedOffset) else v1.c_2(0.0F, 0.0F, 0.0F, 0.0F)
          // The stroke width is floored and kept at least 1. For example, 0.6 becomes 1 and 2.7
          // becomes 2.
          var strokeWidth = Math.floor(drawScope.s(f0.s1_2.a).toDouble()).toFloat()
          if (strokeWidth < 1.0F) {
            strokeWidth = 1.0F
          }
          val halfWidth = strokeWidth / 2
          var cursorX = cursorRect.a + halfWidth
          // The canvas width comes from the high 32 bits of the packed size. With width 100 and
          // half width 1, x is limited to 1..99. On a canvas narrower than the stroke, the lower
          // clamp runs last and wins.
          val maxX = java.lang.Float.intBitsToFloat((canvasScope.d() shr 32).toInt()) - halfWidth
          if (cursorX > maxX) {
            cursorX = maxX
          }
          if (cursorX < halfWidth) {
            cursorX = halfWidth
          }
          // Odd stroke widths are drawn on pixel centres.
          val snappedX = if (strokeWidth.toInt() % 2 == 1) Math.floor(cursorX.toDouble()).toFloat() + 0.5F else Math.rint(cursorX.toDouble()).toFloat()

          // With stroke 3, an x of 10.2 snaps to 10.5; with stroke 2 it rounds to 10.0. Both
          // points share that x in the high bits and take the rect's b and d in the low bits,
          // which gives a vertical segment.
          val start = (java.lang.Float.floatToRawIntBits(snappedX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(cursorRect.b).toLong() and 0xffffffffL)
          val end = (java.lang.Float.floatToRawIntBits(snappedX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(cursorRect.d).toLong() and 0xffffffffL)
          val canvas = canvasScope.a.c
          var paint = canvasScope.d
          // The paint is created once and cached on the canvas scope, so later cursor draws reuse
          // it.
          if (paint == null) {
            paint = w1.a0_2.g()
            paint.l(1)
            canvasScope.d = paint
          }
          val nativePaint = paint.a
          brush.a(cursorAlpha, canvasScope.d(), paint)

          // Each property is written only when it differs, so a cached paint that already matches
          // is left as is.
          if (paint.d != null) paint.f(null)
          if (paint.b != 3) paint.d(3)
          if (nativePaint.strokeWidth != strokeWidth) paint.k(strokeWidth)
          if (nativePaint.strokeMiter != 4.0F) nativePaint.strokeMiter = 4.0F
          if (paint.a() != 0) paint.i(0)
          if (paint.b() != 0) paint.j(0)
          if (!nativePaint.isFilterBitmap) paint.g(1)

          canvas.t(start, end, paint)
        }

        return Unit
      }
      2 -> {
        val navigated = first as Ref.BooleanRef
        val entries: List<*> = second as ArrayList<*>
        val lastNavigatedIndex = third as Ref.IntRef
        val navigator = fourth as k5.f_2
        val bundle = fifth as Bundle?
        val entry = p as h5.i_2
        // The flag is set even when the entry is not in the list.
        navigated.element = true
        val indexOf = entries.indexOf(entry)
        // Entries from the last forwarded index through this one are passed, and the index moves
        // past them. With the index at 0 and the entry at 2, entries 0 to 2 go out and the index
        // becomes 3. An entry below the index makes subList throw. An unknown entry sends an empty
        // list and leaves the index unchanged.
        val addedEntries = if (indexOf != -1) {
          val nextIndex = indexOf + 1
          val subList = entries.subList(lastNavigatedIndex.element, nextIndex)
          lastNavigatedIndex.element = nextIndex
          subList
        } else {
          emptyList<Any?>()
        }
        navigator.a(entry.destination, bundle, entry, addedEntries)
        return Unit
      }
      3 -> {
        val onKindSelected = first as Function1<String, *>
        val scope = second as CoroutineScope
        val context = third as Context
        val profile = fourth as Profile
        val onDone = fifth as Function0<*>
        val kind = p as String
        // The selection callback runs synchronously, before the coroutine is launched.
        onKindSelected.invoke(kind)
        scope.launch(block = ProfileTaskCoroutine(context, profile, kind, onDone, null, 1))
        return Unit
      }
      4 -> {
        val adminUiState = first as AdminUiState
        val viewModel = second as DashboardViewModel2
        val headerState = fifth as MutableState<*>
        val itemState = third as MutableState<*>
        val otherItemState = fourth as MutableState<*>
        val listScope = p as y.f_2
        // The header is added as one keyless item ahead of the entries.
        val header = AdminPermissionsItem(adminUiState, viewModel, headerState, 0)

        listScope.item(null, null, j1.f_2(header, true, 378502369))
        val list = adminUiState.entries
        val keySelector = ApiRequest(5)
        val size = list.size
        val keys = ItemsKeyed(6, keySelector, list)
        val contentTypes = ItemKeyLookup(11, list)
        val itemContent = ListItemContent(list, adminUiState, itemState, otherItemState, 1)

        // Adds one lazy item per entry, with keys and content types both drawn from the same list.
        listScope.items(size, keys, contentTypes, j1.f_2(itemContent, true, 802480018))
        return Unit
      }
      5 -> {
        val recent = first as ArrayList<*>
        val older = second as ArrayList<*>
        val onOpen = third as Function1<*, *>
        val viewModel = fourth as InboxViewModel
        val context = fifth as Context
        val listScope = p as y.f_2

        // Each section and its header are added only when its list is non-empty. The "end" item is
        // always added, so an empty inbox still gets it.
        if (!recent.isEmpty()) {
          listScope.item("h_new", null, AboutScreenKt.newSectionHeader)
          val keyProvider = ItemKeyProvider(0)
          val size = recent.size
          val keys = ItemsKeyed(28, keyProvider, recent)
          val contentTypes = IndexedItemGetter(4, recent)
          val itemContent = InboxItemContentLambda(recent, onOpen, viewModel, context, 0)

          listScope.items(size, keys, contentTypes, j1.f_2(itemContent, true, 802480018))
        }

        if (!older.isEmpty()) {
          val header = SectionHeaderSlots(2, recent)
          listScope.item("h_old", null, j1.f_2(header, true, -1323626000))
          val keyProvider = ItemKeyProvider(2)
          val size = older.size
          val keys = ItemsKeyed(29, keyProvider, older)
          val contentTypes = IndexedItemGetter(5, older)
          val itemContent = InboxItemContentLambda(older, onOpen, viewModel, context, 1)

          listScope.items(size, keys, contentTypes, j1.f_2(itemContent, true, 802480018))
        }

        listScope.item("end", null, AboutScreenKt.listEnd)
        return Unit
      }
      6 -> {
        val uiState: State<*> = fifth as MutableState<*>
        val onItemClick = first as Function1<*, *>
        val context = second as Context
        val itemState = third as MutableState<*>
        val onFooterClick = fourth as Function0<*>
        val listScope = p as y.f_2
        // The list is read from the state when the callback runs, so the value must already be a
        // ListingsUiState.
        val list = (uiState.value as ListingsUiState).items
        val keyProvider = ItemKeyProvider(16)

        val size = list.size
        val keys = ItemsIndexed(10, keyProvider, list)
        val contentTypes = ListItemGetter(3, list)
        val itemContent = FeedItemsContent(list, onItemClick, context, itemState)

        listScope.items(size, keys, contentTypes, j1.f_2(itemContent, true, 802480018))
        val footer = JobsSectionContent(4, onFooterClick)
        listScope.item(null, null, j1.f_2(footer, true, 2110823805))
        return Unit
      }
      7 -> {
        val name = third as String
        val phone = first as String
        val whatsapp = second as String
        val email = fourth as String
        val bio = fifth as String
        val profile = p as Profile
        // copy keeps every other profile field. Only surrounding whitespace is removed, so " Ana "
        // becomes "Ana" and an all-blank email becomes empty.
        return profile.copy(
          name = name.trim(),
          phone = phone.trim(),
          whatsapp = whatsapp.trim(),
          email = email.trim(),
          bio = bio.trim()
        )
      }
      8 -> {
        val value = first as f3.x_2
        val fieldState = second as o0.b_2
        val imeOptions = third as f3.k_2
        val keyboardActions = fourth as f0.j_2
        val onImeAction = fifth as Function1<*, *>
        val node = p as o0.s_2
        // When fieldState.a is null, the node's e, f and g are all set to null rather than kept.
        val layoutNode = fieldState.a
        node.h = value
        node.i = imeOptions
        node.c = keyboardActions
        node.d = onImeAction
        node.e = layoutNode?.C
        node.f = layoutNode?.D
        node.g = if (layoutNode != null) {
          p2.l_2.h(layoutNode, q2.k1_2.t) as q2.n2_2
        } else {
          null
        }
        return Unit
      }
      9 -> {
        val animation = first as s.k1_2
        val lastFrame = second as Ref.ObjectRef<Any?>
        val consumed = third as Ref.FloatRef
        val scrollScope = fourth as s.p2_2
        val finished = fifth as Ref.BooleanRef
        val delta = p as Float
        // A null frame leaves every ref untouched, and the branch returns false.
        val frame = s.k1_2.g(animation.g)
        if (frame != null) {
          // The high and low 32 bits of the packed position go to the two trackers with the frame
          // time before the frame is advanced.
          val tracker = animation.e
          val time = frame.b
          val position = frame.a
          (tracker.a as k2.d_2).a(java.lang.Float.intBitsToFloat((position shr 32).toInt()), time)
          (tracker.b as k2.d_2).a(java.lang.Float.intBitsToFloat((position and 0xffffffffL).toInt()), time)
          val nextFrame = (lastFrame.element as s.g1_2).a(frame)
          lastFrame.element = nextFrame
          // consumed holds what the scroll scope reports for the next frame's value. finished is
          // derived from how far that value differs from delta.
          consumed.element = scrollScope.i(scrollScope.e(nextFrame.a))
          finished.element = !s.l1_2.a(consumed.element - delta)
        }
        return frame != null
      }
      else -> {
        val scope = first as CoroutineScope
        val expanded = fifth as MutableState<Any?>
        val listState = second as y.t_2
        val range = third as bf.h_2
        val controller = fourth as x0.z_2
        val index = p as Int
        w0.p2_2.a
        // The value must be a non-null Boolean. It is flipped before the coroutine starts.
        expanded.value = !(expanded.value as Boolean)
        scope.launch(block = PaymentMethodItems(listState, index, range, controller, null, 3))
        return Unit
      }
    }
  }

  /**
   * Puts expanded in the fifth slot and fixes the case at 10, which reaches the last branch.
   */
  constructor(scope: CoroutineScope, expanded: MutableState<*>, listState: y.t_2, range: bf.h_2, controller: x0.z_2) :
      this(scope, listState, range, controller, expanded, 10)

  /**
   * Phone, whatsapp and name fill the first three slots in that order, matching the reads in case
   * 7.
   */
  constructor(name: String, phone: String, whatsapp: String, email: String, bio: String) :
      this(phone, whatsapp, name, email, bio, 7)

  /**
   * Moves headerState to the fifth slot, after the two item states, where case 4 reads it.
   */
  constructor(adminUiState: AdminUiState, viewModel: DashboardViewModel2, headerState: MutableState<*>, itemState: MutableState<*>, otherItemState: MutableState<*>) :
      this(adminUiState, viewModel, itemState, otherItemState, headerState, 4)

  /**
   * uiState goes into the fifth slot, which case 6 reads.
   */
  constructor(uiState: MutableState<*>, onItemClick: Function1<*, *>, context: Context, itemState: MutableState<*>, onFooterClick: Function0<*>) :
      this(onItemClick, context, itemState, onFooterClick, uiState, 6)
}
