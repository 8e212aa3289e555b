/*
 * Drives PushService as FCM would, by calling onMessageReceived with RemoteMessages built from
 * data maps, then reads what it posted from Robolectric's shadow NotificationManager. The image
 * helper puts a blank PNG in the stub server's state and returns its URL, so pictures and avatars
 * are fetched over loopback HTTP. The first test checks the channels, actions, bitmaps, group
 * summary, tap intent and token registration. The second test fires the "Ne plus suivre" action
 * and polls the stub server's follows until p4 leaves them, then checks that the notification is
 * gone and a toast was shown.
 */
package com.evletia.annuairepro242

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Looper
import com.evletia.annuairepro242.core.engagement.PushService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.messaging.RemoteMessage
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubState

// Push messages as FCM delivers them to PushService (a RemoteMessage of a data map), with pictures
// served by the image stand-in.
@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    /**
     * Reads the notifications posted at the moment of the call, so a cancelled one no longer
     * appears.
     */
    private fun posted(): List<Notification> =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The 300×200 size is what the width checks rely on: 300 means the picture was kept at its
     * served size.
     */
    private fun image(id: String): String {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        server.state.images[id] = StubState.Image(id, png, "png", 300, 200, 1)
        return "${server.baseUrl}/annuairepro/image/upload/v1/annuairepro/$id.png"
    }

    /**
     * Data-only message: every field reaches the service through getData(), with no notification
     * payload.
     */
    private fun deliver(service: PushService, vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("242@fcm.googleapis.com").setData(mapOf(*data)).build())

    private fun followPush(service: PushService) = deliver(service, "kind" to "follow_update", "title" to "Plomberie Océane",
        "body" to "Nouvelle photo dans la galerie", "link" to "profile/p4", "image" to image("pic1"))

    // Job 4: each message gets its channel, picture and actions, the group its summary (id 242); a tap
    // opens the link in MainActivity; a new token is registered with the server.
    @Test
    fun aPushIsShownAndItsTapOpensItsLink() {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("awa@example.com", null))
        // WhatsApp is installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            val wa = ComponentName("com.whatsapp", "com.whatsapp.Main")
            // A MAIN/LAUNCHER filter on the component makes the package resolvable as an installed
            // app with a launcher entry.
            addActivityIfNotPresent(wa)
            addIntentFilterForActivity(wa, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // Creates the service and runs its onCreate, so both deliveries go to one instance.
        val service = Robolectric.setupService(PushService::class.java)
        followPush(service)
        deliver(service, "kind" to "contact_wa", "title" to "Nouveau contact", "body" to "Un client vous écrit", "avatar" to image("ava1"))

        // Looked up by title, not by index, since the group summary is posted alongside the two
        // messages; first throws if none matches.
        val follow = posted().first { it.extras.getString(Notification.EXTRA_TITLE) == "Plomberie Océane" }
        val contact = posted().first { it.extras.getString(Notification.EXTRA_TITLE) == "Nouveau contact" }
        assertEquals("favorites", follow.channelId)
        assertEquals(listOf("Voir", "Ne plus suivre"), follow.actions.map { it.title.toString() })
        assertEquals(300, (follow.extras.get(Notification.EXTRA_PICTURE) as Bitmap).width)
        assertEquals("clients", contact.channelId)
        assertEquals(listOf("Ouvrir WhatsApp", "Mes statistiques"), contact.actions.map { it.title.toString() })
        // The avatar, cut round.
        assertEquals(192, (contact.extras.get(Notification.EXTRA_PICTURE) as Bitmap).width)
        // The summary is fetched by its id, 242; its title counts both messages delivered above.
        val summary = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).getNotification(242)
        assertEquals("2 nouveautés", summary.extras.getString(Notification.EXTRA_TITLE))
        assertTrue(summary.flags and Notification.FLAG_GROUP_SUMMARY != 0)

        // savedIntent is the intent the tap's PendingIntent would send, checked here without
        // sending it.
        val tap = shadowOf(follow.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("profile/p4", tap.getStringExtra("push_link"))
        // Opening MainActivity with that intent must land on p4's profile, whose district text is
        // awaited.
        val shown = waitFor(open(intent = tap), "Lumumba, Pointe-Noire")
        assertTrue("profile: $shown", "Plomberie Océane" in shown)

        service.onNewToken("token-awa")
        // Registration happens in the background: polled up to 100 × 100 ms, that is 10 s.
        repeat(100) { if ("token-awa" !in server.state.pushRegistrations) settle(100) }
        assertEquals("token-awa", server.state.pushRegistrations["token-awa"]?.get("fcmToken")?.asString)
    }

    // Job 5: "Ne plus suivre" unfollows the profile on the server, removes the notification and says so.
    @Test
    fun unfollowFromTheNotification() {
        // p4 followed, as the app's /follow leaves it (the stand-in names its caller "device").
        server.state.follows["device"] = linkedSetOf("p4", "p1")
        followPush(Robolectric.setupService(PushService::class.java))
        // single() also requires that one lone message posts no group summary.
        val follow = posted().single()
        // Sends the action's PendingIntent as a tap on the button would.
        follow.actions.first { it.title == "Ne plus suivre" }.actionIntent.send()
        // Runs on the main looper whatever the sent intent queued, before the server is polled.
        shadowOf(Looper.getMainLooper()).idle()
        repeat(100) { if ("p4" in server.state.follows["device"].orEmpty()) settle(100) }
        assertEquals(setOf("p1"), server.state.follows["device"])
        assertEquals(emptyList<Notification>(), posted())
        assertEquals("Vous ne suivez plus cette fiche.", ShadowToast.getTextOfLatestToast())
    }
}
