// Cases of RemoteTaskLambda (kinds 0 and 5) that nothing in the app constructs (no caller passes
// kind 0 or 5 to the (target, kind) constructor). Kind 0 loads a catalog through CatalogLoader and
// CatalogLoadTask, and kind 5 follows an older JobAlertsViewModel design (dataSource, alerts,
// announcements, JobListing, normalizeRegion, JobsDataSourceTask); no file declares those. Kept
// here, left out of the build.
package app.directory2

import app.ui2.JobListing
import app.ui2.normalizeRegion

      0 -> {
        val owner = state as CatalogLoader
        // All six loads start before any await, so they run at once. The result order is fixed by
        // the await order (3, 4, 5, 0, 2, 1), not by which load finishes first.
        val first = scope.async(block = CatalogLoadTask(owner, 3))
        val second = scope.async(block = CatalogLoadTask(owner, 4))
        val third = scope.async(block = CatalogLoadTask(owner, 5))
        val fourth = scope.async(block = CatalogLoadTask(owner, 0))
        val fifth = scope.async(block = CatalogLoadTask(owner, 2))
        val sixth = scope.async(block = CatalogLoadTask(owner, 1))
        // The first result is cast to Collection so that plus builds a new list from all six.
        return (first.await() as Collection<Any?>) +
          (second.await() as Iterable<Any?>) +
          (third.await() as Iterable<Any?>) +
          (fourth.await() as Iterable<Any?>) +
          (fifth.await() as Iterable<Any?>) +
          (sixth.await() as Iterable<Any?>)
      }
      5 -> {
        val viewModel = state as JobAlertsViewModel
        val dataSource = viewModel.dataSource
        val location = viewModel.settings.location.value
        // A blank or country-level location falls back to Brazzaville.
        val city = location.city.takeUnless { it.isBlank() || it == "Congo" } ?: "Brazzaville"
        val config = dataSource.loadConfig()
        // Missing or empty configured regions fall back to the single resolved city.
        val regions = config?.filters?.regions?.takeUnless { it.isEmpty() } ?: listOf(city)
        // Configured categories come first, then the config defaults, then an empty set.
        val categories = config?.filters?.categories?.takeUnless { it.isEmpty() }
          ?: config?.defaultCategories
          ?: emptyList()
        val categorySet = categories.toSet()
        val regionKeys = regions.map { normalizeRegion(it) }.toSet()
        viewModel.alerts = dataSource.loadAlerts()
        viewModel.announcements = withContext(Dispatchers.IO, JobsDataSourceTask(dataSource, 1))
        // Regions are compared after normalizeRegion on both sides.
        val localAlerts = viewModel.alerts.filter { regionKeys.contains(normalizeRegion(it.region)) }
        val localAnnouncements = viewModel.announcements.filter { regionKeys.contains(normalizeRegion(it.region)) }
        val page = viewModel.profileRepository.loadForCity(city)
        val now = System.currentTimeMillis()
        val listings = page.profiles.filter { !it.isHidden }.flatMap { p ->
          val validOffres = p.offres.filter { o ->
            !o.titre.isBlank() &&
                    (o.expiresAt?.toDate()?.time ?: Long.MAX_VALUE) > now
          }
          validOffres.map { JobListing(p, it) }
        }
        val sorted = listings.sortedWith(SortingComparator(ProfileDistanceComparator(location), 0))
        viewModel.mutableUiState.update {
          it.copy(regions, sorted, localAlerts, localAnnouncements, categorySet, location = location, updatedAt = now)
        }
        return Unit
      }
