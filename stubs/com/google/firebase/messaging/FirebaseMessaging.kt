// Stand-in for com.google.firebase.messaging.FirebaseMessaging: on a phone, Google Play services and FCM's servers give
// the token and hold the topic subscriptions; Robolectric has neither (the real class needs an initialized FirebaseApp and
// Play services, and only fails here). firebase-messaging's other classes (FirebaseMessagingService, RemoteMessage) stay
// the library's. Per install, as the library keeps them in its own prefs: one token, and the topics subscribed (prefs "fcm").
package com.google.firebase.messaging

import android.app.Application
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor(context: Context) {

    private val prefs = context.getSharedPreferences("fcm", Context.MODE_PRIVATE)

    /** This install's registration token, made at the first call. */
    val token: Task<String>
        get() = Tasks.forResult(prefs.getString("token", null) ?: "fcm-${UUID.randomUUID()}".also { prefs.edit().putString("token", it).commit() })

    /** The topics this install is subscribed to, as FCM holds them. */
    val topics: Set<String> get() = prefs.getStringSet("topics", emptySet()).orEmpty().toSet()

    fun subscribeToTopic(topic: String): Task<Void?> = change(topic, true)

    fun unsubscribeFromTopic(topic: String): Task<Void?> = change(topic, false)

    private fun change(topic: String, subscribe: Boolean): Task<Void?> {
        // The library's check: a name of 1 to 900 of these characters, "/topics/" prefix allowed.
        val name = topic.removePrefix("/topics/")
        if (!name.matches(Regex("[a-zA-Z0-9-_.~%]{1,900}"))) return Tasks.forException(IllegalArgumentException("Invalid topic name: $name"))
        synchronized(this) { prefs.edit().putStringSet("topics", if (subscribe) topics + name else topics - name).commit() }
        return Tasks.forResult(null)
    }

    companion object {
        private var instance: FirebaseMessaging? = null
        private var app: Application? = null

        /** The instance of the running application (the library reaches it through FirebaseApp). */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseMessaging {
            val current = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            if (current !== app) { app = current; instance = FirebaseMessaging(current) }
            return instance!!
        }
    }
}
