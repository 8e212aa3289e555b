package com.evletia.annuairepro242

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/**
 * The program as Android runs it, on the example data: the stand-in server on loopback with the
 * example catalog, the Firestore stand-in on a copy of examples/data.json; then the real App and
 * MainActivity. The App is made lazily, at the first start, so that it reads that data file.
 */
@Config(qualifiers = "w411dp-h2000dp")
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class AppTest {

    protected val server = StubServer()
    private lateinit var restore: Map<String, String?>

    @Before
    fun startServers() {
        // Compose keeps one AndroidUiDispatcher per JVM, bound to the Choreographer of the first
        // test; Robolectric makes a new Choreographer for each test, so frames would stop coming.
        // Main is the dispatcher with its frame clock; both hold the Choreographer.
        val parts = listOf("left", "element").map { ReflectionHelpers.getField<Any>(AndroidUiDispatcher.Main, it) }
        parts.forEach { ReflectionHelpers.setField(it, "choreographer", Choreographer.getInstance()) }
        val dispatcher = parts.first { it is AndroidUiDispatcher }
        // Dispatches left scheduled when the last test's queue was dropped are scheduled again.
        ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
        ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
        server.start()
        restore = server.pointSettingsHere()
        server.feedCatalog(example("catalog.json").readText())
        server.feedJobs(example("jobs.json").readText())
        val data = example("data.json")
        System.setProperty(FirebaseFirestore.DATA_PROPERTY, File.createTempFile("data", ".json").also { data.copyTo(it, true) }.path)
        FirebaseFirestore.getInstance().terminate()
    }

    @After
    fun stopServers() {
        // Runs what the dispatcher posted last, before Robolectric drops the queue with its flags set.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        restore.forEach { (k, v) -> if (v == null) System.clearProperty(k) else System.setProperty(k, v) }
        System.clearProperty(FirebaseFirestore.DATA_PROPERTY)
        // The Auth stand-in keeps its user for the JVM; each test starts signed out.
        FirebaseAuth.getInstance().signOut()
    }

    /** Starts MainActivity with [intent]; with a [link], as a notification's `link` extra. */
    fun open(link: String? = null, intent: Intent = Intent(Intent.ACTION_MAIN).apply { link?.let { putExtra("link", it) } }): Activity {
        // Frames follow the clock that settle() moves; unpaused, each frame would move it on by
        // itself while the splash animates.
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it }.get()
    }

    /**
     * Signs [email] in with Google and opens Administration from Mon espace ([beforeOpening] runs
     * once Mon espace offers it), then each of [tabs] in turn; gives the screen.
     */
    fun console(vararg tabs: String, email: String = "admin@example.com", beforeOpening: () -> Unit = {}): Activity {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(email, null))
        val activity = open()
        waitFor(activity, "Mon espace")
        click(activity, "Mon espace")
        waitFor(activity, "Administration")
        settle(2000)
        beforeOpening()
        click(activity, "Administration")
        for (tab in tabs) {
            waitFor(activity, tab)
            settle(2000)
            click(activity, tab)
        }
        settle(2000)
        return activity
    }

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** Closes [activity] as Android does when the app is left: stopped, destroyed, its view models cleared. */
    fun close(activity: Activity) {
        started.first { it.get() === activity }.pause().stop().destroy()
        settle(500)
    }

    /**
     * The Firestore stand-in's document [key] (or the first under [key] when it ends with "/") once
     * [done] holds for it in the data file (up to 10 s).
     */
    protected fun stored(key: String, done: (JSONObject) -> Boolean = { true }): JSONObject? {
        val file = File(System.getProperty(FirebaseFirestore.DATA_PROPERTY))
        fun doc(): JSONObject? = JSONObject(file.readText()).let { all ->
            all.keys().asSequence().filter { it == key || key.endsWith("/") && it.startsWith(key) }.map { all.getJSONObject(it) }.firstOrNull(done)
        }
        repeat(100) { doc()?.let { return it }; settle(100) }
        return doc()
    }

    fun example(name: String) = File("../examples/$name").takeIf { it.exists() } ?: File("examples/$name")
}
