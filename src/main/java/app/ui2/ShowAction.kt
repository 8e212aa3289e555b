package app.ui2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.backpress.LauncherBridge
import app.directory2.AdminSection
import app.directory2.ExtJob
import app.directory2.HeroSlide
import app.directory2.PostDraft
import app.directory2.UserPost
import app.engagement.ProfileTransform
import app.poster.JobOffer
import app.poster.JobOfferUtils
import app.poster.ShareIntentRef
import app.profile.DashboardViewModel2
import app.profile.DirectoryViewModel
import app.profile.DiscoverViewModel
import app.profile.LocationViewModel
import app.profile.PaymentsViewModel
import app.profile.ProfileLoader
import app.profile.UpdaterViewModel
import app.ui.screen.CoroutineLauncher
import com.evletia.annuairepro242.data.model.AdBannerState
import com.evletia.annuairepro242.data.model.Profile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import n2.a
import n2.b
import n2.d

/** Runs one of several small actions, chosen by [kind], on the two captured values. */
class ShowAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Every branch falls through to return Unit except 26 and 27, which return their own
        // result. A kind paired with the wrong captured types fails with ClassCastException at its
        // cast.
        when (kind) {
            0 -> {
                val viewModel = first as DashboardViewModel2
                val profile = second as Profile
                viewModel.runAndNotify("Fiche supprimée.") { viewModel.repository.deleteProfile(profile.id) }
            }
            1 -> {
                val section = first as AdminSection
                val state = second as MutableState<Set<AdminSection>>
                // Toggles membership, so a present section is removed and an absent one added. A
                // new set is assigned rather than mutated so the state change is observed.
                state.value = if (section in state.value) state.value - section else state.value + section
            }
            2 -> {
                val f = first as () -> Any?
                val g = second as () -> Any?
                f()
                g()
            }
            3 -> {
                val clipboard = first as ClipboardManager
                val text = second as String
                // Keeps only digits and '+', wherever they appear, so "+242 06 123 45 67" is
                // copied as "+242061234567".
                val digits = text.filter { it.isDigit() || it == '+' }
                val annotated = AnnotatedString(digits)
                clipboard.setText(annotated)
            }
            4 -> {
                val viewModel = first as DirectoryViewModel
                val loader = second as ProfileLoader
                viewModel.uiState.update {
                    // Re-sorts the current list with the new loader and stores that loader in the
                    // same update, so the list and the loader never disagree.
                    it.copy(profiles = viewModel.arrange(it.profiles, loader, it.origin), loader = loader)
                }
            }
            5 -> {
                val viewModel = first as DirectoryViewModel
                val category = second as String
                viewModel.uiState.update {
                    // Picking the selected category again clears it to null.
                    it.copy(selectedCategory = if (it.selectedCategory == category) null else category)
                }
            }
            6 -> (first as LauncherBridge).launch(second as CoroutineLauncher)
            7 -> (first as (Any?) -> Any?)((second as OfferEdit).value)
            8 -> {
                val viewModel = first as UpdaterViewModel
                val context = second as Context
                val url: String? = viewModel.settings.prefs.getString("upd_url", null)
                val finalUrl = if (url != null) {
                    if (url.startsWith("https://")) url else null
                } else null
                val base = finalUrl ?: "https://app.example/apk/latest"
                // NEW_TASK is needed because the context may not be an Activity.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(base)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link; nothing to do.
                }
            }
            9 -> (first as (Any?) -> Any?)((second as AdBannerState).linkUrl)
            10 -> (first as (Any?) -> Any?)((second as HeroSlide).link)
            11 -> (first as (Any?) -> Any?)((second as UserPost).ownerId)
            12 -> {
                val post = first as UserPost
                val state = second as MutableState<Any?>
                state.value = post
            }
            13 -> {
                val job = first as ExtJob
                val context = second as Context
                val intent = Intent("android.intent.action.VIEW", Uri.parse(job.url))
                // Any launch failure, such as having no app to open the link, is swallowed.
                runCatching {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            14 -> {
                val context = first as Context
                val offer = second as JobOffer
                val lines = buildList {
                    // Blank title or profession parts are dropped, and the rest are joined with an
                    // en dash.
                    add("\ud83d\udcbc *" + listOf(offer.title, offer.profession).filter { !it.isBlank() }.joinToString(" \u2013 ") + "*")
                    listOf(offer.company, offer.city).filter { !it.isBlank() }.joinToString(" \u00b7 ")
                        .ifBlank { null }
                        ?.let { add("\ud83c\udfe2 $it") }
                    // Blank details are skipped, and the whole line is omitted when none remain.
                    // One position gives "1 poste", three give "3 postes", and zero adds nothing.
                    listOf(
                        offer.contractType,
                        offer.sector,
                        if (offer.positions > 0) "${offer.positions} poste" + (if (offer.positions > 1) "s" else "") else "",
                        if (!offer.salary.isBlank()) "salaire " + offer.salary.trim() else "",
                    ).filter { !it.isBlank() }.joinToString(" \u00b7 ")
                        .ifBlank { null }
                        ?.let { add("\ud83d\udccc $it") }
                    // A deadline of zero or less adds no deadline line.
                    if (offer.deadline > 0L) {
                        add("\u23f3 Date limite : " + JobOfferUtils.formatDate(offer.deadline))
                    }
                    add(
                        if (offer.isRequest) "\ud83d\udc49 Voir la demande et répondre :"
                        else "\ud83d\udc49 Voir l\u2019offre complète et postuler :",
                    )
                    add("https://app.example/o/" + offer.id)
                }
                val text = lines.joinToString("\n")
                val intent = Intent("android.intent.action.SEND")
                    .setType("text/plain")
                    .putExtra("android.intent.extra.TEXT", text)
                    .setPackage("com.whatsapp")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Any Throwable from the WhatsApp launch, for example when it is not installed,
                // triggers the fallback. A successful launch leaves em null.
                val em = try {
                    context.startActivity(intent)
                    null
                } catch (t: Throwable) {
                    t
                }
                // WhatsApp unavailable: fall back to the generic share sheet.
                if (em != null) {
                    ShareIntentRef.share(context, text, offer.title, "Partager l'offre")
                }
            }
            15 -> {
                val vm = first as JobAlertsViewModel
                val type = second as FilterType
                // Tapping the active filter again resets it to ALL.
                vm.uiState.update { it.copy(filterType = if (it.filterType == type) FilterType.ALL else type) }
            }
            16 -> {
                val vm = first as JobAlertsViewModel
                val cat = second as String
                vm.uiState.update { it.copy(selectedCategory = if (it.selectedCategory == cat) null else cat) }
            }
            17 -> {
                val s = first as AccountSettingsState
                val openState = second as MutableState<Boolean>
                // The dialog is closed before onConfirm runs, so it stays closed even if onConfirm
                // throws.
                openState.value = false
                s.onConfirm.invoke()
            }
            18 -> {
                val vm = first as PaymentsViewModel
                val ctx = second as Context
                val month = vm.uiState.value.month
                // The month comes from the current state, so month M downloads "statement?month=M"
                // saved as "Releve-M.pdf".
                vm.downloadDocument(ctx, "statement", "statement?month=$month", "Releve-" + month + ".pdf")
            }
            19 -> {
                val vm = first as PaymentsViewModel
                val month = second as String
                vm.uiState.update { it.copy(month = month) }
            }
            20 -> {
                val e = first as PostDraft
                val ctx = second as Context
                val body: String
                if (e.type == "request") {
                    body = "Je cherche : ${e.wantedRole}" + " (${e.city})" + "\nVoir l'annonce et répondre sur l'app Annuaire Pro 242 :\nhttps://app.example/telecharger"
                } else {
                    body = "Offre d'emploi : ${e.jobTitle}" + " (${e.city})" + "\nVoir l'annonce et répondre sur l'app Annuaire Pro 242 :\nhttps://app.example/telecharger"
                }
                val wa = runCatching {
                    val intent = Intent("android.intent.action.SEND")
                        .setType("text/plain")
                        .putExtra("android.intent.extra.TEXT", body)
                        .setPackage("com.whatsapp")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)
                }
                // The chooser is shown only when the WhatsApp launch failed, and its own failure
                // is swallowed too.
                if (wa.exceptionOrNull() != null) {
                    runCatching {
                        val intent = Intent("android.intent.action.SEND")
                            .setType("text/plain")
                            .putExtra("android.intent.extra.TEXT", body)
                        ctx.startActivity(Intent.createChooser(intent, "Partager").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }
            21 -> {
                val tb = first as ExtractRequest
                val json = second as String
                tb.update(null, ProfileTransform(json, 18))
            }
            22 -> {
                val vm = first as DiscoverViewModel
                val pin = second as String
                // Runs in viewModelScope, so the selection is cancelled together with the view
                // model.
                vm.viewModelScope.launch { vm.select(pin) }
            }
            23 -> (first as UriHandler).openUri(second as String)
            24 -> {
                val vm = first as LocationViewModel
                val query = second as MutableState<String>
                // Clears both the text field and the view model query so they stay in sync.
                query.value = ""
                vm.setQuery("")
            }
            // trySend never suspends. If the channel is full or closed, the value is dropped and
            // the result ignored.
            25 -> (first as SendChannel<Any?>).trySend(second)
            26 -> {
                val composition = (first as o1.d_2).a
                val table = composition.c
                var location: o1.j_2? = null
                val reader = table.i()
                // Find the first group node or slot holding the captured value.
                try {
                    var group = 0
                    // Groups are scanned in order, and the first identity match wins, either
                    // directly or through a(). A match on a group's node records a null slot.
                    search@ while (group < table.b) {
                        if (reader.l(group)) {
                            val node = reader.n(group)
                            if (node === second || (node as? z0.w1_2)?.a() === second) {
                                location = o1.j_2(group, null)
                                break@search
                            }
                        }
                        val groups = reader.b
                        val dataStart = c1.j_2.b(group, groups)
                        val next = group + 1
                        // The slot count is the next group's data start minus this group's, or
                        // reader.e when this is the last group.
                        val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
                        for (slot in 0 until slotCount) {
                            val value = reader.h(group, slot)
                            if (value === second || (value as? z0.w1_2)?.a() === second) {
                                location = o1.j_2(group, slot)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even when the scan throws.
                    reader.c()
                }
                var result: List<Any?> = emptyList()
                // When nothing matched, the result stays an empty list.
                if (location != null) {
                    val reader2 = table.i()
                    val path = try {
                        je.z_2.S(reader2, location.a, location.b)
                    } finally {
                        // The second reader is likewise closed even when building the path fails.
                        reader2.c()
                    }
                    result = path + composition.I()
                }
                return o1.a_2(result, composition.C)
            }
            27 -> {
                val ctx = first as Context
                val delegate = second as o4.a_2
                // The file name is the delegate's a with ".preferences_pb" appended.
                return kg.u_2.j(ctx, delegate.a + ".preferences_pb")
            }
            28 -> {
                val node = first as q.p_2
                val scope = second as p2.h0_2
                node.J = node.E.a(scope.a.d(), scope.layoutDirection, scope)
            }
            else -> {
                val refBox = first as Ref.ObjectRef<Any?>
                refBox.element = p2.l_2.h(second as q.k0_2, n2.d1_2.a)
            }
        }
        return Unit
    }
}
