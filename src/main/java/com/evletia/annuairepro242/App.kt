/*
 * Application class that builds the dependency graph, supplies the Coil image loader and, on
 * creation, binds Koin view models to graph-built instances, sets up crash reporting and auth
 * listening, and launches background work. onCreate calls initDependencies first, which fills
 * database and offlineKeeper from the graph, because the offline preload check later in onCreate
 * reads offlineKeeper.
 */
package com.evletia.annuairepro242

import android.app.Application
import app.engagement.OfflineKeeperTask
import b7.a_2
import coil.disk.DiskCache
import coil.memory.MemoryCache
import dagger.hilt.android.internal.modules.ApplicationContextModule
import app.offline.OfflineKeeper
import com.google.firebase.auth.FirebaseAuth
import com.evletia.annuairepro242.data.local.AppDatabase
import hf.f0_2
import java.io.File
import n6.e_2
import n6.g_2
import n6.j_2
import app.profile.AppSuspendLambda
import sd.f_2
import app.nav3.AppGraph
import app.nav3.CacheFactory
import app.nav3.ServiceProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import ud.b_2
import app.update.AuthStateReporter
import zc.Dispatchers

class App : Application(), g_2, b_2 {

    companion object {
        @JvmField
        var deviceId: String? = null
    }

    /**
     * Makes initDependencies fetch from the graph and assign the fields only on its first call.
     */
    var isInjectorUsed = false
    /**
     * Creates the AppGraph around this application's context, and initDependencies, onCreate and
     * generatedComponent all read it.
     */
    val componentSource = f_2 { AppGraph(ApplicationContextModule(this)) }
    /**
     * Assigned only in initDependencies, so reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var database: AppDatabase
    lateinit var offlineKeeper: OfflineKeeper

    override fun newImageLoader(): j_2 {
        val builder = e_2(this)
        val transitionFactory = a_2()
        builder.transitionFactory(transitionFactory)
        builder.memoryCache { CacheFactory(this, 0).invoke() as MemoryCache }
        builder.diskCache { CacheFactory(this, 1).invoke() as DiskCache }
        // Server cache headers are ignored, so cached images are reused regardless of them.
        builder.respectCacheHeaders(false)
        return builder.build()
    }

    fun initDependencies() {
        if (!isInjectorUsed) {
            isInjectorUsed = true
            val graph = componentSource.generatedComponent() as AppGraph
            database = graph.firestoreRepo.get() as AppDatabase
            offlineKeeper = graph.firestoreSource.get() as OfflineKeeper
        }
        super.onCreate()
    }

    override fun generatedComponent(): Any = componentSource.generatedComponent()

    override fun onCreate() {
        // This must run first because the preload check below reads offlineKeeper.
        initDependencies()
        // The screens that ask Koin for their view model (koinViewModel) get the graph's own, built
        // as Hilt builds it (ServiceProvider's index). A new App in the same process replaces the last.
        val graph = componentSource.generatedComponent() as AppGraph
        stopKoin()
        startKoin {
            androidContext(this@App)
            modules(module {
                // Each factory asks ServiceProvider for the instance at its index, and the cast
                // must match the type that index yields.
                viewModel { ServiceProvider(graph, null, 0).get() as app.ui2.AuthViewModel }
                viewModel { ServiceProvider(graph, null, 2).get() as app.ui2.RatingViewModel }
                viewModel { ServiceProvider(graph, null, 7).get() as app.ui2.DirectoryViewModel }
                viewModel { ServiceProvider(graph, null, 8).get() as app.profile.BusinessCardViewModel }
                viewModel { ServiceProvider(graph, null, 18).get() as app.ui2.FeedViewModel }
                viewModel { ServiceProvider(graph, null, 32).get() as app.profile.StatsViewModel }
                viewModel { ServiceProvider(graph, null, 33).get() as app.ui.SyncViewModel }
            })
        }
        Dispatchers.items
        File(filesDir, "vitrine_notifs")
        // Clé personnalisée Crashlytics et écoute des changements de connexion.
        runCatching {
            // Any failure in this block, including the explicit NullPointerException when the
            // component is absent, is absorbed by runCatching so startup goes on.
            val crashlytics = o9.g_2.d().get(y9.b_2::class.java) as y9.b_2?
                ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
            crashlytics.a()
            val core = crashlytics.a
            core.o.a.a(ca.o_2(core, "flavor", "direct", 0))
            val auth = FirebaseAuth.getInstance()
            val reporter = AuthStateReporter(crashlytics)
            auth.c.add(reporter)
            auth.t.execute(f5.d_2(6, auth, reporter))
        }
        // Le pré-chargement hors-ligne ne démarre qu'une fois par processus.
        val keeper = offlineKeeper
        if (!keeper.started) {
            // The flag is set before launching, so any later onCreate in this process skips the
            // preload.
            keeper.started = true
            f0_2.y(keeper.scope, null, OfflineKeeperTask(keeper, null, 3), 3)
        }
        // Unlike the preload, this task starts on every onCreate, in a scope created on the spot.
        f0_2.y(f0_2.b(pf.d_2.c), null, AppSuspendLambda(this), 3)
    }
}
