// Stand-in for com.google.firebase.sessions.api.FirebaseSessionsDependencies (firebase-sessions is not served here): subscribers registered here are kept in memory; nothing else happens.
package com.google.firebase.sessions.api

import java.util.concurrent.ConcurrentHashMap

object FirebaseSessionsDependencies {
    private val subscribers = ConcurrentHashMap<SessionSubscriber.Name, SessionSubscriber>()

    @JvmStatic
    fun addDependency(subscriberName: SessionSubscriber.Name) {}

    @JvmStatic
    fun register(subscriber: SessionSubscriber) {
        subscribers[subscriber.sessionSubscriberName] = subscriber
    }

    /** The registered subscribers (none unless registered here). */
    @JvmStatic
    fun getRegisteredSubscribers(): Map<SessionSubscriber.Name, SessionSubscriber> = HashMap(subscribers)
}
