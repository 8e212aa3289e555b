package app.nav3

/**
 * Composant de l'activité, lu par MainActivity sous le nom ActivityGraph : c'est
 * FeatureFlagsProvider (point d'entrée ActivityEntryPoint), qui tient le graphe de l'application
 * et le composant retenu.
 */
typealias ActivityGraph = FeatureFlagsProvider

/** Clés des view models Hilt de l'activité. */
@Suppress("UNCHECKED_CAST")
fun ActivityGraph.viewModelKeys(): Map<Class<*>, Boolean> = buildFlags() as Map<Class<*>, Boolean>

/** Graphe de l'application. */
val ActivityGraph.singletonGraph: AppGraph get() = graph

/** Composant retenu de l'activité. */
val ActivityGraph.retainedGraph: AppComponent get() = scope
