// Stand-in for com.google.firebase.crashlytics.CrashlyticsRegistrar (firebase-crashlytics is not served here): registers the FirebaseCrashlytics stand-in with a FirebaseApp when named in the manifest's ComponentDiscoveryService meta-data.
package com.google.firebase.crashlytics

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> =
        listOf(Component.builder(FirebaseCrashlytics::class.java).name("fire-cls").factory { FirebaseCrashlytics() }.build())
}
