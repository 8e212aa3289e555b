package app.directory2

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.engagement.InboxStorage
import app.whatsapp.PendingPurpose
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

// The app's own server calls (statistics, inbox, WhatsApp login) against the stand-in server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServerStandInTest {

    private lateinit var server: StubServer
    private lateinit var previous: Map<String, String?>
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun startServer() {
        server = StubServer().start()
        previous = server.pointSettingsHere()
    }

    @After
    fun stopServer() {
        server.stop()
        previous.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
    }

    @Test
    fun contactsAreCountedInTheProfileStatistics() = runBlocking {
        val api = ApiService(InboxStorage(context))
        api.sendContact("p1", "call", null)
        api.sendContact("p1", "call", null)
        api.sendContact("p1", "wa", "plombier")
        api.sendContact("p2", "view", null)

        val stats = api.getStats("p1")!!
        assertEquals(2, stats.totals.calls)
        assertEquals(1, stats.totals.whatsapp)
        assertEquals(0, stats.totals.views)
        assertEquals(listOf("plombier"), stats.terms.map { it.term })
    }

    @Test
    fun inboxItemsArriveUnreadUntilMarkedRead() = runBlocking {
        val local = InboxStorage(context)
        val api = ApiService(local)
        api.request("POST", "/inbox", JSONObject().put("kind", "info").put("title", "Bienvenue").put("body", "Votre fiche est en ligne"))

        val items = api.getInbox()
        assertEquals(listOf("Bienvenue"), items.map { it.title })
        assertEquals(1, local.unreadCountFlow.value)

        api.markAllRead()
        api.getUnreadCount()
        assertEquals(0, local.unreadCountFlow.value)
    }

    @Test
    fun whatsAppLoginIsVerifiedOnceTheCodeIsSent() = runBlocking {
        val verifier = WhatsAppVerifier(context)
        val start = verifier.start(PendingPurpose.LOGIN, null, false)
        assertNull(verifier.checkStatus(start.poll))

        // The user's WhatsApp message, as the stand-in accepts it (all hosts point at one server).
        ApiService(InboxStorage(context)).request(
            "POST", "/otp/wa/simulate-reply",
            JSONObject().put("phone", "242061234567").put("code", start.code).put("name", "Aline Mabiala")
        )
        val verified = verifier.checkStatus(start.poll)
        assertNotNull(verified)
        assertEquals("242061234567", verified!!.phone)
        assertEquals("Aline", verified.firstName)
        assertNull(verifier.checkStatus("another-poll"))
    }
}
