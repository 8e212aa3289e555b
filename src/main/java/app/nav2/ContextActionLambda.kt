@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.nav2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import app.util.LinkUtils

/**
 * Context-bound Function1 bodies merged into one host; [kind] selects the body.
 *  0: restores a nav controller from its saved bundle (ContextActionLambdaLibraryCases.kt)
 *  1, else: launches a link
 *  2: opens a URL with ACTION_VIEW
 *  3: shows a long toast
 */
class ContextActionLambda(val context: Context, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kind 0 is a library internal, kept in ContextActionLambdaLibraryCases.kt.
            1 -> {
                // Kind 1 and any unlisted kind both launch the link.
                return LinkUtils.openLink(context, arg as String)
            }

            2 -> {
                val url = arg as String
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                context.startActivity(intent)
                return Unit
            }

            3 -> {
                val message = arg as String
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                return Unit
            }

            else -> {
                return LinkUtils.openLink(context, arg as String)
            }
        }
    }
}
