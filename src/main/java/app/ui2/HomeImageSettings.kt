package app.ui2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.directory.BannerType
import app.directory2.HomeConfig
import app.profile.AdminUiState
import app.profile.DashboardViewModel2
import app.profile.Item
import app.theme.Accent
import app.theme.TextPrimary
import app.theme.TextSecondary
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/** Most images one home section holds (see the card texts: "jusqu'à 10"). */
private const val MAX_SECTION_IMAGES = 10

/** Title of an admin settings card, with an optional explanatory line below it. */
@Composable
@JvmName("showTitledTextContent")
fun showTitledText(title: String, body: String? = null) {
    Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(title, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
        if (body != null) Text(body, color = TextSecondary, fontSize = 12.sp)
    }
}

/** [showTitledText] in compiled form; bit 1 of [default] leaves out the body. */
fun showTitledText(title: String, body: String?, composer: Composer, changed: Int, default: Int) {
    val content: @Composable () -> Unit = { showTitledText(title, if (default and 2 != 0) null else body) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

/** [showCard] in compiled form, with its body as a compiled composable lambda. */
fun showCard(onClick: (() -> Unit)?, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int) {
    // Called as the Function3 it is: a cast to a composable function type would check its arity,
    // which a compiled composable lambda reports as 2.
    val body: @Composable ColumnScope.() -> Unit = { content.invoke(this, currentComposer, 0) }
    val card: @Composable () -> Unit = { showCard(onClick, content = body) }
    @Suppress("UNCHECKED_CAST")
    (card as (Composer, Int) -> Unit)(composer, 1)
}

/**
 * The images of one home [section] ("default:" keys are the photos shipped with the app, shown by
 * name): each can be moved or removed, new ones are uploaded from the gallery (up to 10), and
 * "Photos d'origine" puts the shipped ones back. Every change goes through editHome, so it stays
 * a draft until the home is saved.
 */
@Composable
@JvmName("showRoleSectionContent")
fun showRoleSection(images: List<String>, section: Item, state: AdminUiState, viewModel: DashboardViewModel2) {
    val scope = rememberCoroutineScope()
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            scope.launch {
                viewModel.uiState.update { it.copy(uploadingImage = true) }
                val url = runCatching { viewModel.uploader.uploadPhoto(uri, BannerType.BANNER) }.getOrNull()
                viewModel.uiState.update {
                    it.copy(uploadingImage = false, message = if (url.isNullOrBlank()) "Échec de l'envoi de l'image." else it.message)
                }
                if (!url.isNullOrBlank()) {
                    viewModel.editHome { config ->
                        val list = DashboardViewModel2.itemsOf(config, section)
                        DashboardViewModel2.withItems(config, section, (list + url).take(MAX_SECTION_IMAGES))
                    }
                }
            }
        }
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (images.isEmpty()) {
            Text("Aucune image : dégradé par défaut.", color = TextSecondary, fontSize = 12.sp)
        } else {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                itemsIndexed(images) { index, image ->
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            Modifier.size(96.dp, 64.dp).clip(RoundedCornerShape(10.dp)).background(Accent.copy(alpha = 0.12f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            if (image.startsWith("default:")) {
                                Text(image.removePrefix("default:"), color = TextSecondary, fontSize = 11.sp)
                            } else {
                                AsyncImage(model = image, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.size(96.dp, 64.dp))
                            }
                        }
                        Row {
                            TextButton(onClick = { viewModel.editHome { moveImage(it, section, index, -1) } }, enabled = index > 0) { Text("←") }
                            TextButton(onClick = { viewModel.editHome { removeImage(it, section, index) } }) { Text("✕") }
                            TextButton(onClick = { viewModel.editHome { moveImage(it, section, index, 1) } }, enabled = index < images.size - 1) { Text("→") }
                        }
                    }
                }
            }
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(
                onClick = { picker.launch("image/*") },
                enabled = !state.uploadingImage && images.size < MAX_SECTION_IMAGES,
            ) { Text(if (state.uploadingImage) "Envoi…" else "Ajouter une image") }
            TextButton(onClick = {
                viewModel.editHome { DashboardViewModel2.withItems(it, section, DashboardViewModel2.defaultItems(section)) }
            }) { Text("Photos d'origine") }
        }
    }
}

/** [showRoleSection] in compiled form. */
fun showRoleSection(images: List<String>, section: Item, state: AdminUiState, viewModel: DashboardViewModel2, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { showRoleSection(images, section, state, viewModel) }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}

private fun moveImage(config: HomeConfig, section: Item, from: Int, delta: Int): HomeConfig {
    val list = DashboardViewModel2.itemsOf(config, section)
    val to = from + delta
    if (from !in list.indices || to !in list.indices) return config
    val next = list.toMutableList()
    next.add(to, next.removeAt(from))
    return DashboardViewModel2.withItems(config, section, next)
}

private fun removeImage(config: HomeConfig, section: Item, index: Int): HomeConfig {
    val list = DashboardViewModel2.itemsOf(config, section)
    if (index !in list.indices) return config
    return DashboardViewModel2.withItems(config, section, list.filterIndexed { i, _ -> i != index })
}

/**
 * Value handlers of the home settings cards: kind 1 shows or hides the health banner (Boolean),
 * kind 6 sets the slideshow interval in seconds (Float from the slider).
 */
class SettingChangeHandler(private val viewModel: DashboardViewModel2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> viewModel.editHome(ProfileFieldUpdate(0, value as Boolean) as (HomeConfig) -> HomeConfig)
            else -> {
                val seconds = (value as Float).roundToInt()
                viewModel.editHome { it.copy(intervalSec = seconds) }
            }
        }
        return Unit
    }
}

/** Click handlers of the home display mode choices: index 2 picks "daily", 3 picks "slideshow". */
class SettingClickHandler(
    private val viewModel: DashboardViewModel2,
    private val index: Int,
    @Suppress("unused") private val flag: Boolean,
) : () -> Unit {
    override fun invoke() {
        val mode = if (index == 3) "slideshow" else "daily"
        viewModel.editHome { it.copy(heroMode = mode) }
    }
}

/** Labels of the home display mode chips, as compiled composable lambdas. */
object AdminLabels {
    private val daily: @Composable () -> Unit = { Text("Une image par jour") }
    private val slideshow: @Composable () -> Unit = { Text("Diaporama") }

    @Suppress("UNCHECKED_CAST")
    val dailyLabel: Function2<Composer, Int, Any?> = daily as Function2<Composer, Int, Any?>

    @Suppress("UNCHECKED_CAST")
    val slideshowLabel: Function2<Composer, Int, Any?> = slideshow as Function2<Composer, Int, Any?>
}
