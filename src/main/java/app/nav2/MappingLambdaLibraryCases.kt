// Library-internal cases of MappingLambda that R8 merged into the app's lambda group (libraries navigation 2.8.5,
// lifecycle 2.8.7, datastore 1.1.1, Compose foundation 1.7.6); nothing in the app constructs them. Kept here, left out of
// the build: they need those libraries' internals (9: NavBackStackEntry's private SavedStateViewModel; 10, 11: NavGraph
// start-destination fields; 12: NavOptionsBuilder field; 13: NavDestination id field; 22: datastore's internal
// SingleProcessCoordinator, here 'PathWrapper'; 14, 23: no-op/identity casts to library types f0.c1_2 and 'ContentItem'
// that no public class matches).
package app.nav2

// The imports and when branches, as they stood in MappingLambda:
/*
import app.content.ContentItem
import app.data.PathWrapper
        9 -> k5.b_2(q0_2.c(entry as b5.c_2))
        10 -> (entry as h5.t_2).let { destination ->
            val parent = destination.c
            if (parent != null && parent.f.b == destination.b.a)
                parent
            else
                null
        }
        11 -> (entry as h5.t_2).let { destination ->
            val parent = destination.c
            if (parent != null && parent.f.b == destination.b.a)
                parent
            else
                null
        }
        12 -> {
            val current = entry as h5.c0_2
            current.c = true
            Unit
        }
        13 -> (entry as h5.t_2).b.a
        14 -> {
            entry as f0.c1_2
            Unit
        }
        // canonicalFile resolves "." and ".." segments and symlinks, so two paths to the same file
        // give equal wrappers; it can throw IOException.
        22 -> PathWrapper((entry as File).canonicalFile.absolutePath)
        23 -> entry as ContentItem
*/
