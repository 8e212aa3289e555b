package app.directory2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.common.MANUAL
import app.database.LocationSource
import app.database.PlaceIndex
import app.database.UserLocation
import app.util.AppHelpers
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import com.evletia.annuairepro242.data.local.AppDatabase
import com.evletia.annuairepro242.data.local.entity.LocationChoice
import com.evletia.annuairepro242.data.local.entity.LocationPrefsEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale
import kotlin.coroutines.resume

class LocationRepository(
    @JvmField internal val context: Context,
    private val localDb: AppDatabase
) {

    /**
     * Portée des tâches de fond (chargement initial du choix, [refreshLocation]).
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Client Fused Location : dernière position connue et acquisitions actives.
    internal val locationClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Serializes resolveCurrentLocation only; refreshLocation and loadChoice write locationState
     * and the row without taking it.
     */
    private val mutex          = Mutex()

    /**
     * Volatile because refreshLocation can be called from any thread and reads and writes this
     * without the mutex.
     */
    @Volatile private var lastRefreshTime = 0L

    private val locationState = MutableStateFlow(UserLocation.UNKNOWN)

    /** The local database, for the location DAO calls of the location screen's tasks. */
    val database: AppDatabase get() = localDb
    val locationFlow: StateFlow<UserLocation> = locationState.asStateFlow()

    /** City of the saved choice (GPS fix or manual pick); blank when none is stored. */
    suspend fun getCityName(): String = loadChoice().city

    /** Cities known to [PlaceIndex], once each, spelled as shown ("Pointe-Noire", "Dolisie"). */
    fun cities(): List<String> =
        PlaceIndex.districtIndex.keys.map { key ->
            if (key == "pointe-noire" || key == "pointe noire") "Pointe-Noire"
            else key.replaceFirstChar { it.uppercase() }
        }.distinct()

    init {
        // Publie le choix enregistré dès la création.
        scope.launch { loadChoice() }
    }

    // ── Lecture de la BDD ─────────────────────────────────────────────────────

    suspend fun loadPrefsEntity(): LocationPrefsEntity =
        localDb.locationDao().get()
            ?: LocationPrefsEntity().also {
                // The first read inserts a default row, so later callers of loadPrefsEntity see an
                // existing row.
                localDb.locationDao().insert(it)
            }

    /**
     * Reads without inserting; with no row yet this answers false.
     */
    suspend fun isGeopointSheetDismissed(): Boolean =
        localDb.locationDao().get()?.geopointSheetDismissed ?: false

    // ── GPS fetch ─────────────────────────────────────────────────────────────

    /** True si la permission est déjà accordée (fine ou coarse). */
    @SuppressLint("MissingPermission")
    fun hasLocationPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

    /** True si la localisation système est activée (GPS ou réseau) ; true en cas d'erreur. */
    fun isLocationEnabled(): Boolean = runCatching {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        LocationManagerCompat.isLocationEnabled(lm)
    }.getOrDefault(true)

    internal suspend fun geocodeLocation(lat: Double, lng: Double): Pair<String, String>? {
        // Without a geocoder backend this returns null, and resolveAddress falls back to the local
        // city table.
        if (!android.location.Geocoder.isPresent()) return null
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the listener form is used, so the caller suspends until onGeocode or
                // onError runs instead of blocking a thread.
                suspendCancellableCoroutine<Pair<String, String>?> { cont ->
                    val geocoder = Geocoder(context, Locale.FRENCH)
                    geocoder.getFromLocation(lat, lng, 1, object :
                        Geocoder.GeocodeListener {
                        override fun onGeocode(addresses: MutableList<Address>) {
                            val addr = addresses.firstOrNull()
                            val district = addr?.subLocality
                                ?: addr?.locality
                                ?: addr?.thoroughfare
                                ?: ""
                            val city = addr?.locality
                                ?: addr?.subAdminArea
                                ?: addr?.adminArea
                                ?: ""
                            // A non-blank district or city is enough. Only an address with all six
                            // fields missing or empty resumes with null.
                            cont.resume(
                                if (district.isNotBlank() || city.isNotBlank())
                                    Pair(district, city) else null
                            )
                        }

                        override fun onError(errorMessage: String?) {
                            cont.resume(null)
                        }
                    })
                }
            } else {
                // Before API 33 only the blocking call exists, so it runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    @Suppress("DEPRECATION")
                    val addresses = android.location.Geocoder(context, Locale.FRENCH)
                        .getFromLocation(lat, lng, 1)
                    val addr = addresses?.firstOrNull()
                    val district = addr?.subLocality
                        ?: addr?.locality
                        ?: addr?.thoroughfare
                        ?: ""
                    val city = addr?.locality
                        ?: addr?.subAdminArea
                        ?: addr?.adminArea
                        ?: ""
                    if (district.isNotBlank() || city.isNotBlank()) Pair(district, city) else null
                }
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Lance une acquisition de position active, bornée par [durationMs].
     *
     * @param priority   [Priority.PRIORITY_HIGH_ACCURACY] ou [Priority.PRIORITY_BALANCED_POWER_ACCURACY].
     * @param durationMs durée maximale en millisecondes.
     * @return la position, ou null en cas d'échec ou de délai dépassé.
     */
    @SuppressLint("MissingPermission")
    suspend fun requestLocation(priority: Int, durationMs: Long): Location? {
        val cancellationTokenSource = CancellationTokenSource()
        return try {
            // A timeout gives null instead of throwing. The request's own duration is set to the
            // same value, so the provider stops too.
            withTimeoutOrNull(durationMs) {
                locationClient.getCurrentLocation(
                    CurrentLocationRequest.Builder()
                        .setPriority(priority)
                        .setDurationMillis(durationMs)
                        .build(),
                    cancellationTokenSource.token
                ).await()
            }
        } catch (e: Exception) {
            null
        } finally {
            // Cancelling in finally stops the pending request after success, timeout, failure or
            // coroutine cancellation alike.
            cancellationTokenSource.cancel()
        }
    }

    /**
     * Récupère la position GPS, géocode les coordonnées via [resolveAddress],
     * archive le résultat dans [LocationPrefsEntity] et le publie.
     * Les appels concurrents sont sérialisés par [mutex].
     */
    @SuppressLint("MissingPermission")
    suspend fun resolveCurrentLocation(): JobStateBase = mutex.withLock {
        // Vérification permission obligatoire avant tout appel FusedLocation.
        if (!hasLocationPermission()) {
            return@withLock JobState.loading
        }

          // With no fix, the result depends on whether system location is off (isInitial) or on
          // (isDone).
          val loc = fetchLocation() ?: return@withLock if (!isLocationEnabled()) JobState.initial else JobState.done

            val lat = loc.latitude
            val lng = loc.longitude

            val (district, city) = resolveAddress(lat, lng)

        // Archive position : INSERT si première entrée, UPDATE sinon.
            try {
                val dao = localDb.locationDao()
                if (dao.get() != null) {
                    dao.updateChoice("GPS")
                    dao.updateLastKnownLocation(district, city, lat, lng)
                } else {
                    dao.insert(LocationPrefsEntity(
                        choice = "GPS",
                        lastKnownLat = lat,
                        lastKnownLng = lng,
                        lastKnownCity = city,
                        lastKnownDistrict = district
                    ))
                }
            } catch (_: Exception) {}

        val updated = UserLocation(lat, lng, city, district, false, LocationSource.GPS)
        locationState.value = updated
        LocateSuccess(updated)
    }

    /**
     * Chaîne d'acquisition GPS partagée entre [resolveCurrentLocation] et [refreshLocation] :
     *  1. Si la localisation OS est activée : [requestLocation] HIGH_ACCURACY, 10 s.
     *  2. Dernière position connue du [locationClient].
     *  3. Si la localisation OS est activée : [requestLocation] BALANCED_POWER_ACCURACY, 8 s.
     */
    suspend fun fetchLocation(): Location? {
        // Read once, so both active requests follow the same on/off state even if it changes
        // mid-chain.
        val locOn = isLocationEnabled()

        // ── 1. HIGH_ACCURACY 10 s (loc OS active) ─────────────────────────────
        if (locOn) {
            val fresh = requestLocation(Priority.PRIORITY_HIGH_ACCURACY, 10_000L)
            if (fresh != null) return fresh
        }

        // ── 2. Dernière position connue ───────────────────────────────────────
        val direct = runCatching {
            locationClient.lastLocation.await()
        }.getOrNull()
        if (direct != null) return direct

        // With location off, only the cached last position can answer. A new active request is not
        // attempted.
        if (!locOn) return null

        // ── 3. BALANCED_POWER_ACCURACY 8 s (loc OS active) ────────────────────
        return requestLocation(
            priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY,
            durationMs = 8_000L
        )
    }

    // ── Choix utilisateur ─────────────────────────────────────────────────────

    fun refreshLocation() {
        val now = SystemClock.elapsedRealtime()
        // Throttle on the monotonic clock: with REFRESH_LOC = 120 000 ms, a call 30 s after the
        // last accepted one is dropped. Zero means no refresh has run yet, so the first call
        // always goes through.
        if (lastRefreshTime != 0L && now - lastRefreshTime < REFRESH_LOC) return
        // The timestamp is set before the fetch runs, so a refresh that finds no position still
        // blocks further refreshes for the whole window.
        lastRefreshTime = now
        scope.launch {
            try {
                val loc = fetchLocation() ?: return@launch

                val lat = loc.latitude
                val lng = loc.longitude

                val (district, city) = resolveAddress(lat, lng)

                val dao = localDb.locationDao()
                if (dao.get() != null) {
                    dao.updateChoice("GPS")
                    dao.updateLastKnownLocation(district, city, lat, lng)
                } else {
                    dao.insert(LocationPrefsEntity(
                        choice = "GPS",
                        lastKnownLat = lat,
                        lastKnownLng = lng,
                        lastKnownCity     = city,
                        lastKnownDistrict = district
                    ))
                }

                locationState.value = UserLocation(lat, lng, city, district, false, LocationSource.GPS)
            } catch (_: Exception) {
                // Silencieux, échec de rafraîchissement
            }
        }
    }

    /**
     * Charge le choix depuis Room et publie la position correspondante.
     * - GPS → dernière position connue (UNKNOWN si aucune n'a été enregistrée).
     * - MANUAL → quartier/ville choisis manuellement (UNKNOWN si vides).
     * - Autre choix ou choix illisible → UNKNOWN.
     */
    suspend fun loadChoice(): UserLocation {
        val entity = loadPrefsEntity()
        // valueOf throws on an unknown or renamed name. runCatching maps that to NONE, which
        // publishes UNKNOWN.
        val location = when (runCatching<LocationChoice> {
            LocationChoice.valueOf(entity.choice)
        }.getOrDefault(LocationChoice.NONE)) {

            // (0.0, 0.0) is the marker for "never stored", so a real fix at exactly that point
            // would also read as UNKNOWN.
            LocationChoice.GPS ->
                if (entity.lastKnownLat == 0.0 && entity.lastKnownLng == 0.0) {
                    // Aucun fix GPS enregistré.
                    UserLocation.UNKNOWN
                } else {
                    UserLocation(
                        lat = entity.lastKnownLat,
                        lng = entity.lastKnownLng,
                        city     = entity.lastKnownCity,
                        district = entity.lastKnownDistrict,
                        approximate = false,
                        source   = LocationSource.GPS
                    )
                }

            // MANUAL is published when at least one of district or city is non-blank.
            LocationChoice.MANUAL ->
                if (entity.manualCity.isNullOrBlank() && entity.manualDistrict.isNullOrBlank()) {
                    UserLocation.UNKNOWN
                } else {
                    MANUAL(
                        entity.manualDistrict,
                        entity.manualCity
                    )
                }

            else ->
                UserLocation.UNKNOWN
        }
        locationState.value = location
        return location
    }

    /**
     * Géocode (lat, lng) en une paire de noms de lieux :
     *
     *  1. Géocodeur OS ([geocodeLocation]), borné à 6 s.
     *  2a. Si le second nom OS figure dans [PlaceIndex.cityIndex], il est conservé ;
     *      le premier est complété par [AppHelpers.findNearestCity] s'il est vide.
     *  2b. Sinon, si le premier nom OS est exploitable (non vide et différent de "Congo"),
     *      il est conservé ; le second vient de [AppHelpers.findNearestCity], à défaut de l'OS.
     *  2c. Sinon, valeurs de [AppHelpers.findNearestCity], avec "Congo" par défaut.
     *
     * @return Paire non nulle.
     */
    suspend fun resolveAddress(lat: Double, lng: Double): Pair<String, String> {
        // ── Étape 1 : Géocodeur OS ──
        val osResult = withTimeoutOrNull(6000) { geocodeLocation(lat, lng) }
        return try {
            // A null or timed-out geocode becomes two empty names, so the branches below fall back
            // to the local table.
            val osAddr = osResult ?: Pair("", "")
            val osDistrict = osAddr.first
            val osCity = osAddr.second

            // The lookup uses the normalized name, while the OS spelling is what gets returned.
            if (!osCity.isNullOrBlank() && PlaceIndex.cityIndex.containsKey(PlaceIndex.normalizeName(osCity))) {
                // ── Étape 2a : la ville OS est connue de [PlaceIndex.cityIndex] ──
                val district = osDistrict.ifBlank { AppHelpers.findNearestCity(lat, lng).first }
                Pair(district, osCity)
            } else if (!osDistrict.isNullOrBlank() && osDistrict != "Congo") {
                // ── Étape 2b : le premier nom OS est exploitable ──
                val nearest = AppHelpers.findNearestCity(lat, lng)
                // The local table wins for the second name; the OS value is used only when the
                // table gives a blank one.
                val cityFallback = nearest.second.ifBlank { osCity }
                Pair(osDistrict, cityFallback)
            } else {
                // ── Étape 2c : rien d'exploitable côté OS → table locale ──
                val nearest = AppHelpers.findNearestCity(lat, lng)
                val city = nearest.second.ifBlank { "Congo" }
                val district = nearest.first.ifBlank { osCity }
                Pair(district, city)
            }
        } catch (_: Exception) {
            // Plan ultime.
            val nearest = AppHelpers.findNearestCity(lat, lng)
            Pair(nearest.first, nearest.second.ifBlank { "Congo" })
        }
    }

    /**
     * Enregistre le choix sans écraser les données GPS ni manuelles,
     * puis recharge la position correspondante.
     */
    suspend fun saveChoice(choice: LocationChoice) {
        // Only the choice column changes on an existing row, so stored GPS and manual fields
        // survive a switch back and forth.
        val dao = localDb.locationDao()
        if (dao.get() == null) {
            dao.insert(LocationPrefsEntity(choice = choice.name))
        } else {
            dao.updateChoice(choice.name)
        }
        // Reloading publishes the position for the new choice, for example the last GPS fix when
        // switching to GPS.
        loadChoice()
    }

    /**
     * Enregistre (quartier, ville) sélectionnés manuellement et passe le choix à MANUAL.
     */
    suspend fun saveManualLocation(district: String, city: String) {
        val dao = localDb.locationDao()
        if (dao.get() == null) {
            dao.insert(LocationPrefsEntity(
                choice = LocationChoice.MANUAL.name,
                manualDistrict = district,
                manualCity = city
            ))
        } else {
            dao.updateChoice(LocationChoice.MANUAL.name)
            // Met à jour les champs manuels
            dao.updateManualLocation(district, city)
        }
        // Published directly rather than through loadChoice, so blank district and city still
        // publish MANUAL here.
        val loc = MANUAL(district, city)
        locationState.value = loc
    }

    companion object {
        /** Ignore les appels répétés à [refreshLocation] dans cette fenêtre. */
        private const val REFRESH_LOC = 120_000L
    }
}
