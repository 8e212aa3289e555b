/*
 * Collects static helpers used across the app: storage-volume discovery, instant-app detection
 * cached per application context, small list, preference, colour, duration and layout-constraint
 * helpers, and outlined vector icons built lazily and kept in companion fields. On the storage
 * path, findBestStorageVolume calls collectAppStorageVolumes and/or collectStorageVolumes, probes
 * each candidate with isWritableDirectory and keeps the writable one with the most free space.
 * collectStorageVolumes merges the primary external storage, vold mounts from /proc/mounts,
 * directories named by environment variables, and mounts listed in both /proc/mounts and
 * /system/etc/vold.fstab. Each icon getter returns its cached field if set; otherwise it builds
 * paths through ImageVectorBuilder, stores the result and returns it. The abstract members form a
 * contract: subclasses turn input into an Intent and turn an Int plus a result Intent back into
 * output.
 */
package app.util2

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.util.Log
import constraints.ConstraintPacker
import duration.UnitOfDuration
import duration.timeUnit
import errors.WhenError
import graphics.ColorValue
import graphics.SolidFill
import measure.MeasureDelegate
import paths.PathSteps
import platform.ApiVersionHolder
import app.poster.CardSettings
import app.poster.CardTheme
import reflection.SuppressedMethodHolder
import storage.StorageVolume
import storage.readOnly
import vectorpath.IconPathBuilder
import vectors.ActionModeWrapper
import vectors.CloseNode
import vectors.FeedHeaderContent
import vectors.ImageVector
import vectors.ImageVectorBuilder
import vectors.MoveToNode
import vectors.RelativeCurveNode
import vectors.VectorDefaults
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.Collections
import java.util.RandomAccess
import java.util.Scanner
import java.util.StringTokenizer
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.roundToLong
import androidx.compose.material.icons.outlined.Visibility

/**
 * Subclasses must implement createIntent and handleActivityResult; createHelper is optional and
 * yields null unless overridden.
 */
abstract class AppUtils {
    open
    /**
     * The base implementation never supplies a MeasureDelegate, so callers have to handle null.
     */
    fun createHelper(context: Context?, o: Any?): MeasureDelegate? {
        return null
    }

    abstract
    /**
     * The Int is passed alongside the result Intent; what it means and what is returned is left
     * entirely to the subclass.
     */
    fun handleActivityResult(intent: Intent, o: Int): Any?


    abstract fun createIntent(context: Context?, o: Any?): Intent?

    companion object {
        // Application context that cachedInstantApp belongs to; isInstantApp2 compares it by
        // identity before reusing the cached flag.
        @JvmField
        var cachedContext: Context? = null

        // Null means no answer is cached; it is only set together with cachedContext inside the
        // synchronized isInstantApp2.
        @JvmField
        var cachedInstantApp: Boolean? = null

        // INITIAL_VALUE, DEFAULT_VALUE and NO_VALUE are all 0, so a comparison against any one of
        // them matches the other two as well.
        const val INITIAL_VALUE = 0
        const val DEFAULT_VALUE = 0
        const val NO_VALUE = 0

        // Volatile, so a write on one thread becomes visible to reads on other threads without
        // locking.
        @Volatile
        @JvmField
        var cachedString: String? = null

        /** Uid that left Mon espace for the WhatsApp login (gesture/ActionLambda kind 5); AuthViewModel clears it and checks the account again. */
        @Volatile
        @JvmField
        var cachedTag: String? = null

        @JvmField
        var cachedIcon: ImageVector? = null

        @JvmField
        var secondCachedIcon: ImageVector? = null

        // Each named icon field starts null and is filled by its getter on the first call; later
        // calls return the stored instance without rebuilding it.
        @JvmField
        var architectureIcon: ImageVector? = null

        @JvmField
        var buildIcon: ImageVector? = null

        @JvmField
        var celebrationIcon: ImageVector? = null

        @JvmField
        var cloudOffIcon: ImageVector? = null

        @JvmField
        var devicesIcon: ImageVector? = null

        // An empty list gives -1; for example, size 3 gives 2.
        @JvmStatic
        fun lastIndex(list: List<*>): Int {
            return list.size - 1
        }



        // Internal filesDir comes first and is the only entry built with the third constructor
        // argument set to true. It is followed by every external files directory whose state is
        // exactly "mounted". Every entry gets id -1.
        @JvmStatic
        fun collectAppStorageVolumes(context: Context): ArrayList<StorageVolume> {
            val list = ArrayList<StorageVolume>()
            list.add(StorageVolume(-1, context.filesDir.absolutePath, true, false))
            val mountedDirs = ArrayList<File>()
            // getExternalFilesDirs can return null entries for volumes that are not available,
            // hence the null check. Volumes in state "mounted_ro" are left out here.
            for (file in context.getExternalFilesDirs(null)) {
                if (file != null && "mounted" == Environment.getStorageState(file)) {
                    mountedDirs.add(file)
                }
            }
            for (file in mountedDirs) {
                list.add(StorageVolume(-1, file.absolutePath, false, false))
            }
            return list
        }

        // Gathers storage roots from the environment, /proc/mounts and /system/etc/vold.fstab.
        @JvmStatic
        fun collectStorageVolumes(): ArrayList<StorageVolume> {
            // arrayList is the result. The primary external storage goes first, then the vold
            // mounts found in /proc/mounts, then extra writable directories whose absolute path is
            // not listed yet.
            val arrayList = ArrayList<StorageVolume>()
            var absoluteExternalPath = ""
            // Each Environment query is wrapped so that a failure is logged and falls back instead
            // of aborting the scan: the path falls back to empty, "not removable" to false,
            // "mounted" to false and "read-only" to true.
            val str: String = try {
                if (Environment.getExternalStorageDirectory() != null) Environment.getExternalStorageDirectory().path else ""
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            }
            // z is true when the primary storage is not removable; it becomes the third
            // constructor argument of the primary volume.
            val z: Boolean = try {
                !Environment.isExternalStorageRemovable()
            } catch (e2: Throwable) {
                e2.printStackTrace()
                false
            }
            val mounted: Boolean = try {
                val externalStorageState: String = Environment.getExternalStorageState()
                "mounted" == externalStorageState || "mounted_ro" == externalStorageState
            } catch (e3: Throwable) {
                e3.printStackTrace()
                false
            }
            // z3 falls back to true when the state query fails, but that same failure also leaves
            // mounted false, so no primary volume is built from it.
            val z3: Boolean = try {
                val externalStorageState: String = Environment.getExternalStorageState()
                externalStorageState == "mounted_ro"
            } catch (e4: Throwable) {
                e4.printStackTrace()
                true
            }
            // The primary volume is added only when its state is "mounted" or "mounted_ro". Its
            // path is remembered so that the /proc/mounts pass can skip it.
            val externalStorageVolume: StorageVolume? = if (mounted) {
                StorageVolume(-1, str, z, z3)
            } else null
            if (externalStorageVolume != null) {
                arrayList.add(externalStorageVolume)
            }
            if (externalStorageVolume != null) {
                absoluteExternalPath = externalStorageVolume.path
            }
            val arrayList2: ArrayList<StorageVolume> = ArrayList<StorageVolume>()
            var bufferedReader: BufferedReader? = null
            try {
                // Holds the mount points already handled in this pass, so a mount point that
                // appears several times in /proc/mounts is added at most once.
                val hashSet: HashSet<String> = HashSet<String>()
                bufferedReader = BufferedReader(FileReader("/proc/mounts"))
                Log.d("StorageUtils", "/proc/mounts")
                var num = 1
                while (true) {
                    // readLine returns null at end of file, which ends the loop.
                    val readLine: String = bufferedReader.readLine() ?: break
                    Log.d("StorageUtils", readLine)
                    // Only lines that mention vfat or /mnt are looked at.
                    if (!readLine.contains("vfat") && !readLine.contains("/mnt")) {
                        continue
                    }
                    // Fields are space separated. The first token is skipped, the second is the
                    // mount point, the third is skipped, and the fourth is the option list. For
                    // example, "/dev/block/vold/x /mnt/ext vfat ro,nosuid" gives mount point
                    // /mnt/ext with read-only true.
                    val stringTokenizer = StringTokenizer(readLine, " ")
                    stringTokenizer.nextToken()
                    val nextToken = stringTokenizer.nextToken()
                    if (hashSet.contains(nextToken)) {
                        continue
                    }
                    stringTokenizer.nextToken()
                    // The option list is split on commas and needs an exact "ro" entry, so an
                    // option such as "rw" or one that merely contains ro as a substring does not
                    // count.
                    val readOnly = stringTokenizer.nextToken().split(",").contains("ro")
                    // The primary storage path is only marked as seen, because it is already in
                    // the result.
                    if (nextToken == absoluteExternalPath) {
                        hashSet.add(absoluteExternalPath)
                        continue
                    }
                    // Keeps only vold block devices and excludes secure, asec, obb, device-mapper
                    // and tmpfs mounts.
                    if (readLine.contains("/dev/block/vold") && !readLine.contains("/mnt/secure")
                        && !readLine.contains("/mnt/asec") && !readLine.contains("/mnt/obb")
                        && !readLine.contains("/dev/mapper") && !readLine.contains("tmpfs")
                    ) {
                        hashSet.add(nextToken)
                        // The mount point has to exist. num counts the accepted vold mounts from 1
                        // in file order and only advances when a volume is added.
                        if (File(nextToken + File.separator).exists()) {
                            arrayList2.add(
                                StorageVolume(
                                    num,
                                    nextToken,
                                    false,
                                    readOnly
                                )
                            )
                            num++
                        }
                    }
                }
            } catch (e5: FileNotFoundException) {
                e5.printStackTrace()
            } catch (e6: IOException) {
                e6.printStackTrace()
            } finally {
                try {
                    bufferedReader?.close()
                } catch (ignored: IOException) {
                }
            }
            // The vold volumes follow the primary volume, in the order they were found.
            arrayList.addAll(arrayList2)
            // hashSet2 collects writable directories to append at the end; hashSet3 holds
            // candidate directories named by environment variables.
            val hashSet2: HashSet<File> = HashSet<File>()
            val hashSet3: HashSet<File> = HashSet<File>()
            val str2: String? = System.getenv("EXTERNAL_STORAGE")
            if (str2 != null) {
                // A separator is appended, but java.io.File drops a trailing separator when it
                // normalizes the path, so "/sdcard" and "/sdcard/" end up as equal File keys in
                // the set.
                hashSet3.add(File(str2 + File.separator))
            }
            val str3: String? = System.getenv("SECONDARY_STORAGE")
            if (str3 != null) {
                // SECONDARY_STORAGE can name several directories joined by the platform path
                // separator; each one becomes a candidate.
                for (str4 in Pattern.compile(File.pathSeparator).split(str3)) {
                    hashSet3.add(File(str4 + File.separator))
                }
            }
            for (file in hashSet3) {
                // A candidate is kept only if a probe file can actually be written into it.
                if (isWritableDirectory(file)) {
                    hashSet2.add(file)
                }
            }
            if (Environment.getExternalStorageDirectory() != null) {
                val externalStorageDirectory2 = Environment.getExternalStorageDirectory()
                if (isWritableDirectory(externalStorageDirectory2)) {
                    hashSet2.add(externalStorageDirectory2)
                }
            }
            // hashMap maps a label to a directory. arrayList3 gathers mount points from
            // /proc/mounts and arrayList4 gathers them from vold.fstab. Both lists are seeded with
            // /mnt/sdcard so that it survives the intersection below.
            val hashMap = HashMap<String, File>()
            val arrayList3 = ArrayList<String>(10)
            val arrayList4 = ArrayList<String>(10)
            arrayList3.add("/mnt/sdcard")
            arrayList4.add("/mnt/sdcard")
            var scanner: Scanner? = null
            try {
                val file2 = File("/proc/mounts")
                if (file2.exists()) {
                    scanner = Scanner(file2)
                    while (scanner.hasNext()) {
                        val nextLine: String = scanner.nextLine()
                        // In this second read only lines starting with /dev/block/vold/ are used,
                        // and the second space-separated field is taken as the mount point. The
                        // vfat filter and the exclusions from the first pass do not apply here.
                        if (nextLine.startsWith("/dev/block/vold/")) {
                            val str5: String = Pattern.compile(" ").split(nextLine)[1]
                            if (str5 != "/mnt/sdcard") {
                                arrayList3.add(str5)
                            }
                        }
                    }
                }
            } catch (e7: Exception) {
                e7.printStackTrace()
            } finally {
                try {
                    scanner?.close()
                } catch (e8: Exception) {
                }
            }
            var scanner2: Scanner? = null
            try {
                val file3 = File("/system/etc/vold.fstab")
                if (file3.exists()) {
                    scanner2 = Scanner(file3)
                    while (scanner2.hasNext()) {
                        val nextLine2: String = scanner2.nextLine()
                        // In dev_mount lines the third space-separated field is the mount point.
                        // Anything from the first colon onward is cut off, so "/mnt/ext:opt"
                        // becomes "/mnt/ext".
                        if (nextLine2.startsWith("dev_mount")) {
                            var str6: String = Pattern.compile(" ").split(nextLine2)[2]
                            if (str6.contains(":")) {
                                str6 = str6.substring(0, str6.indexOf(":"))
                            }
                            if (str6 != "/mnt/sdcard") {
                                arrayList4.add(str6)
                            }
                        }
                    }
                }
            } catch (e9: Exception) {
                e9.printStackTrace()
            } finally {
                try {
                    scanner2?.close()
                } catch (e10: Exception) {
                }
            }
            // Keeps only the /proc/mounts entries that vold.fstab also lists. After removeAt the
            // index steps back so that the element shifted into its slot is tested next. Example:
            // in [a, b, c] with b missing, b is removed at index 1, i2 goes to 0 and then back to
            // 1, and c is tested.
            run {
                var i2: Int = 0
                while (i2 < arrayList3.size) {
                    if (!arrayList4.contains(arrayList3.get(i2))) {
                        arrayList3.removeAt(i2)
                        i2 += -1
                    }
                    i2 += 1
                }
            }
            // The fstab list is only needed for the intersection above.
            arrayList4.clear()
            // Holds the content fingerprints already seen, so a directory whose listing matches an
            // earlier one is not labelled again.
            val arrayList5 = ArrayList<String>(10)
            for (str7 in arrayList3) {
                val file4 = File(str7)
                // canWrite is only a permission check; the real write probe happens later, when
                // the directories are added to hashSet2.
                if (file4.exists() && file4.isDirectory && file4.canWrite()) {
                    val listFiles = file4.listFiles()
                    // Fingerprint of the directory contents, used to skip duplicate mounts.
                    val sb: StringBuilder = StringBuilder("[")
                    // listFiles returns null on an I/O error. The fingerprint is then "[]", the
                    // same as for an empty directory, so such directories count as duplicates of
                    // each other.
                    if (listFiles != null) {
                        for (file in listFiles) {
                            // Each entry adds the hash of its name and its length, in listing
                            // order.
                            sb.append(file.name.hashCode())
                            sb.append(":")
                            sb.append(file.length())
                            sb.append(", ")
                        }
                    }
                    sb.append("]")
                    if (!arrayList5.contains(sb.toString())) {
                        // The label depends on the map size at insertion: the first directory is
                        // "sdCard", the second "externalSdCard", and after that come "sdCard_2",
                        // "sdCard_3" and so on.
                        var str8: String = "sdCard_" + hashMap.size
                        if (hashMap.size == 0) {
                            str8 = "sdCard"
                        } else if (hashMap.size == 1) {
                            str8 = "externalSdCard"
                        }
                        arrayList5.add(sb.toString())
                        hashMap.put(str8, file4)
                    }
                }
            }
            // The labelled directories join hashSet2 only if the write probe passes.
            for (file5 in hashMap.values) {
                if (isWritableDirectory(file5)) {
                    hashSet2.add(file5)
                }
            }
            // Each writable directory is appended with id -1 unless a volume with the same path
            // string is already listed. The labelled continue moves on to the next directory as
            // soon as a match is found.
            volumes@ for (file6 in hashSet2) {
                for (storageVolume in arrayList) {
                    if (storageVolume.path == file6.absolutePath) {
                        continue@volumes
                    }
                }
                arrayList.add(StorageVolume(-1, file6.absolutePath, false, false))
            }
            return arrayList
        }


        // Synchronized on the companion so that the cache check and the update happen as one step.
        // A null context fails the !! assertion. The cached flag is reused only for the identical
        // application context.
        @JvmStatic
        @Synchronized
        fun isInstantApp2(context: Context?): Boolean {
            val applicationContext = context!!.applicationContext
            val context2 = cachedContext
            if (context2 != null) {
                val instantApp = cachedInstantApp
                if (instantApp != null && context2 === applicationContext) {
                    return instantApp
                }
            }
            // The flag is cleared before the query, so if isInstantApp throws, no flag for the old
            // context is left behind and the next call queries again.
            cachedInstantApp = null
            val isInstantApp = applicationContext.packageManager.isInstantApp
            cachedInstantApp = isInstantApp
            cachedContext = applicationContext
            return isInstantApp
        }

        // Compares Character.getType against seven fixed category codes; any other category gives
        // false.
        @JvmStatic
        fun isPunctuationType(codePoint: Int): Boolean {
            val type: Int = Character.getType(codePoint)
            return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
        }



        // Probes the directory by writing a temporary file into it.
        @JvmStatic
        fun isWritableDirectory(file: File): Boolean {
            // Returns true only if a file with a random UUID name can be created and written
            // inside the directory. Any Throwable, such as a missing directory or denied
            // permission, leads to false.
            var stream: FileOutputStream? = null
            try {
                val probe = File(file.absolutePath + File.separator + UUID.randomUUID().toString())
                stream = FileOutputStream(probe)
                stream.write("hi".toByteArray())
                // The result of delete is not checked, and the stream is closed afterward, on the
                // success path below.
                probe.delete()
                Log.i("StorageUtils", file.absolutePath + " is writable")
            } catch (e: Throwable) {
                // On failure the stream is closed if it was opened, and false is returned. The
                // nested finally closes the stream even if logging throws.
                try {
                    Log.i("StorageUtils", file.absolutePath + " is NOT writable")
                } finally {
                    try {
                        stream?.close()
                    } catch (ignored: IOException) {
                    }
                }
                return false
            }
            try {
                stream?.close()
            } catch (ignored: IOException) {
            }
            return true
        }

        // The list is immutable, holds exactly one element and accepts null.
        @JvmStatic
        fun singletonListOf(obj: Any?): List<Any?> {
            val singletonList: List<Any?> = Collections.singletonList(obj)
            return singletonList
        }

        // asList wraps the vararg array without copying it; an empty call returns the shared empty
        // list.
        @JvmStatic
        fun listOfElements(vararg elements: Any?): List<Any?> {
            if (elements.size > 0) {
                return elements.asList()
            }
            return emptyList()
        }

        // The key is prefix, a dot, then key. Null parts are concatenated as the text "null", so a
        // null prefix with key "x" reads "null.x".
        @JvmStatic
        fun getPrefBoolean(preferences: SharedPreferences, prefix: String?, key: String?, defaultValue: Boolean): Boolean {
            return preferences.getBoolean(prefix + "." + key, defaultValue)
        }

        // A missing key reads as the "" default. A null from getString is also turned into "", so
        // the result is never null.
        @JvmStatic
        fun getPrefString(preferences: SharedPreferences, prefix: String?, key: String?): String {
            val string = preferences.getString(prefix + "." + key, "")
            if (string == null) {
                return ""
            }
            return string
        }

        // The alpha is scaled only when factor is below 1 and not NaN; otherwise the colour comes
        // back unchanged. For example, alpha 0.8 with factor 0.5 gives alpha 0.4, while factor 1.2
        // changes nothing.
        @JvmStatic
        fun modulateAlpha(factor: Float, color: Long): Long {
            if (!factor.isNaN() && !(factor >= 1.0f)) {
                return ColorValue.withAlpha(ColorValue.alpha(color) * factor, color)
            }
            return color
        }

        // The ArrayList constructor copies the arguments, so later changes to the list do not
        // touch the vararg array.
        @JvmStatic
        fun createArrayListCopy(vararg o: Any?): ArrayList<Any?> {
            if (o.size == 0) return ArrayList()
            return ArrayList(o.asList())
        }

        // Size 0 gives the shared empty list and size 1 a new singleton holding that element. Any
        // larger list is returned as the same instance, not copied.
        @JvmStatic
        fun optimizeReadOnlyList(list: List<Any?>): List<Any?> {
            val size = list.size
            if (size != 0) {
                if (size != 1) {
                    return list
                }
                return singletonListOf(list[0])
            }
            return emptyList()
        }


        // Writes each field under uid, a dot and a short key into the "carte_visite" preferences.
        // Text fields are trimmed, and the theme is stored by enum name so that CardTheme.valueOf
        // can parse it back. apply() queues the write in the background instead of blocking the
        // caller.
        @JvmStatic
        fun saveCardSettings(ctx: Context, uid: String, c: CardSettings) {
            ctx.getSharedPreferences("carte_visite", 0).edit().putString(uid + ".theme", c.theme.name)
                .putString(uid + ".name", c.name.trim().toString())
                .putString(uid + ".title", c.title.trim().toString())
                .putString(uid + ".company", c.company.trim().toString())
                .putString(uid + ".address", c.address.trim().toString())
                .putString(uid + ".slogan", c.slogan.trim().toString()).putBoolean(uid + ".phone", c.showPhone)
                .putBoolean(uid + ".wa", c.showWa).putBoolean(uid + ".mail", c.showMail)
                .putBoolean(uid + ".site", c.showSite).putBoolean(uid + ".photo", c.showPhoto)
                .putBoolean(uid + ".visible", c.visible).putBoolean(uid + ".count", c.showCount).apply()
        }

        // Always throws, even though it is declared to return Unit.
        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        // Always throws, like throwCountOverflow, with the index message.
        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        // Does nothing when both arguments are the same object, since Throwable.addSuppressed
        // rejects self-suppression. With an unknown API level or 19 and above it calls
        // addSuppressed directly. Otherwise it invokes the reflected method if the holder has one,
        // and if it has none the exception is not recorded.
        @JvmStatic
        fun addSuppressedCompat(e: Throwable, exception: Throwable) {
            if (e !== exception) {
                val apiVersion: Int? = ApiVersionHolder.apiVersion
                if (apiVersion == null || apiVersion >= 19) {
                    e.addSuppressed(exception)
                    return
                }
                val method = SuppressedMethodHolder.addSuppressedMethod
                if (method != null) {
                    method.invoke(e, exception)
                }
            }
        }

        // A transform, when given, decides the text. Otherwise null and CharSequence values are
        // appended directly, and null appends "null". A Char is appended as a character, so 'a'
        // adds "a", not its code. Anything else uses toString.
        @JvmStatic
        fun appendElement(sb: StringBuilder, obj: Any?, function1: ((Any?) -> CharSequence)?) {
            if (function1 != null) {
                sb.append(function1.invoke(obj))
                return
            }
            if (obj == null || obj is CharSequence) {
                sb.append(obj as CharSequence?)
                return
            }
            if (obj is Char) {
                sb.append(obj)
                return
            }
            sb.append(obj.toString())
        }

        // Builds a new mutable list the same way as createArrayListCopy, and an empty call gives
        // an empty ArrayList.
        @JvmStatic
        fun createArrayListFromArgs(vararg o: Any?): ArrayList<Any?> {
            if (o.size == 0) return ArrayList()
            return ArrayList(o.asList())
        }

        // Searches the whole list, which must be sorted ascending for compareValues, where null
        // sorts first. It returns the index of a match, or minus the insertion point minus one.
        // ushr keeps the midpoint right even if low plus high overflows. Trace for [1, 3, 5] and
        // 4: mid 1 holds 3 < 4, so low becomes 2; mid 2 holds 5 > 4, so high becomes 1; the loop
        // ends and -(2 + 1) = -3 is returned.
        @JvmStatic
        fun binarySearch(list: ArrayList<*>, comparable: Comparable<*>?): Int {
            var high = list.size
            val size = list.size
            if (high < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex (" + high + ").")
            }
            if (high > size) {
                throw IndexOutOfBoundsException("toIndex (" + high + ") is greater than size (" + size + ").")
            }
            high--
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val cmp = compareValues(list[mid] as Comparable<*>?, comparable)
                if (cmp < 0) {
                    low = mid + 1
                    continue
                }
                if (cmp <= 0) {
                    return mid
                }
                high = mid - 1
            }
            low++
            return -low
        }


        // TimeUnit.convert truncates, so converting one source unit gives 0 when the source is
        // finer than the target. In that case the method divides by the reverse factor instead.
        // Example: 2.5 seconds to milliseconds multiplies by 1000 and gives 2500.0. Example: 1500
        // milliseconds to seconds gets 0 from the first conversion, so it divides by 1000 and
        // gives 1.5.
        @JvmStatic
        fun convertDuration(d: Double, sourceUnit: UnitOfDuration, targetUnit: UnitOfDuration): Double {
            val targetTimeUnit = targetUnit.timeUnit
            val sourceTimeUnit = sourceUnit.timeUnit
            val convert: Long = targetTimeUnit.convert(1L, sourceTimeUnit)
            if (convert > 0L) {
                return d * convert
            }
            return d / sourceTimeUnit.convert(1L, targetTimeUnit)
        }

        // TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE
        // on overflow, so 1999 milliseconds in seconds is 1.
        @JvmStatic
        fun convertLongUnits(j: Long, sourceUnit: UnitOfDuration, targetUnit: UnitOfDuration): Long {
            return targetUnit.timeUnit.convert(j, sourceUnit.timeUnit)
        }

        // Gives the same result as convertLongUnits for the same arguments.
        @JvmStatic
        fun convertLongUnitsAlt(j: Long, sourceUnit: UnitOfDuration, targetUnit: UnitOfDuration): Long {
            return targetUnit.timeUnit.convert(j, sourceUnit.timeUnit)
        }



        // Caps the width bounds so that they still fit next to the given height bounds.
        @JvmStatic
        fun fitPrioritizingHeight(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // The width limit starts at 262142 and shrinks as the chosen height grows. Heights
            // below 8191 keep it, heights up to 32766 give 65534, heights up to 65534 give 32766,
            // and larger heights give 8190. Example: maxHeight 40000 gives widthLimit 32766, so
            // minWidth 50000 is capped to 32766.
            var widthLimit = 262142
            val cappedMinHeight = Math.min(minHeight, 262142)
            val cappedMaxHeight: Int
            // Int.MAX_VALUE marks an unbounded maximum and is kept as is. In that case the height
            // used for the limit falls back to the capped minimum.
            if (maxHeight == Int.MAX_VALUE) {
                cappedMaxHeight = Int.MAX_VALUE
            } else {
                cappedMaxHeight = Math.min(maxHeight, 262142)
            }
            val heightSize: Int
            if (cappedMaxHeight == Int.MAX_VALUE) {
                heightSize = cappedMinHeight
            } else {
                heightSize = cappedMaxHeight
            }
            if (heightSize >= 8191) {
                if (heightSize < 32767) {
                    widthLimit = 65534
                } else if (heightSize < 65535) {
                    widthLimit = 32766
                } else {
                    if (heightSize >= 262143) {
                        ConstraintPacker.reportInvalidSize(heightSize)
                        throw WhenError(6)
                    }
                    widthLimit = 8190
                }
            }
            // An unbounded maximum width stays unbounded; otherwise both width bounds are cut to
            // widthLimit before packing.
            val cappedMaxWidth = if (maxWidth != Int.MAX_VALUE) Math.min(widthLimit, maxWidth) else Int.MAX_VALUE
            return ConstraintPacker.pack(Math.min(widthLimit, minWidth), cappedMaxWidth, cappedMinHeight, cappedMaxHeight)
        }

        // Caps the height bounds so that they still fit next to the given width bounds.
        @JvmStatic
        fun fitPrioritizingWidth(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // Mirrors fitPrioritizingHeight with the axes swapped. Example: maxWidth 10000 gives
            // heightLimit 65534, and minHeight 70000 becomes 65534.
            var heightLimit = 262142
            val cappedMinWidth = Math.min(minWidth, 262142)
            val cappedMaxWidth: Int
            if (maxWidth == Int.MAX_VALUE) {
                cappedMaxWidth = Int.MAX_VALUE
            } else {
                cappedMaxWidth = Math.min(maxWidth, 262142)
            }
            val widthSize: Int
            if (cappedMaxWidth == Int.MAX_VALUE) {
                widthSize = cappedMinWidth
            } else {
                widthSize = cappedMaxWidth
            }
            if (widthSize >= 8191) {
                if (widthSize < 32767) {
                    heightLimit = 65534
                } else if (widthSize < 65535) {
                    heightLimit = 32766
                } else {
                    if (widthSize >= 262143) {
                        ConstraintPacker.reportInvalidSize(widthSize)
                        throw WhenError(6)
                    }
                    heightLimit = 8190
                }
            }
            // An unbounded maximum height stays unbounded; otherwise both height bounds are cut to
            // heightLimit.
            val cappedMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
            return ConstraintPacker.pack(cappedMinWidth, cappedMaxWidth, Math.min(heightLimit, minHeight), cappedMaxHeight)
        }

        // A null map gives the defaults: theme NUIT, empty texts, phone, wa, mail, photo and count
        // shown, site hidden, and visible false. A missing or unknown theme makes valueOf throw,
        // which runCatching turns into NUIT, since readString gives "" for a missing key.
        @JvmStatic
        fun readCardSettings(map: Map<String, Any?>?): CardSettings {
            if (map == null) {
                return CardSettings(CardTheme.NUIT, "", "", "", "", "", true, true, true, false, true, false, true)
            }
            val theme: CardTheme = runCatching { CardTheme.valueOf(readString(map, "theme")) }
                .getOrDefault(CardTheme.NUIT)
            val name = readString(map, "name")
            val title = readString(map, "title")
            val company = readString(map, "company")
            val address = readString(map, "address")
            val slogan = readString(map, "slogan")
            val showPhone = readBoolean("showPhone", map, true)
            val showWa = readBoolean("showWa", map, true)
            val showMail = readBoolean("showMail", map, true)
            val showSite = readBoolean("showSite", map, false)
            val showPhoto = readBoolean("showPhoto", map, true)
            val visible = readBoolean("visible", map, false)
            val showCount = readBoolean("showCount", map, true)
            return CardSettings(
                theme, name, title, company, address, slogan,
                showPhone, showWa, showMail, showSite, showPhoto, visible, showCount
            )
        }

        // Only a real Boolean counts; a value of another type, such as the string "true", falls
        // back to defaultValue.
        @JvmStatic
        fun readBoolean(key: String, map: Map<String, Any?>, defaultValue: Boolean): Boolean {
            val o = map[key]
            val b: Boolean?
            if (o is Boolean) {
                b = o
            } else {
                b = null
            }
            if (b != null) {
                return b
            }
            return defaultValue
        }

        // A value that is not a String becomes "". The text is cut to its first 80 characters, so
        // a 100-character name keeps 80.
        @JvmStatic
        fun readString(map: Map<String, Any?>, key: String): String {
            val o = map[key]
            val s1: String?
            if (o is String) {
                s1 = o
            } else {
                s1 = null
            }
            return (if (s1 == null) "" else s1).take(80)
        }

        // Walks the baseContext chain through ContextWrapper layers. It throws as soon as it
        // reaches a context that is not a wrapper, or null, without having met an Application.
        @JvmStatic
        fun findApplication(context: Context): Application {
            if (context is Application) {
                return context
            }
            var context1: Context? = context
            while (context1 is ContextWrapper) {
                context1 = context1.baseContext
                if (context1 is Application) {
                    return context1
                }
            }
            throw IllegalStateException("Could not find an Application in the given context: " + context)
        }

        // Builds a 24 by 24 icon from three filled paths in the same colour. The first two are
        // explicit node lists that share the CloseNode.INSTANCE, and the third is drawn with the
        // PathSteps builder and contains two subpaths.
        @JvmStatic
        fun getArchitectureIcon(): ImageVector? {
            val imageVector: ImageVector? = architectureIcon
            if (imageVector != null) {
                return imageVector
            }
            val builder: ImageVectorBuilder =
                ImageVectorBuilder("Outlined.Architecture", 24.0f, 24.0f, 24.0f, 24.0f)
            val defaultFillType = VectorDefaults.defaultFillType
            val color = ColorValue.DEFAULT_COLOR
            val fill = SolidFill(color)
            val nodes = ArrayList<Any>(32)
            nodes.add(MoveToNode(6.36f, 18.78f))
            nodes.add(ActionModeWrapper(6.61f, 21.0f))
            nodes.add(FeedHeaderContent(1.62f, -1.54f))
            nodes.add(FeedHeaderContent(2.77f, -7.6f))
            nodes.add(RelativeCurveNode(-0.68f, -0.17f, -1.28f, -0.51f, -1.77f, -0.98f))
            nodes.add(ActionModeWrapper(6.36f, 18.78f))
            val close = CloseNode.INSTANCE
            nodes.add(close)
            ImageVectorBuilder.addPath(builder, nodes, 0, fill)
            val fill2 = SolidFill(color)
            val nodes2 = ArrayList<Any>(32)
            nodes2.add(MoveToNode(14.77f, 10.88f))
            nodes2.add(RelativeCurveNode(-0.49f, 0.47f, -1.1f, 0.81f, -1.77f, 0.98f))
            nodes2.add(FeedHeaderContent(2.77f, 7.6f))
            nodes2.add(ActionModeWrapper(17.39f, 21.0f))
            nodes2.add(FeedHeaderContent(0.26f, -2.22f))
            nodes2.add(ActionModeWrapper(14.77f, 10.88f))
            nodes2.add(close)
            ImageVectorBuilder.addPath(builder, nodes2, 0, fill2)
            val fill3 = SolidFill(color)
            val path = PathSteps.startPath(15.0f, 8.0f)
            path.curveToRelative(0.0f, -1.3f, -0.84f, -2.4f, -2.0f, -2.82f)
            path.verticalLineTo(3.0f)
            path.horizontalLineToRelative(-2.0f)
            path.verticalLineToRelative(2.18f)
            path.curveTo(9.84f, 5.6f, 9.0f, 6.7f, 9.0f, 8.0f)
            path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
            path.reflectiveCurveTo(15.0f, 9.66f, 15.0f, 8.0f)
            path.close()
            path.moveTo(12.0f, 9.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f)
            path.curveTo(13.0f, 8.55f, 12.55f, 9.0f, 12.0f, 9.0f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill3)
            val icon = builder.build()
            architectureIcon = icon
            return icon
        }

        // From API 29, with a context given, only the app's own directories are considered;
        // without a context the system scan is used. On older versions the system scan is used,
        // plus any app volume that removeAll, by StorageVolume equality, finds not already
        // present. A candidate must not be read-only and must pass the write probe, and it wins
        // only with strictly more free space, so ties keep the earlier entry. The result is null
        // when nothing qualifies.
        @JvmStatic
        fun findBestStorageVolume(context: Context?): StorageVolume? {
            val list: List<StorageVolume>
            if (Build.VERSION.SDK_INT >= 29) {
                if (context != null) {
                    list = collectAppStorageVolumes(context)
                } else {
                    list = collectStorageVolumes()
                }
            } else {
                val systemVolumes = collectStorageVolumes()
                if (context != null) {
                    val appVolumes = collectAppStorageVolumes(context)
                    appVolumes.removeAll(systemVolumes)
                    systemVolumes.addAll(appVolumes)
                }
                list = systemVolumes
            }
            var best: StorageVolume? = null
            for (index in 0 until list.size) {
                val candidate = list[index]
                if (!candidate.readOnly && isWritableDirectory(File(candidate.path))
                    && (best == null || best.freeSpace < candidate.freeSpace)
                ) {
                    best = candidate
                }
            }
            return best
        }

        // Builds a single filled path with two closed subparts, the second started by
        // closeAndStartWithRelativeLine. Unlike the other getters, the return type here is
        // non-null.
        @JvmStatic
        fun getBuildIcon(): ImageVector {
            val imageVector: ImageVector? = buildIcon
            if (imageVector != null) {
                return imageVector
            }
            val builder: ImageVectorBuilder =
                ImageVectorBuilder("Outlined.Build", 24.0f, 24.0f, 24.0f, 24.0f)
            val defaultFillType = VectorDefaults.defaultFillType
            val fill = SolidFill(ColorValue.DEFAULT_COLOR)
            val path = PathSteps.startPathWithRelativeLine(22.61f, 18.99f, -9.08f, -9.08f)
            path.curveToRelative(0.93f, -2.34f, 0.45f, -5.1f, -1.44f, -7.0f)
            path.curveTo(9.79f, 0.61f, 6.21f, 0.4f, 3.66f, 2.26f)
            path.lineTo(7.5f, 6.11f)
            path.lineTo(6.08f, 7.52f)
            path.lineTo(2.25f, 3.69f)
            path.curveTo(0.39f, 6.23f, 0.6f, 9.82f, 2.9f, 12.11f)
            path.curveToRelative(1.86f, 1.86f, 4.57f, 2.35f, 6.89f, 1.48f)
            path.lineToRelative(9.11f, 9.11f)
            path.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            path.lineToRelative(2.3f, -2.3f)
            path.curveToRelative(0.4f, -0.38f, 0.4f, -1.01f, 0.0f, -1.41f)
            PathSteps.closeAndStartWithRelativeLine(path, 19.61f, 20.59f, -9.46f, -9.46f)
            path.curveToRelative(-0.61f, 0.45f, -1.29f, 0.72f, -2.0f, 0.82f)
            path.curveToRelative(-1.36f, 0.2f, -2.79f, -0.21f, -3.83f, -1.25f)
            path.curveTo(3.37f, 9.76f, 2.93f, 8.5f, 3.0f, 7.26f)
            path.lineToRelative(3.09f, 3.09f)
            path.lineToRelative(4.24f, -4.24f)
            path.lineToRelative(-3.09f, -3.09f)
            path.curveToRelative(1.24f, -0.07f, 2.49f, 0.37f, 3.44f, 1.31f)
            path.curveToRelative(1.08f, 1.08f, 1.49f, 2.57f, 1.24f, 3.96f)
            path.curveToRelative(-0.12f, 0.71f, -0.42f, 1.37f, -0.88f, 1.96f)
            PathSteps.relativeLinesAndClose(path, 9.45f, 9.45f, -0.88f, 0.89f)
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
            val icon = builder.build()
            buildIcon = icon
            return icon
        }

        // Builds five separately added paths with the same fill colour, each one started or
        // finished through PathSteps helpers.
        @JvmStatic
        fun getCelebrationIcon(): ImageVector? {
            val imageVector: ImageVector? = celebrationIcon
            if (imageVector != null) {
                return imageVector
            }
            val builder: ImageVectorBuilder =
                ImageVectorBuilder("Outlined.Celebration", 24.0f, 24.0f, 24.0f, 24.0f)
            val defaultFillType = VectorDefaults.defaultFillType
            val color = ColorValue.DEFAULT_COLOR
            val fill = SolidFill(color)
            val path = PathSteps.startPathWithRelativeLine(2.0f, 22.0f, 14.0f, -5.0f)
            PathSteps.linesAndClose(path, 7.0f, 8.0f, 2.0f, 22.0f)
            path.moveTo(12.35f, 16.18f)
            path.lineTo(5.3f, 18.7f)
            PathSteps.relativeLineThenLineAndClose(path, 2.52f, -7.05f, 12.35f, 16.18f)
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
            val fill2 = SolidFill(color)
            val path2 = PathSteps.startPathWithRelativeLine(14.53f, 12.53f, 5.59f, -5.59f)
            path2.curveToRelative(0.49f, -0.49f, 1.28f, -0.49f, 1.77f, 0.0f)
            path2.lineToRelative(0.59f, 0.59f)
            path2.lineToRelative(1.06f, -1.06f)
            path2.lineToRelative(-0.59f, -0.59f)
            path2.curveToRelative(-1.07f, -1.07f, -2.82f, -1.07f, -3.89f, 0.0f)
            PathSteps.relativeLineThenLineAndClose(path2, -5.59f, 5.59f, 14.53f, 12.53f)
            ImageVectorBuilder.addPath(builder, path2.nodes, 0, fill2)
            val fill3 = SolidFill(color)
            val path3 = PathSteps.startPathWithLine(10.06f, 6.88f, 9.47f, 7.47f)
            path3.lineToRelative(1.06f, 1.06f)
            path3.lineToRelative(0.59f, -0.59f)
            path3.curveToRelative(1.07f, -1.07f, 1.07f, -2.82f, 0.0f, -3.89f)
            path3.lineToRelative(-0.59f, -0.59f)
            path3.lineTo(9.47f, 4.53f)
            path3.lineToRelative(0.59f, 0.59f)
            path3.curveTo(10.54f, 5.6f, 10.54f, 6.4f, 10.06f, 6.88f)
            path3.close()
            ImageVectorBuilder.addPath(builder, path3.nodes, 0, fill3)
            val fill4 = SolidFill(color)
            val path4 = PathSteps.startPathWithRelativeLine(17.06f, 11.88f, -1.59f, 1.59f)
            path4.lineToRelative(1.06f, 1.06f)
            path4.lineToRelative(1.59f, -1.59f)
            path4.curveToRelative(0.49f, -0.49f, 1.28f, -0.49f, 1.77f, 0.0f)
            path4.lineToRelative(1.61f, 1.61f)
            path4.lineToRelative(1.06f, -1.06f)
            path4.lineToRelative(-1.61f, -1.61f)
            path4.curveTo(19.87f, 10.81f, 18.13f, 10.81f, 17.06f, 11.88f)
            path4.close()
            ImageVectorBuilder.addPath(builder, path4.nodes, 0, fill4)
            val fill5 = SolidFill(color)
            val path5 = PathSteps.startPathWithRelativeLine(15.06f, 5.88f, -3.59f, 3.59f)
            path5.lineToRelative(1.06f, 1.06f)
            path5.lineToRelative(3.59f, -3.59f)
            path5.curveToRelative(1.07f, -1.07f, 1.07f, -2.82f, 0.0f, -3.89f)
            path5.lineToRelative(-1.59f, -1.59f)
            path5.lineToRelative(-1.06f, 1.06f)
            path5.lineToRelative(1.59f, 1.59f)
            path5.curveTo(15.54f, 4.6f, 15.54f, 5.4f, 15.06f, 5.88f)
            path5.close()
            ImageVectorBuilder.addPath(builder, path5.nodes, 0, fill5)
            val icon = builder.build()
            celebrationIcon = icon
            return icon
        }

        // Builds one filled path made of three closed subparts, joined through
        // closeAndStartWithLine and relativeLineThenLineAndClose.
        @JvmStatic
        fun getCloudOffIcon(): ImageVector? {
            val imageVector: ImageVector? = cloudOffIcon
            if (imageVector != null) {
                return imageVector
            }
            val builder: ImageVectorBuilder =
                ImageVectorBuilder("Outlined.CloudOff", 24.0f, 24.0f, 24.0f, 24.0f)
            val defaultFillType = VectorDefaults.defaultFillType
            val fill = SolidFill(ColorValue.DEFAULT_COLOR)
            val path = PathSteps.startPath(24.0f, 15.0f)
            path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f)
            path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f)
            path.curveToRelative(-1.33f, 0.0f, -2.57f, 0.36f, -3.65f, 0.97f)
            path.lineToRelative(1.49f, 1.49f)
            path.curveTo(10.51f, 6.17f, 11.23f, 6.0f, 12.0f, 6.0f)
            path.curveToRelative(3.04f, 0.0f, 5.5f, 2.46f, 5.5f, 5.5f)
            path.verticalLineToRelative(0.5f)
            path.horizontalLineTo(19.0f)
            path.curveToRelative(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f)
            path.curveToRelative(0.0f, 0.99f, -0.48f, 1.85f, -1.21f, 2.4f)
            path.lineToRelative(1.41f, 1.41f)
            path.curveToRelative(1.09f, -0.92f, 1.8f, -2.27f, 1.8f, -3.81f)
            PathSteps.closeAndStartWithLine(path, 4.41f, 3.86f, 3.0f, 5.27f)
            path.lineToRelative(2.77f, 2.77f)
            path.horizontalLineToRelative(-0.42f)
            path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f)
            path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f)
            path.horizontalLineToRelative(11.73f)
            path.lineToRelative(2.0f, 2.0f)
            PathSteps.relativeLineThenLineAndClose(path, 1.41f, -1.41f, 4.41f, 3.86f)
            path.moveTo(6.0f, 18.0f)
            path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f)
            path.reflectiveCurveToRelative(1.79f, -4.0f, 4.0f, -4.0f)
            path.horizontalLineToRelative(1.73f)
            path.lineToRelative(8.0f, 8.0f)
            path.horizontalLineTo(6.0f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
            val icon = builder.build()
            cloudOffIcon = icon
            return icon
        }

        // Draws with an IconPathBuilder created directly instead of through PathSteps. It produces
        // three closed subparts that all go into one path.
        @JvmStatic
        fun getDevicesIcon(): ImageVector? {
            val imageVector: ImageVector? = devicesIcon
            if (imageVector != null) {
                return imageVector
            }
            val builder: ImageVectorBuilder =
                ImageVectorBuilder("Outlined.Devices", 24.0f, 24.0f, 24.0f, 24.0f)
            val defaultFillType = VectorDefaults.defaultFillType
            val fill = SolidFill(ColorValue.DEFAULT_COLOR)
            val path = IconPathBuilder(1)
            path.moveTo(4.0f, 6.0f)
            path.horizontalLineToRelative(18.0f)
            path.lineTo(22.0f, 4.0f)
            path.lineTo(4.0f, 4.0f)
            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(11.0f)
            path.lineTo(0.0f, 17.0f)
            path.verticalLineToRelative(3.0f)
            path.horizontalLineToRelative(14.0f)
            path.verticalLineToRelative(-3.0f)
            path.lineTo(4.0f, 17.0f)
            PathSteps.lineToCloseAndMoveTo(path, 4.0f, 6.0f, 23.0f, 8.0f)
            path.horizontalLineToRelative(-6.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.verticalLineToRelative(10.0f)
            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.horizontalLineToRelative(6.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.lineTo(24.0f, 9.0f)
            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            path.close()
            path.moveTo(22.0f, 17.0f)
            path.horizontalLineToRelative(-4.0f)
            path.verticalLineToRelative(-7.0f)
            path.horizontalLineToRelative(4.0f)
            path.verticalLineToRelative(7.0f)
            path.close()
            ImageVectorBuilder.addPath(builder, path.nodes, 0, fill)
            val icon = builder.build()
            devicesIcon = icon
            return icon
        }

        // An empty collection gives the empty range 0..-1; size 3 gives 0..2.
        @JvmStatic
        fun indicesOf(collection: Collection<*>): IntRange {
            return IntRange(0, collection.size - 1)
        }

        /** [listOfElements] with the element type kept, as RatingSubmitCoroutine and SearchSuspendLambda call it. */
        @JvmStatic
        fun <T> listOfArgs(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyList()

        /** [addSuppressedCompat] under the name that the modifiers' DispatchLambda calls. */
        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) = addSuppressedCompat(e, exception)

        /** The "Vues" icon of the stats screen: material-icons-extended's Outlined.Visibility. */
        @JvmStatic
        fun getVisibilityIcon(): ImageVector = androidx.compose.material.icons.Icons.Outlined.Visibility
    }
}
