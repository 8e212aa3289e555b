package app.ui2

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components.computeHighlights
import app.theme.ScreenBackground
import app.theme.SheetBackground
import app.theme.SkeletonColor
import app.viewmodel.CategoriesViewModel
import app.profile.LocationSearchViewModel
import app.profile.SearchViewModel

/**
 * ProfileContent - search results screen with a result count header, the active filter chips,
 * the result list and a filter bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileContent(
    title: String,
    subtitle: String,
    onBack: () -> Unit,
    onItemClick: (Int) -> Unit,
    onFilterClick: (Int) -> Unit,
    onLoadMore: () -> Unit,
    searchViewModel: SearchViewModel = hiltViewModel(),
    locationViewModel: LocationSearchViewModel = hiltViewModel()
) {
    val uiState by searchViewModel.uiState.collectAsState()
    val listExtras by searchViewModel.listExtras.collectAsState()
    val locationState by locationViewModel.uiState.collectAsState()

    // Extract user location once for the effects and the result list
    val location = locationState.location
    val userLat = location.lat
    val userLng = location.lng
    var showBottomSheet by remember { mutableStateOf(false) }

    // Load initial data
    LaunchedEffect(title, subtitle) {
        // The coordinates are read when this effect starts. Later location changes do not rerun
        // it; the location effect below passes them on instead.
        searchViewModel.loadInitial(title, subtitle, userLat, userLng)
    }

    // This also runs on the first composition, right after the initial load has been launched.
    LaunchedEffect(location) {
        searchViewModel.updateLocation(location)
    }

    // Runs on the first composition and again whenever the flag changes in either direction, so
    // the view model receives the state on every change.
    LaunchedEffect(uiState.refreshRequested) {
        searchViewModel.onRefreshRequested(uiState)
    }

    // Fades the content in once it is first shown
    var contentVisible by remember { mutableStateOf(false) }
    // The flag starts false and flips only after the first composition, so the alpha animates from
    // 0 to 1 instead of starting at 1. The state is held with remember, so it is lost when the
    // composable leaves composition and the fade plays again.
    LaunchedEffect(Unit) {
        contentVisible = true
    }
    val contentAlpha by animateFloatAsState(
        targetValue = if (contentVisible) 1f else 0f,
        animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
        label = "contentFade"
    )

    val resultsSize = uiState.results.size

    // Count active filters
    val filters = uiState.activeFilters
    // Each non-empty list and each non-null value counts as one filter. The boolean filters count
    // only when true. Example: a non-empty cities list, minRating 4.0 and isRecruiting true give a
    // count of 3. A maxDistanceKm of 0 still counts because it is non-null.
    val activeChips = listOfNotNull(
        filters.cities.takeIf { it.isNotEmpty() },
        filters.types.takeIf { it.isNotEmpty() },
        filters.categories.takeIf { it.isNotEmpty() },
        filters.maxDistanceKm,
        filters.minRating,
        if (filters.isRecruiting) true else null,
        if (filters.isAvailableNow) true else null,
        if (filters.isVerifiedOnly) true else null
    )
    val filterCount = activeChips.size

    Box(modifier = Modifier.fillMaxSize().background(ScreenBackground)) {
        Column(modifier = Modifier.fillMaxSize().graphicsLayer { alpha = contentAlpha }) {
            // Result count + back/filter controls
            showResultCount(title, resultsSize, filterCount, onBack, { showBottomSheet = true })

            // Compact filter chips
            renderFilters(filters,
                onApply = { showBottomSheet = true }
            )

            // Results list
            Box(modifier = Modifier.fillMaxSize()) {
                when {
                    // Order matters here. Loading hides any stale error, and an error hides an
                    // empty result list.
                    uiState.isLoading -> {
                        // Loading shimmer
                        LazyColumn(
                            contentPadding = PaddingValues(horizontal = 14.dp, vertical = 12.dp),
                            verticalArrangement = Arrangement.spacedBy(10.dp)
                        ) {
                            item {
                                LoadingShimmer(modifier = Modifier.fillMaxWidth())
                            }
                        }
                    }
                    uiState.error != null -> {
                        // Error state
                        showErrorWithRetry(
                            error = uiState.error!!,
                            onRetry = { searchViewModel.retry() })
                    }
                    uiState.results.isEmpty() -> {
                        // No results
                        showNoResults(title)
                    }
                    else -> {
                        // Results
                        val listState = rememberLazyListState()

                        // Requests the next page when the end of the list becomes visible
                        LaunchedEffect(listState, uiState.results.size) {
                            // Only emits when the last visible index changes. The effect restarts
                            // whenever the result count changes, and the restart emits again at
                            // once. So if a new page still fits on screen, another loadMore
                            // follows straight away.
                            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                                .collect { lastVisible ->
                                    if (lastVisible != null && lastVisible >= uiState.results.lastIndex) {
                                        searchViewModel.loadMore()
                                    }
                                }
                        }

                        // The remember key compares the results list with equals. Highlights are
                        // recomputed only when the list content changes, not on every
                        // recomposition.
                        val combinedScores = remember(uiState.results) {
                            computeHighlights(uiState.results)
                        }

                        // Numbered slots about every 7 items, moved past highlighted profiles
                        // and the item right after each of them
                        val slotPositions = remember(uiState.results, combinedScores) {
                            val highlightedIndices = uiState.results.withIndex()
                                .filter { combinedScores.containsKey(it.value.id) }
                                .map { it.index }
                                .toSet()
                            val total = uiState.results.size
                            val positions = LinkedHashMap<Int, Int>()
                            var next = 7
                            var slot = 0
                            while (next < total) {
                                var position = next
                                // A slot is never placed on a highlighted profile or on the item
                                // right after one. If the shift runs off the end of the list, no
                                // slot is recorded for that round.
                                while (position < total &&
                                    (highlightedIndices.contains(position) || highlightedIndices.contains(position - 1))
                                ) {
                                    position++
                                }
                                if (position < total && !positions.containsKey(position)) {
                                    positions[position] = slot
                                }
                                // The slot number advances even when no position was recorded for
                                // this round.
                                slot++
                                next += 7
                                // When a shift pushes a slot to or past the next nominal position,
                                // counting restarts just after it. This keeps positions strictly
                                // increasing, so no two slots share an index.
                                if (position >= next) {
                                    next = position + 1
                                }
                            }
                            positions
                        }

                        LazyColumn(
                            modifier = Modifier.background(Color.Transparent),
                            state = listState,
                            contentPadding = PaddingValues(top = 8.dp, bottom = 24.dp)
                        ) {
                            itemsIndexed(uiState.results) { index, profile ->
                                if (slotPositions.containsKey(index)) {
                                    // The divider is drawn above the item at each slot position,
                                    // not below it.
                                    HorizontalDivider()
                                }
                                val isHighlight = combinedScores.containsKey(profile.id)
                                Text(
                                    text = profile.id.toString(),
                                    style = MaterialTheme.typography.bodySmall,
                                    color = if (isHighlight) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                                    fontWeight = if (isHighlight) FontWeight.Medium else FontWeight.Normal,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { onItemClick(index) }
                                        .padding(vertical = 4.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Bottom sheet
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = SheetBackground,
            dragHandle = null
        ) {
            // The coordinates applied are those of the composition that built this callback.
            renderFilters(uiState.activeFilters,
                onApply = {
                    searchViewModel.applyFilters(userLat, userLng)
                    showBottomSheet = false
                }
            )
        }
    }
}

/**
 * CategoriesScreen - loads categories per city.
 */
@Composable
fun CategoriesScreen(
    title: String?,
    subtitle: String?,
    city: String,
    onBack: () -> Unit,
    onCategoryClick: (String) -> Unit,
    categoriesViewModel: CategoriesViewModel = hiltViewModel()
) {
    val state by categoriesViewModel.state.collectAsState()
    // Subtitle is not a key, so changing only the subtitle does not reload categories.
    LaunchedEffect(title, city) { categoriesViewModel.load(title, city) }
    Scaffold(
        topBar = {
            Row(
                modifier = Modifier.clickable(onClick = onBack),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = city)
                // A null subtitle shows as empty text.
                Text(text = subtitle.orEmpty())
            }
        },
        containerColor = ScreenBackground
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            if (state.isLoading) {
                LoadingShimmer(modifier = Modifier.fillMaxWidth())
            } else {
                state.categories.forEach { category ->
                    Text(
                        text = category,
                        modifier = Modifier.clickable { onCategoryClick(category) }
                    )
                }
            }
        }
    }
}

/**
 * Placeholder grid of five rows with two pulsing tiles each.
 */
@Composable
fun LoadingShimmer(modifier: Modifier) {
    val transition = rememberInfiniteTransition(label = "shimmer")
    // Alpha moves between 0.3 and 0.7 over 900 ms each way. Reverse mode makes it pulse back
    // instead of jumping to the start.
    val shimmerAlpha = transition.animateFloat(
        initialValue = 0.3f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(tween(900), RepeatMode.Reverse),
        label = "shimmer"
    )
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        repeat(5) {
            // The minimum intrinsic height makes both tiles in a row share the same height.
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                repeat(2) {
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(130.dp)
                            .clip(RoundedCornerShape(18.dp))
                            .background(SkeletonColor.copy(alpha = shimmerAlpha.value))
                    )
                }
            }
        }
    }
}

const val NONE: Int = 0
