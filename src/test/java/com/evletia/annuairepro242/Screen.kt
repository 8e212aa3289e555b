package com.evletia.annuairepro242

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Reading and driving the screens as a user does, for the launcher and the tests: the texts of the
// activity's window and of the windows over it (sheets, dialogs), a click on a text, typing into
// the field that holds a text (its value or its placeholder).

/** Moves the main looper's clock on by [ms], letting real time pass too (stand-ins' files, loopback HTTP). */
fun settle(ms: Long) {
    var left = ms
    while (left > 0) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        left -= 100
    }
}

/** The activity's window, then the windows over it (dialogs, bottom sheets, popups). */
fun windows(activity: Activity): List<View> {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
    return listOf(activity.window.decorView) + views.filterIsInstance<View>().filter { it !== activity.window.decorView && it.isShown }
}

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun roots(activity: Activity): List<SemanticsNode> {
    val found = mutableListOf<SemanticsNode>()
    fun walk(v: View) {
        // Measured first, as Compose's own test rule does before it reads the tree.
        if (v is ViewRootForTest) found += v.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows(activity).forEach { walk(it) }
    return found
}

/** The texts on screen, in order; a field's value shows as `[value]`. */
fun texts(activity: Activity): List<String> {
    val into = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { into += "[${it.text}]" }
        node.children.forEach { walk(it) }
    }
    roots(activity).forEach { walk(it) }
    return into
}

/** Waits, up to [ms], until a text on screen contains [text]; gives the texts then. */
fun waitFor(activity: Activity, text: String, ms: Long = 10_000): List<String> {
    var shown = texts(activity)
    var left = ms
    while (left > 0 && shown.none { it.contains(text) }) {
        settle(100)
        left -= 100
        shown = texts(activity)
    }
    return shown
}

/** The first node, topmost window first, whose text contains [text] and that [accept]s. */
fun find(activity: Activity, text: String, accept: (SemanticsNode) -> Boolean = { true }): SemanticsNode? {
    fun search(n: SemanticsNode): SemanticsNode? {
        val mine = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        if (mine.any { it.contains(text) } && accept(n)) return n
        return n.children.firstNotNullOfOrNull { search(it) }
    }
    // The topmost window first: a dialog over the screen takes the touch.
    return roots(activity).asReversed().firstNotNullOfOrNull { search(it) }
}

/** Clicks the first text that contains [text] (and that [accept]s): what holds it, else the control beside it (a radio button's label). */
fun click(activity: Activity, text: String, accept: (SemanticsNode) -> Boolean = { true }) {
    val node = find(activity, text, accept) ?: error("no text on screen: $text")
    val siblings = node.parent?.children.orEmpty()
    val at = siblings.indexOfFirst { it.id == node.id }
    val target = withAction(node, SemanticsActions.OnClick.name)
        ?: listOfNotNull(siblings.getOrNull(at - 1), siblings.getOrNull(at + 1)).firstOrNull { SemanticsActions.OnClick in it.config }
    // A disabled control takes no click, as on the phone.
    if (target?.config?.contains(SemanticsProperties.Disabled) == true) return
    target?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
}

/** Types [value] into the field that shows [field], else into the first field after that label. */
fun type(activity: Activity, field: String, value: String) {
    val node = find(activity, field) { withAction(it, SemanticsActions.SetText.name) != null }
        ?: find(activity, field)?.let { label ->
            fun flat(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::flat)
            val all = roots(activity).flatMap(::flat)
            all.drop(all.indexOfFirst { it.id == label.id } + 1).firstOrNull { SemanticsActions.SetText in it.config }
        }
        ?: error("no field on screen: $field")
    withAction(node, SemanticsActions.SetText.name)!!.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
}

private fun withAction(node: SemanticsNode?, action: String): SemanticsNode? =
    if (node == null || node.config.any { it.key.name == action }) node else withAction(node.parent, action)

/** Sets the device's position, `lat,lng`: location permission granted, the fix on its GPS provider. */
fun place(latLng: String) {
    val (lat, lng) = latLng.split(',').map(String::toDouble)
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val manager = shadowOf(app.getSystemService(LocationManager::class.java))
    manager.setLocationEnabled(true)
    manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
}

/** Answers a Google sign-in that the app started, as Play services does: OK for `gsi.account`, else cancelled. */
fun answerSignIn(activity: Activity) {
    val started = shadowOf(activity).peekNextStartedActivityForResult() ?: return
    if (started.intent.action != com.google.android.gms.auth.api.signin.GoogleSignInClient.ACTION_SIGN_IN) return
    shadowOf(activity).nextStartedActivityForResult
    shadowOf(activity).nextStartedActivity
    val code = if (System.getProperty("gsi.account").isNullOrEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK
    shadowOf(activity).receiveResult(started.intent, code, android.content.Intent())
}

/** Answers the app's file picker (GET_CONTENT) with the file that `pick.file` names, as the user's choice. */
fun answerPicker(activity: Activity) {
    val file = System.getProperty("pick.file") ?: return
    val started = shadowOf(activity).peekNextStartedActivityForResult() ?: return
    if (started.intent.action != android.content.Intent.ACTION_GET_CONTENT) return
    shadowOf(activity).nextStartedActivityForResult
    // Robolectric's native graphics looks up java.nio's buffer classes once, from the thread of its
    // first pixel copy; from the app's IO threads that lookup fails and aborts the JVM, so it is made here.
    android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4))
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(java.io.File(file))))
}

/**
 * Sends, as the user's WhatsApp does, the message of a wa.me link that the app opened: its text
 * (which holds the code) from [phone], to the stand-in server at [serverUrl] (`/otp/wa/simulate-reply`).
 */
fun answerWhatsApp(activity: Activity, serverUrl: String, phone: String) {
    val opened = (generateSequence { shadowOf(activity).nextStartedActivity } + generateSequence { shadowOf(activity.application).nextStartedActivity }).toList()
        .firstOrNull { it.data?.host == "wa.me" || it.data?.scheme == "whatsapp" } ?: return
    val body = org.json.JSONObject().put("phone", phone).put("text", opened.data?.getQueryParameter("text").orEmpty())
    val call = java.net.URL("$serverUrl/otp/wa/simulate-reply").openConnection() as java.net.HttpURLConnection
    call.requestMethod = "POST"
    call.doOutput = true
    call.setRequestProperty("Content-Type", "application/json")
    call.outputStream.use { it.write(body.toString().toByteArray()) }
    call.responseCode
}
