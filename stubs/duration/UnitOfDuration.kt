// Stand-in name duration.UnitOfDuration, as app.util2.AppUtils calls it: kotlin.time.DurationUnit, with its JVM timeUnit
// (public DurationUnit.toTimeUnit()) (Kotlin stdlib 2.2).
package duration

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

typealias UnitOfDuration = DurationUnit

val DurationUnit.timeUnit: TimeUnit
    get() = toTimeUnit()
