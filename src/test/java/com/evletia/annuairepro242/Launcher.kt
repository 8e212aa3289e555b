package com.evletia.annuairepro242

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * Starts the program as Android does (the real App, then MainActivity with an Intent) under
 * Robolectric, with the stand-in server on loopback. Settings, as -D properties:
 *  - `link`: a link, given as the `link` extra, or as a VIEW intent when it starts with https://
 *  - `steps`: `;`-separated steps: `click:<text>`, `type:<field text>=<value>`, `back`, `wait:<ms>`
 *  - `out`: folder for the PNGs (default target/launcher)
 *  - `firestore.data`, `gsi.account`, `catalog.data` (profiles fed to the stand-in catalog): the
 *    stand-ins' settings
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
        try {
            val link = System.getProperty("link").orEmpty()
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName("com.evletia.annuairepro242.MainActivity") as Class<out Activity>
            val intent = when {
                link.startsWith("https://") -> Intent(Intent.ACTION_VIEW, Uri.parse(link))
                link.isNotEmpty() -> Intent(Intent.ACTION_MAIN).putExtra("link", link)
                else -> Intent(Intent.ACTION_MAIN)
            }
            // Frames follow the clock that settle() moves; unpaused, each frame would move it on by
            // itself while the splash animates.
            ShadowChoreographer.setPaused(true)
            val controller = Robolectric.buildActivity(activityClass, intent).setup()
            val activity: Activity = controller.get()
            val out = File(System.getProperty("out", "target/launcher")).apply { mkdirs() }
            settle(1000)
            show(activity, out, "0-start")
            val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            steps.forEachIndexed { i, step ->
                when {
                    step == "back" -> (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                    step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                    step.startsWith("click:") -> {
                        val node = find(activity, step.removePrefix("click:")) ?: error("no text on screen: $step")
                        clickable(node)?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
                    }
                    step.startsWith("type:") -> {
                        val (field, value) = step.removePrefix("type:").split('=', limit = 2)
                        val node = find(activity, field) ?: error("no field on screen: $step")
                        editable(node)?.config?.get(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(value))
                    }
                    else -> error("unknown step: $step")
                }
                settle(1000)
                show(activity, out, "${i + 1}-${step.substringBefore(':')}")
            }
        } finally {
            server.stop()
        }
    }

    private fun settle(ms: Long) {
        var left = ms
        while (left > 0) {
            // Real time passes too, for the stand-ins' files and loopback HTTP.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            left -= 100
        }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun roots(activity: Activity): List<SemanticsNode> {
        val found = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            // Measured first, as Compose's own test rule does before it reads the tree.
            if (v is ViewRootForTest) found += v.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows(activity).forEach { walk(it) }
        return found
    }

    /** The activity's window, then the windows over it (dialogs, bottom sheets, popups). */
    private fun windows(activity: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return listOf(activity.window.decorView) + views.filterIsInstance<View>().filter { it !== activity.window.decorView && it.isShown }
    }

    private fun texts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { into += "[${it.text}]" }
        node.children.forEach { texts(it, into) }
    }

    private fun find(activity: Activity, text: String): SemanticsNode? {
        fun search(n: SemanticsNode): SemanticsNode? {
            val mine = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            if (mine.any { it.contains(text) }) return n
            return n.children.firstNotNullOfOrNull { search(it) }
        }
        return roots(activity).firstNotNullOfOrNull { search(it) }
    }

    private fun clickable(node: SemanticsNode?): SemanticsNode? =
        if (node == null || node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable(node.parent)

    private fun editable(node: SemanticsNode?): SemanticsNode? =
        if (node == null || node.config.getOrNull(SemanticsActions.SetText) != null) node else editable(node.parent)

    private fun show(activity: Activity, out: File, name: String) {
        val lines = mutableListOf<String>()
        roots(activity).forEach { texts(it, lines) }
        println("== $name")
        lines.forEach { println(it) }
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
