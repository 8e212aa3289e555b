/*
 * Runs one of many zero-argument actions chosen by an integer kind. Kinds 0 to 2 ignore the
 * receiver and return a Boolean about the current thread. Every other kind casts the bound
 * receiver to a specific view model and then calls one of its methods, rewrites its state through
 * a copy, or starts background work, returning Unit. The ProfileViewModel, WishlistViewModel and
 * JobsViewModel updates use a read-copy-compareAndSet retry loop, while the HomeViewModel kinds
 * write one copied snapshot through flow.l. If the receiver's type does not match what the kind
 * expects, the cast throws ClassCastException.
 */
package app.store

import app.store.task
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import android.os.Looper
import androidx.lifecycle.q0_2
import ef.k_2
import hf.f0_2
import je.m_2
import app.data.ResumableJob
import kotlin.jvm.internal.FunctionReferenceImpl as j_2
import app.ui2.SelectorLambda as i8_2
import app.store.WishlistStateCopy as BoostPricing
import app.profile.BusinessCardViewModel
import app.store.CreateProfileStateCopy as CreateProfileUiState
import app.profile.CreateProfileViewModel
import app.profile.DashboardViewModel2
import app.profile.HomeViewModel
import app.store.ImportStateCopy as ImportUiState
import app.profile.JobsViewModel
import app.store.BoostStateCopy as ProfileState
import app.profile.ProfileStep
import app.profile.PromoViewModel as ProfileViewModel
import app.profile.WishlistViewModel
import app.directory2.HomeConfig

// Bound function reference; [kind] selects which receiver method runs.
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : j_2(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Kinds 0 to 2 return a Boolean straight out of invoke. The other kinds yield Unit, and they
     * leave early through return@main when a guard fails.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 1 only test whether the current thread's name begins with a fixed
            // prefix, so a thread with any other name answers false.
            0 -> {
                return Thread.currentThread().name.startsWith("Firebase Background Thread #")
            }
            
            1 -> {
                return Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
            }
            
            // This is true on any thread other than the main looper's thread; on the UI thread it
            // is false.
            2 -> {
                return !Looper.getMainLooper().isCurrentThread
            }
            
            4 -> {
                run main@{
                    val viewModel = this.receiver as WishlistViewModel
                    // Read-copy-compareAndSet loop: if another writer changed _state between the
                    // read and the compareAndSet, the set fails and the copy is rebuilt from the
                    // newer value. This way a concurrent update is not overwritten by a stale
                    // copy.
                    do {
                        val oldPricing = viewModel._state.value
                    } while (!viewModel._state.compareAndSet(
                        oldPricing,
                        BoostPricing.copy(
                            oldPricing, null,
                            null, null, 7
                        )
                    ))
                    
                    Unit
                }
            }
            
            // Uses the same retry loop on mutableUiState, building each attempt's value with
            // ImportUiState.copy from the state read in that attempt.
            5 -> {
                run main@{
                    val viewModel = this.receiver as JobsViewModel
                    do {
                        val oldState = viewModel.mutableUiState.value
                    } while (!viewModel.mutableUiState.compareAndSet(
                        oldState,
                        ImportUiState.copy(
                            oldState, false, null,
                            null, null, null, null, false, null, null, null, 767
                        )
                    ))
                    
                    Unit
                }
            }
            
            // Passes back the tab that uiState already holds, rather than a new one, to selectTab.
            6 -> {
                run main@{
                    val viewModel = this.receiver as DashboardViewModel2
                    viewModel.selectTab(viewModel.uiState.value.tab)
                    
                    Unit
                }
            }
            
            // editHome receives the function built by i8_2(29), cast to a HomeConfig transform.
            7 -> {
                run main@{
                    val viewModel = this.receiver as DashboardViewModel2
                    viewModel.editHome(i8_2(29) as (HomeConfig) -> HomeConfig)
                    
                    Unit
                }
            }
            
            // The lambda that runs ResumableJob(viewModel, 2) goes to runWithMessage together with
            // a fixed confirmation text; when it runs is decided inside runWithMessage.
            8 -> {
                run main@{
                    val viewModel = this.receiver as DashboardViewModel2
                    viewModel.runWithMessage(
                        "Accueil enregistré : visible tout de suite dans l'app.",
                        { ResumableJob(viewModel, 2).run() }
                    )
                    
                    Unit
                }
            }
            
            // Kinds 9 and 10 both just call loadProfiles on the receiver.
            9 -> {
                run main@{
                    val viewModel = this.receiver as DashboardViewModel2
                    viewModel.loadProfiles()
                    Unit
                }
            }
            
            10 -> {
                (receiver as DashboardViewModel2).loadProfiles()
                Unit
            }
            
            // Retry loop that replaces the ProfileViewModel state with a copy of the latest value;
            // an empty string is among the arguments.
            11 -> {
                run main@{
                    val viewModel = this.receiver as ProfileViewModel
                    do {
                        val oldState = viewModel.state.value
                    } while (!viewModel.state.compareAndSet(
                        oldState, ProfileState.copy(
                            oldState, false, null,
                            null, null, 0, null, null, null, false,
                            null, "", false, null, null,
                            null, null, false, null, null,
                            null, null, 0L, false, null, 0L, false, 536719359
                        )
                    ))
                    
                    Unit
                }
            }
            
            12 -> {
                run main@{
                    val viewModel = this.receiver as ProfileViewModel
                    // adLink is read once. The coroutine imports the value captured here even if
                    // state changes before it runs, and nothing starts when k_2.B0 returns true
                    // for it.
                    val purchaseId = viewModel.state.value.adLink
                    
                    if (!k_2.B0(purchaseId)) {
                        viewModel.viewModelScope.launch { viewModel.importAdImage(purchaseId) }
                    }
                    
                    Unit
                }
            }
            
            13 -> {
                run main@{
                    val viewModel = this.receiver as ProfileViewModel
                    val flow = viewModel.state
                    val pendingPurchase = flow.value.latestRequest
                    
                    // Three guards must all pass before anything changes: a request exists, its
                    // status is the literal "pending", and its method matches the second literal.
                    if (pendingPurchase == null) {
                        return@main Unit
                    }
                    
                    val paymentId = pendingPurchase.requestId
                    if (pendingPurchase.status != "pending" || pendingPurchase.method != "openpay") {
                        return@main Unit
                    }
                    
                    do {
                        val oldState = flow.value
                        // pendingPurchase comes from the snapshot taken before the loop. A retry
                        // therefore rebuilds the copy from fresh state but keeps that request's id
                        // and creation time.
                        val expiresAt = pendingPurchase.createdAt
                        // This is createdAt in milliseconds, or the current wall-clock time when
                        // createdAt or its date is null.
                        val time = expiresAt?.toDate()?.time ?: System.currentTimeMillis()
                        val newState = ProfileState.copy(
                            oldState,
                            false, null, null, null, 0, null, null, null, false,
                            null, null, false, null, null, null,
                            null, false, paymentId, "pending", null,
                            null, time, false, null, 0L, false, 516947967
                        )
                    } while (!flow.compareAndSet(oldState, newState))
                    
                    // Both calls get the same paymentId and run only after the compareAndSet has
                    // succeeded, so the state already holds the id and "pending" when they start.
                    viewModel.startPolling(paymentId)
                    viewModel.listenToPayment(paymentId)
                    
                    Unit
                }
            }
            
            // Kinds 14 and 15 both call reset on the ProfileViewModel.
            14 -> {
                (receiver as ProfileViewModel).reset()
                Unit
            }
            
            15 -> {
                (receiver as ProfileViewModel).reset()
                Unit
            }
            
            16 -> {
                run main@{
                    val viewModel = this.receiver as ProfileViewModel
                    val flow = viewModel.state
                    val oldState = flow.value
                    // canSubmit is checked once on this snapshot. The loop below re-reads state
                    // only to build the copy and does not test canSubmit again.
                    if (!oldState.canSubmit) {
                        return@main Unit
                    }
                    
                    do {
                        val currentState = flow.value
                        val newState = ProfileState.copy(
                            currentState,
                            false, null, null, null, 0, null,
                            null, null, true, null, null,
                            false, null, null, null,
                            null, false, null, null,
                            null, null, 0L, false, null, 0L, false, 469760511
                        )
                    } while (!flow.compareAndSet(currentState, newState))
                    
                    // Submission starts in viewModelScope after the state write, with an empty
                    // completion lambda.
                    viewModel.viewModelScope.launch { viewModel.submitPromotion {} }
                    Unit
                }
            }
            
            17 -> {
                run main@{
                    val viewModel = this.receiver as ProfileViewModel
                    val flow = viewModel.state
                    val oldState = flow.value
                    if (!oldState.canAutoSubmit) {
                        return@main Unit
                    }
                    
                    val currentUser = viewModel.auth.f
                    // Both a null current user and a user for whom n() returns true count as
                    // absent, and either case leaves state untouched.
                    val user = if (currentUser?.n() == true) null else currentUser
                    
                    if (user == null) {
                        return@main Unit
                    }
                    
                    do {
                        val currentState = flow.value
                        val newState = ProfileState.copy(
                            currentState,
                            false, null, null, null, 0, null,
                            null, null, true, null, null,
                            false, null, null, null,
                            null, false, null, null,
                            null, null, 0L, false, null, 0L, false, 536869375
                        )
                    } while (!flow.compareAndSet(currentState, newState))
                    
                    // Unlike kind 16, the submission is handed to f0_2.y with q0_2.i(viewModel)
                    // instead of being launched on viewModelScope directly.
                    f0_2.y(
                        q0_2.i(viewModel), null,
                        task { viewModel.submitPromotion {} }, 3
                    )
                    Unit
                }
            }
            
            18 -> {
                (receiver as ProfileViewModel).checkSession()
                Unit
            }
            
            19 -> {
                run main@{
                    val viewModel = this.receiver as ProfileViewModel
                    do {
                        val oldState = viewModel.state.value
                        // Decrements days with a floor of 1. For example, 3 becomes 2, while 1
                        // gives 0, which is raised back to 1.
                        val newDuration = oldState.days - 1
                        val duration = if (newDuration >= 1) newDuration else 1
                    } while (!viewModel.state.compareAndSet(
                        oldState,
                        ProfileState.copy(
                            oldState,
                            false, null, null, null, duration, null,
                            null, null, false, null, null,
                            false, null, null, null,
                            null, false, null, null,
                            null, null, 0L, false, null, 0L, false, 536870879
                        )
                    ))
                    Unit
                }
            }
            
            20 -> {
                run main@{
                    val viewModel = this.receiver as ProfileViewModel
                    do {
                        val oldState = viewModel.state.value
                        // Increments days up to config.maxDays, or up to 30 when there is no
                        // config. At 30 with no config, 31 is cut back to 30; with maxDays 7 and
                        // days 7, it stays 7.
                        val newDuration = oldState.days + 1
                        val monthCount = oldState.config?.maxDays ?: 30
                        val duration = if (newDuration <= monthCount) newDuration else monthCount
                    } while (!viewModel.state.compareAndSet(
                        oldState,
                        ProfileState.copy(
                            oldState,
                            false, null, null, null, duration, null, null, null, false,
                            null, null, false, null, null, null, null,
                            false, null, null, null, null, 0L, false,
                            null, 0L, false, 536870879
                        )
                    ))
                    Unit
                }
            }
            
            // Kinds 21 to 23 forward straight to BusinessCardViewModel and CreateProfileViewModel
            // methods; kind 22 passes null and true to startVerification.
            21 -> {
                run main@{
                    val viewModel = this.receiver as BusinessCardViewModel
                    viewModel.loadBusinessCard()
                    Unit
                }
            }
            
            22 -> {
                run main@{
                    val viewModel = this.receiver as CreateProfileViewModel
                    viewModel.startVerification(null, true)
                    Unit
                }
            }
            
            23 -> {
                (receiver as CreateProfileViewModel).reset()
                Unit
            }
            
            24 -> {
                run main@{
                    val viewModel = this.receiver as CreateProfileViewModel
                    val draftSession = viewModel.session
                    // session is read once here. A null session starts nothing, and the coroutine
                    // polls with this captured session even if it is replaced meanwhile.
                    if (draftSession != null) {
                        // onVerified runs only when checkStatus returns a non-null result.
                        viewModel.scope.launch { viewModel.repository.checkStatus(draftSession.poll)?.let { viewModel.onVerified(it) } }
                    }
                    Unit
                }
            }
            
            // Kinds 25 to 28 build each new HomeViewModel state from one snapshot and pass it to
            // flow.l, with no compareAndSet retry.
            25 -> {
                run main@{
                    val viewModel = this.receiver as HomeViewModel
                    val flow = viewModel._uiState
                    val oldState = flow.value
                    
                    // With no categories, only the error text is supplied; otherwise the copy
                    // names ProfileStep.CONTACT.
                    if (oldState.categories.isEmpty()) {
                        flow.l(
                            null, CreateProfileUiState.copy(
                                oldState,
                                null, null, null, null, false, null, null, null, null, null,
                                null, null, null, false, null,
                                null, null, null, null, null,
                                false, null, null, null, false,
                                "Ajoutez au moins une catégorie", 134217727
                            )
                        )
                    } else {
                        flow.l(
                            null, CreateProfileUiState.copy(
                                oldState,
                                ProfileStep.CONTACT, null, null, null, false,
                                null, null, null, null, null, null,
                                null, null, false, null,
                                null, null, null, null, null,
                                false, null, null, null, false, null, 134217726
                            )
                        )
                    }
                    Unit
                }
            }
            
            26 -> {
                run main@{
                    val viewModel = this.receiver as HomeViewModel
                    val flow = viewModel._uiState
                    val oldState = flow.value
                    val currentUser = viewModel.auth.f
                    // Applies the same rule as kind 17: a user for whom n() is true is treated as
                    // no user.
                    val user = currentUser?.takeIf { !it.n() }
                    
                    // Without a usable user, the error copy is built from flow.value rather than
                    // oldState, and the action stops before any profile is created.
                    if (user == null) {
                        flow.l(
                            null, CreateProfileUiState.copy(
                                flow.value,
                                null, null, null, null, false, null, null, null, null, null,
                                null, null, null, false, null,
                                null, null, null, null, null,
                                false, null, null, null, false,
                                "Connectez-vous avec votre numéro de téléphone pour créer un profil.",
                                134217727
                            )
                        )
                        return@main Unit
                    }
                    
                    val uid = user.b.a
                    // Categories are lowercased before being merged with the existing tags, so
                    // "Plumbing" becomes "plumbing"; m_2.A0 and m_2.k0 do the merge itself.
                    val categoryIds = oldState.categories.map { it.lowercase() }
                    val tags = m_2.k0(m_2.A0(categoryIds, oldState.tags))
                    // createProfile receives the snapshot read at the start, not a fresh read,
                    // along with the merged tags and the user's uid.
                    f0_2.y(
                        q0_2.i(viewModel), null,
                        task { viewModel.createProfile(oldState, tags, uid) },
                        3
                    )
                    Unit
                }
            }
            
            27 -> {
                run main@{
                    val viewModel = this.receiver as HomeViewModel
                    val flow = viewModel._uiState
                    val oldState = flow.value
                    
                    // The name, once passed through k_2.X0, must be at least 2 characters long; a
                    // shorter name sets the error and stops the action.
                    if (k_2.X0(oldState.name).toString().length < 2) {
                        flow.l(
                            null, CreateProfileUiState.copy(
                                oldState,
                                null, null, "Minimum 2 caractères", null, false, null,
                                null, null, null, null, null, null, null, false,
                                null, null, null, null, null, null,
                                false, null, null, null, false, null, 268435451
                            )
                        )
                        return@main Unit
                    }
                    
                    val rawPhone = StringBuilder()
                    val phoneInput = oldState.phone
                    // Keeps only characters that Character.isDigit accepts, which includes any
                    // Unicode decimal digit and not just ASCII; "06 123 45 67" becomes
                    // "061234567".
                    for (element in phoneInput) {
                        if (Character.isDigit(element.code)) {
                            rawPhone.append(element)
                        }
                    }
                    val numericPhone = rawPhone.toString()
                    
                    // A verified phone skips the length test entirely.
                    if (!oldState.phoneVerified) {
                        val length = numericPhone.length
                        // The digit count must be 9 to 12. "061234567" has 9 digits and passes,
                        // while 13 digits fail and set the error.
                        if (9 <= length && length < 13) {
                        } else {
                            flow.l(
                                null, CreateProfileUiState.copy(
                                    oldState,
                                    null, null, null, null, false,
                                    "Numéro invalide (ex. 06 123 45 67)",
                                    null, null, null, null, null, null,
                                    null, false, null,
                                    null, null, null, null, null,
                                    false, null, null, null, false, null, 268435423
                                )
                            )
                            return@main Unit
                        }
                    }
                    
                    // The stored phone is the raw input passed through k_2.X0, not the digits-only
                    // string, which is used only for validation.
                    val normalizedPhone = k_2.X0(oldState.phone).toString()
                    flow.l(
                        null,
                        CreateProfileUiState.copy(
                            oldState,
                            ProfileStep.TYPE, null, null, normalizedPhone, false, null,
                            null, null, null, null, null, null, null,
                            false, null, null, null, null, null,
                            null, false, null, null, null, false, null, 268435446
                        )
                    )
                    Unit
                }
            }
            
            28 -> {
                run main@{
                    val viewModel = this.receiver as HomeViewModel
                    val flow = viewModel._uiState
                    val oldState = flow.value
                    
                    // If k_2.B0 returns true for district or for city, the error text is set. Only
                    // when it returns false for both does the copy name ProfileStep.CATEGORIES.
                    if (k_2.B0(oldState.district)
                        || k_2.B0(oldState.city)
                    ) {
                        flow.l(
                            null, CreateProfileUiState.copy(
                                oldState,
                                null, null, null, null, false, null, null, null,
                                null, "Ville et quartier sont obligatoires",
                                null, null, null, false, null, null,
                                null, null, null, null,
                                false, null, null, null, false, null, 268434943
                            )
                        )
                    } else {
                        flow.l(
                            null, CreateProfileUiState.copy(
                                oldState,
                                ProfileStep.CATEGORIES, null, null, null, false,
                                null, null, null, null, null, null,
                                null, null, false, null,
                                null, null, null, null, null,
                                false, null, null, null, false, null, 268435454
                            )
                        )
                    }
                    Unit
                }
            }
            
            else -> {
                // Every kind not matched above, including 3, lands here; it casts the receiver to
                // HomeViewModel and hands a task running locate to f0_2.y.
                run main@{
                    val viewModel = this.receiver as HomeViewModel
                    f0_2.y(q0_2.i(viewModel), null, task { viewModel.locate() }, 3)
                    Unit
                }
            }
        }
    }
}
