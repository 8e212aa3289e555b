package com.evletia.annuairepro242

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import javax.imageio.ImageIO
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.StubState

/**
 * The launcher's `push.data`: each message of a JSON file (an array of data maps) delivered to the
 * app's FCM service as FCM does; a value `@<image file>` is
 * that image, put on the image stand-in. Prints the notifications posted; with `push.action=<label>`,
 * presses that action of the first message's notification. Gives the first message's tap intent.
 */
fun deliverPush(server: StubServer, data: String): Intent? {
    val file = File(data)
    val all = JSONArray(file.readText())
    val messages = (0 until all.length()).map { i -> all.getJSONObject(i).let { o -> o.keys().asSequence().associateWith { o.getString(it) } } }
    @Suppress("UNCHECKED_CAST")
    val service = Robolectric.setupService(
        Class.forName("com.evletia.annuairepro242.core.engagement.PushService") as Class<FirebaseMessagingService>,
    )
    for (message in messages) {
        val values = message.mapValues { (_, v) -> if (v.startsWith("@")) hostImage(server, File(file.absoluteFile.parentFile, v.drop(1))) else v }
        service.onMessageReceived(RemoteMessage.Builder("242@fcm.googleapis.com").setData(values).build())
    }
    val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!
    fun show() = manager.activeNotifications.forEach { sn ->
        val n = sn.notification
        val picture = (n.extras.get(Notification.EXTRA_PICTURE) as? Bitmap)?.let { " picture ${it.width}x${it.height}" }.orEmpty()
        val tap = n.contentIntent?.let { shadowOf(it).savedIntent }
        println("#${sn.id} [${n.channelId}] ${n.extras.getCharSequence(Notification.EXTRA_TITLE)} — " +
            "${n.extras.getCharSequence(Notification.EXTRA_TEXT) ?: ""}$picture" +
            " actions ${n.actions.orEmpty().map { it.title }}" +
            (if (n.flags and Notification.FLAG_GROUP_SUMMARY != 0) " (group summary)" else "") +
            " tap → ${tap?.component?.shortClassName} push_link=${tap?.getStringExtra("push_link")}")
    }
    println("== notifications")
    show()
    val first = manager.activeNotifications.firstOrNull { it.notification.extras.getCharSequence(Notification.EXTRA_TITLE) == messages.firstOrNull()?.get("title") }
    System.getProperty("push.action")?.let { label ->
        first?.notification?.actions?.first { it.title == label }?.actionIntent?.send()
        shadowOf(Looper.getMainLooper()).idle()
        settle(1000)
        println("== action $label: toast ${ShadowToast.getTextOfLatestToast()}")
        show()
    }
    return first?.notification?.contentIntent?.let { shadowOf(it).savedIntent }
}

/** Puts [image] on the image stand-in (as an upload leaves it) and gives its address there. */
private fun hostImage(server: StubServer, image: File): String {
    val bytes = image.readBytes()
    val read = ImageIO.read(image)
    val id = image.nameWithoutExtension
    server.state.images[id] = StubState.Image(id, bytes, image.extension, read.width, read.height, 1)
    return "${server.baseUrl}/annuairepro/image/upload/v1/annuairepro/$id.${image.extension}"
}
