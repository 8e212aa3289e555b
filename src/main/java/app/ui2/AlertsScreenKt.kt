/*
 * Builds the job-alert settings screen in Compose: it reads one state object from the view model
 * and shows either a spinner or a scrolling stack of white cards, followed by a live count of
 * matching offers and any feedback notices. Every edit goes through vm.updateState with a copied
 * prefs value, so the view model's flow is the only source of the settings. The screen itself
 * keeps just two pieces of local state: whether the category sheet is open, and the search text
 * inside that sheet. Categories can be toggled from two places, the chips and the bottom sheet,
 * and both use the same rule: add the name if it is absent, remove it if present.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.IMColors
import app.ui.ScreenHeader
import app.profile.normalizeText as normalize
import com.evletia.annuairepro242.data.model.CategoryUiModel

/** Forme des puces de sélection. */
val RoundedShape = RoundedCornerShape(20.dp)

// ── Carte de section ─────────────────────────────────────────────────────

@Composable
fun AlertsBox(
    content: @Composable ColumnScope.() -> Unit,
) {
    // Takes a ColumnScope content lambda so callers can use weight and other column modifiers, and
    // spaces children 14dp apart. The clip comes before background so the white fill gets the
    // rounded corners, and the padding comes after it so the inset sits inside the white area.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        content = content,
    )
}

// ── En-tête de section : icône, titre, sous-titre ────────────────────────

@Composable
fun SectionHeader(icon: ImageVector, title: String, subtitle: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        SectionIcon(icon)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column the width left over after the 36dp icon and the 12dp
        // spacer, which lets the one-line subtitle ellipsize instead of pushing the row wider.
        Column(
            modifier = Modifier.weight(1f),
        ) {
            Text(
                title, fontSize = 15.sp, fontWeight = FontWeight.ExtraBold, color = IMColors.INK
            )

            Text(
                subtitle, fontSize = 12.sp, color = IMColors.MUTED, maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
    }
}

// ── Sélection catégories

@Composable
fun CategoryPicker(
    all: List<CategoryUiModel>,
    selected: List<String>,
    onToggle: (String) -> Unit,
) {
    // The query survives recomposition but is dropped when the picker leaves composition, so
    // closing and reopening the sheet starts with an empty search.
    var query by remember { mutableStateOf("") }
    // The query is normalized once per recomposition. A category is kept if the needle is blank,
    // or if it appears in the normalized name or in any normalized keyword. An empty query
    // therefore lists every category.
    val needle = normalize(query)
    val filtered = all.filter { c ->
        needle.isBlank() || normalize(c.name).contains(needle) || c.keywords.any {
            normalize(it).contains(needle)
        }
    }
    // heightIn(max = 560.dp) caps this column so the LazyColumn inside it receives a bounded
    // maximum height inside the sheet.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).heightIn(max = 560.dp),
    ) {
        Text(
            "Choisir des m\u00e9tiers", fontSize = 17.sp, fontWeight = FontWeight.ExtraBold, color = IMColors.INK
        )
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            placeholder = { Text("Rechercher une catégorie") },
            leadingIcon = { Icon(Icons.Filled.Search, null) },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // Selection is keyed by category name: active is true when the name is in selected,
            // and onToggle receives that name rather than the model.
            items(filtered) { cat ->
                val active = cat.name in selected
                // Modifier order matters here: clipping before background and clickable keeps the
                // tint and the ripple inside the rounded shape, and padding after clickable makes
                // the whole padded row tappable.
                Row(
                    modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(
                            if (active) IMColors.ACCENT.copy(
                                alpha = 0.12f
                            ) else Color.White
                        ).clickable { onToggle(cat.name) }.padding(horizontal = 10.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Acts as an 18dp radio-style marker: accent fill, accent border and a white
                    // check when active; transparent fill and a line-coloured border otherwise.
                    Box(
                        modifier = Modifier.size(18.dp).clip(
                            CircleShape
                        ).background(if (active) IMColors.ACCENT else Color.Transparent).border(
                            1.5f.dp, if (active) IMColors.ACCENT else IMColors.LINE, CircleShape
                        ), contentAlignment = Alignment.Center
                    ) {
                        if (active) {
                            Icon(
                                Icons.Filled.Check,
                                null,
                                Modifier.size(11.dp),
                                tint = Color.White
                            )
                        }
                    }
                    Text(
                        cat.name,
                        fontSize = 12.sp,
                        color = IMColors.INK,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

// ── Pastille d'icône ─────────────────────────────────────────────────────

@Composable
fun SectionIcon(icon: ImageVector) {
    // Draws a 36dp light rounded tile with a 19dp accent-tinted icon centred in it.
    Box(
        modifier = Modifier.size(36.dp)
            .clip(RoundedCornerShape(11.dp))
            .background(Color(0xFFEAF1FB)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            icon,
            null,
            Modifier.size(19.dp),
            tint = IMColors.ACCENT
        )
    }
}

/**
 * Écran des alertes emploi, avec la sélection des métiers en feuille modale.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun AlertsScreen(
    onBack: () -> Unit,
    vm: JobAlertsViewModel2 = androidx.hilt.navigation.compose.hiltViewModel(),
) {
    // Each new value on stateFlow recomposes the screen. The fields read from it are prefs,
    // loading, jobs, categories, message and offline.
    val ui by vm.stateFlow.collectAsState()
    // Set to true by the trailing "Choisir des métiers" chip and to false when the sheet is
    // dismissed; the sheet is drawn only while it is true.
    val labelOpen = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().background(IMColors.BG),
    ) {
        // ── Header ──────────────────────────────────────────────────────────
        ScreenHeader(
            "Alertes emploi",
            onBack,
            "Les offres qui vous int\u00e9ressent, au bon moment",
        ) {
            Box(
                modifier = Modifier.size(40.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.12f)),
                contentAlignment = Alignment.Center,
            ) {
                // The bell stays fully white while alerts are on and drops to half alpha when
                // prefs.on is false.
                Icon(
                    Icons.Filled.Notifications,
                    null,
                    Modifier.size(18.dp),
                    tint = if (ui.prefs.on) Color.White else Color.White.copy(alpha = 0.5f)
                )
            }
        }

        // ── Loading ─────────────────────────────────────────────────────────
        if (ui.loading) {
            // While loading, the spinner fills the space under the header and no settings cards
            // are shown.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(
                    color = IMColors.ACCENT,
                )
            }
        } else {
            // p is the prefs snapshot for this composition and is used only for display. The
            // update lambdas below work on the prefs argument supplied by updateState, so each
            // toggle is computed against the state current at the moment of the update.
            val p = ui.prefs

            // weight(1f) gives the scroll area the height left under the header, which
            // verticalScroll needs as a bound. Because padding comes after the scroll modifier,
            // the padding scrolls with the content.
            Column(
                modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {

                // ── Toggle ──────────────────────────────────────────────
                AlertsBox {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(3.dp),
                        ) {
                            Text(
                                "M'alerter sur les nouvelles offres",
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                color = IMColors.INK
                            )
                            Text(
                                "Notification pour chaque nouveau métier ajouté dans votre (ou vos) ville(s).",
                                fontSize = 11.5f.sp,
                                color = IMColors.MUTED
                            )
                        }
                        Spacer(Modifier.width(12.dp))
                        // Switching off changes only the on field. Categories, cities and
                        // contracts stay in prefs and reappear when it is switched back on.
                        Switch(
                            checked = p.on,
                            onCheckedChange = { vm.updateState { prefs -> prefs.copy(on = it) } },
                            colors = SwitchDefaults.colors(
                                checkedTrackColor = IMColors.ACCENT,
                            ),
                        )
                    }
                }

                // The category, city and contract cards and the match count are composed only
                // while alerts are on.
                if (p.on) {
                    // ── Métiers ────────────────────────────────────────
                    AlertsBox {
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Only categories already chosen appear here, and always as selected
                            // chips, so tapping one removes it. For example, categories [A, B]
                            // with A tapped becomes [B].
                            p.categories.forEach { c ->
                                ContentSlot(c, true) {
                                    vm.updateState { prefs ->
                                        prefs.copy(
                                            categories = if (c in prefs.categories) prefs.categories - c else prefs.categories + c
                                        )
                                    }
                                }
                            }
                            // This trailing unselected chip is the only control on the screen that
                            // opens the category sheet.
                            ContentSlot("Choisir des m\u00e9tiers", false) { labelOpen.value = true }
                        }
                    }
                    // ── Villes ────────────────────────────────────────
                    AlertsBox {
                        // The picker hands back a complete city list, which replaces prefs.cities
                        // as a whole.
                        CitiesPicker(
                            selectedCities = p.cities,
                            onCityChange = { vm.updateState { prefs -> prefs.copy(cities = it) } },
                        )
                    }
                    // ── Type de contrat ───────────────────────────────
                    AlertsBox {
                        // Contracts are replaced as a whole by the list the picker returns.
                        ContractsPicker(
                            value = p.contracts,
                            onChange = { vm.updateState { prefs -> prefs.copy(contracts = it) } },
                        )
                    }
                    // ── Aperçu compte ────────────────────────────────
                    val cityS = p.cities.map { normalize(it) }.toSet()
                    // An offer counts only if its normalized city is in the normalized selected
                    // cities, so an empty city list always yields 0. An empty contract list
                    // accepts any contract. Categories are skipped when the list is empty or
                    // allCity is set. Example: cities [X], contracts [], categories [A], allCity
                    // false; an offer in X with cats [B] is not counted, but it is counted once
                    // allCity is true.
                    val filteredCount = ui.jobs.count { job ->
                        normalize(job.city) in cityS && (p.contracts.isEmpty() || job.contract in p.contracts) && (p.categories.isEmpty() || p.allCity || job.cats.any { it in p.categories })
                    }
                    // Picks the wording by count: a waiting message for 0, the singular sentence
                    // for 1, and the plural sentence with the number for anything else.
                    val countLabel = when (filteredCount) {
                        0 -> "Aucune offre ne correspond pour l'instant : vous serez pr\u00e9venu d\u00e8s qu'il y en a une."; 1 -> "1 offre en cours correspond \u00e0 vos r\u00e9glages."; else -> "${filteredCount} offres en cours correspondent \u00e0 vos r\u00e9glages."
                    }
                    Text(
                        countLabel,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = IMColors.SECONDARY,
                        fontSize = 13.sp,
                    )
                }

                // ── États feedback ─────────────────────────────────────────────
                val message = ui.message
                // The view model's message is shown as-is whenever it is non-null, whether or not
                // alerts are on.
                if (message != null) {
                    Text(
                        message,
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = IMColors.SECONDARY,
                        fontSize = 13.sp,
                    )
                }
                // The offline notice is red and appears independently of message, so both can show
                // at once.
                if (ui.offline) {
                    Text(
                        text = "Connexion au serveur impossible : vos r\u00e9glages seront enregistr\u00e9s plus tard.",
                        fontSize = 12.5f.sp,
                        color = Color(0xFFB42318),
                        modifier = Modifier.padding(horizontal = 4.dp),
                    )
                }
            }
        }
    }

    // ── Bottom sheet sélection métiers ─────────────────────────────────
    if (labelOpen.value) {
        // The sheet sits outside the main column, so it overlays the whole screen.
        ModalBottomSheet(
            onDismissRequest = { labelOpen.value = false },
            containerColor = Color.White,
        ) {
            // The picker reads ui.categories and ui.prefs.categories fresh on each recomposition,
            // so its check marks update right after a toggle. The onToggle rule is the same
            // add-or-remove used by the chips.
            CategoryPicker(
                all = ui.categories,
                selected = ui.prefs.categories,
                onToggle = { c ->
                    vm.updateState { prefs ->
                        prefs.copy(
                            categories = if (c in prefs.categories) prefs.categories - c else prefs.categories + c
                        )
                    }
                },
            )
        }
    }
}

// ── Puce sélectionnable ──────────────────────────────────────────────────

@Composable
fun ContentSlot(text: String, selected: Boolean, onClick: () -> Unit) {
    // Selected chips are filled with the accent colour and show white text; unselected chips are
    // white with a line-coloured border. Clip, background, border, clickable and padding are
    // applied in that order so the fill, outline and ripple all follow RoundedShape.
    Row(
        modifier = Modifier
            .clip(RoundedShape)
            .background(if (selected) IMColors.ACCENT else Color.White)
            .border(
                1.dp,
                if (selected) IMColors.ACCENT else IMColors.LINE,
                RoundedShape,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The check icon and its 4dp spacer are added only when the chip is selected, so a
        // selected chip is wider than an unselected one with the same text.
        if (selected) {
            Icon(
                Icons.Filled.Check,
                null,
                Modifier.size(15.dp),
                tint = Color.White
            )
            Spacer(Modifier.width(4.dp))
        }
        Text(
            text = text, fontSize = 13.sp, fontWeight = FontWeight.Bold,
            color = if (selected) Color.White else IMColors.INK,
        )
    }
}
