package app.profile

/** L'écran des pharmacies de garde (route `gardes`) : le view model que le graphe construit (VM 15). */
typealias GardeViewModel = DashboardViewModel

/** The santé screen's state, as the garde poll reads it (DirectoryCoroutine.pollGarde). */
typealias GardeConfig = SanteUi
