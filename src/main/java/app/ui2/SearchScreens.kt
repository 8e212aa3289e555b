/*
 * Builds a search screen in Compose. It has a gradient header with a back button, a city chip with
 * a dropdown and a single-line search field, and below it a lazy list of suggestion rows or an
 * empty-state message. showJobSearchForm holds the query and the chosen city as remembered state
 * and reads counts and suggestions from the LocationViewModel state flow. It passes all of these
 * down to showSearchResults as plain values and callbacks. Every keystroke goes to the view
 * model's search, every city change goes to selectCity, and submitting hands the current query and
 * city back to the caller.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.NorthWest
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material.icons.outlined.Work
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.profile.LocationViewModel
import app.theme.colorBrand
import app.theme.colorBrandDark
import app.theme.colorInk
import app.theme.colorScreenBackground
import app.theme.colorSurfaceTint
import app.theme.shapeChip
import app.theme.shapePill

const val ZERO = 0
/**
 * Each color is a 0xAARRGGBB literal, and every one here starts with FF, so all of them are fully
 * opaque.
 */
val colorTextPrimary = Color(0xFF0A1628)
val colorHeading = Color(0xFF1E3A5F)
val colorTextSecondary = Color(0xFF6B8CAE)
val colorIconMuted = Color(0xFFB8CDE0)
private val colorNavyDeep = Color(0xFF061630)
val colorPrimaryLight = Color(0xFF1A6BFF)
private val colorBlueTint = Color(0xFFE0EBFF)
val colorBackgroundLight = Color(0xFFF0F5FF)
val colorWhite = Color(0xFFFFFFFF)
val colorSurface = Color(0xFFF4F7FB)
val colorDivider = Color(0xFFDDE6F0)
private val colorWarning = Color(0xFFFFB020)
private val colorMint = Color(0xFFE8FAF5)
private val colorGreenDark = Color(0xFF0F6E56)
private val colorNavy = Color(0xFF0D3070)

/**
 * The column centres the icon badge and both lines of text, 8dp apart. The 48dp top padding places
 * the message well below the top of the list that hosts it.
 */
@Composable

/**
 * Displays a message when there are no search results for the given query.
 *
 * @param query The search query, shown back to the user in the message.
 */
fun showNoResults(query: String) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(start = 32.dp, top = 48.dp, end = 32.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The background comes after clip, so the fill takes the circle shape. The border then
        // draws a 1dp outline of the same circle on top.
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(colorSurface)
                .border(1.dp, colorDivider, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Outlined.SearchOff,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = colorTextSecondary,
            )
        }
        // The query is inserted exactly as the caller passes it, including any leading or trailing
        // spaces.
        Text(
            text = "Aucun résultat pour \u00AB $query \u00BB",
            color = colorHeading,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        Text(
            text = "Essayez un autre mot-clé ou lancez quand même la recherche.",
            color = colorTextSecondary,
            fontSize = 12.sp,
            lineHeight = 18.sp,
        )
    }
}

@Composable
/**
 * Displays the search header: back button, title, city picker, the search field
 * and, while the query is blank, a shortcut to the job offers.
 *
 * @param query The current search query.
 * @param onQueryChange Called when the text of the search field changes.
 * @param onBack Called when the back button is clicked.
 * @param onClear Called when the clear button is clicked.
 * @param onSearch Called when a search is launched from the field or the search button.
 * @param focusRequester Focus requester attached to the search field.
 * @param city The currently selected city.
 * @param cities The cities offered in the city menu.
 * @param onSelect Called with the city picked in the city menu.
 * @param total The number of professionals found in the city; hidden when zero.
 * @param shown The number of job offers; the shortcut is hidden when zero.
 * @param onOpen Called when the job offers shortcut is clicked.
 */
fun showSearchResults(
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
    onClear: () -> Unit,
    onSearch: () -> Unit,
    focusRequester: FocusRequester,
    city: String,
    cities: List<String>,
    onSelect: (String) -> Unit,
    total: Int,
    shown: Int,
    onOpen: () -> Unit,
) {
    val pillShape = shapePill
    var cityMenuExpanded by remember { mutableStateOf(false) }
    // The gradient is drawn before statusBarsPadding, so it extends under the status bar while the
    // header content is inset below it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(colorBrand, colorBrandDark)))
            .statusBarsPadding()
            .padding(start = 8.dp, top = 6.dp, end = 16.dp, bottom = 16.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                    contentDescription = null,
                    tint = colorWhite,
                )
            }
            // weight(1f) gives the title column all leftover width, which pushes the city chip
            // against the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Rechercher",
                    color = colorWhite,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = (-0.4).sp,
                )
                // The subtitle is skipped when total is zero or negative. For example, total 12
                // with city "Dolisie" reads "12 professionnels à Dolisie".
                if (total > 0) {
                    Text(
                        text = "$total professionnels à $city",
                        color = colorSurfaceTint,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            // The chip and the DropdownMenu share this Box, so the menu opens anchored to the
            // chip's position.
            Box {
                // clickable sits before the inner padding, so the whole padded chip is the touch
                // target. The 14% white overlays the gradient behind it.
                Row(
                    modifier = Modifier
                        .clip(shapeChip)
                        .background(colorWhite.copy(alpha = 0.14f))
                        .clickable { cityMenuExpanded = true }
                        .padding(horizontal = 12.dp, vertical = 7.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.LocationOn,
                        contentDescription = null,
                        modifier = Modifier.size(15.dp),
                        tint = colorSurfaceTint,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = city,
                        color = colorWhite,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                    Icon(
                        imageVector = Icons.Outlined.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = colorWhite,
                    )
                }
                // The menu's open state is the local cityMenuExpanded flag. It becomes true on a
                // chip tap and false on dismissal or after a pick.
                DropdownMenu(
                    expanded = cityMenuExpanded,
                    onDismissRequest = { cityMenuExpanded = false },
                ) {
                    // One item is built per entry, in list order, so duplicate strings give
                    // duplicate items. onSelect runs before the menu closes, and picking the city
                    // already shown still calls it.
                    cities.forEach { item ->
                        DropdownMenuItem(
                            text = { Text(text = item) },
                            onClick = {
                                onSelect(item)
                                cityMenuExpanded = false
                            },
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The padding before fillMaxWidth insets the field by 8dp from the start. The padding
        // after background is inner spacing, so the white fill and shadow still reach the rounded
        // edges.
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxWidth()
                .shadow(6.dp, shapeChip)
                .clip(shapeChip)
                .background(colorWhite)
                .padding(start = 16.dp, top = 6.dp, end = 6.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.Search,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = colorBrand,
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The field is fully hoisted: it shows only the query passed in. If onQueryChange did
            // not feed the new text back, typing would have no visible effect. The IME Search
            // action calls the same onSearch as the arrow button. The decorationBox adds no
            // placeholder, so an empty field shows nothing.
            BasicTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .padding(vertical = 8.dp),
                textStyle = TextStyle(color = colorInk, fontSize = 15.sp, fontWeight = FontWeight.Normal),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Search,
                ),
                keyboardActions = KeyboardActions(onSearch = { onSearch() }),
                singleLine = true,
                cursorBrush = SolidColor(colorBrand),
                decorationBox = { innerTextField ->
                    Box { innerTextField() }
                },
            )
            // The clear and submit buttons appear only when the query has some non-whitespace
            // character. For a query of only spaces, neither appears, but the keyboard's Search
            // action still fires onSearch.
            if (!query.isBlank()) {
                IconButton(onClick = onClear, modifier = Modifier.size(34.dp)) {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = null,
                        tint = colorTextSecondary,
                    )
                }
                Box(
                    modifier = Modifier
                        .size(38.dp)
                        .clip(CircleShape)
                        .background(colorSurfaceTint)
                        .clickable { onSearch() },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Outlined.ArrowForward,
                        contentDescription = "Rechercher",
                        modifier = Modifier.size(18.dp),
                        tint = colorBrand,
                    )
                }
            }
        }
        // The job-offer shortcut appears only while nothing is typed, so it disappears on the
        // first non-blank keystroke even if offers exist.
        if (shown > 0 && query.isBlank()) {
            Spacer(modifier = Modifier.height(10.dp))
            Row(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clip(shapeChip)
                    .background(colorWhite.copy(alpha = 0.14f))
                    .clickable { onOpen() }
                    .padding(horizontal = 12.dp, vertical = 7.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Outlined.Work,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = colorSurfaceTint,
                )
                Spacer(modifier = Modifier.width(6.dp))
                // The enclosing check already guarantees shown is at least 1. So shown 1 gives "1
                // offre d'emploi" and shown 4 gives "4 offres d'emploi".
                Text(
                    text = if (shown > 1) "$shown offres d'emploi" else "1 offre d'emploi",
                    color = colorWhite,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}

@Composable
/**
 * The search screen: the search header followed by the list of suggestions.
 *
 * @param onBack Called when the back button is clicked.
 * @param onSubmit Called with the query and the selected city when a search is launched.
 * @param onSuggestionClick Called when a suggestion is clicked.
 * @param onProfessionalClick Handler for professional entries.
 * @param onCategoryClick Handler for categories, with the selected city.
 * @param onJobsClick Called when the job offers shortcut is clicked.
 * @param viewModel The view model providing the search state.
 */
fun showJobSearchForm(
    onBack: () -> Unit,
    onSubmit: (String, String) -> Unit,
    onSuggestionClick: (SearchSuggestion) -> Unit,
    onProfessionalClick: (SearchSuggestion) -> Unit,
    onCategoryClick: (String, String) -> Unit,
    onJobsClick: () -> Unit,
    viewModel: LocationViewModel = hiltViewModel(),
) {
    // collectAsState recomposes this screen on every emission of viewModel.state. Counts, job
    // totals and suggestions all come from that snapshot.
    val uiState by viewModel.state.collectAsState()
    // The query starts empty and lives only here; the view model's state is not read for it.
    // Because it uses remember rather than rememberSaveable, it does not survive recreation of the
    // host.
    var query by remember { mutableStateOf("") }
    // Starts from the user's city, falling back to the capital when it is unknown
    var city by remember {
        // remember has no keys, so this runs once with whatever location the state holds at first
        // composition, and later location updates do not move the chip. For example, "" or "Congo"
        // becomes "Brazzaville", while "Dolisie" is kept.
        mutableStateOf(
            uiState.location.city.takeUnless { it.isBlank() || it == "Congo" } ?: "Brazzaville",
        )
    }
    val focusRequester = remember { FocusRequester() }
    // The city list is fixed. A location-derived city outside it still shows on the chip, but once
    // changed it cannot be picked again from the menu.
    val cities = remember { listOf("Brazzaville", "Pointe-Noire", "Dolisie", "Ouesso", "Impfondo") }
    val listState = rememberLazyListState()
    // This runs on first composition and on each city change, so the view model is told about the
    // initial city too and not only about later picks.
    LaunchedEffect(city) {
        viewModel.selectCity(city)
    }
    // The effect restarts, and the list jumps back to the top, whenever the job total or the
    // number of suggestions changes. A new set of suggestions of the same size with an unchanged
    // total does not scroll.
    LaunchedEffect(listState, uiState.shown, uiState.suggestions.size) {
        listState.scrollToItem(0)
    }
    Column(
        modifier = Modifier.fillMaxSize().background(colorScreenBackground),
    ) {
        // onQueryChange and onClear update the local query first and then forward the same text to
        // viewModel.search, so the view model sees every keystroke and every reset. onSearch reads
        // query and city when it fires, so it submits what is on screen at that moment.
        showSearchResults(
            query = query,
            onQueryChange = {
                query = it
                viewModel.search(it)
            },
            onBack = onBack,
            onClear = {
                query = ""
                viewModel.search("")
            },
            onSearch = { onSubmit(query, city) },
            focusRequester = focusRequester,
            city = city,
            cities = cities,
            onSelect = { city = it },
            total = uiState.count,
            shown = uiState.jobs + uiState.extJobs,
            onOpen = onJobsClick,
        )
        // Rows are 10dp apart with 24dp of trailing padding. With a blank query and no
        // suggestions, the list renders no items.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The empty-state item is shown only when something non-blank was typed and no
            // suggestions came back. A blank query never shows it.
            if (query.isNotBlank() && uiState.suggestions.isEmpty()) {
                item { showNoResults(query) }
            }
            // Each suggestion entry is wrapped with the search icon on every composition. Items
            // have no key, so rows are tracked by position. The click hands the wrapped suggestion
            // to onSuggestionClick.
            items(uiState.suggestions.map { SearchSuggestion(it, Icons.Outlined.Search) }) { suggestion ->
                showCategoryCard(suggestion, query) { onSuggestionClick(suggestion) }
            }
        }
    }
}

@Composable
/**
 * Displays a section title.
 *
 * @param query The text to display.
 */
fun showSearchHint(query: String) {
    // Padding is set on the start, top and end only. Space below the title comes from whatever
    // follows it.
    Text(
        text = query,
        modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp),
        color = colorInk,
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold,
        letterSpacing = (-0.2).sp,
    )
}

/** [showSearchHint] in compiled form. */
fun ShowSearchHint(title: String, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    app.ui.runComposable(composer) { showSearchHint(title) }

@Composable
/**
 * Displays a suggestion row with its icon, title and optional subtitle,
 * followed by a divider.
 *
 * @param item The suggestion to display.
 * @param query The current search query.
 * @param onClick Called when the row is clicked.
 */
fun showCategoryCard(item: SearchSuggestion, query: String, onClick: () -> Unit) {
    // A subtitle that is empty or only whitespace hides the second line, so the row shows just the
    // title.
    val subtitle = item.subtitle
    val categoryType = SuggestionType.CATEGORY
    // clickable comes before the padding, so the ripple and the touch target cover the full-width
    // padded row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(colorBackgroundLight),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = item.icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colorPrimaryLight,
            )
        }
        // weight(1f) gives the text column the leftover width. A long title therefore ellipsizes
        // to one line instead of pushing the trailing arrow out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            Text(
                text = item.title,
                color = colorTextPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (!subtitle.isBlank()) {
                Text(
                    text = subtitle,
                    color = colorTextSecondary,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        Icon(
            imageVector = Icons.Outlined.NorthWest,
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = colorIconMuted,
        )
    }
    // The divider is emitted after the Row and outside it, so it is not part of the clickable
    // area. It is inset 16dp on both sides, to match the row's horizontal padding.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp),
        thickness = 0.5.dp,
        color = colorDivider,
    )
}
