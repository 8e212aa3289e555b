// Cases of DispatchLambda (kinds 9, 10 and 12-26) that nothing in the app constructs: they use
// screens and types (SyncScreens, AdPolicyRules, SearchScreens, TextComposable, CardScreenKt,
// JobScreensKt, PaymentScreens, PaymentScreensKt, FormFields, StatsScreenKt, QrCode, Totals, Stats,
// PaymentInfo, FeedState, ...) that no file declares. Kept here, left out of the build.
package app.compose.lambda

import androidx.lifecycle.viewModelScope
import cards.QrCode
import core.UnitResult
import coroutines.Launcher
import app.directory2.AdminUser
import directory.BoostRequest
import directory.PostDraft
import app.directory2.UserPost
import app.engagement.InboxItem
import app.profile.BoostUiState
import foundation.CoroutineTask
import app.poster.JobOffer
import app.pipeline.TextComposable
import runtime.StateHolder
import runtime.Updater
import app.ui2.AdPolicyRules
import app.ui2.CardScreenKt
import app.ui2.DirectoryViewModel
import screens.FeedState
import app.ui2.FirestoreViewModel
import screens.FormFields
import app.ui2.JobScreensKt
import screens.PaymentInfo
import app.ui2.PaymentScreens
import app.ui2.PaymentScreensKt
import app.ui2.SearchScreens
import screens.SettingsViewModel
import app.ui2.StatsScreenKt
import stats.Stats
import stats.Totals
import strings.HashUtils
import text.StringUtils
import widgets.SyncScreens
import app.ui.SyncViewModel

// Branches of DispatchLambda, cut unchanged:
            9 -> {
                // The captured value must be a SyncViewModel. Any other type, or null, makes this
                // cast throw before syncStatus runs.
                val viewModel = captured as SyncViewModel
                val composer = p1 as Composer
                // p2 is cast but never read. A non-Int p2 still throws, but its value never
                // reaches syncStatus, which gets Updater.updateChangedFlags(1) instead.
                p2 as Int
                SyncScreens.syncStatus(viewModel, composer, Updater.updateChangedFlags(1))
                // Every branch returns UnitResult.INSTANCE, so a caller cannot tell from the
                // result which kind ran or whether anything was drawn.
                UnitResult.INSTANCE
            }
            10 -> {
                // Same shape as kind 9: captured is cast to one type, p2 is checked and dropped,
                // and the whole screen is delegated with a fixed flag argument.
                val viewModel = captured as FirestoreViewModel
                val composer = p1 as Composer
                p2 as Int
                AdPolicyRules.rulesScreen(viewModel, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            12 -> {
                // Kind 12 follows the kind 9 pattern, with a DirectoryViewModel going to
                // searchScreen.
                val viewModel = captured as DirectoryViewModel
                val composer = p1 as Composer
                p2 as Int
                SearchScreens.searchScreen(viewModel, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            13 -> {
                val holder = captured as StateHolder
                val composer = p1 as Composer
                // Unlike kinds 9 to 12, changed is kept, because it decides whether the text is
                // emitted at all.
                val changed = p2 as Int
                // shouldExecute gets the low bit of changed and whether its two low bits differ
                // from 2. For example, changed = 2 passes (0, false) and changed = 5 passes (1,
                // true).
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Counter against a fixed limit of 300. For example, 42 characters of text
                    // shows "42/300".
                    TextComposable.text(HashUtils.concat((holder.value as FeedState).text.length, "/300"), null, 0L, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    // On this path the text call is not made, so holder.value is never read or
                    // cast to FeedState.
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            14 -> {
                val admin = captured as AdminUser
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // name is read only on the execute path, so a skipped call never touches
                    // admin.
                    val name = admin.name
                    // A blank or whitespace-only name falls back to "l'admin", giving "Droits de
                    // l'admin".
                    TextComposable.text("Droits de " + (if (StringUtils.isBlank(name)) "l'admin" else name), null, 0L,
                        0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            15 -> {
                val state = captured as BoostUiState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TextComposable.text(if (state.isAdProduct) "Vide = votre fiche s\u2019ouvre."
                        else "Le lien doit commencer par https:// (sans espace).", null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            16 -> {
                // qrCodeCard receives the QrCode as is. This branch adds no skip check of its own,
                // unlike the text branches.
                val qrCode = captured as QrCode
                val composer = p1 as Composer
                p2 as Int
                CardScreenKt.qrCodeCard(qrCode, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            17 -> {
                val item = captured as InboxItem
                val composer = p1 as Composer
                val changed = p2 as Int
                // The two low bits of changed work as in kind 13. Only the execute path reads
                // item.title.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Keeps at most 40 characters of the title. A 100-character title shows only
                    // its first 40 after the prefix.
                    TextComposable.text("Ne plus suivre ".plus(StringUtils.take(40, item.title)), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                UnitResult.INSTANCE
            }
            18 -> {
                // This branch makes no composable call. p1 and p2 carry an id and a name rather
                // than a composer and flags, and the branch returns without waiting for the
                // launched task.
                val viewModel = captured as SettingsViewModel
                // p1 must be a boxed Long. An Int id fails this cast even when the number would
                // fit.
                val id = p1 as Long
                val name = p2 as String
                // Runs in viewModelScope, so the task is cancelled together with the view model.
                Launcher.launch(viewModel.viewModelScope, null, CoroutineTask(viewModel, id, name, null, 2), 3)
                UnitResult.INSTANCE
            }
            19 -> {
                // Kinds 19 and 20 both go to JobScreensKt. They differ only in the captured type
                // and the item function called.
                val offer = captured as JobOffer
                val composer = p1 as Composer
                p2 as Int
                JobScreensKt.jobOfferItem(offer, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            20 -> {
                val post = captured as UserPost
                val composer = p1 as Composer
                p2 as Int
                JobScreensKt.userPostItem(post, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            21 -> {
                // Kinds 21 and 22 split payment rendering between PaymentScreens and
                // PaymentScreensKt, each taking its own captured type.
                val info = captured as PaymentInfo
                val composer = p1 as Composer
                p2 as Int
                PaymentScreens.paymentInfo(info, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            22 -> {
                val request = captured as BoostRequest
                val composer = p1 as Composer
                p2 as Int
                PaymentScreensKt.boostRequest(request, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            23 -> {
                // The PostDraft is passed whole, so postDraftFields decides which of its fields to
                // show.
                val draft = captured as PostDraft
                val composer = p1 as Composer
                p2 as Int
                FormFields.postDraftFields(draft, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            24 -> {
                // Kinds 24 to 26 all delegate to StatsScreenKt, and each expects a different
                // captured type.
                val totals = captured as Totals
                val composer = p1 as Composer
                p2 as Int
                StatsScreenKt.totals(totals, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            25 -> {
                // Only the container type is checked. Elements of any type pass this cast and
                // reach statsList unchecked.
                val entries = captured as ArrayList<*>
                val composer = p1 as Composer
                p2 as Int
                StatsScreenKt.statsList(entries, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
            26 -> {
                // A Totals or list captured for kinds 24 or 25 fails this cast, because each kind
                // expects exactly one type.
                val stats = captured as Stats
                val composer = p1 as Composer
                p2 as Int
                StatsScreenKt.statsCard(stats, composer, Updater.updateChangedFlags(1))
                UnitResult.INSTANCE
            }
