package androidx.lifecycle

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import collections.CollectionConversions
import columns.ColumnScope
import compat.ActivityOptionsHelper
import compose.ComposeLambda
import app.directory2.CategoryDirectorySnapshot
import app.directory2.PostRepository
import app.directory2.WhatsAppVerifier
import database.DatabaseConfig
import database.DatabaseHelper
import display.RotationFrame
import display.StatusInfo
import app.documents.DocumentFilter
import geometry.PackedSize
import geometry.RectF2
import handles.Releasable
import app.profile.AppSuspendLambda
import app.profile.HomeUiState
import app.profile.HomeViewModel
import app.profile.HomeViewModel2
import app.profile.UpdaterViewModel
import kotlin.jvm.internal.Ref
import layout.Orientation
import measure.MeasureScope
import measure.MeasuredSize
import modifiers.BaseNode
import app.nav.NavBackStackEntry
import navigation.NavRoute
import navstate.HandleViewModel
import nodes.ComposeLayout
import nodes.ExpandableNode
import app.ui2.PostAdViewModel
import app.ui2.RatingViewModel
import app.ui2.SelectorLambda
import app.ranking.ProfileRanker
import sectors.SectorLookup
import storage.ActiveFiles
import support.OpenHelperOptions
import app.ui.screen.CoroutineLauncher
import tasks.FetchIdTokenContinuation
import toggle.ToggleHolder
import ui.Alignment
import ui.Closeable2
import app.update.UpdateInfo
import viewmodel.ProviderFactory
import java.io.File
import java.util.UUID

// Shared zero-argument callback; kind selects the action performed on payload.
class r0(val payload: Any?, val kind: Int) : Function0<Any?> {
    /**
     * The payload must be the type this kind's branch casts it to, or a ClassCastException is
     * thrown. Every kind from 29 upward falls into the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> q0_2.h(payload as c1_2)
        1 -> SourceWrapper(payload as SourceHolder)
        2 -> payload as RectF2
        3 -> {
            val elements = (payload as DocumentFilter).elements
            // The list is presized to elements.size and keeps one evaluate() result per element,
            // in order.
            val list = ArrayList<Any?>(elements.size)
            for (element in elements) {
                list.add(element.evaluate())
            }
            CollectionConversions.convert(list)
        }
        4 -> {
            val holder = payload as ToggleHolder
            // The negation of the current enabled flag is passed to onToggle. The holder itself is
            // not changed here.
            holder.onToggle.invoke(holder.enabled.not())
            Unit
        }
        5 -> {
            val e = payload as DatabaseConfig
            val options = OpenHelperOptions(9, false)
            options.value = null
            // The write-ahead logging setting is applied after the helper is constructed.
            DatabaseHelper(e.context, e.name, options, e.callback)
                .apply { setWriteAheadLoggingEnabled(e.walEnabled) }
        }
        6 -> payload
        7 -> payload as ComposeLambda
        8 -> (payload as StatusInfo).value
        9 -> RotationFrame(payload as Orientation, 0f)
        10 -> MeasuredSize((payload as MeasureScope).packedSize())
        11 -> {
            val state = (payload as NavBackStackEntry).state
            // The handle is only reachable between attachment and destruction. Either violation
            // throws IllegalStateException.
            if (!state.attached) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (state.lifecycle.state == Lifecycle.State.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            (ProviderFactory.create(state.owner, state.factory.value as y0_2, 4)
                .get(HandleViewModel::class) as HandleViewModel).handle
        }
        12 -> {
            val snapshot = payload as CategoryDirectorySnapshot
            ProfileRanker(snapshot.all, snapshot.matcher, snapshot.membership)
        }
        13 -> {
            // A null element is skipped. The ref is not cleared after release.
            @Suppress("UNCHECKED_CAST")
            (payload as Ref.ObjectRef<Releasable?>).element?.release()
            Unit
        }
        14 -> (payload as PostRepository).context.getSharedPreferences("saved_jobs", 0)
        15 -> {
            val p = (payload as WhatsAppVerifier).context.getSharedPreferences("wa_login", 0)
            // The first call stores a 32-character id, which is a UUID with its four hyphens
            // removed. Later calls return the stored value. apply() writes asynchronously, so the
            // id is returned before the write completes.
            p.getString("install", null) ?: UUID.randomUUID().toString().replace("-", "").also {
                p.edit().putString("install", it).apply()
            }
        }
        16 -> (payload as Array<*>).iterator()
        17 -> (payload as ColumnScope).alignment()
        18 -> {
            (payload as Closeable2).close()
            Unit
        }
        19 -> {
            val actionIntent = (payload as RemoteAction).actionIntent
            // On API 34 and up, a canceled intent is only logged. On older versions a
            // CanceledException reaches the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                try {
                    actionIntent.send(ActivityOptionsHelper.toOptions(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                }
            } else {
                actionIntent.send()
            }
            Unit
        }
        20 -> {
            val e = payload as SectorLookup
            // For either unspecified form the result is null, so the resolver only receives
            // specified sizes.
            val sizeState = e.sizeState
            // Two packed NaN floats
            if ((sizeState.value as PackedSize).packedValue == 9205357640488583168L ||
                PackedSize.isUnspecified((sizeState.value as PackedSize).packedValue)
            ) null else e.resolver.resolve((sizeState.value as PackedSize).packedValue)
        }
        21 -> NavRoute(payload as String)
        22 -> {
            val node: BaseNode = payload as ExpandableNode
            if (node.expanded) ComposeLayout.layoutOf(node) else Alignment.fallback
        }
        23 -> {
            val file = payload as File
            // Entries are keyed by absolute path, so a relative File removes the same entry as its
            // absolute form.
            synchronized(ActiveFiles.lock) {
                ActiveFiles.paths.remove(file.absolutePath)
            }
            Unit
        }
        24 -> {
            (payload as FetchIdTokenContinuation).complete()
            Unit
        }
        25 -> {
            (payload as HomeViewModel).advanceStep()
            Unit
        }
        26 -> {
            val e = payload as HomeViewModel2
            val s = e.uiState
            e.loadCity((s.value as HomeUiState).city ?: e.state.value.city)
            // loadCity always runs. The categories reload only starts after an earlier error, and
            // the state is switched to loading with the error cleared before the launch.
            if ((s.value as HomeUiState).categoriesError != null) {
                s.value = (s.value as HomeUiState).copy(categoriesLoading = true, categoriesError = null)
                CoroutineLauncher.launch(q0_2.i(e), null, AppSuspendLambda(e, null, 4), 3)
            }
            Unit
        }
        27 -> {
            val a = (payload as UpdaterViewModel).updater
            val r = a.updateState
            // Snoozes for 72 h (259,200,000 ms) from now. A missing latest version is stored as an
            // empty string.
            a.prefs.edit().putString("upd_snooze_version", (r.value as UpdateInfo?)?.latestVersion ?: "")
                .putLong("upd_snooze_until", System.currentTimeMillis() + 72L * 60 * 60 * 1000).apply()
            r.value = null
            Unit
        }
        28 -> {
            (payload as RatingViewModel).refresh(true)
            Unit
        }
        else -> {
            (payload as PostAdViewModel).editDraft("deadline", SelectorLambda(20))
            Unit
        }
    }
}
