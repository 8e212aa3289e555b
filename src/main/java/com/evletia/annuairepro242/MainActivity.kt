/*
 * Main activity that hosts the Compose UI and turns incoming links into routes stored in the
 * engagement sync's pendingLink. On creation it takes push extras first and https share links
 * next, falls back to resuming a pending WhatsApp login, sets up the system bars and installs the
 * Compose content. onNewIntent repeats the link handling for links that arrive while the activity
 * runs. onStart, onStop and onResume drive engagement sync and the update check, and
 * componentManager creates the component holder lazily under a lock.
 */
package com.evletia.annuairepro242

import app.engagement.EngagementStartTask
import app.engagement.EngagementStopTask
import app.engagement.EngagementSyncManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.y0_2
import com.evletia.annuairepro242.core.engagement.PushService
import app.poster.JobOfferUtils
import app.poster.ShareTextUtils
import df.PushSetup
import ef.k_2
import ef.r_2
import hf.f0_2
import app.directory2.WhatsAppVerifier
import java.util.Objects
import app.profile.UpdateCheckTask
import qb.w_2
import app.nav3.ActivityGraph
import app.nav3.retainedGraph
import app.nav3.singletonGraph
import app.nav3.viewModelKeys
import app.nav3.ActivityInjector
import app.nav3.MainScreenContent
import app.nav3.ScreenScopeBuilder
import ud.b_2
import app.update.ReviewPrompter
import app.update.UpdateChecker
import a3.b

class MainActivity : c.l_2(), b_2 {

    companion object {
        /**
         * Convertit un lien https entrant en route interne : `profile/<id>` pour une fiche
         * (`/entreprise/…` ou `/f/…`), `job/<id>` pour une offre (`/o/<id>`), sinon `null`.
         */
        @JvmStatic
        fun deepLinkFrom(intent: Intent?): String? {
            // Anything other than a VIEW intent with data yields null.
            if (intent != null && intent.action == "android.intent.action.VIEW") {
                val uri = intent.data
                if (uri != null) {
                    val scheme = uri.scheme
                    val host = uri.host
                    val path = uri.path
                    val profilePattern = ShareTextUtils.PROFILE_ID_PATTERN
                    var route: String? = null
                    // Profile links are tried first: the URI must be https on the sharing host and
                    // have a path, and route stays null unless a candidate id matches
                    // PROFILE_ID_PATTERN.
                    if (r_2.d0(scheme, "https", true) && r_2.d0(host, "share.example", true) && path != null) {
                        val trimmed: String? = k_2.Z0(path, '/')
                        if (trimmed != null) {
                            var id: String? = null
                            if (r_2.k0(trimmed, "/entreprise/", false)) {
                                val slug = k_2.I0(trimmed, "/entreprise/")
                                if (slug.length > 0 && !k_2.p0(slug, '/')) {
                                    // A slug with the imp_ prefix and any other slug are reduced
                                    // to a candidate by different rules, and either way the
                                    // pattern check below decides.
                                    val candidate = if (r_2.k0(slug, "imp_", false)) {
                                        k_2.V0(18, slug)
                                    } else {
                                        k_2.T0('-', slug, slug)
                                    }
                                    if (profilePattern.matches(candidate)) {
                                        id = candidate
                                    }
                                }
                            } else if (r_2.k0(trimmed, "/f/", false)) {
                                val slug = k_2.I0(trimmed, "/f/")
                                if (profilePattern.matches(slug)) {
                                    id = slug
                                }
                            }
                            if (id != null) {
                                route = "profile/$id"
                            }
                        }
                    }
                    // A profile route wins, and the job check reads the URI parts again only when
                    // no profile id was found.
                    if (route != null) {
                        return route
                    }
                    val jobScheme = uri.scheme
                    val jobHost = uri.host
                    val jobPath = uri.path
                    if (r_2.d0(jobScheme, "https", true) && r_2.d0(jobHost, "share.example", true) && jobPath != null) {
                        val trimmed: String? = k_2.Z0(jobPath, '/')
                        if (trimmed != null && r_2.k0(trimmed, "/o/", false)) {
                            val jobId = k_2.I0(trimmed, "/o/")
                            // A job id that fails ID_PATTERN ends in null rather than a route.
                            if (JobOfferUtils.ID_PATTERN.matches(jobId)) {
                                return "job/$jobId"
                            }
                        }
                    }
                }
            }
            return null
        }
    }

    /**
     * Set in onCreateWithHolder and cleared in onDestroy, and it stays null when the application
     * is not a generated component manager.
     */
    var savedStateHandleHolder: w_2? = null

    /**
     * Volatile so that the first check in componentManager, made outside the lock, sees a holder
     * written by another thread.
     */
    @Volatile
    var componentHolder: sd.b_2? = null

    lateinit var engagementSync: EngagementSyncManager
    lateinit var appUpdater: UpdateChecker
    lateinit var reviewPrompter: ReviewPrompter
    lateinit var waLoginRepository: WhatsAppVerifier
    val lock = Any()
    @JvmField var injected = false

    init {
        // ActivityInjector runs when the context becomes available, which happens inside
        // super.onCreate, before onCreate goes on to read engagementSync and waLoginRepository.
        addOnContextAvailableListener(ActivityInjector(this))
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the default factory with the graph's view model keys and a builder made from its
     * singleton and retained graphs, and a null base makes requireNonNull throw.
     */
    override val defaultViewModelProviderFactory: y0_2 get() {
        val base = super.defaultViewModelProviderFactory
        val graph = ye.a_2.t(this, rd.a_2::class.java) as ActivityGraph
        val keys = graph.viewModelKeys()
        val builder = ScreenScopeBuilder(graph.singletonGraph, graph.retainedGraph)
        return rd.e_2(keys, Objects.requireNonNull(base), builder)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must come first because it runs super.onCreate, which fires the context listener,
        // and fetches savedStateHandleHolder.
        onCreateWithHolder(savedInstanceState)
        PushService.OG_IMAGE_URL_PATTERN
        PushSetup.init(this)
        // Lien reçu : notification (`push_link`, `link`), sinon lien https entrant hors restauration.
        val pendingLink = intent?.getStringExtra("push_link")
            ?: intent?.getStringExtra("link")
            ?: deepLinkFrom(intent).takeIf { savedInstanceState == null }
        // A null link, or one the k_2.B0 check rejects, leaves pendingLink unchanged, and push
        // extras are read even after a restore.
        if (pendingLink != null && !k_2.B0(pendingLink)) {
            engagementSync.pendingLink.value = pendingLink
        }
        // This runs only on a fresh start, and only when pendingLink holds no usable route.
        if (savedInstanceState == null) {
            // Aucune route en attente : si une connexion WhatsApp est en cours, on y ramène.
            val existingRoute = engagementSync.pendingLink.value as CharSequence?
            if (existingRoute == null || k_2.B0(existingRoute)) {
                val pending = waLoginRepository.pendingSession()
                if (pending != null) {
                    val store = engagementSync.pendingLink
                    // For example, purpose ordinal 2 with profileId 42 stores wa/claim/42, a null
                    // profileId stores wa/claim/, ordinal 1 stores wa/otp?purpose=change_phone,
                    // and an ordinal above 2 throws.
                    val route = when (pending.purpose.ordinal) {
                        0 -> "otp"
                        1 -> "otp?purpose=change_phone"
                        2 -> "claim/" + (pending.profileId ?: "")
                        else -> throw NoWhenBranchMatchedException()
                    }
                    store.value = "wa/$route"
                }
            }
        }
        val statusBarStyle = c.g0_2(0, 0, a3.b0_2(9))
        val navigationBarStyle = c.g0_2(c.q_2.a, c.q_2.b, a3.b0_2(9))
        val decorView = window.decorView
        // The implementation is chosen once by SDK level and kept in c.q_2.c for later activities;
        // on SDK 33, which is below 35 but at least 30, c.u_2 is chosen.
        var impl: c.r_2? = c.q_2.c
        if (impl == null) {
            val sdk = Build.VERSION.SDK_INT
            impl = if (sdk >= 35) {
                c.v_2()
            } else if (sdk >= 30) {
                c.u_2()
            } else if (sdk >= 29) {
                c.t_2()
            } else if (sdk >= 28) {
                c.s_2()
            } else {
                c.r_2()
            }
            c.q_2.c = impl
        }
        val applier = c.o_2(impl, statusBarStyle, navigationBarStyle, this, decorView, 0)
        val group = decorView as ViewGroup
        var index = 0
        // Ajoute une seule fois la vue d'écoute marquée par l'implémentation.
        while (true) {
            // The loop ends at the first child tagged with an implementation, and when none is
            // found it appends a hidden, non-drawing view carrying the tag.
            if (index >= group.childCount) {
                val listenerView = c.p_2(applier, group.context)
                listenerView.tag = impl
                listenerView.visibility = View.GONE
                listenerView.setWillNotDraw(true)
                group.addView(listenerView)
                break
            }
            val child = group.getChildAt(index) ?: throw IndexOutOfBoundsException()
            if (child.tag is c.r_2) {
                break
            }
            index++
        }
        applier.run()
        impl.a(window)
        val content: @androidx.compose.runtime.Composable () -> Unit = j1.f_2(MainScreenContent(this, 0), true, 1207448560)
        // A compose view already in the content frame only gets new content, and the owner tags
        // and setContentView are then skipped.
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? q2.g1_2
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
            return
        }
        val composeView = q2.g1_2(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val rootView = window.decorView
        // Each owner is set on the decor view only when absent, so owners set earlier are kept.
        if (androidx.lifecycle.q0_2.e(rootView) == null) {
            androidx.lifecycle.q0_2.k(rootView, this)
        }
        if (androidx.lifecycle.q0_2.f(rootView) == null) {
            rootView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (u0.a_2.d(rootView) == null) {
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(composeView, d.g_2.a)
    }

    override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.clear()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The order is the same as in onCreate, but the https link is always considered because
        // there is no restore check here.
        val link = intent.getStringExtra("push_link")
            ?: intent.getStringExtra("link")
            ?: deepLinkFrom(intent)
        if (link != null && !k_2.B0(link)) {
            engagementSync.pendingLink.value = link
        }
    }

    override fun onResume() {
        super.onResume()
        val updater = appUpdater
        updater.checkUpdate()
        val now = System.currentTimeMillis()
        // Au plus une vérification de mise à jour par 24 h.
        if (!updater.updating && now - updater.prefs.getLong("upd_checked_at", 0L) >= 86400000L) {
            // updating is set before the launch so that further resumes skip while it stays true,
            // and a missing timestamp reads as 0, so the first resume checks. For example, a check
            // made 86 399 999 ms ago is skipped, but one a millisecond older is not.
            updater.updating = true
            f0_2.y(updater.scope, null, UpdateCheckTask(updater, now, null), 3)
        }
        // Vérifie que le prompteur d'avis a été injecté.
        reviewPrompter
    }

    override fun onStart() {
        super.onStart()
        val sync = engagementSync
        // onStart launches the start task and onStop launches the stop task in the same scope, so
        // they follow the activity's visibility.
        f0_2.y(sync.scope, null, EngagementStartTask(sync, null), 3)
    }

    override fun onStop() {
        super.onStop()
        val sync = engagementSync
        f0_2.y(sync.scope, null, EngagementStopTask(sync, null), 3)
        // Vérifie que le prompteur d'avis a été injecté.
        reviewPrompter
    }

    /**
     * The lock is double-checked: the null test inside it stops two threads from both creating a
     * holder, so one instance serves every caller.
     */
    fun componentManager(): sd.b_2 {
        if (componentHolder == null) {
            synchronized(lock) {
                if (componentHolder == null) {
                    componentHolder = sd.b_2(this, 0)
                }
            }
        }
        return componentHolder!!
    }

    fun onCreateWithHolder(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only an application that is a generated component manager gets the holder, and an
        // invalid holder is given the default creation extras.
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            val manager = componentManager()
            val holder = manager.savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }
}
