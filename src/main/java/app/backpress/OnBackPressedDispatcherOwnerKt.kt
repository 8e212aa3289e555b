/*
 * Finds the back-press dispatcher owner for the calling composable. It tries the composition local
 * first, then owner tags up the view tree, then the wrapped context chain. It returns null when
 * all three come up empty.
 */
package app.backpress

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import com.evletia.annuairepro242.R
import z0.*

@JvmField
val LocalOnBackPressedDispatcherOwner = z0.s_2(c5.a_2(4))

/**
 * Returns the provided owner, else the one tagged on the view tree, else the first wrapped context that is one.
 */
fun findOnBackPressedDispatcherOwner(composer: z0.f0_2): OnBackPressedDispatcherOwner? {
  var owner = composer.j(LocalOnBackPressedDispatcherOwner) as OnBackPressedDispatcherOwner?
  if (owner == null) {
    composer.b0(1208426157)
    var view: View? = composer.j(LocalView) as View
    while (true) {
      if (view == null) {
        owner = null
        break
      }
      // A tag of another type counts as absent, and the walk moves on to the parent.
      owner = view.getTag(R.id.view_tree_on_back_pressed_dispatcher_owner) as? OnBackPressedDispatcherOwner
      if (owner != null) {
        break
      }
      val parent = df.o_2.s(view)
      // A parent that is not a View ends the walk with no owner.
      view = parent as? View
    }
  } else {
    composer.b0(1208423708)
  }
  composer.p(false)
  if (owner == null) {
    composer.b0(1208428160)
    var found: Context? = null
    var context: Context? = composer.j(LocalContext) as Context?
    while (context is ContextWrapper) {
      // Only ContextWrapper instances are tested. The first context that is not a wrapper stops
      // the loop without being checked itself.
      if (context is OnBackPressedDispatcherOwner) {
        found = context
        break
      }
      context = context.baseContext
    }
    val contextOwner = found as OnBackPressedDispatcherOwner?
    composer.p(false)
    return contextOwner
  }
  composer.b0(1208423789)
  composer.p(false)
  return owner
}
