package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.evletia.annuairepro242.data.model.Profile

/** Status and filter pieces shared by the screens (chips of the search and alert filters). */
@OptIn(ExperimentalLayoutApi::class)
object ComposeStatusUi {
    /** The text of the card's first line of [kind], or "" when it has none. */
    @JvmStatic
    fun findEntryValue(card: app.poster.CardData, kind: app.poster.ContactMethod): String =
        card.lines.firstOrNull { it.kind == kind }?.text.orEmpty()

    /**
     * Runs a card action's [job] (saving the card, adding the contact) unless one is running
     * ([busy]); once it has run, [onDone] gets the action's [key] when [record] holds. A failure
     * shows on [context] as a toast.
     */
    @JvmStatic
    fun startDownloadOnce(
        scope: kotlinx.coroutines.CoroutineScope, busy: androidx.compose.runtime.MutableState<Boolean>, record: Boolean,
        onDone: (String) -> Unit, context: android.content.Context, key: String, job: suspend () -> Unit,
    ) {
        if (busy.value) return
        busy.value = true
        scope.launch {
            val done = runCatching { job() }
            busy.value = false
            if (done.isSuccess && record) onDone(key)
            done.exceptionOrNull()?.let { android.widget.Toast.makeText(context, "L'action n'a pas abouti. R\u00e9essayez.", android.widget.Toast.LENGTH_SHORT).show() }
        }
    }

    /** Horizontal padding, in dp, of the rows here. */
    const val DEFAULT_PADDING = 16

    /**
     * One chip per option, several selectable at once: a chip is selected while its key is in
     * [selected], and a tap hands its key to [onToggle]. [labels], when given, are shown in place
     * of the keys, in the same order.
     */
    @JvmStatic
    @Composable
    fun ToggleGroups(options: List<String>, selected: List<String?>, onToggle: (String) -> Unit, labels: List<String> = options) {
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEachIndexed { i, key ->
                FilterChip(selected = key in selected, onClick = { onToggle(key) }, label = { Text(labels.getOrElse(i) { key }) })
            }
        }
    }

    /** One chip per value with its label; only the chip equal to [selected] is selected, a tap hands its value to [onSelect]. */
    @JvmStatic
    @Composable
    fun <T> ChoiceList(values: List<T>, labels: List<String>, selected: T?, onSelect: (T) -> Unit) {
        FlowRow(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            values.forEachIndexed { i, value ->
                FilterChip(selected = value == selected, onClick = { onSelect(value) }, label = { Text(labels.getOrElse(i) { value.toString() }) })
            }
        }
    }

    /**
     * A section's header in compiled form, as the section lambdas call it (`$changed` and
     * `$default` first): the title in bold over the subtitle, and the trailing action (a
     * composable lambda) after them; a null subtitle or action is left out.
     */
    @JvmStatic
    fun SectionHeader(changed: Int, default: Int, title: String, subtitle: String?, action: Function2<Composer, Int, Any?>?, composer: Composer) {
        val content: @Composable () -> Unit = {
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
                if (action != null) action(currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * A feed card (app.ui.ProfileCard) in compiled form, as ProfileListItemRenderer kind 0 calls
     * it: [label] is its distance badge, a tap runs [onOpen] and its contact button [onContact].
     */
    @JvmStatic
    fun ProfileCard(profile: Profile, label: String?, onOpen: () -> Any?, onContact: () -> Any?, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            app.ui.ProfileCard(profile, null, label, { onOpen() }, { onContact() }, modifier ?: Modifier)
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** A profile's photo (or initials) of [size] dp with corners of [corner] dp (ProfilePhoto), in compiled form. */
    @JvmStatic
    fun ProfileAvatar(profile: Profile, size: Float, corner: Float, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) { androidx.compose.foundation.layout.Box(modifier ?: Modifier) { ProfilePhoto(profile, size.dp, corner.dp, null) } }

    /** The skeleton of a profile card while it loads (ShimmerPlaceholderList), in compiled form. */
    @JvmStatic
    fun ProfileCardShimmer(modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) { androidx.compose.foundation.layout.Box(modifier ?: Modifier) { ShimmerPlaceholderList() } }

    /** A menu item's location label (app.ui2.profileStatusLabel) in compiled form: the colours come as their packed longs. */
    @JvmStatic
    fun LabeledItem(status: app.proto.MenuContent, modifier: Modifier?, background: Long, color: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        runComposable(composer) {
            app.ui2.profileStatusLabel(status, modifier ?: Modifier, androidx.compose.ui.graphics.Color(background.toULong()), androidx.compose.ui.graphics.Color(color.toULong()))
        }
}
