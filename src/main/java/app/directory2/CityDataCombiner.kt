package app.directory2

import kotlin.coroutines.Continuation

/**
 * Transformation de [CityRepository.observeCity] : l'activation de la garde et la liste de la ville
 * donnent le [GardeState].
 */
class CityDataCombiner(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = GardeState(p1 as Boolean, p2 as GardeList?)
}
