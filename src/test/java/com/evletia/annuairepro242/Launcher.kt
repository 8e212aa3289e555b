package com.evletia.annuairepro242

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Starts the program as Android does (the real App, then MainActivity with an Intent) under
 * Robolectric, with the stand-in server on loopback. Settings, as -D properties:
 *  - `link`: a link, given as the `link` extra, or as a VIEW intent when it starts with https://
 *  - `steps`: `;`-separated steps: `click:<text>` (`click:=<text>`: that whole text only), `type:<field text>=<value>`, `back`, `wait:<ms>`, `restart`
 *  - `location`: the device's position, `lat,lng` (location permission granted, fix on its GPS)
 *  - `out`: folder for the PNGs (default target/launcher)
 *  - `push.data`: push messages delivered before the start, their notifications printed (see [deliverPush]);
 *    `push.tap`: the app starts from a tap on the first one's notification
 *  - `wa.phone`: the number from which the user's WhatsApp sends the message of a wa.me link that the app opens
 *  - `pick.file`: the file that the user picks when the app opens a file picker
 *  - `updates.version`: the version that the stand-in's version.json offers, the download page as its url
 *  - `firestore.data`, `gsi.account`, `catalog.data` (profiles fed to the stand-in catalog),
 *    `jobs.data` (external job offers fed to the stand-in server), `inbox.data` (notifications delivered to the
 *    stand-in server's inbox): the stand-ins' settings
 * After the start and after each step it prints the texts on screen and writes a PNG.
 * It holds no logic of the app. The normal test run skips it (surefire excludes Launcher*).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h2000dp")
class Launcher {

    @Test
    fun start() {
        val server = StubServer().start()
        server.pointSettingsHere()
        System.getProperty("catalog.data")?.let { server.feedCatalog(File(it).readText()) }
        System.getProperty("jobs.data")?.let { server.feedJobs(File(it).readText()) }
        System.getProperty("updates.version")?.let { v -> server.state.versionDescriptor = JsonObject().apply { addProperty("version", v); addProperty("url", "https://app-site.example/telecharger") } }
        System.getProperty("inbox.data")?.let { server.feedInbox(File(it).readText()) }
        try {
            val link = System.getProperty("link").orEmpty()
            val pushTap = System.getProperty("push.data")?.let { deliverPush(server, it) }
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName("com.evletia.annuairepro242.MainActivity") as Class<out Activity>
            val intent = when {
                pushTap != null && System.getProperty("push.tap") != null -> pushTap
                link.startsWith("https://") -> Intent(Intent.ACTION_VIEW, Uri.parse(link))
                link.isNotEmpty() -> Intent(Intent.ACTION_MAIN).putExtra("link", link)
                else -> Intent(Intent.ACTION_MAIN)
            }
            // Frames follow the clock that settle() moves; unpaused, each frame would move it on by
            // itself while the splash animates.
            ShadowChoreographer.setPaused(true)
            System.getProperty("location")?.let { place(it) }
            var controller = Robolectric.buildActivity(activityClass, intent).setup()
            var activity: Activity = controller.get()
            val out = File(System.getProperty("out", "target/launcher")).apply { mkdirs() }
            settle(1000)
            show(activity, out, "0-start")
            val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            steps.forEachIndexed { i, step ->
                when {
                    step == "back" -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    // The app closed and opened again from the launcher icon (its stored data kept).
                    step == "restart" -> {
                        controller.pause().stop().destroy()
                        controller = Robolectric.buildActivity(activityClass, Intent(Intent.ACTION_MAIN)).setup()
                        activity = controller.get()
                    }
                    step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                    // click:=<text> takes only a text equal to <text>.
                    step.startsWith("click:=") -> step.removePrefix("click:=").let { t -> click(activity, t) { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == t } == true } }
                    step.startsWith("click:") -> click(activity, step.removePrefix("click:")).also {
                        settle(500)
                        answerSignIn(activity)
                        answerPicker(activity)
                        System.getProperty("wa.phone")?.let { answerWhatsApp(activity, server.baseUrl, it) }
                    }
                    step.startsWith("type:") -> step.removePrefix("type:").split('=', limit = 2).let { (field, value) -> type(activity, field, value) }
                    else -> error("unknown step: $step")
                }
                settle(1000)
                show(activity, out, "${i + 1}-${step.substringBefore(':')}")
            }
        } finally {
            server.stop()
        }
    }

    private fun show(activity: Activity, out: File, name: String) {
        println("== $name")
        texts(activity).forEach { println(it) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows(activity).forEach { window ->
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(File(out, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
