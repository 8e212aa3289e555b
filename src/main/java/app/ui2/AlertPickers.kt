package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Work
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.directory2.JobAlertPrefs

/**
 * The cities of the job alerts: one chip per city of [JobAlertPrefs.cityOptions] (and any other
 * city already chosen); a tap adds the city to [selectedCities] or takes it out, and the new list
 * goes to [onCityChange]. Alerts only cover the chosen cities.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CitiesPicker(selectedCities: List<String>, onCityChange: (List<String>) -> Unit) {
    SectionHeader(
        Icons.Filled.LocationOn, "Villes",
        if (selectedCities.isEmpty()) "Aucune : choisissez au moins une ville"
        else "${selectedCities.size} choisie${if (selectedCities.size > 1) "s" else ""}",
    )
    val options = JobAlertPrefs.cityOptions + selectedCities.filter { it !in JobAlertPrefs.cityOptions }
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        options.forEach { city ->
            val selected = city in selectedCities
            ContentSlot(city, selected) {
                onCityChange(if (selected) selectedCities - city else selectedCities + city)
            }
        }
    }
}

/**
 * The contract types of the job alerts, chips of [JobAlertPrefs.contractOptions]; a tap adds or
 * removes one and hands the new list to [onChange]. No contract chosen means every contract.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ContractsPicker(value: List<String>, onChange: (List<String>) -> Unit) {
    SectionHeader(
        Icons.Filled.Work, "Type de contrat",
        if (value.isEmpty()) "Tous les contrats" else value.joinToString(", "),
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        JobAlertPrefs.contractOptions.forEach { contract ->
            val selected = contract in value
            ContentSlot(contract, selected) {
                onChange(if (selected) value - contract else value + contract)
            }
        }
    }
}
