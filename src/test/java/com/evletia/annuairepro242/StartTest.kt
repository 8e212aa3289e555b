package com.evletia.annuairepro242

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.StubServer

// The program's start as Android runs it: the real App, then MainActivity; splash, then home.
// The App is made lazily, at the start below, so that it reads the data file set up in start().
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {

    private val server = StubServer()
    private lateinit var restore: Map<String, String?>

    @Before
    fun start() {
        server.start()
        restore = server.pointSettingsHere()
        server.feedCatalog(example("catalog.json").readText())
        val data = example("data.json")
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, File.createTempFile("data", ".json").also { data.copyTo(it, true) }.path)
        FirebaseFirestore.getInstance().terminate()
    }

    @After
    fun stop() {
        server.stop()
        restore.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        System.clearProperty(FirebaseFirestore.DATA_PROPERTY)
    }

    @Test
    fun splashThenHomeWithProfilesFromTheData() {
        // Frames follow the clock below; unpaused, each frame would move the clock on by itself
        // while the splash animates, and the splash would be over before the first look.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        idle(1000)
        val splash = texts(activity.window.decorView)
        idle(2000)
        // The profiles come over loopback HTTP and from files: real time, a few seconds at most.
        var home = texts(activity.window.decorView)
        for (i in 0 until 100) {
            if ("Garage Mavoungou" in home) break
            Thread.sleep(100)
            idle(100)
            home = texts(activity.window.decorView)
        }
        assertTrue("splash: $splash, home: $home", splash.contains("Annuaire Pro 242") && splash != home)
        // The home of Brazzaville (the default city): its trades and profiles, none of Pointe-Noire's.
        assertTrue("home: $home", "Garage Mavoungou" in home && "Pharmacie du Plateau" in home && "Garage auto" in home)
        assertTrue("home: $home", home.none { it.contains("Plomberie") || it.contains("Loango") })
    }

    private fun example(name: String) = File("../examples/$name").takeIf { it.exists() } ?: File("examples/$name")

    private fun idle(ms: Long) {
        repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun texts(view: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(n: SemanticsNode) {
            n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            n.children.forEach { walk(it) }
        }
        fun find(v: View) {
            // Measured first, as Compose's own test rule does before it reads the tree.
            if (v is ViewRootForTest) walk(v.also { it.measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
        }
        find(view)
        return out
    }
}
