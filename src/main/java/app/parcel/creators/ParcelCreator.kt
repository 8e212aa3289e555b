/*
 * Rebuilds one of thirty object types from a parcel and allocates typed arrays for the same types,
 * with the kind fixed at construction choosing the type. Every kind except 12 reads the
 * safe-parcel layout. SafeParcelReader.validateObjectHeader yields an end position, and a loop
 * reads one header int per field and dispatches on its id to a typed SafeParcelReader reader or to
 * skipUnknownField. ensureAtEnd then receives that end before the constructor runs. Fields that
 * never appear keep the defaults declared before the loop. Kind 12 instead reads raw values: a
 * string, a count and that many key/value string pairs.
 */
package app.parcel.creators

import android.accounts.Account
import android.app.PendingIntent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.WorkSource
import app.parcel.creators.indexed.IndexedItem
import app.parcel.creators.indexed.IndexedList
import app.parcel.creators.indexed.IndexedName
import app.parcel.creators.indexed.IndexedRecord
import app.parcel.creators.location.LocationConfig
import app.parcel.creators.location.LocationFlags
import app.parcel.creators.location.LocationRequestBatch
import app.parcel.creators.location.LocationSettings
import app.parcel.creators.location.LocationStatusResult
import app.parcel.creators.location.LocationWindow
import app.parcel.creators.safeparcel.SafeParcelReader
import app.parcel.creators.signin.SignInStatus
import app.parcel.creators.stringmap.StringMapHolder
import app.parcel.creators.tasks.PendingAction
import app.parcel.creators.tasks.ScheduledTask
import app.parcel.creators.tasks.TaskConfig
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.SignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.firebase_auth_api.s0
import com.google.android.gms.internal.firebase_auth_api.t0
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.util.ArrayList
import java.util.LinkedHashMap
import session.SessionInfo

/**
 * Shared implementation of the parcel creators; [kind] selects the type that is read and created.
 * The field id of each safe-parcel field is the low 16 bits of its header.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    /**
     * Reads one object of the kind's type from the current parcel position and returns it; every
     * branch returns a constructed object, so the result is never null despite the Any? creator
     * type. Each branch declares its locals with the defaults used for absent fields, fills them
     * while reading, and only then calls the constructor. Adding a field means adding a local, a
     * branch for its id, and an argument in the position the constructor expects, which often
     * differs from id order.
     */
    @Suppress("UNCHECKED_CAST", "ComplexCondition", "CyclomaticComplexMethod", "LongParameterList")
    override fun createFromParcel(parcel: Parcel): Any {
        // Because kind is a val, every call on one instance takes the same branch; any kind
        // outside 0 to 28, negatives included, falls to the final else branch.
        return when (kind) {
            // Kind 0 reads three strings with ids 1 to 3 and passes them to TokenBundle in id
            // order; each absent id leaves null.
            0 -> {
                var field1: String? = null
                var field2: String? = null
                var field3: String? = null
                // The returned value is the position where this object's fields stop, and the loop
                // runs only while the position is below it, so fields belonging to whatever
                // follows in the parcel are not read here.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    // Each field begins with one header int. The branch chosen by its id must then
                    // consume the field's payload, otherwise those payload bytes would be taken as
                    // the next header on the following pass.
                    val header = parcel.readInt()
                    // Ids without a branch of their own, such as 4 and above here, are handed with
                    // their header to skipUnknownField instead of ending the loop.
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // The loop can exit with the position past end when the last payload overruns it;
                // this call is given end so the final position can be compared with it before the
                // object is built.
                SafeParcelReader.ensureAtEnd(parcel, end)
                // A field id that occurs twice keeps the value from its last occurrence, since
                // each branch simply reassigns its local.
                TokenBundle(field1, field2, field3)
            }
            // Kind 1 reads ids 1, 2, 4, 5 and 6; id 3 has no branch and goes to skipUnknownField
            // if present.
            1 -> {
                var field1: String? = null
                var field2: String? = null
                var field4: String? = null
                var field6: String? = null
                var field5 = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.createString(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0006' -> field6 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments are not in id order: the boolean from id 5 is passed last, after the
                // string from id 6, so the call is ProfileInfo(id1, id2, id4, id6, id5).
                ProfileInfo(field1, field2, field4, field6, field5)
            }
            // Kind 2 reads three strings and one long; the long with id 3 stays 0 when absent.
            2 -> {
                var field1: String? = null
                var field2: String? = null
                var field4: String? = null
                var field3 = 0L
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readLong(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The long from id 3 is passed last, after the string from id 4, so for ids 1="a",
                // 2="b", 3=7, 4="c" the call is TimedToken("a", "b", "c", 7).
                TimedToken(field1, field2, field4, field3)
            }
            // Kind 3 reads a single string with id 1; an object with no fields gives
            // SingleValue(null).
            3 -> {
                var field1: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SingleValue(field1)
            }
            // Kind 4 reads two strings, a long and a nested s0 with id 4 built through s0.CREATOR;
            // when id 4 is absent the nested value stays null.
            4 -> {
                var field1: String? = null
                var field2: String? = null
                var field3 = 0L
                var field4: s0? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readLong(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.createParcelable(parcel, header, s0.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Unlike kinds 1 and 2, this constructor takes the fields in id order.
                TimedCredential(field1, field2, field3, field4)
            }
            // Kind 5 reads two strings with ids 1 and 2 and passes them in id order; either one is
            // null when absent.
            5 -> {
                var field1: String? = null
                var field2: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                PairValue(field1, field2)
            }
            // Kind 6 reads seven fields, all strings except id 4, which is a nested t0 read
            // through t0.CREATOR; every default is null.
            6 -> {
                var field1: String? = null
                var field2: String? = null
                var field3: String? = null
                var field4: t0? = null
                var field5: String? = null
                var field6: String? = null
                var field7: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.createString(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.createParcelable(parcel, header, t0.CREATOR)
                        '\u0005' -> field5 = SafeParcelReader.createString(parcel, header)
                        '\u0006' -> field6 = SafeParcelReader.createString(parcel, header)
                        '\u0007' -> field7 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The seven arguments follow id order 1 through 7.
                FullProfile(field1, field2, field3, field4, field5, field6, field7)
            }
            // Kind 7 reads four strings with ids 1 to 4 and a boolean with id 5 that stays false
            // when absent.
            7 -> {
                var field1: String? = null
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5 = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.createString(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.createString(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ProfileWithFlag(field1, field2, field3, field4, field5)
            }
            // Kind 8 has the same layout as kind 3, one string with id 1, but builds ValueHolder
            // instead of SingleValue.
            8 -> {
                var field1: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ValueHolder(field1)
            }
            // Kind 9 reads ids 2 to 12 into GoogleSignInAccount. There is no branch for id 1, so a
            // field with that id is skipped rather than read. Id 6 is a Uri read through
            // Uri.CREATOR, and the long with id 8 defaults to 0.
            9 -> {
                var field2: String? = null
                var field3: String? = null
                var field4: String? = null
                var field5: String? = null
                var field6: Uri? = null
                var field7: String? = null
                var field8 = 0L
                var field9: String? = null
                // Id 10 is a list of Scope built element by element with Scope.CREATOR; when
                // absent it stays null, not an empty list.
                var field10: ArrayList<Scope>? = null
                var field11: String? = null
                var field12: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.createString(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.createString(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.createString(parcel, header)
                        '\u0006' -> field6 = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR)
                        '\u0007' -> field7 = SafeParcelReader.createString(parcel, header)
                        '\u0008' -> field8 = SafeParcelReader.readLong(parcel, header)
                        '\u0009' -> field9 = SafeParcelReader.createString(parcel, header)
                        '\u000a' -> field10 = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR)
                        '\u000b' -> field11 = SafeParcelReader.createString(parcel, header)
                        '\u000c' -> field12 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The eleven arguments run in id order from 2 to 12.
                GoogleSignInAccount(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12)
            }
            // Kind 10 reads ids 1 to 10: an int, a Scope list, an Account, three booleans, two
            // strings, a SignInStatus list and a final string.
            10 -> {
                var field2: ArrayList<Scope>? = null
                var field3: Account? = null
                // Id 9 is a list of SignInStatus whose elements are read through
                // SignInStatus.CREATOR.
                var field9: ArrayList<SignInStatus>? = null
                var field1 = 0
                var field4 = false
                var field5 = false
                var field6 = false
                var field7: String? = null
                var field8: String? = null
                var field10: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR)
                        '\u0003' -> field3 = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR)
                        '\u0004' -> field4 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0006' -> field6 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0007' -> field7 = SafeParcelReader.createString(parcel, header)
                        '\u0008' -> field8 = SafeParcelReader.createString(parcel, header)
                        '\u0009' -> field9 = SafeParcelReader.createTypedList(parcel, header, SignInStatus.CREATOR)
                        '\u000a' -> field10 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // All fields go in id order. The exception is id 9, which is passed through
                // GoogleSignInOptions.l before reaching the constructor, though it still takes the
                // ninth position.
                GoogleSignInOptions(field1, field2, field3, field4, field5, field6, field7, field8, GoogleSignInOptions.l(field9), field10)
            }
            // Kind 11 reads only ids 4, 7 and 8; any other id goes to skipUnknownField.
            11 -> {
                // Ids 4 and 8 start as empty strings rather than null, so an object lacking them
                // passes empty strings to SignInAccount.
                var field4: String? = ""
                // Id 7 is a nested GoogleSignInAccount, the type kind 9 builds, read through its
                // CREATOR.
                var field7: GoogleSignInAccount? = null
                var field8: String? = ""
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0004' -> field4 = SafeParcelReader.createString(parcel, header)
                        '\u0007' -> field7 = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR)
                        '\u0008' -> field8 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SignInAccount(field4, field7, field8)
            }
            // Kind 12 uses no safe-parcel header or end check. It reads a string, then an int
            // count, then count key/value string pairs, all as raw parcel values in exactly that
            // order.
            12 -> {
                // The !! throws NullPointerException if the parcel holds a null string here, and
                // the same applies to every key and value read below.
                val text = parcel.readString()!!
                val count = parcel.readInt()
                // A negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException before any pair is read; a count of zero gives an empty
                // map and reads nothing more.
                val map = LinkedHashMap<String, String>(count)
                for (i in 0 until count) {
                    // Within each pair the key is read before the value, so for count 2 the parcel
                    // must hold key, value, key, value.
                    val key = parcel.readString()!!
                    val value = parcel.readString()!!
                    // A repeated key overwrites the earlier value but keeps its first insertion
                    // position, so the map can hold fewer than count entries.
                    map[key] = value
                }
                // The map is passed first and the string read before it second, the reverse of the
                // reading order.
                StringMapHolder(map, text)
            }
            // Kind 13 reads two ints and a Bundle with ids 1 to 3; the Bundle stays null when id 3
            // is absent, and both ints stay 0.
            13 -> {
                var field1 = 0
                var field2 = 0
                var field3: Bundle? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.readInt(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.createBundle(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SignInStatus(field1, field2, field3)
            }
            // Kind 14 reads a string with id 2 and a nested GoogleSignInOptions with id 5, the
            // type kind 10 builds; ids 1, 3 and 4 have no branch and are skipped.
            14 -> {
                var field2: String? = null
                var field5: GoogleSignInOptions? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0005' -> field5 =
                            SafeParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                SignInConfiguration(field2, field5)
            }
            // Kind 15 reads a long, an int, a boolean and a nested SessionInfo with ids 1, 2, 3
            // and 5; id 4 has no branch.
            15 -> {
                var field2 = 0
                // The long with id 1 defaults to Long.MAX_VALUE, not 0, when absent.
                var field1 = Long.MAX_VALUE
                var field3 = false
                var field5: SessionInfo? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readLong(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.readInt(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0005' -> field5 =
                            SafeParcelReader.createParcelable(parcel, header, SessionInfo.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The SessionInfo from id 5 goes fourth, right after the boolean from id 3.
                LocationSettings(field1, field2, field3, field5)
            }
            // Kind 16 reads three ints, a long and, with id 5, an array of LocationWindow rather
            // than a list.
            16 -> {
                var field5: Array<LocationWindow>? = null
                var field3 = 0L
                // When absent, ids 1 and 2 stay 1, id 4 stays 1000, the long with id 3 stays 0 and
                // the array stays null.
                var field1 = 1
                var field2 = 1
                var field4 = 1000
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // Id 6 is read as a boolean only so that its bytes are consumed; the value is
                // dropped and never reaches the constructor.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.readInt(parcel, header)
                        '\u0003' -> field3 =
                            SafeParcelReader.readLong(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.readInt(parcel, header)
                        '\u0005' -> field5 =
                            SafeParcelReader.createTypedArray(parcel, header, LocationWindow.CREATOR)
                        '\u0006' -> SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The int from id 4 goes first, then ids 1, 2, 3 and 5, so ids 1=2, 2=3, 3=7, 4=9
                // give LocationAvailability(9, 2, 3, 7, array).
                LocationAvailability(field4, field1, field2, field3, field5)
            }
            // Kind 17 reads fifteen fields into LocationRequest, with ids 1 to 3, 5 to 13 and 15
            // to 17; ids 4 and 14 have no branch and are skipped.
            17 -> {
                // The work source starts as a new empty WorkSource, so when id 16 is absent the
                // constructor still receives a non-null instance.
                var workSource: WorkSource? = WorkSource()
                var field17: SessionInfo? = null
                var field9 = false
                var field12 = 0
                var field13 = 0
                var field15 = false
                // Absent fields keep these defaults: -1 for id 11, 0 for ids 7 and 8, false for
                // ids 9 and 15, Int.MAX_VALUE for id 6 and Long.MAX_VALUE for ids 5 and 10.
                var field11 = -1L
                var field7 = 0f
                var field6 = Int.MAX_VALUE
                var field5 = Long.MAX_VALUE
                var field10 = Long.MAX_VALUE
                var field8 = 0L
                // Ids 3, 2 and 1 also have non-zero defaults, so an object with no fields at all
                // still yields 600000, 3600000 and 102 for them rather than zeros.
                var field3 = 600000L
                var field2 = 3600000L
                var field1 = 102
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 =
                            SafeParcelReader.readLong(parcel, header)
                        '\u0003' -> field3 =
                            SafeParcelReader.readLong(parcel, header)
                        '\u0005' -> field5 =
                            SafeParcelReader.readLong(parcel, header)
                        '\u0006' -> field6 = SafeParcelReader.readInt(parcel, header)
                        '\u0007' -> {
                            // The float has no dedicated reader call here. The header's size is
                            // checked against 4 bytes first, and readFloat then consumes those 4
                            // bytes, leaving the position at the next header.
                            SafeParcelReader.checkFieldSize(parcel, header, 4)
                            field7 = parcel.readFloat()
                        }
                        '\u0008' -> field8 =
                            SafeParcelReader.readLong(parcel, header)
                        '\u0009' -> field9 = SafeParcelReader.readBoolean(parcel, header)
                        '\u000a' -> field10 =
                            SafeParcelReader.readLong(parcel, header)
                        '\u000b' -> field11 =
                            SafeParcelReader.readLong(parcel, header)
                        '\u000c' -> field12 = SafeParcelReader.readInt(parcel, header)
                        '\u000d' -> field13 = SafeParcelReader.readInt(parcel, header)
                        '\u000f' -> field15 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0010' -> workSource =
                            SafeParcelReader.createParcelable(parcel, header, WorkSource.CREATOR)
                        '\u0011' -> field17 =
                            SafeParcelReader.createParcelable(parcel, header, SessionInfo.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Argument order follows the constructor, not the ids: id 8 comes fourth, before
                // ids 5 and 10, and the work source precedes id 17. Since several neighbours share
                // a type, reordering these arguments would swap values without any compile error.
                LocationRequest(
                    field1,
                    field2,
                    field3,
                    field8,
                    field5,
                    field10,
                    field6,
                    field7,
                    field9,
                    field11,
                    field12,
                    field13,
                    field15,
                    workSource,
                    field17
                )
            }
            // Kind 18 reads one list of Location with id 1, each element built through
            // Location.CREATOR.
            18 -> {
                // The starting value is LocationResult.b instead of null, and it is what the
                // constructor receives when id 1 is absent.
                var field1: List<Location>? = LocationResult.b
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 =
                            SafeParcelReader.createTypedList(parcel, header, Location.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                LocationResult(field1)
            }
            // Kind 19 reads a list of LocationRequest with id 1, each element built through
            // LocationRequest.CREATOR, plus two booleans with ids 2 and 3.
            19 -> {
                var field1: ArrayList<LocationRequest>? = null
                var field3 = false
                var field2 = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 =
                            SafeParcelReader.createTypedList(parcel, header, LocationRequest.CREATOR)
                        '\u0002' -> field2 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The booleans are passed in id order after the list, even though their locals are
                // declared in reverse.
                LocationRequestBatch(field1, field2, field3)
            }
            // Kind 20 reads a nested Status with id 1 and a nested LocationFlags with id 2, the
            // type kind 21 builds; both stay null when absent.
            20 -> {
                var field1: Status? = null
                var field2: LocationFlags? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR)
                        '\u0002' -> field2 = SafeParcelReader.createParcelable(parcel, header, LocationFlags.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                LocationStatusResult(field1, field2)
            }
            // Kind 21 reads six booleans with ids 1 to 6, each false when absent, and passes them
            // in id order.
            21 -> {
                var field1 = false
                var field2 = false
                var field3 = false
                var field4 = false
                var field5 = false
                var field6 = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0006' -> field6 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                LocationFlags(field1, field2, field3, field4, field5, field6)
            }
            // Kind 22 builds LocationWindow, the element type of kind 16's array, from two ints
            // defaulting to 1 and two longs defaulting to -1, in id order.
            22 -> {
                var field1 = 1
                var field2 = 1
                var field3 = -1L
                var field4 = -1L
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.readInt(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readLong(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                LocationWindow(field1, field2, field3, field4)
            }
            // Kind 23 reads ids 1 to 7 and 9 into LocationConfig; id 8 has no branch and is
            // skipped.
            23 -> {
                var field3 = 102
                var field7 = 0
                var field9: SessionInfo? = null
                // Defaults for absent fields: Long.MAX_VALUE for ids 1 and 4, 102 for id 3, 0 for
                // ids 2 and 7, false for id 5 and null for id 9.
                var field4 = Long.MAX_VALUE
                // As in kind 17, the work source starts as a fresh empty WorkSource, so an absent
                // id 6 still gives a non-null value.
                var workSource: WorkSource? = WorkSource()
                var field5 = false
                var field1 = Long.MAX_VALUE
                var field2 = 0
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readLong(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.readInt(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readInt(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.readLong(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0006' -> workSource =
                            SafeParcelReader.createParcelable(parcel, header, WorkSource.CREATOR)
                        '\u0007' -> field7 = SafeParcelReader.readInt(parcel, header)
                        '\u0009' -> field9 =
                            SafeParcelReader.createParcelable(parcel, header, SessionInfo.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Arguments run in id order up to 5, then id 7 comes before the work source from
                // id 6, and id 9 comes last.
                LocationConfig(
                    field1,
                    field2,
                    field3,
                    field4,
                    field5,
                    field7,
                    workSource,
                    field9
                )
            }
            // Kind 24 reads two ints, a PendingIntent, a string and a nullable Integer with ids 1
            // to 5, passed in id order.
            24 -> {
                var field1 = 0
                var field2 = 0
                var field3: PendingIntent? = null
                var field4: String? = null
                // Id 5 is held as Int? and read with readIntegerObject, so an absent field gives
                // null rather than 0, unlike the plain ints with ids 1 and 2.
                var field5: Int? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.readInt(parcel, header)
                        '\u0003' -> field3 =
                            SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        '\u0004' -> field4 = SafeParcelReader.createString(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.readIntegerObject(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                PendingAction(field1, field2, field3, field4, field5)
            }
            // Kind 25 reads a string, an int, a long defaulting to -1 and a boolean with ids 1 to
            // 4, passed in id order.
            25 -> {
                var field1: String? = null
                var field2 = 0
                var field3 = -1L
                var field4 = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.createString(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.readInt(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readLong(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                ScheduledTask(field1, field2, field3, field4)
            }
            // Kind 26 reads a boolean with id 1, a string with id 2, two ints with ids 3 and 4,
            // and a long with id 5 that defaults to -1.
            26 -> {
                var field2: String? = null
                var field3 = 0
                var field4 = 0
                var field1 = false
                var field5 = -1L
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readBoolean(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readInt(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.readInt(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.readLong(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // The constructor order is id 3, id 4, id 5, id 2, then id 1, so ids 1=true,
                // 2="a", 3=4, 4=5, 5=60 give TaskConfig(4, 5, 60, "a", true).
                TaskConfig(field3, field4, field5, field2, field1)
            }
            // Kind 27 reads an int and a string with ids 1 and 2 into IndexedName; absent values
            // give 0 and null.
            27 -> {
                var field1 = 0
                var field2: String? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                IndexedName(field1, field2)
            }
            // Kind 28 reads an int and a list of IndexedItem with ids 1 and 2; the list stays null
            // when id 2 is absent.
            28 -> {
                var field1 = 0
                var field2: ArrayList<IndexedItem>? = null
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createTypedList(parcel, header, IndexedItem.CREATOR)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                IndexedList(field1, field2)
            }
            else -> {
                // Every kind not matched above builds IndexedRecord from two ints, a long, a
                // string and a boolean with ids 1 to 5.
                var field1 = 0
                var field4 = 0
                var field3 = 0L
                var field2: String? = null
                var field5 = false
                val end = SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> field1 = SafeParcelReader.readInt(parcel, header)
                        '\u0002' -> field2 = SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = SafeParcelReader.readLong(parcel, header)
                        '\u0004' -> field4 = SafeParcelReader.readInt(parcel, header)
                        '\u0005' -> field5 = SafeParcelReader.readBoolean(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end)
                // Constructor order is id 1, id 4, id 3, id 2, id 5, so the second int goes second
                // and the string fourth.
                IndexedRecord(field1, field4, field3, field2, field5)
            }
        }
    }

    /**
     * Allocates an array of size null slots whose element type matches what createFromParcel
     * builds for the same kind. Both when expressions must map each kind to the same type,
     * including the else branch that maps to IndexedRecord.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (kind) {
            // Array with a null initializer and arrayOfNulls both give size null elements of the
            // nullable type, so kind 0 behaves like the other kinds.
            0 -> Array(size) { null as TokenBundle? }
            1 -> arrayOfNulls<ProfileInfo>(size)
            2 -> arrayOfNulls<TimedToken>(size)
            3 -> arrayOfNulls<SingleValue>(size)
            4 -> arrayOfNulls<TimedCredential>(size)
            5 -> arrayOfNulls<PairValue>(size)
            6 -> arrayOfNulls<FullProfile>(size)
            7 -> arrayOfNulls<ProfileWithFlag>(size)
            8 -> arrayOfNulls<ValueHolder>(size)
            9 -> arrayOfNulls<GoogleSignInAccount>(size)
            10 -> arrayOfNulls<GoogleSignInOptions>(size)
            11 -> arrayOfNulls<SignInAccount>(size)
            12 -> arrayOfNulls<StringMapHolder>(size)
            13 -> arrayOfNulls<SignInStatus>(size)
            14 -> arrayOfNulls<SignInConfiguration>(size)
            15 -> arrayOfNulls<LocationSettings>(size)
            16 -> arrayOfNulls<LocationAvailability>(size)
            17 -> arrayOfNulls<LocationRequest>(size)
            18 -> arrayOfNulls<LocationResult>(size)
            19 -> arrayOfNulls<LocationRequestBatch>(size)
            20 -> arrayOfNulls<LocationStatusResult>(size)
            21 -> arrayOfNulls<LocationFlags>(size)
            22 -> arrayOfNulls<LocationWindow>(size)
            23 -> arrayOfNulls<LocationConfig>(size)
            24 -> arrayOfNulls<PendingAction>(size)
            25 -> arrayOfNulls<ScheduledTask>(size)
            26 -> arrayOfNulls<TaskConfig>(size)
            27 -> arrayOfNulls<IndexedName>(size)
            28 -> arrayOfNulls<IndexedList>(size)
            else -> arrayOfNulls<IndexedRecord>(size)
        }
    }
}
