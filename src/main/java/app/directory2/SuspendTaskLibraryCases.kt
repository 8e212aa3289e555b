// Library-internal cases of SuspendTask that R8 merged into the app's lambda group (library text
// classification session of a text widget, kind 6; a disk LRU cache's cleanup, kind 7; an auth user
// refresh, kind 3, and an enabled-state update, kind 8, whose library classes are unidentified);
// nothing in the app constructs them. Kept here, left out of the build: they need those internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.directory2

import android.view.textclassifier.TextClassificationContext
import android.view.textclassifier.TextClassificationManager
import java.io.IOException
import app.gesture.Gesture
import app.gesture.TextType
import app.pipeline.EnabledState
import app.ui.screen.AuthUser

  // when (kind) branches of SuspendTask.invokeSuspend(result):
        6 -> { // Création de la session de classification de texte
            result.getOrThrow()
            val gesture = payload as Gesture
            val context = gesture.context
            val manager = context.getSystemService(TextClassificationManager::class.java)
            val widgetType = when (gesture.type) {
                TextType.EDIT_TEXT -> "edittext"
                TextType.TEXT_VIEW -> "textview"
            }
            manager
                .createTextClassificationSession(
                    TextClassificationContext.Builder(context.packageName, widgetType).build()
                )
                .also { gesture.session = it }
        }

        3 -> {
            result.getOrThrow()
            AuthUser.refresh(payload as AuthUser)
            Unit
        }

        7 -> { // Nettoyage du cache disque : réduction de taille et réécriture du journal
            result.getOrThrow()
            val closeable = payload as q6.d_2
            // Both steps run under the monitor of the same object.
            synchronized(closeable) {
                // The cache is left untouched unless y is set and z is clear.
                if (!closeable.y || closeable.z) return@invokeSuspend Unit
                try {
                    closeable.Z()
                } catch (_: IOException) {
                    closeable.A = true
                }
                try {
                    // b0 runs only once v reaches 2000.
                    if (closeable.v >= 2_000) closeable.b0()
                } catch (_: IOException) {
                    closeable.B = true
                    closeable.w = dg.b_2.b(dg.g_2())
                }
            }
            Unit
        }

        8 -> {
            result.getOrThrow()
            (payload as EnabledState).update()
            Unit
        }

