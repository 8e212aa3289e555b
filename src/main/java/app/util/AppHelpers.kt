/*
 * Companion-object helpers for a directory of profiles: they turn a user's and a profile's
 * positions into a distance and a French label, format counts and placeholder text, delete and
 * create files, compare nullable values and build cached Material-style icons. The distance path
 * runs from buildDistanceLabel or getDistanceMeters into computeDistanceResult. That function
 * checks raw coordinates with isValidCoordinate, falls back to resolveDistrictPoint and PlaceIndex
 * city lookups, and measures with distanceMeters. The label step then rounds the metres. The five
 * icon cache fields are mutable companion state. Each icon builder reads its cache first and fills
 * it on the first call, so later calls return the same ImageVector.
 */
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
import com.google.firebase.firestore.GeoPoint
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
import app.profile.PaymentsViewModel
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

/**
 * Base type whose subclasses supply create(); variant is fixed at construction and only toString
 * reads it here.
 */
abstract class AppHelpers(@JvmField val variant: Int) {

    /**
     * Called by toString when variant is 9, so each such toString call runs it again.
     */
    abstract fun create(): Any

    /**
     * When variant is 9, the text comes from the object create() returns; any other variant keeps
     * Any's class@hash form.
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

        /**
         * Icon caches: each starts null, is set by its builder on first use and is then returned
         * as is; nothing here resets them.
         */
        var addPhotoAlternateCache: ImageVector? = null

        var bookmarkBorderCache: ImageVector? = null

        var carRepairCache: ImageVector? = null

        var churchCache: ImageVector? = null

        var spareIconCache: ImageVector? = null


        /**
         * Keeps one decimal by truncating, not rounding, and uses a comma separator. For example,
         * (1550, 1000) gives x = 15 and "1,5"; (1999, 1000) gives 19 and "1,9"; (2000, 1000) gives
         * 20 and just "2".
         */
        fun formatDecimal(scaled: Long, divisor: Long): String {
            val x = scaled * 10 / divisor
            val wholePart = x / 10
            val remainder = x % 10
            return if (remainder == 0L) "$wholePart" else "$wholePart,$remainder"
        }




        /**
         * Nulls the slots from start inclusive to end exclusive; start >= end leaves the array
         * untouched, and indexes outside it throw.
         */
        fun clearArray(array: Array<Any?>, start: Int, end: Int) {
            for (k in start until end) {
                array[k] = null
            }
        }


        /**
         * Accepts a pair only when both are present, not exactly (0, 0), and within latitude ±90
         * and longitude ±180; bounds are inclusive.
         */
        fun isValidCoordinate(lat: Double?, lng: Double?): Boolean {
            if (lat == null || lng == null) return false
            // Only the exact pair is refused, so (0.0, 15.2) still passes.
            if (lat == 0.0 && lng == 0.0) return false
            if (lat < -90.0 || lat > 90.0) return false
            if (lng < -180.0 || lng > 180.0) return false
            return true
        }


        /**
         * Fills each "%s" in order with the string form of the next argument. Placeholders left
         * over stay as literal "%s", and surplus arguments go in a trailing bracket. For example,
         * ("a %s b %s", 1) gives "a 1 b %s", while ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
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
            // Copies whatever follows the last substituted placeholder, including any unused "%s".
            builder.append(template, pos, template.length)
            // The separator starts as " [" and becomes ", " after the first surplus argument, so
            // the list reads " [2, 3]".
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
         * Gives the same output as formatPlaceholders, but it first converts every argument to a
         * string and writes the strings back into the vararg array.
         */
        fun formatLenient(template: String, vararg args: Any?): String {
            // Done before building, so a throwing toString is caught once by safeToString and the
            // loops below only append strings.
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
            // The first surplus argument is appended right after " [" and each later one after ",
            // ", giving the same bracket form as formatPlaceholders.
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
         * Never throws for an ordinary Exception from toString: null becomes "null", and a failure
         * becomes a text such as "<pkg.Type@1a2b threw java.lang.IllegalStateException>".
         */
        fun safeToString(obj: Any?): String {
            if (obj == null) return "null"
            return try {
                obj.toString()
            } catch (e: Exception) {
                // Built from the class name and the identity hash, so it does not call the failing
                // toString again; the warning is logged with the exception attached.
                val fallback = obj::class.java.name + "@" + Integer.toHexString(System.identityHashCode(obj))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $fallback", e)
                "<$fallback threw ${e::class.java.name}>"
            }
        }


        /**
         * Prints length elements starting at offset as "[a, b, c]"; length 0 gives "[]". Reads
         * past the array end throw.
         */
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (k in 0 until length) {
                if (k > 0) {
                    builder.append(", ")
                }
                val element = array[offset + k]
                // Uses an identity check so that an array holding its own collection prints a
                // marker instead of recursing into that collection's toString.
                if (element === collection) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(element)
                }
            }
            return builder.append("]").toString()
        }


        /**
         * Throws NullPointerException carrying message when value is null and returns nothing
         * otherwise.
         */
        fun requireNonNull(value: Any?, message: String?) {
            if (value == null) throw NullPointerException(message)
        }

        /**
         * Exact distances become a French phrase around their text, and zones give their name.
         * UnknownLocation and any other MenuContent give null.
         */
        fun describeLocation(label: MenuContent): String? {
            return when (label) {
                is ExactLocation -> "à ${label.text} de vous"
                is Zone -> label.name
                UnknownLocation -> null
                else -> null
            }
        }

        /**
         * The returned comparator tries the selectors in order, and the first non-zero result
         * decides. For example, with (city, name), two profiles in the same city are ordered by
         * name, and equal keys on every selector give 0.
         */
        fun <T> mergeSources(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
            // An empty selector list fails here with IllegalArgumentException, when the comparator
            // is built rather than when it is used.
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
         * Same reference, including two nulls, gives 0, and null sorts before any value. Otherwise
         * the first value's compareTo decides.
         */
        fun compareTo(first: Comparable<*>?, second: Comparable<*>?): Int {
            if (first === second) return 0
            if (first == null) return -1
            if (second == null) return 1
            // Unchecked cast: comparing values of unrelated types, such as a String and an Int,
            // throws ClassCastException at compare time.
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        /**
         * Returns the distance in metres and whether either end was estimated, or null when either
         * side cannot be placed or the rule below drops the result.
         */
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
            // Valid user coordinates give a point carrying the caller's approximate flag and a
            // false second flag. Otherwise a matching district gives (true, false), then the
            // city's stored point gives (true, true).
            val usr = if (isValidCoordinate(userLatitude, userLongitude)) {
                ResolvedPoint(userLatitude!!, userLongitude!!, userApproximate, false)
            } else {
                resolveDistrictPoint(userDistrict, userCity)
                    ?: PlaceIndex.findCity(userCity)?.let { ResolvedPoint(it.latitude, it.longitude, true, true) }
            }

            if (usr == null) return null

            // Profile coordinates are never treated as estimated. Without them, the same
            // district-then-city fallback as for the user applies.
            val prof = if (profileGeoPoint != null &&
                isValidCoordinate(profileGeoPoint.latitude, profileGeoPoint.longitude)
            ) {
                ResolvedPoint(profileGeoPoint.latitude, profileGeoPoint.longitude, false, false)
            } else {
                resolveDistrictPoint(profileDistrict, profileCity)
                    ?: PlaceIndex.findCity(profileCity)?.let { ResolvedPoint(it.latitude, it.longitude, true, true) }
            }

            if (prof == null) return null

            // Both points are now set, so this is the only measurement made for the pair.
            val distance = distanceMeters(usr.latitude, usr.longitude, prof.latitude, prof.longitude)
            // Two city-level guesses closer than 30 km say nothing useful.
            if ((!usr.cityLevel && !prof.cityLevel) || !(distance < 30000.0F)) {
                // Kept when neither point is city-level, or when they are at least 30 km apart.
                // For example, a district-placed user and a city-placed profile 12 km apart give
                // null, but at 45 km they give (45000, true).
                return Pair(distance, usr.approximate || prof.approximate)
            }
            return null
        }

        fun newMap(): l.h0_2 {
            return l.h0_2()
        }

        /**
         * Resolves the canonical path first, which can throw IOException. A file with no parent
         * returns without doing anything.
         */
        fun mkdirsParent(file: File) {
            // Parent of the canonical file, so relative paths and ".." parts are resolved before
            // creating directories.
            val parent = file.canonicalFile.parentFile ?: return
            parent.mkdirs()
            // mkdirs returns false when the directory already exists, so success is judged by
            // isDirectory. A regular file in the way makes this throw.
            if (!parent.isDirectory) {
                throw IOException("Unable to create parent directories of $file")
            }
        }

        /**
         * Empties the directory at path depth-first: each child directory is emptied and then
         * every child is deleted. The path itself is left in place.
         */
        fun deleteRecursively(fileSystem: dg.o_2, path: dg.z_2) {
            val list: List<dg.z_2> = try {
                fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                // A path that is not there counts as already empty.
                return
            }
            var firstException: IOException? = null
            for (child in list) {
                try {
                    // The metadata call sits inside the try, so a failure on one child is recorded
                    // and the loop moves on to its siblings.
                    if (fileSystem.metadata(child).isDirectory) {
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e2: IOException) {
                    // Only the first IOException is kept and thrown after all children have been
                    // tried; later ones are dropped.
                    if (firstException == null) firstException = e2
                }
            }
            if (firstException != null) throw firstException
        }

        /**
         * Returns an ExactLocation with a rounded text when a distance is available. Otherwise it
         * falls back to a Zone named after the profile's district or city, and then to
         * UnknownLocation.
         */
        fun buildDistanceLabel(
            profile: Profile,
            user: UserLocation,
        ): MenuContent {
            val result = computeDistanceResult(
                user.lat,
                user.lng,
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

                // Distances under 1 km round to 10 m steps, or to 50 m steps when the result is
                // estimated.
                var step = 10
                val label: String = when {
                    meters < 1000.0F -> {
                        if (approx) {
                            step = 50
                        }
                        // For example, an exact 347 m gives round(34.7) * 10 = 350, and an
                        // estimated 980 m gives round(19.6) * 50 = 1000, which prints as "1 km".
                        val rounded = (meters / step).roundToInt() * step
                        // Values that round to 0 keep the step as a floor: an exact 4 m gives 0
                        // here, so the label reads "10 m".
                        if (rounded >= step) {
                            step = rounded
                        }
                        if (step >= 1000) "1 km" else "$step m"
                    }
                    // The French locale writes a decimal comma, and a trailing ",0" is removed.
                    // For example, 2340 m gives "2,3 km" and 5000 m gives "5 km".
                    meters < 10000.0F ->
                        String.format(Locale.FRANCE, "%.1f", meters / 1000.0F).removeSuffix(",0") + " km"
                    // Whole kilometres from 10 km up to just under 100 km: 42 600 m gives "43 km".
                    // Beyond that, the else branch rounds to tens, so 123 400 m gives "120 km".
                    meters < 100000.0F -> "${(meters / 1000.0F).roundToInt()} km"
                    else -> "${(meters / 10000.0F).roundToInt() * 10} km"
                }

                return ExactLocation(
                    text = "$prefix$label",
                    meters = meters,
                    approximate = approx,
                )
            }

            // Blank text counts as missing, so a blank district lets the city be used.
            val district = profile.district.takeIf { !it.isBlank() }
            val city = profile.city.takeIf { !it.isBlank() }
            val fallback = district ?: city

            return if (fallback != null) {
                Zone(fallback)
            } else {
                UnknownLocation
            }
        }

        /**
         * Location.distanceBetween writes the distance in metres into the first slot; the bearings
         * it can also return are not requested.
         */
        fun distanceMeters(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
            val results = FloatArray(1)
            Location.distanceBetween(lat1, lng1, lat2, lng2, results)
            return results[0]
        }

        /**
         * Uses the same resolution and 30 km rule as buildDistanceLabel but returns only the
         * metres, or null. JvmStatic lets Java callers use it as a static method.
         */
        @JvmStatic
        fun getDistanceMeters(
            profile: Profile,
            user: UserLocation,
        ): Float? {
            val result = computeDistanceResult(
                user.lat,
                user.lng,
                user.approximate,
                user.district,
                user.city,
                profile.geopoint,
                profile.district,
                profile.city,
            )
            return result?.first
        }

        /**
         * Returns null for an unknown district name. A found district is returned with the flags
         * (true, false).
         */
        fun resolveDistrictPoint(districtName: String, cityName: String): ResolvedPoint? {
            val district = PlaceIndex.findDistrict(districtName) ?: return null
            // A city missing from the index skips the distance check, so the district is accepted
            // as it is.
            val city = PlaceIndex.findCity(cityName)
            // A district more than 60 km from the stated city is not trusted.
            if (city != null &&
                distanceMeters(district.latitude, district.longitude, city.latitude, city.longitude) > 60000.0F
            ) {
                return null
            }
            return ResolvedPoint(district.latitude, district.longitude, true, false)
        }

        /**
         * Returns (district name, region) for a coordinate. Region comes from the nearest
         * districtIndex entry and the name from the nearest cityIndex entry, and either can fall
         * back to a default. Each index is scanned in full.
         */
        fun findNearestCity(lat: Double, lon: Double): Pair<String, String> {
            val nearestCity = PlaceIndex.districtIndex.entries.minByOrNull {
                distanceMeters(lat, lon, it.value.latitude, it.value.longitude)
            }
            // Used when districtIndex is empty or its nearest entry is more than 150 km away.
            var region = "Congo"
            if (nearestCity != null &&
                !(distanceMeters(lat, lon, nearestCity.value.latitude, nearestCity.value.longitude) > 150000.0F)
            ) {
                val key = nearestCity.key
                // Both stored spellings map to one hyphenated display form. Any other key only
                // gets its first character upper-cased.
                region = if (key != "pointe-noire" && key != "pointe noire") {
                    nearestCity.key.replaceFirstChar { it.uppercase() }
                } else {
                    "Pointe-Noire"
                }
            }
            // An empty cityIndex gives null here and the name part of the result is empty.
            val nearestDistrict = PlaceIndex.cityIndex.entries.minByOrNull {
                distanceMeters(lat, lon, it.value.latitude, it.value.longitude)
            }
            if (nearestDistrict == null) {
                return Pair("", region)
            }
            // Names are only given within 5 km of the nearest entry.
            if (distanceMeters(lat, lon, nearestDistrict.value.latitude, nearestDistrict.value.longitude) > 5000.0F) {
                return Pair("", region)
            }
            // An entry whose key is also in districtIndex gives an empty name, so a region name is
            // not repeated as the district.
            if (PlaceIndex.districtIndex.containsKey(nearestDistrict.key)) {
                return Pair("", region)
            }
            // Splits on hyphens if the key has any, and on spaces otherwise. For example, "ab-cd
            // ef" becomes "Ab-Cd ef", and "ab cd" becomes "Ab Cd".
            val separator = if (!nearestDistrict.key.contains("-")) " " else "-"
            val districtName = nearestDistrict.key.split(separator).joinToString(separator) { part ->
                part.replaceFirstChar { it.uppercase() }
            }
            return Pair(districtName, region)
        }

        /**
         * Compact count text: plain up to 999, one truncated decimal below 10 thousand and 10
         * million, and whole units above those. Thousands and millions take a narrow no-break
         * space before k or M.
         */
        fun formatCompactCount(count: Int): String {
            // Works on the magnitude as a Long; the sign is added back at the end.
            val n = kotlin.math.abs(count).toLong()
            val absolute = when {
                n < 1000L -> n.toString()
                // For example, 1500 gives "1,5 k" and 9999 gives "9,9 k", because formatDecimal
                // truncates. Then 15 000 gives "15 k" and 2 500 000 gives "2,5 M".
                n < 10_000L -> formatDecimal(n, 1000L) + "\u202fk"
                n < 1_000_000L -> "${n / 1000}\u202fk"
                n < 10_000_000L -> formatDecimal(n, 1_000_000L) + "\u202fM"
                else -> "${n / 1_000_000}\u202fM"
            }
            // Negative counts take the Unicode minus sign rather than a hyphen, so -1500 gives
            // "−1,5 k".
            return if (count < 0) "\u2212$absolute" else absolute
        }

        /**
         * Builds a 24 dp icon on a 24-unit viewport from a single black-filled path on the first
         * call. It stores the result, so later calls return the cached instance.
         */
        fun addPhotoAlternate(): ImageVector {
            // A cached icon returns before any builder work.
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
         * Builds a 24 dp outlined bookmark on the first call and then returns the cached instance.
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
         * Builds a four-path 24 dp icon on the first call and then returns the cached instance.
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
                    // The move to the centre, then one radius left, followed by two half arcs,
                    // draws a full circle; the next path repeats this at another centre.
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
         * Builds a two-path 24 dp icon on the first call and then returns the cached instance.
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
                    // The same centre-then-two-arcs pattern draws a filled circle of radius 1.5.
                    moveTo(12.0F, 12.0F)
                    moveToRelative(-1.5F, 0.0F)
                    arcToRelative(1.5F, 1.5F, 0.0F, true, true, 3.0F, 0.0F)
                    arcToRelative(1.5F, 1.5F, 0.0F, true, true, -3.0F, 0.0F)
                }
            }.build().also {
                churchCache = it
            }
        }


        /**
         * Reads the year and month in the time zone that PaymentsViewModel provides, so the bucket
         * does not depend on the device zone.
         */
        fun formatYearMonth(timeMillis: Long): String {
            val cal = Calendar.getInstance(PaymentsViewModel.BRAZZAVILLE_TIME_ZONE)
            cal.timeInMillis = timeMillis
            // Calendar months start at 0, hence the +1. The result is a four-digit year, a dash
            // and a two-digit month.
            return "%04d-%02d".format(cal[Calendar.YEAR], cal[Calendar.MONTH] + 1)
        }


        /** [compareTo] under the name that the comparators call. */
        @JvmStatic
        fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int = compareTo(first, second)

        /** [requireNonNull] under the name that TransactionWork calls. */
        @JvmStatic
        fun checkNotNull(value: Any?, message: String?) = requireNonNull(value, message)
    }
}
