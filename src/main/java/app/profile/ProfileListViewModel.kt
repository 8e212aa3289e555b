package app.profile

import androidx.lifecycle.ViewModel
import app.directory2.CategoryRepository
import app.directory2.ProfileRepository
import app.engagement.EngagementStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The sector screen (route `sector/{sectorId}/{sectorName}`, CategoriesScreen): the categories of
 * one sector that have professionals in the city, and how many professionals the sector has there.
 */
class ProfileListViewModel(
    private val categoryRepository: CategoryRepository,
    private val directory: ProfileRepository,
    val engagement: EngagementStore,
) : ViewModel() {

    private val mutableState = MutableStateFlow(SectorUiState())
    val state: StateFlow<SectorUiState> = mutableState.asStateFlow()

    /**
     * Loads [sectorId]'s categories for [city], in the sector's order; categories without a
     * professional in the city are left out. A null sector id shows nothing.
     */
    suspend fun load(sectorId: String?, city: String) {
        if (sectorId == null) {
            mutableState.value = SectorUiState(isLoading = false)
            return
        }
        mutableState.value = mutableState.value.copy(isLoading = true, error = null)
        try {
            // The home's sector chips hand on the sector's name, which stands for its id.
            val sector = categoryRepository.fetchSectors().firstOrNull { it.id == sectorId || it.name == sectorId }
            val sectorName = sector?.name ?: ""
            val ids = categoryRepository.getCategoriesForSector(sector?.id ?: sectorId).map { it.id }
            val snapshot = directory.refreshProfiles(city)
            mutableState.value = SectorUiState(
                sectorName = sectorName,
                categories = snapshot.cityCategories(city, ids).map { it.id },
                totalProfiles = snapshot.countProfilesInSector(sector?.id ?: sectorId),
                isLoading = false,
                error = null,
            )
        } catch (e: Exception) {
            mutableState.value = mutableState.value.copy(isLoading = false, error = e.message ?: "Chargement impossible.")
        }
    }
}
