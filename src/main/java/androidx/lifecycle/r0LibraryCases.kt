// Library-internal cases of r0 that R8 merged into the app's lambda group (libraries: Compose ui/
// foundation 1.7.6 internals (1, 2, 4, 7, 8, 9, 10, 17, 22: layout, toggle, measure and node
// lambdas; 19: text context-menu RemoteAction), Room/sqlite-framework open-helper lazy delegate (5),
// navigation 2.8.5 NavBackStackEntry SavedStateHandle provider (11), a Ref release (13), Closeable
// close (18), coil-compose 2.7.0 size resolver (20), datastore 1.1.1 active-files cleanup (23), a
// Firebase id-token continuation (24), Firestore pipeline DocumentFilter stage, a copy in app/documents (3), a navigation route holder in a package no project file declares (21), lifecycle 2.8.7
// SavedStateHandleSupport's view-model getter, built only by the copy SavedStateHandlesProvider.kt (0)); nothing in the app constructs them.
// Kept here, left out of the build: they need those libraries' internals.
package androidx.lifecycle

import navigation.NavRoute

import collections.CollectionConversions
import app.documents.DocumentFilter

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.os.Build
import android.util.Log
import columns.ColumnScope
import compat.ActivityOptionsHelper
import compose.ComposeLambda
import database.DatabaseConfig
import database.DatabaseHelper
import display.RotationFrame
import display.StatusInfo
import geometry.PackedSize
import geometry.RectF2
import handles.Releasable
import kotlin.jvm.internal.Ref
import layout.Orientation
import measure.MeasureScope
import measure.MeasuredSize
import modifiers.BaseNode
import app.nav.NavBackStackEntry
import navstate.HandleViewModel
import nodes.ComposeLayout
import nodes.ExpandableNode
import sectors.SectorLookup
import storage.ActiveFiles
import support.OpenHelperOptions
import tasks.FetchIdTokenContinuation
import toggle.ToggleHolder
import ui.Alignment
import ui.Closeable2
import viewmodel.ProviderFactory
import java.io.File

// Branches of r0.invoke(), cut unchanged:
        1 -> SourceWrapper(payload as SourceHolder)
        2 -> payload as RectF2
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
        13 -> {
            // A null element is skipped. The ref is not cleared after release.
            @Suppress("UNCHECKED_CAST")
            (payload as Ref.ObjectRef<Releasable?>).element?.release()
            Unit
        }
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

// Branches of r0.invoke(), cut unchanged:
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

// Branches of r0.invoke(), cut unchanged:
        21 -> NavRoute(payload as String)

// Branches of r0.invoke(), cut unchanged:
        0 -> q0_2.h(payload as c1_2)
