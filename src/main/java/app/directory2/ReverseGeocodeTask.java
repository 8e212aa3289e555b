/*
 * Looks up one address near the given coordinates with the Android Geocoder, using the French
 * locale, and returns a kotlin.Pair of place name and street. create copies the captured
 * repository and coordinates into a fresh task, invoke runs that task at once, and invokeSuspend
 * does the lookup without suspending. Missing address parts fall back step by step and end as
 * empty strings, so neither half of the pair is ever null.
 */
package app.directory2;

import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

// Resolves a coordinate into a (locality, sub-locality or street) pair.
public final class ReverseGeocodeTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LocationRepository this$0;
    public final double $latitude;
    public final double $longitude;

    public ReverseGeocodeTask(LocationRepository firestoreLocationRepository, double d, double d2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = firestoreLocationRepository;
        this.$latitude = d;
        this.$longitude = d2;
    }

    /**
     * Each call gets a new task with the same repository and coordinates, so no run shares state
     * with another.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ReverseGeocodeTask(this.this$0, this.$latitude, this.$longitude, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ReverseGeocodeTask) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(ie.a0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            Address firstAddress;
            String locality;
            String locality2;
            String street;
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            je.z_2.N($result);
            // Asks for at most one result. The call blocks until the geocoder answers and may
            // throw IOException.
            List addresses = new Geocoder(this.this$0.context, Locale.FRENCH).getFromLocation(this.$latitude, this.$longitude, 1);
            if (addresses != null) {
                firstAddress = (Address) je.m_2.q0(addresses);
            } else {
                firstAddress = null;
            }
            // The place name falls back from locality to sub-admin area to "". For example, a null
            // locality with sub-admin area "Nord" gives "Nord", and a null address list gives "".
            if (firstAddress == null || (locality = firstAddress.getLocality()) == null) {
                if (firstAddress != null) {
                    locality2 = firstAddress.getSubAdminArea();
                } else {
                    locality2 = null;
                }
                if (locality2 != null) {
                    locality = locality2;
                } else {
                    locality = "";
                }
            }
            // The street prefers the sub-locality, uses the thoroughfare only when that is null,
            // and falls back to "" when both are null. For example, a null address list gives
            // Pair("", "").
            if (firstAddress != null && (street = firstAddress.getSubLocality()) != null) {
                return new kotlin.Pair(locality, street);
            }
            String safeStreet = "";
            if (firstAddress != null) {
                String safeThorough = firstAddress.getThoroughfare();
                if (safeThorough != null) {
                    safeStreet = safeThorough;
                }
            }
            return new kotlin.Pair(locality, safeStreet);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception (such as the geocoder's IOException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
