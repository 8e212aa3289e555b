/*
 * Runs one small UI action, picked by an integer code, on two untyped captured values that each
 * branch casts to the types it needs. The actions include toggling view-model state, copying to
 * the clipboard, opening links, starting share intents, and passing a value on to a callback or
 * channel. No state is kept between calls. The result is always Unit, and a kind with no branch
 * does nothing. The caller must pair each kind with values of the right types, or the cast throws
 * ClassCastException.
 */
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
import app.dravivio.SuspendCall
import app.directory2.AdminSection
import app.directory2.ExtJob
import app.directory2.HeroSlide
import app.directory2.PostDraft
import app.directory2.UserPost
import app.engagement.ProfileTransform
import app.poster.JobOffer
import app.poster.JobOfferUtils
import app.poster.ShareIntents
import app.profile.DashboardViewModel2
import app.profile.DirectoryViewModel
import app.profile.DiscoverViewModel
import app.profile.LocationViewModel
import app.profile.PaymentsViewModel
import app.profile.SortOrder
import app.profile.UpdaterViewModel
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

    /**
     * Generic casts such as MutableState<Set<AdminSection>> or function types are not checked at
     * runtime. A wrong element or parameter type only fails later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as DashboardViewModel2
                val profile = second as Profile
                // The view model and the profile are both captured into the SuspendCall, which
                // runAndNotify receives together with the confirmation text.
                viewModel.runAndNotify("Fiche supprimée.", SuspendCall(viewModel, profile, 6))
            }
            1 -> {
                val section = first as AdminSection
                val state = second as MutableState<Set<AdminSection>>
                // Toggles membership: with {A} and section A the set becomes {}, and with section
                // B it becomes {A, B}. A new set is assigned so the state observes a change.
                state.value = if (section in state.value) state.value - section else state.value + section
            }
            2 -> {
                val f = first as () -> Any?
                val g = second as () -> Any?
                f()
                // f always runs before g. If f throws, g is skipped.
                g()
            }
            3 -> {
                val clipboard = first as ClipboardManager
                val text = second as String
                // Keeps only digits and '+', so "+33 6 12-34" is copied as "+3361234". A string
                // with neither character copies an empty text.
                val digits = text.filter { it.isDigit() || it == '+' }
                val annotated = AnnotatedString(digits)
                clipboard.setText(annotated)
            }
            4 -> {
                val viewModel = first as DirectoryViewModel
                val loader = second as SortOrder
                // update retries its lambda if the state changed meanwhile. Sorting and storing
                // the chosen order therefore land together on the latest profiles and user
                // location.
                viewModel.mutableState.update {
                    it.copy(profiles = viewModel.sortProfiles(it.profiles, loader, it.userLocation), sort = loader)
                }
            }
            5 -> {
                val viewModel = first as DirectoryViewModel
                val category = second as String
                viewModel.mutableState.update {
                    // Picking the selected category again clears it to null, and any other
                    // category replaces it.
                    it.copy(selectedCategory = if (it.selectedCategory == category) null else category)
                }
            }
            // second is passed to the bridge unchanged and unchecked.
            6 -> (first as LauncherBridge).launch(second)
            8 -> {
                val viewModel = first as UpdaterViewModel
                val context = second as Context
                val url: String? = viewModel.updater.prefs.getString("upd_url", null)
                val finalUrl = if (url != null) {
                    if (url.startsWith("https://")) url else null
                } else null
                val base = finalUrl ?: "https://app.example/apk/latest"
                // FLAG_ACTIVITY_NEW_TASK is required when the Context is not an Activity.
                val intent = Intent("android.intent.action.VIEW", Uri.parse(base)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link; nothing to do.
                }
            }
            9 -> (first as (Any?) -> Any?)((second as AdBannerState).linkUrl)
            10 -> (first as (Any?) -> Any?)((second as HeroSlide).link)
            11 -> (first as (Any?) -> Any?)((second as UserPost).authorProfileId)
            12 -> {
                val post = first as UserPost
                val state = second as MutableState<Any?>
                state.value = post
            }
            13 -> {
                val job = first as ExtJob
                val context = second as Context
                val intent = Intent("android.intent.action.VIEW", Uri.parse(job.url))
                // runCatching absorbs any failure here, including a malformed URL or no app able
                // to open it.
                runCatching {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            14 -> {
                val context = first as Context
                val offer = second as JobOffer
                val lines = buildList {
                    // A blank title is dropped, leaving the stars empty; JobOffer carries no
                    // profession to join to it.
                    add("\ud83d\udcbc *" + listOf(offer.title).filter { !it.isBlank() }.joinToString(" \u2013 ") + "*")
                    // Blank parts are dropped before joining. A blank city gives "🏢 company", and
                    // if both parts are blank the whole line is left out.
                    listOf(offer.company, offer.city).filter { !it.isBlank() }.joinToString(" \u00b7 ")
                        .ifBlank { null }
                        ?.let { add("\ud83c\udfe2 $it") }
                    listOf(
                        offer.contract,
                        offer.level,
                        if (offer.postes > 0) "${offer.postes} poste" + (if (offer.postes > 1) "s" else "") else "",
                        if (!offer.salary.isBlank()) "salaire " + offer.salary.trim() else "",
                    ).filter { !it.isBlank() }.joinToString(" \u00b7 ")
                        .ifBlank { null }
                        ?.let { add("\ud83d\udccc $it") }
                    // A deadline of 0 or less means none, so the line is skipped.
                    if (offer.deadline > 0L) {
                        add("\u23f3 Date limite : " + JobOfferUtils.formatDate(offer.deadline))
                    }
                    add(
                        if (offer.request) "\ud83d\udc49 Voir la demande et répondre :"
                        else "\ud83d\udc49 Voir l\u2019offre complète et postuler :",
                    )
                    // The last line is the link to the offer, built from its id.
                    add("https://app.example/o/" + offer.id)
                }
                val text = lines.joinToString("\n")
                val intent = Intent("android.intent.action.SEND")
                    .setType("text/plain")
                    .putExtra("android.intent.extra.TEXT", text)
                    .setPackage("com.whatsapp")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Catching Throwable lets any failure to reach the targeted package, not only a
                // missing handler, fall through to the generic share below.
                val em = try {
                    context.startActivity(intent)
                    null
                } catch (t: Throwable) {
                    t
                }
                // WhatsApp unavailable: fall back to the generic share sheet.
                if (em != null) {
                    ShareIntents.shareText(context, text, offer.title, "Partager l'offre")
                }
            }
            15 -> {
                val vm = first as JobAlertsViewModel
                val type = second as FilterType
                // Choosing the active filter again resets it to ALL rather than to null.
                vm._state.update { it.copy(filter = if (it.filter == type) FilterType.ALL else type) }
            }
            16 -> {
                val vm = first as JobAlertsViewModel
                val cat = second as String
                // Same toggle for the contract, where a repeated choice clears it to null.
                vm._state.update { it.copy(contract = if (it.contract == cat) null else cat) }
            }
            18 -> {
                val vm = first as PaymentsViewModel
                val ctx = second as Context
                // The month is read from the current state when this runs, so for month M the
                // request path is "statement?month=M" and the file name is "Releve-M.pdf".
                val month = vm._state.value.month
                vm.downloadDocument(ctx, "statement", "statement?month=$month", "Releve-" + month + ".pdf")
            }
            19 -> {
                val vm = first as PaymentsViewModel
                val month = second as String
                vm._state.update { it.copy(month = month) }
            }
            20 -> {
                val e = first as PostDraft
                val ctx = second as Context
                val body: String
                if (e.kind == "request") {
                    // Only the opening words differ between a request and an offer. The title and
                    // city are inserted as they are.
                    body = "Je cherche : ${e.title}" + " (${e.city})" + "\nVoir l'annonce et répondre sur l'app Annuaire Pro 242 :\nhttps://app.example/telecharger"
                } else {
                    body = "Offre d'emploi : ${e.title}" + " (${e.city})" + "\nVoir l'annonce et répondre sur l'app Annuaire Pro 242 :\nhttps://app.example/telecharger"
                }
                val wa = runCatching {
                    val intent = Intent("android.intent.action.SEND")
                        .setType("text/plain")
                        .putExtra("android.intent.extra.TEXT", body)
                        .setPackage("com.whatsapp")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)
                }
                // If sending to the targeted package failed, a system chooser is shown instead. A
                // failure there is also absorbed, so nothing reaches the caller.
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
                val tb = first as PostAdViewModel
                val json = second as String
                // The draft is edited through a transform built from the JSON text.
                tb.editDraft(null, ProfileTransform(json, 18) as (PostDraft) -> PostDraft)
            }
            23 -> (first as UriHandler).openUri(second as String)
            24 -> {
                val vm = first as LocationViewModel
                val query = second as MutableState<String>
                query.value = ""
                // The field is cleared before the search runs, so the UI and the empty search
                // match.
                vm.search("")
            }
            // trySend never suspends. Its result is ignored, so a full or closed channel silently
            // drops the value.
            25 -> (first as SendChannel<Any?>).trySend(second)
        }
        return Unit
    }
}
