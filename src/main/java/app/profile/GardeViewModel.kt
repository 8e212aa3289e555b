package app.profile

/** L'écran des pharmacies de garde (route `gardes`) : le view model que le graphe construit (VM 15). */
typealias GardeViewModel = DashboardViewModel
