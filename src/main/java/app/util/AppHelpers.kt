package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.evletia.annuairepro242.data.model.Profile
import app.proto.MenuContent
import firestore.transactions.GeoPoint
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.roundToInt
import app.database.ExactLocation
import app.database.PlaceIndex
import location.ResolvedPoint
import location.UnknownLocation
import app.database.UserLocation
import app.database.Zone
import time.TimeZones
import z0.*
import m3.M
import m3.a
import m3.b
import n.a
import n2.a
import n2.b
import v1.a
import v1.b
import w.a
import w.b
import m3.c
import m3.g
import m3.h
import n.c
import n2.d
import n2.f
import v1.c
import v1.d
import w.c

abstract class AppHelpers(@JvmField val variant: Int) {

    abstract fun create(): Any

    /**
     * Only variant 9 prints the created value; every other variant keeps Object's default text.
     */
    override fun toString(): String {
        return when (variant) {
            9 -> create().toString()
            else -> super.toString()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        const val DEFAULT_SIZE = 0

        const val DEFAULT_ALIGN = 0

        var addPhotoAlternateCache: ImageVector? = null

        var bookmarkBorderCache: ImageVector? = null

        var carRepairCache: ImageVector? = null

        var churchCache: ImageVector? = null

        var spareIconCache: ImageVector? = null

        /**
         * The size is packed into a Long: Vertical reads the low 32 bits, and any other
         * orientation reads the high 32.
         */
        fun getOrientationSize(item: z.o_2, orientation: s.o1_2): Int {
            return (if (orientation == s.o1_2.Vertical) item.o and 0xffffffffL else item.o shr 32).toInt()
        }

        /**
         * The result has one decimal, truncated, with a comma. (1250, 1000) gives x = 12 and
         * "1,2", and (3000, 1000) gives "3" since a zero decimal is dropped.
         */
        fun formatDecimal(scaled: Long, divisor: Long): String {
            val x = scaled * 10 / divisor
            val wholePart = x / 10
            val remainder = x % 10
            return if (remainder == 0L) "$wholePart" else "$wholePart,$remainder"
        }

        /**
         * The m9.e0_2 singleton is returned unwrapped, and any other executor is wrapped together
         * with the future.
         */
        fun wrapExecutor(executor: Executor, future: m9.h0_2): Executor {
            if (executor === m9.e0_2.INSTANCE) {
                return executor
            }
            return gb.s_2(executor, future)
        }

        /**
         * Plain values match with ==. For an l.i0_2, the key is removed only when l(value) reports
         * a removal and g() then holds.
         */
        fun removeIfEqual(map: l.h0_2, key: Any?, value: Any?): Boolean {
            val current = map.g(key) ?: return false
            return if (current is l.i0_2) {
                val removed = current.l(value)
                if (removed && current.g()) {
                    map.k(key)
                }
                removed
            } else if (current == value) {
                map.k(key)
                true
            } else {
                false
            }
        }

        fun removeValue(map: l.h0_2, value: Any?) {
            val metadata = map.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var word = metadata[groupIndex]
                    // Skip groups whose eight control bytes are all empty or deleted.
                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // Every group scans 8 slots except the one at lastIndex. There groupIndex
                        // - lastIndex is 0, inv() gives -1 and ushr 31 gives 1, so only 7 slots
                        // are scanned and the loop then returns.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A control byte below 128 has its high bit clear and marks an
                            // occupied slot. The word shifts right 8 bits per slot, so the low
                            // byte always belongs to the current slot.
                            if ((word and 0xffL) < 128L) {
                                val slotIndex = (groupIndex shl 3) + slot
                                val current = map.c[slotIndex]
                                // Unlike removeIfEqual, a plain value matches only by identity. A
                                // multi-value holder has l(value) applied, and its slot is removed
                                // only when g() then holds.
                                val matches = if (current is l.i0_2) {
                                    current.l(value)
                                    current.g()
                                } else {
                                    current === value
                                }
                                if (matches) {
                                    map.l(slotIndex)
                                }
                            }
                            word = word shr 8
                        }
                        if (slotCount != 8) return
                    }
                    if (groupIndex == lastIndex) {
                        return
                    }
                    groupIndex++
                }
            }
        }

        fun clearArray(array: Array<Any?>, start: Int, end: Int) {
            for (k in start until end) {
                array[k] = null
            }
        }

        fun runCoroutine(
            coroutine: nf.r_2,
            strict: Boolean,
            receiver: nf.r_2,
            block: (Any?, Any?) -> Any?,
        ): Any? {
            // An exception from block becomes an hf.w_2 result instead of propagating. The
            // exception is hf.m0_2, whose cause is passed to coroutine.K and rethrown at once.
            var result: Any? = try {
                if (block !is oe.a_2) {
                    hg.a_2.z(block, receiver, coroutine)
                } else {
                    block.invoke(receiver, coroutine)
                }
            } catch (e: hf.m0_2) {
                val cause = e.a
                coroutine.K(hf.w_2(cause, false))
                throw cause
            } catch (e: Throwable) {
                hf.w_2(e, false)
            }
            val suspended = COROUTINE_SUSPENDED
            // A suspended block, or an L(result) equal to hf.f0_2.e, returns COROUTINE_SUSPENDED
            // to the caller.
            if (result !== suspended) {
                val state = coroutine.L(result)
                if (state !== hf.f0_2.e) {
                    coroutine.b0()
                    if (state is hf.w_2) {
                        // With strict set, any failed state is rethrown. Without it, only the case
                        // checked next returns the block's own result.
                        if (!strict) {
                            val cause = state.a
                            // A timeout raised by this very coroutine yields the block's result.
                            if (cause is hf.g2_2 && cause.a === coroutine) {
                                if (result is hf.w_2) {
                                    throw result.a
                                }
                                return result
                            }
                        }
                        throw state.a
                    }
                    result = hf.f0_2.F(state)
                    return result
                }
            }
            return suspended
        }

        fun isValidCoordinate(lat: Double?, lng: Double?): Boolean {
            if (lat == null || lng == null) return false
            // The exact point (0.0, 0.0) is rejected, so a zero-filled pair counts as missing. The
            // range bounds are inclusive.
            if (lat == 0.0 && lng == 0.0) return false
            if (lat < -90.0 || lat > 90.0) return false
            if (lng < -180.0 || lng > 180.0) return false
            return true
        }

        fun transformRect(coordinates: n2.w_2): v1.c_2 {
            val bounds = n2.z_2.f(coordinates, true)
            val topLeft = coordinates.h(bounds.d())
            val right = bounds.c
            val bottom = bounds.d
            val bottomRight = coordinates.h(
                (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
            )
            return v1.c_2(
                Float.fromBits((topLeft shr 32).toInt()),
                Float.fromBits((topLeft and 0xffffffffL).toInt()),
                Float.fromBits((bottomRight shr 32).toInt()),
                Float.fromBits((bottomRight and 0xffffffffL).toInt()),
            )
        }

        /**
         * Each "%s" takes the next argument. An unmatched "%s" stays literal, and surplus
         * arguments go in brackets. ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2, 3) gives
         * "x 1 [2, 3]".
         */
        fun formatPlaceholders(template: String, vararg args: Any?): String {
            val builder = StringBuilder(template.length + args.size * 16)
            var pos = 0
            var num = 0
            while (num < args.size) {
                val argIndex = template.indexOf("%s", pos)
                if (argIndex == -1) break
                builder.append(template, pos, argIndex)
                builder.append(safeToString(args[num]))
                pos = argIndex + 2
                num++
            }
            builder.append(template, pos, template.length)
            if (num < args.size) {
                var sep = " ["
                while (num < args.size) {
                    builder.append(sep).append(safeToString(args[num]))
                    sep = ", "
                    num++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Output matches formatPlaceholders, but the entries of args are first replaced by their
         * string forms, so the array holds strings afterwards.
         */
        fun formatLenient(template: String, vararg args: Any?): String {
            for (i in args.indices) {
                @Suppress("UNCHECKED_CAST")
                (args as Array<Any?>)[i] = safeToString(args[i])
            }
            val builder = StringBuilder(template.length + args.size * 16)
            var pos = 0
            var num = 0
            while (num < args.size) {
                val argIndex = template.indexOf("%s", pos)
                if (argIndex == -1) break
                builder.append(template, pos, argIndex)
                builder.append(args[num])
                pos = argIndex + 2
                num++
            }
            builder.append(template, pos, template.length)
            if (num < args.size) {
                builder.append(" [")
                builder.append(args[num++])
                while (num < args.size) {
                    builder.append(", ").append(args[num++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * null gives "null". An Exception from toString is logged at WARNING and yields
         * "<ClassName@hexHash threw ExceptionClass>"; an Error still propagates.
         */
        fun safeToString(obj: Any?): String {
            if (obj == null) return "null"
            return try {
                obj.toString()
            } catch (e: Exception) {
                val fallback = obj::class.java.name + "@" + Integer.toHexString(System.identityHashCode(obj))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $fallback", e)
                "<$fallback threw ${e::class.java.name}>"
            }
        }

        fun verticalPager(
            state: b0.c_2,
            modifier: p1.q_2,
            contentPadding: w.t1_2,
            pageSize: b0.l_2,
            spacing: Float,
            alignment: p1.h_2,
            flingBehavior: t.g_2,
            scrollEnabled: Boolean,
            key: (Int) -> Any,
            nestedScrollConnection: i2.a_2,
            snapPosition: t.n_2,
            overscroll: q.i_2,
            content: j1.f_2,
            composer: z0.f0_2,
            changed: Int,
        ) {
            composer.d0(1860873769)
            val dirty = changed or (if (composer.f(state)) 4 else 2) or 0x365b6d80
            val dirty1 = (if (composer.h(key)) 4 else 2) or 0x6590
            var currentSpacing = spacing
            var currentScrollEnabled = scrollEnabled
            val currentPadding: w.t1_2
            val currentPageSize: b0.l_2
            val currentAlignment: p1.h_2
            val currentFling: t.g_2
            val currentConnection: i2.a_2
            val currentSnap: t.n_2
            val currentOverscroll: q.i_2
            if (composer.S(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x2493) != 9362)) {
                composer.X()
                val maskedDirty: Int
                val maskedDirty1: Int
                // With bit 1 of changed set and composer.B() false, the caller's arguments are
                // kept as given; otherwise defaults are built below.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    maskedDirty = dirty and 0xfe3fffff.toInt()
                    currentPageSize = pageSize
                    currentAlignment = alignment
                    currentFling = flingBehavior
                    currentConnection = nestedScrollConnection
                    currentSnap = snapPosition
                    currentOverscroll = overscroll
                    maskedDirty1 = dirty1 and 0x1c70.inv()
                    currentPadding = contentPadding
                } else {
                    // The defaults are zero padding and spacing, scrolling enabled, p1.b_2.x
                    // alignment, t.m_2.c snap position and b0.l_2.a page size.
                    val zero = 0f
                    val defaultPadding = w.v1_2(zero, zero, zero, zero)
                    currentSpacing = 0f
                    currentAlignment = p1.b_2.x
                    val flingDirty = (dirty and 0xe) or 0x30000
                    val snapDistance = b0.e0_2()
                    val decay = n.m1_2.a(composer)
                    val animationSpec = o.d_2.u(0.0F, 400.0F, 1f, 1)
                    val density = composer.j(q2.k1_2.h) as m3.c_2
                    val layoutDirection = composer.j(q2.k1_2.n) as m3.m_2
                    // The fling behaviour is rebuilt when state, decay, animationSpec,
                    // snapDistance, density or layout direction changed, or when nothing is stored
                    // yet.
                    val invalid = (((flingDirty and 0xe) xor 6) > 4 && composer.f(state) || (flingDirty and 6) == 4) or
                        composer.f(decay) or composer.f(animationSpec) or composer.f(snapDistance) or
                        composer.f(density) or composer.d(layoutDirection.ordinal)
                    var fling = composer.P()
                    val empty = z0.j_2.a
                    if (invalid || fling === empty) {
                        val offsetCalculator = b0.p_2(0, state, layoutDirection)
                        val layoutProvider = q4.n_2(state, offsetCalculator, snapDistance)
                        fling = t.g_2(layoutProvider, decay, animationSpec)
                        composer.m0(fling)
                    }
                    currentFling = fling as t.g_2
                    maskedDirty = dirty and 0xfe3fffff.toInt()
                    val connectionDirty = (dirty and 0xe) or 0x1b0
                    // The connection depends only on state, so it is rebuilt only when state
                    // changed or nothing is stored yet.
                    val connectionChanged =
                        ((connectionDirty and 0xe) xor 6) > 4 && composer.f(state) || (connectionDirty and 6) == 4
                    var connection = composer.P()
                    if (connectionChanged || connection === empty) {
                        connection = b0.a_2(state)
                        composer.m0(connection)
                    }
                    currentConnection = connection as b0.a_2
                    currentSnap = t.m_2.c
                    currentOverscroll = q.m1_2.a(composer)
                    currentPageSize = b0.l_2.a
                    maskedDirty1 = dirty1 and 0x1c70.inv()
                    currentPadding = defaultPadding
                    currentScrollEnabled = true
                }
                composer.q()
                ye.a_2.c(
                    modifier, state, currentPadding, currentFling, currentScrollEnabled, currentOverscroll,
                    currentSpacing, currentPageSize, currentConnection, key, currentAlignment, currentSnap, content,
                    composer, 0x36186d86 or ((maskedDirty shl 3) and 0x70),
                    ((maskedDirty1 shl 6) and 0x380) or 0x1b6c06,
                )
            } else {
                composer.V()
                currentPadding = contentPadding
                currentPageSize = pageSize
                currentAlignment = alignment
                currentFling = flingBehavior
                currentConnection = nestedScrollConnection
                currentSnap = snapPosition
                currentOverscroll = overscroll
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = b0.r_2(
                    state, modifier, currentPadding, currentPageSize, currentSpacing, currentAlignment,
                    currentFling, currentScrollEnabled, key, currentConnection, currentSnap, currentOverscroll,
                    content, changed,
                )
            }
        }

        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (k in 0 until length) {
                if (k > 0) {
                    builder.append(", ")
                }
                val element = array[offset + k]
                // An element that is the collection itself prints "(this Collection)", which keeps
                // toString from recursing into itself.
                if (element === collection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }

        /**
         * A key holds one plain value until a second, different instance arrives, which promotes
         * both into an l.i0_2. The same instance again is not added twice, and later values are
         * appended with a(value).
         */
        fun putMultiValue(map: l.h0_2, key: Any?, value: Any?) {
            val index = map.f(key)
            val isNew = index < 0
            val previous = if (isNew) null else map.c[index]
            // A key present with a null value is treated like a new one, and the value simply
            // replaces it.
            val merged = if (previous == null) {
                value
            } else if (previous is l.i0_2) {
                previous.a(value)
                previous
            } else if (previous !== value) {
                val multi = l.i0_2()
                multi.a(previous)
                multi.a(value)
                multi
            } else {
                previous
            }
            if (isNew) {
                // A negative index from f(key) is the inverse of the insertion slot, so -3 means
                // slot 2.
                val insertIndex = index.inv()
                map.b[insertIndex] = key
                map.c[insertIndex] = merged
            } else {
                map.c[index] = merged
            }
        }

        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) throw NullPointerException(message)
        }

        fun describeLocation(label: MenuContent): String? {
            // The when has no else branch, so every MenuContent subtype must be handled here for
            // this to compile.
            return when (label) {
                is ExactLocation -> "à ${label.text} de vous"
                is Zone -> label.name
                UnknownLocation -> null
            }
        }

        /**
         * Selectors apply in order and the first non-zero result decides. At least one is
         * required, else IllegalArgumentException.
         */
        fun <T> mergeSources(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
            require(selectors.isNotEmpty())
            return Comparator { first, second ->
                for (selector in selectors) {
                    val diff = compareTo(selector(first), selector(second))
                    if (diff != 0) return@Comparator diff
                }
                0
            }
        }

        /**
         * Null sorts before any value, and identical references compare equal without calling
         * compareTo. Values of unrelated types fail with ClassCastException.
         */
        fun compareTo(first: Comparable<*>?, second: Comparable<*>?): Int {
            if (first === second) return 0
            if (first == null) return -1
            if (second == null) return 1
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        fun computeDistanceResult(
            userLatitude: Double?,
            userLongitude: Double?,
            userApproximate: Boolean,
            userDistrict: String,
            userCity: String,
            profileGeoPoint: GeoPoint?,
            profileDistrict: String,
            profileCity: String,
        ): Pair<Float, Boolean>? {
            // Each side is resolved in the same order: valid coordinates, then the district
            // checked against the city, then the city centre. Only the city-centre fallback sets
            // the fourth flag, which the 30 km rule below checks.
            val usr = if (isValidCoordinate(userLatitude, userLongitude)) {
                ResolvedPoint(userLatitude!!, userLongitude!!, userApproximate, false)
            } else {
                resolveDistrictPoint(userDistrict, userCity)
                    ?: PlaceIndex.findCity(userCity)?.let { ResolvedPoint(it.latitude, it.longitude, true, true) }
            }

            if (usr == null) return null

            val prof = if (profileGeoPoint != null &&
                isValidCoordinate(profileGeoPoint.latitude, profileGeoPoint.longitude)
            ) {
                // A stored profile point is never flagged approximate, while the user's exact
                // point keeps userApproximate.
                ResolvedPoint(profileGeoPoint.latitude, profileGeoPoint.longitude, false, false)
            } else {
                resolveDistrictPoint(profileDistrict, profileCity)
                    ?: PlaceIndex.findCity(profileCity)?.let { ResolvedPoint(it.latitude, it.longitude, true, true) }
            }

            if (prof == null) return null

            val distance = distanceMeters(usr.latitude, usr.longitude, prof.latitude, prof.longitude)
            // Two city-level guesses closer than 30 km say nothing useful.
            if ((!usr.cityLevel && !prof.cityLevel) || !(distance < 30000.0F)) {
                return Pair(distance, usr.approximate || prof.approximate)
            }
            return null
        }

        fun newMap(): l.h0_2 {
            return l.h0_2()
        }

        fun mkdirsParent(file: File) {
            // canonicalFile resolves "." and ".." first, and a path with no parent needs nothing
            // created.
            val parent = file.canonicalFile.parentFile ?: return
            parent.mkdirs()
            // mkdirs returns false when the directory already exists, so only isDirectory decides.
            // A regular file in the way also ends in IOException.
            if (!parent.isDirectory) {
                throw IOException("Unable to create parent directories of $file")
            }
        }

        /**
         * Only the children of path are deleted, not path itself, and a missing path is ignored.
         */
        fun deleteRecursively(fileSystem: dg.o_2, path: dg.z_2) {
            val list: List<dg.z_2> = try {
                fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            // Deletion continues past failures, and the first IOException is rethrown once every
            // child has been tried.
            var firstException: IOException? = null
            for (child in list) {
                try {
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e2: IOException) {
                    if (firstException == null) firstException = e2
                }
            }
            if (firstException != null) throw firstException
        }

        fun buildDistanceLabel(
            profile: Profile,
            user: UserLocation,
        ): MenuContent {
            val result = computeDistanceResult(
                user.latitude,
                user.longitude,
                user.approximate,
                user.district,
                user.city,
                profile.geopoint,
                profile.district,
                profile.city,
            )

            if (result != null) {
                val meters = result.first
                val approx = result.second
                val prefix = if (approx) "~" else ""

                var step = 10
                val label: String = when {
                    meters < 1000.0F -> {
                        if (approx) {
                            step = 50
                        }
                        // Below 1 km the value rounds to the nearest step and never shows less
                        // than one step. 3 m gives "10 m" and 437 m gives "440 m". Approximate 437
                        // m gives "~450 m", and 996 m rounds to 1000 and prints "1 km".
                        val rounded = (meters / step).roundToInt() * step
                        if (rounded >= step) {
                            step = rounded
                        }
                        if (step >= 1000) "1 km" else "$step m"
                    }
                    meters < 10000.0F ->
                        String.format(Locale.FRANCE, "%.1f", meters / 1000.0F).removeSuffix(",0") + " km"
                    meters < 100000.0F -> "${(meters / 1000.0F).roundToInt()} km"
                    else -> "${(meters / 10000.0F).roundToInt() * 10} km"
                }

                return ExactLocation(
                    text = "$prefix$label",
                    meters = meters,
                    approximate = approx,
                )
            }

            // Without a distance, a non-blank district wins over the city; with neither, the label
            // is UnknownLocation.
            val district = profile.district.takeIf { !it.isBlank() }
            val city = profile.city.takeIf { !it.isBlank() }
            val fallback = district ?: city

            return if (fallback != null) {
                Zone(fallback)
            } else {
                UnknownLocation
            }
        }

        fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
            val results = FloatArray(1)
            // Location.distanceBetween writes the distance in metres into results[0].
            Location.distanceBetween(lat1, lng1, lat2, lng2, results)
            return results[0]
        }

        /**
         * This returns null in the same cases where buildDistanceLabel falls back to a Zone or
         * UnknownLocation.
         */
        fun getDistanceMeters(
            profile: Profile,
            user: UserLocation,
        ): Float? {
            val result = computeDistanceResult(
                user.latitude,
                user.longitude,
                user.approximate,
                user.district,
                user.city,
                profile.geopoint,
                profile.district,
                profile.city,
            )
            return result?.first
        }

        fun resolveDistrictPoint(districtName: String, cityName: String): ResolvedPoint? {
            // An unknown district gives null so the caller falls back to the city. An unknown city
            // leaves the district accepted without the 60 km check. The result is approximate but
            // not city-level.
            val district = PlaceIndex.findDistrict(districtName) ?: return null
            val city = PlaceIndex.findCity(cityName)
            // A district more than 60 km from the stated city is not trusted.
            if (city != null &&
                distanceMeters(district.latitude, district.longitude, city.latitude, city.longitude) > 60000.0F
            ) {
                return null
            }
            return ResolvedPoint(district.latitude, district.longitude, true, false)
        }

        fun findNearestCity(lat: Double, lon: Double): Pair<String, String> {
            val nearestCity = PlaceIndex.cities.entries.minByOrNull {
                distanceMeters(lat, lon, it.value.latitude, it.value.longitude)
            }
            // The region stays "Congo" when no city lies within 150 km; exactly 150 km still
            // counts.
            var region = "Congo"
            if (nearestCity != null &&
                !(distanceMeters(lat, lon, nearestCity.value.latitude, nearestCity.value.longitude) > 150000.0F)
            ) {
                val key = nearestCity.key
                // Both key spellings map to "Pointe-Noire"; other keys only get their first letter
                // upper-cased.
                region = if (key != "pointe-noire" && key != "pointe noire") {
                    nearestCity.key.replaceFirstChar { it.uppercase() }
                } else {
                    "Pointe-Noire"
                }
            }
            val nearestDistrict = PlaceIndex.districts.entries.minByOrNull {
                distanceMeters(lat, lon, it.value.latitude, it.value.longitude)
            }
            if (nearestDistrict == null) {
                return Pair("", region)
            }
            if (distanceMeters(lat, lon, nearestDistrict.value.latitude, nearestDistrict.value.longitude) > 5000.0F) {
                return Pair("", region)
            }
            // A key present in both indexes is not reported as a district.
            if (PlaceIndex.cities.containsKey(nearestDistrict.key)) {
                return Pair("", region)
            }
            // Each part is capitalised around the key's own separator: "abc-def" gives "Abc-Def"
            // and "abc def" gives "Abc Def". An empty district name means none was found within 5
            // km.
            val separator = if (!nearestDistrict.key.contains("-")) " " else "-"
            val districtName = nearestDistrict.key.split(separator).joinToString(separator) { part ->
                part.replaceFirstChar { it.uppercase() }
            }
            return Pair(districtName, region)
        }

        fun formatCompactCount(count: Int): String {
            val n = kotlin.math.abs(count).toLong()
            // 999 gives "999", 1250 gives "1,2 k", 15400 gives "15 k", 2500000 gives "2,5 M" and
            // 25000000 gives "25 M".
            val absolute = when {
                n < 1000L -> n.toString()
                n < 10_000L -> formatDecimal(n, 1000L) + "\u202fk"
                n < 1_000_000L -> "${n / 1000}\u202fk"
                n < 10_000_000L -> formatDecimal(n, 1_000_000L) + "\u202fM"
                else -> "${n / 1_000_000}\u202fM"
            }
            // A negative count uses the U+2212 minus sign, and the unit follows a narrow no-break
            // space U+202F.
            return if (count < 0) "\u2212$absolute" else absolute
        }

        /**
         * The first call builds and stores the vector, and later calls return the stored instance.
         */
        fun addPhotoAlternate(): ImageVector {
            addPhotoAlternateCache?.let { return it }
            return ImageVector.Builder(
                name = "Outlined.AddPhotoAlternate",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0F,
                viewportHeight = 24.0F,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(18.0F, 20.0F)
                    lineTo(4.0F, 20.0F)
                    lineTo(4.0F, 6.0F)
                    horizontalLineToRelative(9.0F)
                    lineTo(13.0F, 4.0F)
                    lineTo(4.0F, 4.0F)
                    curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                    verticalLineToRelative(14.0F)
                    curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F)
                    horizontalLineToRelative(14.0F)
                    curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
                    verticalLineToRelative(-9.0F)
                    horizontalLineToRelative(-2.0F)
                    verticalLineToRelative(9.0F)
                    close()
                    moveTo(10.21F, 16.83F)
                    lineToRelative(-1.96F, -2.36F)
                    lineTo(5.5F, 18.0F)
                    horizontalLineToRelative(11.0F)
                    lineToRelative(-3.54F, -4.71F)
                    close()
                    moveTo(20.0F, 4.0F)
                    lineTo(20.0F, 1.0F)
                    horizontalLineToRelative(-2.0F)
                    verticalLineToRelative(3.0F)
                    horizontalLineToRelative(-3.0F)
                    curveToRelative(0.01F, 0.01F, 0.0F, 2.0F, 0.0F, 2.0F)
                    horizontalLineToRelative(3.0F)
                    verticalLineToRelative(2.99F)
                    curveToRelative(0.01F, 0.01F, 2.0F, 0.0F, 2.0F, 0.0F)
                    lineTo(20.0F, 6.0F)
                    horizontalLineToRelative(3.0F)
                    lineTo(23.0F, 4.0F)
                    horizontalLineToRelative(-3.0F)
                    close()
                }
            }.build().also {
                addPhotoAlternateCache = it
            }
        }

        /**
         * The first call builds and stores the vector, and later calls return the stored instance.
         */
        fun bookmarkBorder(): ImageVector {
            bookmarkBorderCache?.let { return it }
            return ImageVector.Builder(
                name = "Outlined.BookmarkBorder",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0F,
                viewportHeight = 24.0F,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(17.0F, 3.0F)
                    lineTo(7.0F, 3.0F)
                    curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F)
                    verticalLineToRelative(16.0F)
                    lineToRelative(7.0F, -3.0F)
                    lineToRelative(7.0F, 3.0F)
                    lineTo(19.0F, 5.0F)
                    curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F)
                    close()
                    moveTo(17.0F, 18.0F)
                    lineToRelative(-5.0F, -2.18F)
                    lineTo(7.0F, 18.0F)
                    lineTo(7.0F, 5.0F)
                    horizontalLineToRelative(10.0F)
                    verticalLineToRelative(13.0F)
                    close()
                }
            }.build().also {
                bookmarkBorderCache = it
            }
        }

        /**
         * The first call builds and stores the vector, and later calls return the stored instance.
         */
        fun carRepair(): ImageVector {
            carRepairCache?.let { return it }
            return ImageVector.Builder(
                name = "Outlined.CarRepair",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0F,
                viewportHeight = 24.0F,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(9.0F, 10.5F)
                    moveToRelative(-1.0F, 0.0F)
                    arcToRelative(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F)
                    arcToRelative(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F)
                }

                path(
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(15.0F, 10.5F)
                    moveToRelative(-1.0F, 0.0F)
                    arcToRelative(1.0F, 1.0F, 0.0F, true, true, 2.0F, 0.0F)
                    arcToRelative(1.0F, 1.0F, 0.0F, true, true, -2.0F, 0.0F)
                }

                path(
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(5.78F, 16.0F)
                    horizontalLineToRelative(0.44F)
                    curveTo(6.65F, 16.0F, 7.0F, 15.64F, 7.0F, 15.19F)
                    verticalLineTo(14.0F)
                    horizontalLineToRelative(10.0F)
                    verticalLineToRelative(1.19F)
                    curveToRelative(0.0F, 0.45F, 0.34F, 0.81F, 0.78F, 0.81F)
                    horizontalLineToRelative(0.44F)
                    curveToRelative(0.43F, 0.0F, 0.78F, -0.36F, 0.78F, -0.81F)
                    verticalLineToRelative(-6.5F)
                    curveToRelative(0.0F, 0.0F, -1.34F, -4.03F, -1.56F, -4.69F)
                    curveToRelative(-0.05F, -0.16F, -0.12F, -0.29F, -0.19F, -0.4F)
                    curveToRelative(-0.02F, -0.02F, -0.03F, -0.04F, -0.05F, -0.07F)
                    curveTo(16.82F, 3.01F, 16.28F, 3.0F, 16.28F, 3.0F)
                    horizontalLineTo(7.72F)
                    curveToRelative(0.0F, 0.0F, -0.54F, 0.01F, -0.92F, 0.54F)
                    curveTo(6.78F, 3.56F, 6.77F, 3.58F, 6.75F, 3.6F)
                    curveTo(6.68F, 3.71F, 6.61F, 3.84F, 6.56F, 4.0F)
                    curveTo(6.34F, 4.66F, 5.0F, 8.69F, 5.0F, 8.69F)
                    verticalLineToRelative(6.5F)
                    curveTo(5.0F, 15.64F, 5.35F, 16.0F, 5.78F, 16.0F)
                    close()
                    moveTo(8.33F, 5.0F)
                    horizontalLineToRelative(7.34F)
                    lineToRelative(0.23F, 0.69F)
                    lineTo(16.33F, 7.0F)
                    horizontalLineTo(7.67F)
                    lineTo(8.33F, 5.0F)
                    close()
                    moveTo(7.0F, 9.01F)
                    verticalLineTo(9.0F)
                    horizontalLineToRelative(10.0F)
                    verticalLineToRelative(0.01F)
                    verticalLineTo(12.0F)
                    horizontalLineTo(7.0F)
                    verticalLineTo(9.01F)
                    close()
                }

                path(
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(4.0F, 17.01F)
                    lineToRelative(0.0F, 1.99F)
                    lineToRelative(7.0F, 0.0F)
                    lineToRelative(0.0F, 3.0F)
                    lineToRelative(2.0F, 0.0F)
                    lineToRelative(0.0F, -3.0F)
                    lineToRelative(7.0F, 0.0F)
                    lineToRelative(0.0F, -1.99F)
                    close()
                }
            }.build().also {
                carRepairCache = it
            }
        }

        /**
         * The first call builds and stores the vector, and later calls return the stored instance.
         */
        fun church(): ImageVector {
            churchCache?.let { return it }
            return ImageVector.Builder(
                name = "Outlined.Church",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0F,
                viewportHeight = 24.0F,
            ).apply {
                path(
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(18.0F, 12.22F)
                    verticalLineTo(9.0F)
                    lineToRelative(-5.0F, -2.5F)
                    verticalLineTo(5.0F)
                    horizontalLineToRelative(2.0F)
                    verticalLineTo(3.0F)
                    horizontalLineToRelative(-2.0F)
                    verticalLineTo(1.0F)
                    horizontalLineToRelative(-2.0F)
                    verticalLineToRelative(2.0F)
                    horizontalLineTo(9.0F)
                    verticalLineToRelative(2.0F)
                    horizontalLineToRelative(2.0F)
                    verticalLineToRelative(1.5F)
                    lineTo(6.0F, 9.0F)
                    verticalLineToRelative(3.22F)
                    lineTo(2.0F, 14.0F)
                    verticalLineToRelative(8.0F)
                    horizontalLineToRelative(9.0F)
                    verticalLineToRelative(-4.0F)
                    curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F)
                    reflectiveCurveToRelative(1.0F, 0.45F, 1.0F, 1.0F)
                    verticalLineToRelative(4.0F)
                    horizontalLineToRelative(9.0F)
                    verticalLineToRelative(-8.0F)
                    lineTo(18.0F, 12.22F)
                    close()
                    moveTo(20.0F, 20.0F)
                    horizontalLineToRelative(-5.0F)
                    verticalLineToRelative(-2.04F)
                    curveToRelative(0.0F, -1.69F, -1.35F, -3.06F, -3.0F, -3.06F)
                    curveToRelative(-1.65F, 0.0F, -3.0F, 1.37F, -3.0F, 3.06F)
                    verticalLineTo(20.0F)
                    horizontalLineTo(4.0F)
                    verticalLineToRelative(-4.79F)
                    lineToRelative(4.0F, -1.81F)
                    verticalLineToRelative(-3.35F)
                    lineTo(12.0F, 8.0F)
                    lineToRelative(4.0F, 2.04F)
                    verticalLineToRelative(3.35F)
                    lineToRelative(4.0F, 1.81F)
                    verticalLineTo(20.0F)
                    close()
                }
                path(
                    fill = SolidColor(Color.Black),
                ) {
                    moveTo(12.0F, 12.0F)
                    moveToRelative(-1.5F, 0.0F)
                    arcToRelative(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F)
                    arcToRelative(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F)
                }
            }.build().also {
                churchCache = it
            }
        }

        fun initializeProxyNotification(context: Context) {
            if (!MenuContent.preferences(context).getBoolean("proxy_notification_initialized", false)) {
                var delegationEnabled: Boolean
                try {
                    val applicationContext = context.applicationContext
                    val packageManager = applicationContext.packageManager
                    if (packageManager != null) {
                        // 128 is PackageManager.GET_META_DATA, without which metaData is not
                        // filled in.
                        val applicationInfo = packageManager.getApplicationInfo(applicationContext.packageName, 128)
                        if (applicationInfo != null) {
                            val metaData = applicationInfo.metaData
                            // The delegation flag defaults to true when the manifest entry, the
                            // package info or the package manager is missing.
                            delegationEnabled = if (metaData != null &&
                                metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                            ) {
                                applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } else {
                            delegationEnabled = true
                        }
                    } else {
                        delegationEnabled = true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    delegationEnabled = true
                }
                // Only SDK 29 and above invoke qb.r_2, directly through run(); older versions do
                // nothing.
                if (Build.VERSION.SDK_INT >= 29) {
                    val source = TaskCompletionSource<Void>()
                    qb.r_2(context, delegationEnabled, source).run()
                    source.task
                } else {
                    Tasks.forResult<Void>(null)
                }
            }
        }

        fun formatYearMonth(timeMillis: Long): String {
            val cal = Calendar.getInstance(TimeZones.appZone)
            cal.timeInMillis = timeMillis
            // Calendar.MONTH is zero-based, so a month field of 2 prints as "-03". Year and month
            // follow TimeZones.appZone, not the device zone.
            return "%04d-%02d".format(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1)
        }

        fun moveGroup(
            from: c1.k_2,
            index: Int,
            to: c1.k_2,
            moveSourceCursor: Boolean,
            moveTargetCursor: Boolean,
            removeSource: Boolean,
        ): List<c1.b_2> {
            // Groups occupy 5 ints each in b, so group i starts at i * 5. Field 2 holds the parent
            // link and field 4 the encoded data index.
            val groupSize = from.u(index)
            val end = index + groupSize
            val dataStart = from.f(index)
            val dataEnd = from.f(end)
            val dataLength = dataEnd - dataStart
            // This flag is read before the source is modified, because the removal below rewrites
            // from.b.
            val hasMark = index >= 0 && (from.b[from.r(index) * 5 + 1] and 0xc000000) != 0
            to.w(groupSize)
            to.x(dataLength, to.t)
            if (from.g < end) {
                from.B(end)
            }
            if (from.k < dataEnd) {
                from.C(dataEnd, end)
            }
            val groups = to.b
            val current = to.t
            val sourceGroups = from.b
            val groupOffset = current * 5
            sourceGroups.copyInto(groups, groupOffset, index * 5, end * 5)
            val slots = to.c
            val slotsStart = to.i
            System.arraycopy(from.c, dataStart, slots, slotsStart, dataLength)
            val parent = to.v
            groups[groupOffset + 2] = parent
            val parentDelta = current - index
            val moveEnd = current + groupSize
            val dataDelta = slotsStart - to.g(current, groups)
            var anchorIndex = to.m_3
            val gapLength = to.l_3
            val capacity = slots.size
            // Re-base parent links and data anchors of every moved group.
            for (group in current until moveEnd) {
                // The first moved group gets the target's parent directly above. The others keep
                // their relative links by shifting with parentDelta.
                if (group != current) {
                    groups[group * 5 + 2] += parentDelta
                }
                val dataIndex = to.g(group, groups) + dataDelta
                val gapStart = if (anchorIndex < group) 0 else to.k
                groups[group * 5 + 4] = c1.k_2.i(dataIndex, gapStart, gapLength, capacity)
                if (group == anchorIndex) {
                    anchorIndex++
                }
            }
            to.m_3 = anchorIndex
            val startAnchor = c1.j_2.a(from.d, index, from.p())
            val endAnchor = c1.j_2.a(from.d, end, from.p())
            val moved: List<c1.b_2>
            if (startAnchor < endAnchor) {
                val sourceAnchors = from.d
                val anchors = ArrayList<c1.b_2>(endAnchor - startAnchor)
                moved = anchors
                for (anchorPos in startAnchor until endAnchor) {
                    val anchor = sourceAnchors[anchorPos]
                    // Each anchor shifts by the same current - index delta as the groups, so it
                    // follows its group into the target.
                    anchor.a += parentDelta
                    anchors.add(anchor)
                }
                val insertAt = c1.j_2.a(to.d, to.t, to.p())
                to.d.addAll(insertAt, moved)
                // Anchors of the moved range leave the source here, so the removal below should
                // find none. Finding any is reported as unexpected.
                sourceAnchors.subList(startAnchor, endAnchor).clear()
            } else {
                moved = emptyList()
            }
            if (!moved.isEmpty()) {
                val sourceInfo = from.e
                val targetInfo = to.e
                if (sourceInfo != null && targetInfo != null) {
                    for (k in 0 until moved.size) {
                        val info = sourceInfo[moved[k]]
                    }
                }
            }
            to.O(parent)
            // The parent index is taken before removal, while index still refers to the moved
            // group in the source.
            val parentIndex = from.E(index, from.b)
            val anchorsRemoved: Boolean
            // Without removeSource the groups are only copied and the source keeps them.
            if (!removeSource) {
                anchorsRemoved = false
            } else if (moveSourceCursor) {
                val hasParent = parentIndex >= 0
                if (hasParent) {
                    from.P()
                    from.a(parentIndex - from.t)
                    from.P()
                }
                from.a(index - from.t)
                anchorsRemoved = from.H()
                if (hasParent) {
                    from.M()
                    from.j()
                    from.M()
                    from.j()
                }
            } else {
                anchorsRemoved = from.I(index, groupSize)
                from.J(dataStart, dataLength, index - 1)
            }
            if (anchorsRemoved) {
                z0.k_2.a("Unexpectedly removed anchors")
            }
            val nodeCount = to.o
            val groupInfo = groups[groupOffset + 1]
            // The moved root adds 1 node when bit 0x40000000 of its info word is set, and
            // otherwise adds the word's low 26 bits.
            to.o = nodeCount + (if ((0x40000000 and groupInfo) != 0) 1 else groupInfo and 0x3ffffff)
            if (moveTargetCursor) {
                // With moveTargetCursor the target cursor ends just after the inserted groups and
                // their slots.
                to.t = moveEnd
                to.i = slotsStart + dataLength
            }
            if (hasMark) {
                to.T(parent)
            }
            return moved
        }
    }
}
