// The library-internal case of LocationUpdateCoroutine that R8 merged into the app's lambda group
// (material3 DatePicker's year list scrolled to the displayed month: x0.z_2 is material3's
// internal CalendarMonth, b its month); nothing in the app constructs it. Kept here, left out of
// the build: it needs that internal class.
package app.directory2

  // when (kind) branches of LocationUpdateCoroutine.invoke(scope):
            else -> {
                // Fait défiler la liste des mois jusqu'au mois affiché de l'année [index].
                val listState = target as y.t_2
                val years = shared as IntProgression
                val month = extra as x0.z_2
                // Positions run twelve per year from years.first, with b = 1 as the year's first
                // slot. One year past first and b = 3 gives 12 + 3 - 1 = 14.
                listState.requestScrollToItem((index - years.first) * 12 + month.b - 1)
            }
  // }
