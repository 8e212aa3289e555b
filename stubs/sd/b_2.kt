// Short library name sd.b_2: dagger.hilt.android.internal.managers.ActivityComponentManager (Hilt 2.52; R8 merged it with ActivityRetainedComponentManager, told apart by a kind argument, 0 here).
package sd

import android.app.Activity
import dagger.hilt.android.internal.managers.ActivityComponentManager

typealias b_2 = ActivityComponentManager

/** `sd.b_2(activity, 0)`: the activity's component manager. */
@Suppress("UNUSED_PARAMETER")
fun b_2(activity: Activity, kind: Int): ActivityComponentManager = ActivityComponentManager(activity)
