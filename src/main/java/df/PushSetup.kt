package df

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Préparation des notifications au lancement : crée les canaux dans lesquels PushService range
 * les messages (selon leur `kind`), pour qu'ils existent avant le premier message.
 */
object PushSetup {
    @JvmStatic
    fun init(context: Context) {
        if (Build.VERSION.SDK_INT < 26) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val channels = listOf(
            NotificationChannel("important", "Important", NotificationManager.IMPORTANCE_HIGH),
            NotificationChannel("favorites", "Favoris", NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel("clients", "Clients", NotificationManager.IMPORTANCE_DEFAULT),
            NotificationChannel("general", "Général", NotificationManager.IMPORTANCE_DEFAULT),
        )
        // Recréer un canal existant ne change que son nom : les réglages de l'utilisateur restent.
        manager.createNotificationChannels(channels)
    }
}
