/*
 * Builds the search tab: a header with the query field and a city chip, above a list whose content
 * switches on how much has been typed. Screen state lives in HomeViewModel3 (query, selected city,
 * history, suggestions, loading flag) and its profiles flow. LocationSearchViewModel only feeds in
 * the starting city. Edits go through onQueryChange and the chip through selectCity. Every way of
 * launching a search funnels into the single submit lambda, which trims the text, records it and
 * hands it to onSearch with the selected city. DirectoryScreen at the end adapts the untyped
 * callbacks of its compiled caller to SearchTabScreen.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Work
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.HomeViewModel3
import app.profile.LocationSearchViewModel
import app.theme.Background
import app.theme.Border
import app.theme.Primary
import app.theme.PrimarySurface
import app.theme.TextMuted
import app.theme.TextPrimary
import app.theme.TextSecondary
import com.evletia.annuairepro242.data.local.entity.LocationChoice
import com.evletia.annuairepro242.data.model.Profile

/** Cities offered by the city menu; a city outside it still shows on the chip. */
private val searchTabCities = listOf("Brazzaville", "Pointe-Noire", "Dolisie", "Ouesso", "Impfondo")

/**
 * The search tab (route `search`): a query field with the city it is limited to, the
 * recent searches while the field is empty, and while typing the suggestions (categories and tags
 * of the matching professionals) and the professionals themselves, from HomeViewModel3 (VM 30).
 * A submitted search is recorded in the history and opens the results route.
 *
 * @param onSearch gets (query, city) and opens `results/{query}/{city}`.
 * @param onOpenProfile gets a profile id.
 * @param onCall gets a phone number to dial.
 * @param onOpenJobs opens the jobs board.
 */
@Composable
fun SearchTabScreen(
    onBack: () -> Unit,
    onSearch: (String, String) -> Unit,
    onOpenProfile: (String) -> Unit,
    onCall: (String) -> Unit,
    onOpenJobs: () -> Unit,
    viewModel: HomeViewModel3 = androidx.hilt.navigation.compose.hiltViewModel(),
    place: LocationSearchViewModel = androidx.hilt.navigation.compose.hiltViewModel(),
) {
    // Collecting the state flow makes the whole screen recompose on each new UI state, so ui
    // always reflects the latest query, city, history and suggestions.
    val ui by viewModel.state.collectAsState()
    // Searches start in the city of the place chosen by GPS or by hand.
    val location by place.uiState.collectAsState()
    // Keyed on both choice and manualCity, so the effect reruns whenever either changes. While
    // choice is NONE the view model's city is left untouched; otherwise manualCity is pushed in as
    // the selected city.
    LaunchedEffect(location.choice, location.manualCity) {
        if (location.choice != LocationChoice.NONE) viewModel.selectCity(location.manualCity)
    }
    val found by viewModel.profiles.collectAsState()
    // Trimmed text that ends up empty is ignored, so blank searches are neither recorded nor
    // opened. The search is recorded before navigating: "  plombier " records "plombier", then
    // calls onSearch("plombier", ui.selectedCity).
    val submit: (String) -> Unit = { text ->
        val q = text.trim()
        if (q.isNotEmpty()) {
            viewModel.recordSearch(q)
            onSearch(q, ui.selectedCity)
        }
    }
    Column(modifier = Modifier.fillMaxSize().background(Background)) {
        SearchTabHeader(
            query = ui.query,
            city = ui.selectedCity,
            onBack = onBack,
            onQueryChange = viewModel::onQueryChange,
            onCitySelect = viewModel::selectCity,
            onSubmit = { submit(ui.query) },
        )
        // The trimmed query must be at least 2 characters long. For example "a" or " a " keeps the
        // idle list (jobs shortcut and history), while "ab" switches to the suggestion view.
        val typing = ui.query.trim().length >= 2
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 24.dp),
        ) {
            if (!typing) {
                item {
                    // The jobs shortcut appears only in the idle view; once the user is typing it
                    // gives way to the results rows.
                    SearchTabRow(Icons.Filled.Work, "Offres d'emploi", "Voir les offres et demandes d'emploi", onOpenJobs)
                }
                if (ui.history.isNotEmpty()) {
                    item { SearchTabSection("Recherches récentes") }
                    items(ui.history) { past ->
                        SearchTabRow(Icons.Filled.History, past, null) {
                            // The past query is first written back into the field, then submitted,
                            // so it is recorded again as a fresh search before the results open.
                            viewModel.onQueryChange(past)
                            submit(past)
                        }
                    }
                }
            } else {
                item {
                    // While typing, this row always comes first. It submits the current query even
                    // when no suggestion or professional matched, and shows the selected city as
                    // its second line.
                    SearchTabRow(Icons.Filled.Search, "Voir tous les résultats pour « ${ui.query.trim()} »", ui.selectedCity) {
                        submit(ui.query)
                    }
                }
                // The spinner is added above any suggestions already present rather than replacing
                // them, so older suggestions stay visible during a reload.
                if (ui.isLoadingSuggestions) {
                    item {
                        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = Primary, modifier = Modifier.size(24.dp))
                        }
                    }
                }
                if (ui.suggestions.isNotEmpty()) {
                    item { SearchTabSection("Suggestions") }
                    items(ui.suggestions) { suggestion ->
                        SearchTabRow(Icons.Filled.Search, suggestion, null) { submit(suggestion) }
                    }
                }
                // At most five matching professionals are listed here; the full list is left to
                // the results route. Rows are keyed by id, which keeps them stable as results
                // change, but Compose rejects duplicate keys, so ids in this slice must be unique.
                val shown = found.take(5)
                if (shown.isNotEmpty()) {
                    item { SearchTabSection("Professionnels") }
                    items(shown, key = { it.id }) { profile ->
                        SearchTabProfileRow(profile, { onOpenProfile(profile.id) }, { onCall(profile.phone) })
                    }
                }
                // The empty message waits until loading has finished and both suggestions and
                // profiles are empty, so it does not flash up while suggestions are still
                // arriving.
                if (!ui.isLoadingSuggestions && ui.suggestions.isEmpty() && shown.isEmpty()) {
                    item {
                        Text(
                            "Aucune suggestion pour « ${ui.query.trim()} ». Lancez la recherche pour voir tous les résultats.",
                            modifier = Modifier.padding(16.dp),
                            color = TextSecondary,
                            fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}

/** Back button, query field (search on the keyboard action) and the city chip with its menu. */
@Composable
private fun SearchTabHeader(
    query: String,
    city: String,
    onBack: () -> Unit,
    onQueryChange: (String) -> Unit,
    onCitySelect: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Menu visibility is local to the header and kept with remember, so it resets to closed when
    // the screen is recreated.
    var menuOpen by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth().background(Color.White).padding(bottom = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(end = 12.dp, top = 4.dp)) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Retour", tint = TextPrimary)
            }
            // The field is controlled: it always shows query, so a keystroke only appears once
            // onQueryChange has updated the view model and the new state flows back.
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text("Métier, nom, quartier…", color = TextMuted) },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null, tint = TextMuted) },
                trailingIcon = {
                    if (query.isNotEmpty()) {
                        // The clear button appears only for a non-empty query. Clearing goes
                        // through onQueryChange(""), so the view model sees the empty query and
                        // the list returns to the idle view.
                        IconButton(onClick = { onQueryChange("") }) {
                            Icon(Icons.Filled.Close, contentDescription = "Effacer", tint = TextMuted)
                        }
                    }
                },
                shape = RoundedCornerShape(14.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSubmit() }),
            )
        }
        Box(modifier = Modifier.padding(start = 56.dp, top = 6.dp)) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(PrimarySurface)
                    .clickable { menuOpen = true }
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Filled.LocationOn, contentDescription = null, tint = Primary, modifier = Modifier.size(14.dp))
                Text(city, color = Primary, fontSize = 12.sp, fontWeight = FontWeight.Medium, modifier = Modifier.padding(horizontal = 4.dp))
                Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = Primary, modifier = Modifier.size(14.dp))
            }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                // The menu offers only the fixed city list, with the current city in semibold. A
                // city outside the list still shows on the chip but no entry is highlighted.
                // Choosing a city closes the menu before passing the name to onCitySelect.
                searchTabCities.forEach { name ->
                    DropdownMenuItem(
                        text = { Text(name, fontWeight = if (name == city) FontWeight.SemiBold else FontWeight.Normal) },
                        onClick = {
                            menuOpen = false
                            onCitySelect(name)
                        },
                    )
                }
            }
        }
    }
}

@Composable
private fun SearchTabSection(title: String) {
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 4.dp),
        color = TextPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
    )
}

/** A tappable row: icon tile, title and an optional second line, then a divider. */
@Composable
private fun SearchTabRow(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(36.dp).clip(RoundedCornerShape(10.dp)).background(PrimarySurface),
            contentAlignment = Alignment.Center,
        ) { Icon(icon, contentDescription = null, tint = Primary, modifier = Modifier.size(18.dp)) }
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = TextPrimary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A null or blank subtitle drops the second line, so history and suggestion rows are a
            // single line high.
            if (!subtitle.isNullOrBlank()) {
                Text(subtitle, color = TextSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
    // The divider is emitted after the Row, outside its clickable area. Each call therefore adds
    // two children to the caller's container, here one LazyColumn item.
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 0.5.dp, color = Border)
}

/** A found professional: initials, name, trade and district; a call button when it has a phone. */
@Composable
private fun SearchTabProfileRow(profile: Profile, onOpen: () -> Unit, onCall: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(40.dp).clip(CircleShape).background(PrimarySurface),
            contentAlignment = Alignment.Center,
        ) { Text(profile.initials, color = Primary, fontWeight = FontWeight.Bold, fontSize = 14.sp) }
        Column(modifier = Modifier.weight(1f)) {
            Text(profile.name, color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // The second line combines the first category with the district, falling back to the
            // city when the district is blank. Blank parts are dropped: ["Plombier"], "" and
            // "Pointe-Noire" give "Plombier · Pointe-Noire", and no category with blank places
            // gives no line.
            val line = listOf(profile.categories.firstOrNull().orEmpty(), profile.district.ifBlank { profile.city })
                .filter { it.isNotBlank() }.joinToString(" · ")
            if (line.isNotEmpty()) Text(line, color = TextSecondary, fontSize = 12.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // Without a phone there is no call button. With one, a tap on the button runs onCall
        // instead of the row's onOpen.
        if (profile.phone.isNotBlank()) {
            IconButton(onClick = onCall) {
                Icon(Icons.Filled.Call, contentDescription = "Appeler", tint = Primary)
            }
        }
    }
}

/**
 * The search tab in the compiled form RouteContent (kind 3) calls: (onBack, onSearch(query, city),
 * onOpenProfile(id), onCall(phone), onOpenCategory(CategoryUiModel, city), onOpenJobs, view model
 * or null, composer, changed). Distinct from DirectoryScreenKt.DirectoryScreen, the home feed.
 * HomeViewModel3 holds no category list, so onOpenCategory is not offered here: categories are
 * reached through the results route.
 */
fun DirectoryScreen(
    onBack: () -> Any?,
    onSearch: (Any?, Any?) -> Any?,
    onOpenProfile: (Any?) -> Any?,
    onCall: (Any?) -> Any?,
    @Suppress("UNUSED_PARAMETER") onOpenCategory: (Any?, Any?) -> Any?,
    onOpenJobs: () -> Any?,
    viewModel: HomeViewModel3?,
    composer: Composer,
    @Suppress("UNUSED_PARAMETER") changed: Int,
) {
    // Untyped callbacks are wrapped in typed lambdas. A null viewModel takes the call without that
    // argument, so SearchTabScreen's default Hilt view model is used. Both branches get the
    // location view model from its Hilt default.
    val content: @Composable () -> Unit = {
        if (viewModel != null) {
            SearchTabScreen({ onBack() }, { q, c -> onSearch(q, c) }, { onOpenProfile(it) }, { onCall(it) }, { onOpenJobs() }, viewModel)
        } else {
            SearchTabScreen({ onBack() }, { q, c -> onSearch(q, c) }, { onOpenProfile(it) }, { onCall(it) }, { onOpenJobs() })
        }
    }
    // The composable lambda is invoked directly with the caller's composer and a fixed changed
    // value of 1; the incoming changed argument is not passed on.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
