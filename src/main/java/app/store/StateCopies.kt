package app.store

import app.directory2.AiVerdict
import app.profile.BoostUiState
import app.profile.CreateProfileUiState
import app.profile.ImportUiState
import app.profile.WishlistUiState

/*
 * The data-class copy calls of ActionDispatcher in compiled form (copy$default): the old value,
 * the listed new values, then the mask, whose bit i set keeps field i of the old value. The
 * decompiled listings give fewer values than the classes have fields; each object says which
 * listed value stands for which field (fields without a listed value are always kept).
 */

@Suppress("UNCHECKED_CAST")
private fun <T> pick(values: Array<out Any?>, field: Int, index: Int?, old: T): T {
    val mask = values.last() as Int
    return if (index == null || mask and (1 shl field) != 0) old else values[index] as T
}

/** WishlistUiState: photos, pendingUris, error, one value each. */
object WishlistStateCopy {
    @JvmStatic
    fun copy(old: WishlistUiState, vararg v: Any?): WishlistUiState = old.copy(
        photos = pick(v, 0, 0, old.photos),
        pendingUris = pick(v, 1, 1, old.pendingUris),
        error = pick(v, 2, 2, old.error),
    )
}

/** ImportUiState: its ten fields, one value each. */
object ImportStateCopy {
    @JvmStatic
    fun copy(old: ImportUiState, vararg v: Any?): ImportUiState = old.copy(
        loading = pick(v, 0, 0, old.loading),
        entries = pick(v, 1, 1, old.entries),
        log = pick(v, 2, 2, old.log),
        blocked = pick(v, 3, 3, old.blocked),
        duplicates = pick(v, 4, 4, old.duplicates),
        filter = pick(v, 5, 5, old.filter),
        busy = pick(v, 6, 6, old.busy),
        progress = pick(v, 7, 7, old.progress),
        message = pick(v, 8, 8, old.message),
        requests = pick(v, 9, 9, old.requests),
    )
}

/**
 * BoostUiState (29 fields): 26 listed values; product (0), justSubmitted (11) and autoAvailable
 * (18) have none. Fields 1-10 take values 0-9, fields 12-17 values 10-15, fields 19-28 values 16-25.
 */
object BoostStateCopy {
    @JvmStatic
    fun copy(old: BoostUiState, vararg v: Any?): BoostUiState = old.copy(
        isLoading = pick(v, 1, 0, old.isLoading),
        config = pick(v, 2, 1, old.config),
        activeUntil = pick(v, 3, 2, old.activeUntil),
        latestRequest = pick(v, 4, 3, old.latestRequest),
        days = pick(v, 5, 4, old.days),
        operator = pick(v, 6, 5, old.operator),
        transactionRef = pick(v, 7, 6, old.transactionRef),
        payerPhone = pick(v, 8, 7, old.payerPhone),
        isSubmitting = pick(v, 9, 8, old.isSubmitting),
        error = pick(v, 10, 9, old.error),
        adImageUrl = pick(v, 12, 10, old.adImageUrl),
        adUploading = pick(v, 13, 11, old.adUploading),
        adError = pick(v, 14, 12, old.adError),
        adLink = pick(v, 15, 13, old.adLink),
        adTarget = pick(v, 16, 14, old.adTarget),
        adAi = pick<AiVerdict?>(v, 17, 15, old.adAi),
        manualMode = pick(v, 19, 16, old.manualMode),
        autoRequestId = pick(v, 20, 17, old.autoRequestId),
        autoStatus = pick(v, 21, 18, old.autoStatus),
        autoAdStatus = pick(v, 22, 19, old.autoAdStatus),
        autoNote = pick(v, 23, 20, old.autoNote),
        waitStartedAt = pick(v, 24, 21, old.waitStartedAt),
        checking = pick(v, 25, 22, old.checking),
        checkMessage = pick(v, 26, 23, old.checkMessage),
        blockedUntil = pick(v, 27, 24, old.blockedUntil),
        invoiceBusy = pick(v, 28, 25, old.invoiceBusy),
    )
}

/**
 * CreateProfileUiState, as the 28 fields up to error: 26 listed values; aiFilled (21) and
 * tagsTouched (22) have none. Fields 0-20 take values 0-20, fields 23-27 values 21-25. The fields
 * added after error are always kept.
 */
object CreateProfileStateCopy {
    @JvmStatic
    fun copy(old: CreateProfileUiState, vararg v: Any?): CreateProfileUiState = old.copy(
        step = pick(v, 0, 0, old.step),
        name = pick(v, 1, 1, old.name),
        nameError = pick(v, 2, 2, old.nameError),
        phone = pick(v, 3, 3, old.phone),
        phoneVerified = pick(v, 4, 4, old.phoneVerified),
        phoneError = pick(v, 5, 5, old.phoneError),
        type = pick(v, 6, 6, old.type),
        city = pick(v, 7, 7, old.city),
        district = pick(v, 8, 8, old.district),
        locationError = pick(v, 9, 9, old.locationError),
        geoLat = pick(v, 10, 10, old.geoLat),
        geoLng = pick(v, 11, 11, old.geoLng),
        geoLabel = pick(v, 12, 12, old.geoLabel),
        isLocating = pick(v, 13, 13, old.isLocating),
        geoError = pick(v, 14, 14, old.geoError),
        categories = pick(v, 15, 15, old.categories),
        categoryInput = pick(v, 16, 16, old.categoryInput),
        tags = pick(v, 17, 17, old.tags),
        tagInput = pick(v, 18, 18, old.tagInput),
        aiSuggestions = pick(v, 19, 19, old.aiSuggestions),
        aiLoading = pick(v, 20, 20, old.aiLoading),
        whatsapp = pick(v, 23, 21, old.whatsapp),
        email = pick(v, 24, 22, old.email),
        createdProfileId = pick(v, 25, 23, old.createdProfileId),
        isLoading = pick(v, 26, 24, old.isLoading),
        error = pick(v, 27, 25, old.error),
    )
}

/**
 * MutableStateFlow's updateState(expectedState = null, newState) in compiled form (`l`, what
 * `value = newState` compiles to): sets the value whatever it was.
 */
internal fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.l(expected: Nothing?, newState: T) {
    value = newState
}

/** A coroutine body typed as the launch block that hf.f0_2.y casts its block to. */
internal fun task(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = block
