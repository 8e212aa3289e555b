/*
 * Draws one of nine French-language screen fragments, picked by the integer kind, through a single
 * three-argument invoke that returns Unit. The four constructor fields hold each fragment's inputs
 * and are cast to the types that fragment expects, so a caller must pair each kind with matching
 * field types or a ClassCastException follows. Every fragment reads arg2 as a z0.f0_2 and arg3 as
 * an Int of flags, and runs its body only when composer.S accepts the flag test; otherwise it
 * calls composer.V. Handlers all follow one pattern: read composer.P, and build a new lambda and
 * pass it to composer.m0 only when an input check fired or the value read is z0.j_2.a.
 */
package app.capture

import android.content.Context
import app.ui.lambda.ActionLambda
import app.engagement.CareCategories as CategoryLabels
import app.directory2.GardeItem as Contact
import app.directory2.ExtJob as Listing
import app.directory2.BoostConfig as PaymentNumbers
import app.screens.BroadcastActionLambda
import app.screens.BroadcastForm
import app.screens.BroadcastInputLambda
import app.ui2.BroadcastUi as BroadcastState
import app.ui2.DirectoryViewModel as BroadcastViewModel
import app.screens.CardEditorUi
import app.screens.CardSettingsLambda
import app.screens.CategoryLambda
import app.ui2.ShowAction as ClipboardLambda
import app.screens.ContactCardUi
import app.screens.ContentScreens
import app.screens.DetailsSheet
import app.ui2.JobsUi as DetailsState
import app.ui2.JobAlertsViewModel as DetailsViewModel
import app.screens.ListPanels
import app.screens.MenuItemLambda
import app.ui2.OperatorSelectTask as OperatorLambda
import app.screens.PaymentOptionUi
import app.ui2.ProfileRoute
import app.screens.SharedContent
import app.ui2.ListItemLambda as StateContentLambda
import app.screens.StateFlagLambda
import app.profile.AdminUiState
import app.directory2.GardeState as ContactDetailsState
import app.profile.AdminUiState as ContentUiState
import app.profile.DashboardViewModel2 as ContentViewModel
import app.profile.BoostUiState as PaymentState
import app.profile.PromoViewModel as PaymentViewModel
import app.theme.CallbackLambda
import app.theme.Palette
import app.poster.ContactSummary as AddressHint
import app.poster.CardSettings
import app.poster.ShareIntents
import app.profile.HomeUiState
import app.ui2.ContextActionLambda
import app.ui.AppColors
import com.evletia.annuairepro242.data.model.Profile
import w0.d5_2
import w0.g3_2
import w0.n8_2
import w0.x4_2
import z0.*
import a3.b
import f3.b
import w.b
import f3.a
import f3.c
import p1.c
import w.a
import w.c

// Merged content lambdas: [kind] selects which body runs when invoked.
class ContentRenderer(
    @JvmField val data: Any?,
    @JvmField val callback: Any?,
    @JvmField val dependency: Any?,
    @JvmField val state: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {


    /**
     * Kind 4 card-settings editor. data is the Profile, callback the change handler, dependency
     * the address summary and state a z0.v0_2 holding CardSettings. Each text field and switch
     * reads the current CardSettings again through settings.getValue() and gets a
     * CardSettingsLambda built from the same holder and onChange plus its own index: 0 name, 3
     * title, 4 company, 5 address, 6 slogan, 7 to 11 the photo, phone, WhatsApp, e-mail and
     * website switches, 1 show-on-profile, 2 contact count. Profile values serve only as hints or
     * availability flags and are never written here.
     */
    private fun buildProfileEditor(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val profile = data as Profile
        val onChange = callback as (Any?) -> Unit
        val addressHint = dependency as AddressHint
        val settings = state as z0.v0_2
        val composer = arg2 as z0.f0_2
        val changed = arg3 as Int
        // The body runs only when composer.S accepts. Its second argument is false only when bits
        // 0 and 4 of changed equal exactly 16: changed = 16 gives 16 and 0x11 = 16, so false,
        // while changed = 17 gives 17 and changed = 0 gives 0, both true.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val spacing = 10f
            val arrangement = w.i_2.g(spacing)
            val companion = p1.n_2.a
            val scrollable = q.o_2.t(w.e2_2.d(companion, 1.0f), q.o_2.s(composer), true)
            val horizontal = 20f
            val padded = w.c_2.D(scrollable, horizontal, 0.0f, horizontal, 28f, 2)
            val columnPolicy = w.u_2.a(arrangement, p1.b_2.z, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = p1.a_2.c(padded, composer)
            val factory = p2.g_2.b
            // Container sequence used by every layout block in this class. composer.f0 comes
            // first, then composer.k(factory) when composer.S is true or composer.p0 otherwise,
            // then the policy, local map, key hash and materialized modifier go to z0.p_2 with the
            // matching p2.g_2 entries. This block's composer.f0 pairs with the composer.p(true) at
            // the end of the accepted branch, so any new container must keep that balance.
            composer.f0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.p0()
            }
            z0.p_2.H(columnPolicy, p2.g_2.f, composer)
            z0.p_2.H(localMap, p2.g_2.e, composer)
            z0.p_2.H(keyHash, p2.g_2.g, composer)
            z0.p_2.D(composer, p2.g_2.h)
            z0.p_2.H(materialized, p2.g_2.d, composer)
            val titleColor = Palette.textPrimary
            val titleSize = kg.u_2.q(17)
            val semiBold = e3.k_2.f
            val fontFamily = e3.q_2.a
            n8_2.b("Ma carte", null, titleColor, titleSize, semiBold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597830, 0, 261930)
            n8_2.b(
                "Ces réglages servent seulement à votre carte : votre fiche publique ne change pas.", null,
                Palette.textSecondary, kg.u_2.p(12.5), null, fontFamily, 0L, null, null, kg.u_2.q(18), 0, false, 0, 0, null, composer, 24966,
                48, 259946,
            )
            // Name field. The third argument is profile.name, so the profile's own name appears
            // alongside an empty card name.
            val currentName = (settings.getValue() as CardSettings).name
            val nameHint = profile.name
            // Only onChange is checked with composer.f. The CardSettingsLambda is rebuilt when
            // that check fires or when composer.P returns z0.j_2.a. The same check guards every
            // field and switch below.
            val nameChanged = composer.f(onChange)
            var onName = composer.P()
            val empty = z0.j_2.a
            if (nameChanged || onName === empty) {
                onName = CardSettingsLambda(settings, onChange, 0)
                composer.m0(onName)
            }
            CardEditorUi.SettingField("Nom affiché", currentName, nameHint, onName as (Any?) -> Unit, composer, 6)
            val currentTitle = (settings.getValue() as CardSettings).title
            // Title field, index 3. Its hint comes from ShareIntents.primaryCategory(profile), not
            // from a stored setting.
            val titleHint = ShareIntents.primaryCategory(profile)
            val titleChanged = composer.f(onChange)
            var onTitle = composer.P()
            if (titleChanged || onTitle === empty) {
                onTitle = CardSettingsLambda(settings, onChange, 3)
                composer.m0(onTitle)
            }
            CardEditorUi.SettingField("Métier / poste", currentTitle, titleHint, onTitle as (Any?) -> Unit, composer, 6)
            // Company field, index 4. It has no profile value, so the hint is a fixed example
            // string.
            val currentCompany = (settings.getValue() as CardSettings).company
            val companyChanged = composer.f(onChange)
            var onCompany = composer.P()
            if (companyChanged || onCompany === empty) {
                onCompany = CardSettingsLambda(settings, onChange, 4)
                composer.m0(onCompany)
            }
            CardEditorUi.SettingField("Entreprise (facultatif)", currentCompany, "Ex. : Mayombe Films", onCompany as (Any?) -> Unit, composer, 390)
            val currentAddress = (settings.getValue() as CardSettings).address
            // Placeholder choice: if defaultAddress(profile) returns "" or only spaces, the fixed
            // Poto-Poto example is used. Otherwise a result such as "12 rue X" becomes the
            // placeholder itself.
            val defaultAddress = (settings.getValue() as CardSettings).defaultAddress(profile)
            val addressPlaceholder = if (defaultAddress.isBlank()) "Ex. : Av. de la Paix, Poto-Poto" else defaultAddress
            val addressChanged = composer.f(onChange)
            var onAddress = composer.P()
            if (addressChanged || onAddress === empty) {
                onAddress = CardSettingsLambda(settings, onChange, 5)
                composer.m0(onAddress)
            }
            CardEditorUi.SettingField("Adresse (facultatif)", currentAddress, addressPlaceholder, onAddress as (Any?) -> Unit, composer, 6)
            // Slogan field, index 6. Its label says it applies when there is no company, but this
            // code sends the value on either way.
            val currentSlogan = (settings.getValue() as CardSettings).slogan
            val sloganChanged = composer.f(onChange)
            var onSlogan = composer.P()
            if (sloganChanged || onSlogan === empty) {
                onSlogan = CardSettingsLambda(settings, onChange, 6)
                composer.m0(onSlogan)
            }
            CardEditorUi.SettingField("Slogan (si pas d'entreprise)", currentSlogan, "Ex. : Votre santé, jour et nuit", onSlogan as (Any?) -> Unit, composer, 390)
            // Hint panel choice. If methods is empty and addressShortened is false, only the
            // b0/p(false) pair runs and nothing is drawn. If methods is non-empty, the text from
            // CardEditorUi.addressHint is drawn. If methods is empty and addressShortened is true,
            // the fixed "Adresse raccourcie" sentence is drawn. Each branch calls composer.b0 with
            // its own key and then composer.p(false).
            val noParts = addressHint.methods.isEmpty()
            val backgroundShape = w1.a0_2.b
            if (noParts && !addressHint.addressShortened) {
                composer.b0(-1562859194)
                composer.p(false)
            } else {
                composer.b0(-1533976649)
                // The StringBuilder always receives exactly one append before toString, so it only
                // selects between the two message sources.
                val builder = StringBuilder()
                if (!addressHint.methods.isEmpty()) {
                    builder.append(CardEditorUi.addressHint(addressHint))
                } else {
                    builder.append("Adresse raccourcie sur la carte : vous pouvez l'abréger.")
                }
                val hintText = builder.toString()
                val hintColor = w1.a0_2.d(4287257088L)
                val hintSize = kg.u_2.q(12)
                val hintLineHeight = kg.u_2.q(17)
                n8_2.b(
                    hintText,
                    w.c_2.z(q.o_2.f(t1.g_2.b(w.e2_2.d(companion, 1.0f), e0.e_2.b(spacing)), w1.a0_2.d(4294964444L), backgroundShape), spacing),
                    hintColor, hintSize, null, fontFamily, 0L, null, null, hintLineHeight, 0, false, 0, 0, null, composer, 24960, 48, 259944,
                )
                composer.p(false)
            }
            // Section heading for the switches. It is offset by gap (6) and uses the medium weight
            // rather than the title's semi-bold.
            val sectionSize = kg.u_2.q(14)
            val medium = e3.k_2.e
            val gap = 6f
            n8_2.b(
                "Afficher sur la carte", w.c_2.D(companion, 0.0f, gap, 0.0f, 0.0f, 13), titleColor, sectionSize, medium, fontFamily, 0L, null, null, 0L,
                0, false, 0, 0, null, composer, 1597878, 0, 261928,
            )
            // Visibility switches. The second argument is the stored flag and the third is whether
            // the profile has a non-blank value for that item: effectivePhotoUrl, phone, whatsapp,
            // effectiveEmail or siteWeb. A profile with a blank phone therefore passes false for
            // the phone row whatever showPhone holds.
            val showPhoto = (settings.getValue() as CardSettings).showPhoto
            val hasPhoto = !profile.effectivePhotoUrl.isBlank()
            val photoChanged = composer.f(onChange)
            var onPhoto = composer.P()
            if (photoChanged || onPhoto === empty) {
                onPhoto = CardSettingsLambda(settings, onChange, 7)
                composer.m0(onPhoto)
            }
            CardEditorUi.SwitchRow("Photo ou logo", showPhoto, hasPhoto, null, onPhoto as (Any?) -> Unit, composer, 6, 8)
            val showPhone = (settings.getValue() as CardSettings).showPhone
            val hasPhone = !profile.phone.isBlank()
            val phoneChanged = composer.f(onChange)
            var onPhone = composer.P()
            if (phoneChanged || onPhone === empty) {
                onPhone = CardSettingsLambda(settings, onChange, 8)
                composer.m0(onPhone)
            }
            CardEditorUi.SwitchRow("Téléphone", showPhone, hasPhone, null, onPhone as (Any?) -> Unit, composer, 6, 8)
            val showWhatsapp = (settings.getValue() as CardSettings).showWhatsapp
            val hasWhatsapp = !profile.whatsapp.isBlank()
            val whatsappChanged = composer.f(onChange)
            var onWhatsapp = composer.P()
            if (whatsappChanged || onWhatsapp === empty) {
                onWhatsapp = CardSettingsLambda(settings, onChange, 9)
                composer.m0(onWhatsapp)
            }
            CardEditorUi.SwitchRow("WhatsApp", showWhatsapp, hasWhatsapp, null, onWhatsapp as (Any?) -> Unit, composer, 6, 8)
            val showEmail = (settings.getValue() as CardSettings).showEmail
            val hasEmail = !profile.effectiveEmail.isBlank()
            val emailChanged = composer.f(onChange)
            var onEmail = composer.P()
            if (emailChanged || onEmail === empty) {
                onEmail = CardSettingsLambda(settings, onChange, 10)
                composer.m0(onEmail)
            }
            CardEditorUi.SwitchRow("E-mail", showEmail, hasEmail, null, onEmail as (Any?) -> Unit, composer, 6, 8)
            val showWebsite = (settings.getValue() as CardSettings).showWebsite
            val hasWebsite = !profile.siteWeb.isBlank()
            val websiteChanged = composer.f(onChange)
            var onWebsite = composer.P()
            if (websiteChanged || onWebsite === empty) {
                onWebsite = CardSettingsLambda(settings, onChange, 11)
                composer.m0(onWebsite)
            }
            CardEditorUi.SwitchRow("Site web", showWebsite, hasWebsite, null, onWebsite as (Any?) -> Unit, composer, 6, 8)
            // Divider line
            w.o_2.a(q.o_2.f(w.e2_2.f(w.e2_2.d(w.c_2.D(companion, 0.0f, gap, 0.0f, 0.0f, 13), 1.0f), 1f), Palette.divider, backgroundShape), composer, 6)
            // Show-on-profile switch, index 1. Its third argument is the constant true, and it
            // carries an explanatory line below the label.
            val showOnProfile = (settings.getValue() as CardSettings).showOnProfile
            val onProfileChanged = composer.f(onChange)
            var onShowOnProfile = composer.P()
            if (onProfileChanged || onShowOnProfile === empty) {
                onShowOnProfile = CardSettingsLambda(settings, onChange, 1)
                composer.m0(onShowOnProfile)
            }
            CardEditorUi.SwitchRow(
                "Afficher ma carte sur ma fiche", showOnProfile, true,
                "Vos visiteurs pourront la télécharger, l'envoyer ou vous ajouter à leurs contacts.",
                onShowOnProfile as (Any?) -> Unit, composer, 3462, 0,
            )
            // The contact-count switch is built only while showOnProfile is true, so turning that
            // flag off removes the row on the next pass. Both branches open a group with
            // composer.b0 and share the composer.p(false) after the if. The composer.p(true) that
            // follows pairs with the column's composer.f0.
            if ((settings.getValue() as CardSettings).showOnProfile) {
                composer.b0(781853701)
                val showContactCount = (settings.getValue() as CardSettings).showContactCount
                val countChanged = composer.f(onChange)
                var onContactCount = composer.P()
                if (countChanged || onContactCount === empty) {
                    onContactCount = CardSettingsLambda(settings, onChange, 2)
                    composer.m0(onContactCount)
                }
                // The explanatory text promises a threshold of 10 and rounding to 10+, 50+, 100+.
                // That rounding is not done here; this row only sends index 2 through
                // CardSettingsLambda.
                CardEditorUi.SwitchRow(
                    "Afficher le nombre de contacts", showContactCount, true,
                    "Affiché à partir de 10, arrondi : 10+, 50+, 100+…", onContactCount as (Any?) -> Unit, composer, 3462, 0,
                )
            } else {
                composer.b0(-1562859194)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Kind 7 category list. data is the item-click handler, callback the action handler,
     * dependency the create handler and state a z0.v0_2 holding HomeUiState. There are three
     * outcomes, checked in this order: categoriesLoading true gives ListPanels.LoadingList; a
     * non-empty categories list gives ListPanels.ItemList; an empty list gives
     * ListPanels.EmptyList. Loading is tested first, so categories already present while loading
     * is true are not drawn.
     */
    private fun buildListItem(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val onItemClick = data as (Any?) -> Unit
        val onAction = callback as (Any?) -> Unit
        val onCreate = dependency as (Any?) -> Unit
        val uiState: z0.k2_2 = state as z0.v0_2
        val composer = arg2 as z0.f0_2
        val flags = arg3 as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            if ((uiState.getValue() as HomeUiState).categoriesLoading) {
                composer.b0(-863399164)
                ListPanels.LoadingList(0, composer)
                composer.p(false)
            } else {
                // categories is read twice, once for the empty test and once to pass the list on.
                // Both reads go through uiState.getValue().
                val noItems = (uiState.getValue() as HomeUiState).categories.isEmpty()
                val empty = z0.j_2.a
                if (!noItems) {
                    composer.b0(-863300212)
                    val items = (uiState.getValue() as HomeUiState).categories
                    val actionChanged = composer.f(onAction)
                    var onMore = composer.P()
                    if (actionChanged || onMore === empty) {
                        // The "more" handler and the empty-state handler both wrap the same
                        // onAction in CallbackLambda, with index 8 here and 9 below. Only the
                        // index tells the two actions apart.
                        onMore = CallbackLambda(onAction, 8)
                        composer.m0(onMore)
                    }
                    ListPanels.ItemList(items, onItemClick, onMore as () -> Unit, composer, 0)
                    composer.p(false)
                } else {
                    composer.b0(-863061853)
                    val actionChanged = composer.f(onAction)
                    var onEmptyAction = composer.P()
                    if (actionChanged || onEmptyAction === empty) {
                        onEmptyAction = CallbackLambda(onAction, 9)
                        composer.m0(onEmptyAction)
                    }
                    // EmptyList receives both the wrapped onAction and the raw onCreate handler
                    // from dependency, which is passed through without a rebuild check.
                    ListPanels.EmptyList(0, onEmptyAction as () -> Unit, onCreate, composer)
                    composer.p(false)
                }
            }
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Kind 9 dropdown entries. data is the list of option strings, callback the selection handler,
     * dependency the currently selected string and state the z0.v0_2 also given to each click
     * handler. One item is drawn per option in list order, and an empty list draws nothing. A
     * non-String element fails the cast when the loop reaches it.
     */
    private fun buildDropdownMenu(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val options = data as List<*>
        val onSelect = callback as (Any?) -> Unit
        val selected = dependency as String
        val expanded = state as z0.v0_2
        val composer = arg2 as z0.f0_2
        val flags = arg3 as Int
        if (composer.S(flags and 1, (flags and 0x11) != 16)) {
            for (option in options as List<String>) {
                // Item content comes from j1.l_2.d with a fixed key and a MenuItemLambda holding
                // the option and the selected string. Every entry therefore receives the selected
                // value and can compare it with its own option.
                val itemText: j1.f_2 = j1.l_2.d(1763434904, MenuItemLambda(option, selected), composer)
                // Both onSelect and the option text are checked. If a different string appears at
                // the same position, a new ActionLambda (index 25) holding that option is built
                // instead of the one made for the old string.
                val itemChanged = composer.f(onSelect) or composer.f(option)
                var onClick = composer.P()
                if (itemChanged || onClick === z0.j_2.a) {
                    onClick = ActionLambda(onSelect as Any?, option, expanded, 25)
                    composer.m0(onClick)
                }
                w0.o_2.b(itemText, onClick as () -> Unit, null, null, false, null, null, composer, 6, 508)
            }
        } else {
            composer.V()
        }
        return Unit
    }

    /**
     * Dispatches on kind. Kinds 4, 7 and 9 go to the private builders; 1, 2, 3, 5, 6 and 8 are
     * drawn inline; any other value throws IllegalStateException naming the kind. backgroundShape,
     * companion and empty are read once here and shared by the inline branches.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val backgroundShape = w1.a0_2.b
        val companion = p1.n_2.a
        val empty = z0.j_2.a
        return when (kind) {
            // Kind 1 broadcast form. data is the view model, callback a z0.k2_2 holding
            // BroadcastState, dependency the menu flag and state the confirmation flag. Sections
            // run in a fixed order: heading, city choices, district field, audience choices, job
            // row, audience hint, link target choices, recipient summary, send button and an
            // optional message line.
            1 -> {
                val viewModel = data as BroadcastViewModel
                val uiState = callback as z0.k2_2
                val menuExpanded = dependency as z0.v0_2
                val confirmVisible = state as z0.v0_2
                val composer = arg2 as z0.f0_2
                val flags = arg3 as Int
                val skippable = (flags and 0x11) != 16
                if (composer.S(flags and 1, skippable)) {
                    val semiBold = e3.k_2.f
                    val titleColor = Palette.textPrimary
                    n8_2.b(
                        "Qui doit le recevoir ?", null, titleColor, 0L, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 1573254, 0, 262074,
                    )
                    BroadcastForm.Label("Ville", composer, 6)
                    val cities = BroadcastForm.cities
                    val city = (uiState.getValue() as BroadcastState).city
                    // composer.h(viewModel) guards each BroadcastInputLambda, and the index picks
                    // the input: 0 city, 1 district, 2 audience, 3 link target.
                    val cityChanged = composer.h(viewModel)
                    var onCity = composer.P()
                    if (cityChanged || onCity === empty) {
                        onCity = BroadcastInputLambda(viewModel, 0)
                        composer.m0(onCity)
                    }
                    BroadcastForm.ChoiceRow(cities, city, onCity as (Any?) -> Unit, composer, 0)
                    // The district field appears only after a city is chosen. A city of "" or only
                    // spaces skips it, and any non-blank city shows it, bound to the district
                    // value with SharedContent.cityPlaceholder. The two branches open groups with
                    // different b0 keys and share the composer.p(false) after the if.
                    val cityBlank = (uiState.getValue() as BroadcastState).city.isBlank()
                    if (!cityBlank) {
                        composer.b0(865811028)
                        val customCity = (uiState.getValue() as BroadcastState).district
                        val fill = w.e2_2.d(companion, 1.0f)
                        val customChanged = composer.h(viewModel)
                        var onCustomCity = composer.P()
                        if (customChanged || onCustomCity === empty) {
                            onCustomCity = BroadcastInputLambda(viewModel, 1)
                            composer.m0(onCustomCity)
                        }
                        x4_2.b(
                            customCity, onCustomCity as (Any?) -> Unit, fill, false, null, SharedContent.cityPlaceholder, null, null, null, null, null, false, null,
                            null, null, true, 0, 0, null, null, composer, 1573248, 12582912, 8257464,
                        )
                    } else {
                        composer.b0(858748112)
                    }
                    composer.p(false)
                    BroadcastForm.Label("Public", composer, 6)
                    val audiences = BroadcastForm.audiences
                    val audience = (uiState.getValue() as BroadcastState).audience
                    val audienceChanged = composer.h(viewModel)
                    var onAudience = composer.P()
                    if (audienceChanged || onAudience === empty) {
                        onAudience = BroadcastInputLambda(viewModel, 2)
                        composer.m0(onAudience)
                    }
                    BroadcastForm.ChoiceRow(audiences, audience, onAudience as (Any?) -> Unit, composer, 0)
                    BroadcastForm.Label("Métier (facultatif)", composer, 6)
                    val centerVertically = p1.b_2.x
                    val start = w.i_2.a
                    // Job row. The container sequence wraps a weighted button that opens the job
                    // menu and an optional clear button. Its composer.f0 pairs with the
                    // composer.p(true) after the clear-button branch.
                    val rowPolicy = w.z1_2.a(start, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val rowModifier = p1.a_2.c(companion, composer)
                    val factory = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = p2.g_2.e
                    z0.p_2.H(localMap, setLocals, composer)
                    val setHash = p2.g_2.g
                    z0.p_2.H(keyHash, setHash, composer)
                    val setHashIfNeeded = p2.g_2.h
                    z0.p_2.D(composer, setHashIfNeeded)
                    val setModifier = p2.g_2.d
                    z0.p_2.H(rowModifier, setModifier, composer)
                    // Unlike the other handlers, nothing is checked here:
                    // StateFlagLambda(menuExpanded, 1) is built only when composer.P returns
                    // z0.j_2.a. A new menuExpanded holder alone therefore does not produce a new
                    // handler.
                    var openMenu = composer.P()
                    if (openMenu === empty) {
                        openMenu = StateFlagLambda(menuExpanded, 1)
                        composer.m0(openMenu)
                    }
                    val onOpenMenu = openMenu as () -> Unit
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    // The menu button takes weight 1.0f with the true flag. Its content is
                    // StateContentLambda(uiState, 3) passed through j1.l_2.d with a fixed key, so
                    // the label is built from the current BroadcastState.
                    w0.p_2.i(
                        onOpenMenu, w.j1_2(1.0f, true), false, null, null, null, null,
                        j1.l_2.d(489789064, StateContentLambda(uiState, 3), composer), composer, 805306374, 508,
                    )
                    // The clear button (BroadcastActionLambda index 0, SharedContent.clearIcon)
                    // exists only while a category is set. A null category leaves only the b0
                    // group.
                    if ((uiState.getValue() as BroadcastState).category != null) {
                        composer.b0(1396372255)
                        val clearChanged = composer.h(viewModel)
                        var onClearJob = composer.P()
                        if (clearChanged || onClearJob === empty) {
                            onClearJob = BroadcastActionLambda(viewModel, 0)
                            composer.m0(onClearJob)
                        }
                        w0.p_2.m(onClearJob as () -> Unit, null, false, null, null, null, SharedContent.clearIcon, composer, 805306368, 510)
                    } else {
                        composer.b0(330110220)
                    }
                    composer.p(false)
                    composer.p(true)
                    // Audience hint, shown only with a category set. "pros" gives the pros
                    // sentence, "visitors" the visitors sentence, and any other value, for example
                    // "all" or "", gives the combined sentence.
                    if ((uiState.getValue() as BroadcastState).category != null) {
                        composer.b0(866667930)
                        val selectedAudience = (uiState.getValue() as BroadcastState).audience
                        val audienceHint = if (selectedAudience == "pros") "Les pros qui exercent ce métier."
                        else if (selectedAudience == "visitors") "Les visiteurs qui cherchent ce métier."
                        else "Les pros de ce métier et les visiteurs qui le cherchent."
                        val hintSize = kg.u_2.q(12)
                        n8_2.b(
                            audienceHint, null, Palette.textSecondary, hintSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            24960, 0, 262122,
                        )
                    } else {
                        composer.b0(858748112)
                    }
                    composer.p(false)
                    BroadcastForm.Label("En appuyant, ouvrir", composer, 6)
                    val targets = BroadcastForm.targets
                    val openTarget = (uiState.getValue() as BroadcastState).link
                    val targetChanged = composer.h(viewModel)
                    var onTarget = composer.P()
                    if (targetChanged || onTarget === empty) {
                        onTarget = BroadcastInputLambda(viewModel, 3)
                        composer.m0(onTarget)
                    }
                    BroadcastForm.ChoiceRow(targets, openTarget, onTarget as (Any?) -> Unit, composer, 0)
                    // Summary row. It is full width with a 12 corner and 12 padding on
                    // Palette.surface, and holds the accent icon, an 8-wide spacer and the
                    // recipient count. Its composer.f0 pairs with the composer.p(true) right after
                    // the count text.
                    val summaryFill = w.e2_2.d(companion, 1.0f)
                    val summaryPadding = 12f
                    val summaryModifier = w.c_2.z(q.o_2.f(t1.g_2.b(summaryFill, e0.e_2.b(summaryPadding)), Palette.surface, backgroundShape), summaryPadding)
                    val summaryPolicy = w.z1_2.a(start, centerVertically, composer, 48)
                    val summaryHash = composer.T.hashCode()
                    val summaryLocals = composer.l()
                    val summaryMaterialized = p1.a_2.c(summaryModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(summaryPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(summaryLocals, setLocals, composer)
                    q.n_2.r(summaryHash, composer, setHash, composer, setHashIfNeeded)
                    z0.p_2.H(summaryMaterialized, setModifier, composer)
                    val icon = u0.d_2.d()
                    val accent = Palette.accent
                    g3_2.b(icon, null, null, accent, composer, 3120, 4)
                    w.c_2.g(w.e2_2.q(companion, 8f), composer)
                    // A null reach shows "Calcul du nombre de personnes…". A value such as 42 is
                    // converted with toInt and passed with the suffix text to f3.o_2.i, whose
                    // result is displayed.
                    val recipientCount = (uiState.getValue() as BroadcastState).reach
                    val countText = recipientCount?.let { f3.o_2.i(it.toInt(), " personne(s) recevront ce message") }
                        ?: "Calcul du nombre de personnes…"
                    n8_2.b(
                        countText, null, titleColor, 0L, e3.k_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1573248,
                        0, 262074,
                    )
                    composer.p(true)
                    // Send is enabled only when all four conditions hold. For example, sending
                    // false, title "Promo", body "Bonjour" and reach 5 gives true. A null reach
                    // counts as 0 and gives false, as does a blank body or sending true.
                    val current = uiState.getValue() as BroadcastState
                    val canSend = !current.sending && !current.title.isBlank() && !current.body.isBlank()
                        && (current.reach ?: 0) > 0
                    val buttonFill = w.e2_2.d(companion, 1.0f)
                    val buttonColors = w0.v_2.a(accent, 0L, composer, 14)
                    // Pressing send does not call the view model. It only runs
                    // StateFlagLambda(confirmVisible, 2), built once when composer.P returns
                    // z0.j_2.a. The button's content comes from StateContentLambda(uiState, 4).
                    var onSend = composer.P()
                    if (onSend === empty) {
                        onSend = StateFlagLambda(confirmVisible, 2)
                        composer.m0(onSend)
                    }
                    w0.p_2.b(
                        onSend as () -> Unit, buttonFill, canSend, null, buttonColors, null, null, null,
                        j1.l_2.d(648230050, StateContentLambda(uiState, 4), composer), composer, 805306422, 488,
                    )
                    // With a null message, only an empty b0 group is opened. Otherwise the text is
                    // drawn in the accent colour at size 13, and the click modifier runs
                    // BroadcastActionLambda(viewModel, 1), rebuilt when composer.h(viewModel)
                    // fires.
                    val errorMessage = (uiState.getValue() as BroadcastState).message
                    if (errorMessage == null) {
                        composer.b0(868090209)
                    } else {
                        composer.b0(868090210)
                        val errorSize = kg.u_2.q(13)
                        val retryChanged = composer.h(viewModel)
                        var onRetry = composer.P()
                        if (retryChanged || onRetry === empty) {
                            onRetry = BroadcastActionLambda(viewModel, 1)
                            composer.m0(onRetry)
                        }
                        n8_2.b(
                            errorMessage, q.o_2.l(companion, false, null, null, onRetry as () -> Unit, 15), accent, errorSize, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, composer, 24960, 0, 262120,
                        )
                    }
                    composer.p(false)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 2 dashboard body. data is the view model, callback the event handler,
            // dependency an open action, state a z0.k2_2 holding the admin UI state, and arg1 a
            // w.t1_2 applied as padding to a filling box. It shows a centred d5_2.a indicator
            // while loading, ContentScreens.Placeholder when me is null, and otherwise the section
            // for the current tab.
            2 -> {
                val viewModel = data as ContentViewModel
                val onEvent = callback as (Any?) -> Unit
                val onOpen = dependency as () -> Unit
                val contentState: z0.k2_2 = state as z0.v0_2
                val padding = arg1 as w.t1_2
                val composer = arg2 as z0.f0_2
                var flags = arg3 as Int
                // Only this kind reads arg1, so bits 1 and 2 of flags describe padding. When both
                // are clear, composer.f(padding) adds 4 if it returns true and 2 if false. For
                // example, flags 0 with f false becomes 2, while flags 18 already has bit 1 set
                // and is left unchanged.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.f(padding)) 4 else 2)
                }
                // The skip test masks with 0x13 and compares to 18 because it includes the padding
                // bit. 2 and 0x13 = 2 gives true, while 18 and 0x13 = 18 gives false, so
                // composer.V runs.
                if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                    val boxModifier = w.c_2.y(companion, padding).c(w.e2_2.c)
                    val boxPolicy = w.o_2.d(p1.b_2.a, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(boxModifier, composer)
                    val factory = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(boxPolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    z0.p_2.H(keyHash, p2.g_2.g, composer)
                    z0.p_2.D(composer, p2.g_2.h)
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    // The order matters. loading is tested before me, so a loaded user is not
                    // shown while loading is true, and the tab switch is reached only when loading
                    // is false and me is non-null.
                    if ((contentState.getValue() as ContentUiState).loading) {
                        composer.b0(1726713076)
                        val center = p1.b_2.e
                        d5_2.a(with(w.s_2.a) { companion.align(center) }, Palette.accent, 0.0f, 0L, 0, 0.0f, composer, 48, 60)
                        composer.p(false)
                    } else if ((contentState.getValue() as ContentUiState).me == null) {
                        composer.b0(1726716716)
                        ContentScreens.Placeholder(0, composer)
                        composer.p(false)
                    } else {
                        composer.b0(1988667593)
                        // Tab ordinal mapping: 0 overview, 1 info, 2 list, 3 search, 4 form, 5
                        // ProfileRoute, 6 BroadcastForm.Screen, 7 ListPanels.ActionPanel with
                        // onOpen, 8 manage, 9 stats. Sections 2, 3, 4 and 8 also get onEvent. Any
                        // other ordinal closes its b0 group and throws bc.s_2(7).
                        when ((contentState.getValue() as ContentUiState).tab.ordinal) {
                            0 -> {
                                composer.b0(1726719702)
                                ContentScreens.OverviewSection(contentState.getValue() as ContentUiState, viewModel, composer, 0)
                                composer.p(false)
                            }
                            1 -> {
                                composer.b0(1726721713)
                                ContentScreens.InfoSection(contentState.getValue() as ContentUiState, viewModel, composer, 0)
                                composer.p(false)
                            }
                            2 -> {
                                composer.b0(1726723588)
                                ContentScreens.ListSection(contentState.getValue() as ContentUiState, viewModel, onEvent, composer, 0)
                                composer.p(false)
                            }
                            3 -> {
                                composer.b0(1726726050)
                                ContentScreens.SearchSection(contentState.getValue() as ContentUiState, viewModel, onEvent, composer, 0)
                                composer.p(false)
                            }
                            4 -> {
                                composer.b0(1726728447)
                                ContentScreens.FormSection(contentState.getValue() as ContentUiState, viewModel, onEvent, composer, 0)
                                composer.p(false)
                            }
                            5 -> {
                                composer.b0(1726735105)
                                ProfileRoute(onEvent, null, composer, 0)
                                composer.p(false)
                            }
                            6 -> {
                                composer.b0(1726737460)
                                BroadcastForm.Screen(null, composer, 0)
                                composer.p(false)
                            }
                            7 -> {
                                composer.b0(1726739429)
                                ListPanels.ActionPanel(onOpen, null, composer, 0)
                                composer.p(false)
                            }
                            8 -> {
                                composer.b0(1726730755)
                                ContentScreens.ManageSection(contentState.getValue() as ContentUiState, viewModel, onEvent, composer, 0)
                                composer.p(false)
                            }
                            9 -> {
                                composer.b0(1726733171)
                                ContentScreens.StatsSection(contentState.getValue() as ContentUiState, viewModel, composer, 0)
                                composer.p(false)
                            }
                            else -> {
                                composer.b0(1726718553)
                                composer.p(false)
                                throw bc.s_2(7)
                            }
                        }
                        // Pairs with composer.b0(1988667593) at the start of the tab branch. The
                        // composer.p(true) after the if-chain pairs with the box's composer.f0.
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 3 payment details. data is the PaymentState, callback the operator numbers and
            // names, dependency the payment view model and state the q2.d1_2 clipboard. It draws a
            // row of operator chips, a card with the chosen number, optional holder name and a
            // copy button, then a fixed warning note.
            3 -> {
                val paymentState = data as PaymentState
                val numbers = callback as PaymentNumbers
                val paymentViewModel = dependency as PaymentViewModel
                val clipboard = state as q2.d1_2
                val composer = arg2 as z0.f0_2
                val flags = arg3 as Int
                val skippable = (flags and 0x11) != 16
                if (composer.S(flags and 1, skippable)) {
                    val chipsPolicy = w.z1_2.a(w.i_2.g(8f), p1.b_2.w, composer, 6)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val chipsModifier = p1.a_2.c(companion, composer)
                    val factory = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    z0.p_2.H(chipsPolicy, setMeasurePolicy, composer)
                    val setLocals = p2.g_2.e
                    z0.p_2.H(localMap, setLocals, composer)
                    val setHash = p2.g_2.g
                    z0.p_2.H(keyHash, setHash, composer)
                    val setHashIfNeeded = p2.g_2.h
                    z0.p_2.D(composer, setHashIfNeeded)
                    val setModifier = p2.g_2.d
                    z0.p_2.H(chipsModifier, setModifier, composer)
                    val mtnNumber = numbers.mtnNumber
                    val airtelNumber = numbers.airtelNumber
                    // A chip appears only for an operator whose number is non-blank, and when both
                    // are blank the row stays empty. Selection is shown by comparing operator with
                    // "mtn" or "airtel". OperatorLambda index 1 is MTN and 2 is Airtel, each
                    // rebuilt when composer.h(paymentViewModel) fires.
                    if (!mtnNumber.isBlank()) {
                        composer.b0(36662704)
                        val mtnSelected = paymentState.operator == "mtn"
                        val mtnChanged = composer.h(paymentViewModel)
                        var onMtn = composer.P()
                        if (mtnChanged || onMtn === empty) {
                            onMtn = OperatorLambda(paymentViewModel, 1)
                            composer.m0(onMtn)
                        }
                        PaymentOptionUi.OperatorChip(6, "MTN MoMo", onMtn as () -> Unit, composer, mtnSelected)
                    } else {
                        composer.b0(1124126652)
                    }
                    composer.p(false)
                    if (!airtelNumber.isBlank()) {
                        composer.b0(36666842)
                        val airtelSelected = paymentState.operator == "airtel"
                        val airtelChanged = composer.h(paymentViewModel)
                        var onAirtel = composer.P()
                        if (airtelChanged || onAirtel === empty) {
                            onAirtel = OperatorLambda(paymentViewModel, 2)
                            composer.m0(onAirtel)
                        }
                        PaymentOptionUi.OperatorChip(6, "Airtel Money", onAirtel as () -> Unit, composer, airtelSelected)
                    } else {
                        composer.b0(1124126652)
                    }
                    composer.p(false)
                    composer.p(true)
                    // The card shows Airtel only when operator equals "airtel". Any other value,
                    // for example "mtn", "" or an unknown code, falls to the MTN number and name,
                    // even if the MTN chip was hidden.
                    val selection = if (paymentState.operator == "airtel") {
                        Pair(airtelNumber, numbers.airtelName)
                    } else {
                        Pair(numbers.mtnNumber, numbers.mtnName)
                    }
                    val number = selection.first
                    val holderName = selection.second
                    val centerVertically = p1.b_2.x
                    val cardFill = w.e2_2.d(companion, 1.0f)
                    val corner = 14f
                    val cardBackground = q.o_2.f(t1.g_2.b(cardFill, e0.e_2.b(corner)), AppColors.cardBackground, backgroundShape)
                    val vertical = 10f
                    // Card layout: a row holding a weighted column for number and holder and then
                    // the copy button. The row's composer.f0 pairs with the composer.p(true) after
                    // the button, and the column's with the one after the holder branch.
                    val cardModifier = w.c_2.C(cardBackground, corner, vertical, 4f, vertical)
                    val rowPolicy = w.z1_2.a(w.i_2.a, centerVertically, composer, 48)
                    val rowHash = composer.T.hashCode()
                    val rowLocals = composer.l()
                    val rowMaterialized = p1.a_2.c(cardModifier, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(rowLocals, setLocals, composer)
                    q.n_2.r(rowHash, composer, setHash, composer, setHashIfNeeded)
                    z0.p_2.H(rowMaterialized, setModifier, composer)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = w.j1_2(1.0f, true)
                    val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = p1.a_2.c(weight, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(columnLocals, setLocals, composer)
                    q.n_2.r(columnHash, composer, setHash, composer, setHashIfNeeded)
                    z0.p_2.H(columnMaterialized, setModifier, composer)
                    val numberSize = kg.u_2.q(18)
                    val bold = e3.k_2.u
                    val numberColor = AppColors.textPrimary
                    val fontFamily = e3.q_2.a
                    n8_2.b(
                        number, null, numberColor, numberSize, bold, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 14180352, 0,
                        261930,
                    )
                    // The holder line appears only when the name is non-blank. For example,
                    // holderName "Jean" gives "Au nom de Jean".
                    if (!holderName.isBlank()) {
                        composer.b0(-1506946671)
                        val holderText = "Au nom de " + holderName
                        val holderSize = kg.u_2.q(13)
                        n8_2.b(
                            holderText, null, AppColors.textSecondary, holderSize, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            12607488, 0, 261994,
                        )
                    } else {
                        composer.b0(-1520340593)
                    }
                    composer.p(false)
                    composer.p(true)
                    // Both the clipboard holder and the displayed number are checked, so switching
                    // operator builds a new ClipboardLambda(3, clipboard, number) that holds the
                    // newly shown number, not the previous one.
                    val copyChanged = composer.h(clipboard) or composer.f(number)
                    var onCopy = composer.P()
                    if (copyChanged || onCopy === empty) {
                        onCopy = ClipboardLambda(3, clipboard, number)
                        composer.m0(onCopy)
                    }
                    w0.p_2.m(onCopy as () -> Unit, null, false, null, null, null, SharedContent.copyIcon, composer, 805306368, 510)
                    composer.p(true)
                    val noteSize = kg.u_2.q(13)
                    val noteLineHeight = kg.u_2.q(19)
                    n8_2.b(
                        "Vérifiez le nom affiché par l’opérateur avant de valider le transfert. Gardez le SMS de confirmation.",
                        null, AppColors.textSecondary, noteSize, null, fontFamily, 0L, null, null, noteLineHeight, 0, false, 0, 0, null, composer, 12607494,
                        48, 259946,
                    )
                } else {
                    composer.V()
                }
                Unit
            }
            4 -> buildProfileEditor(arg1, arg2, arg3)
            // Kind 5 "see all" link. data is the list of items, callback a two-argument handler,
            // and dependency and state two z0.v0_2 holders. The label counts the items and names
            // the category that CategoryLabels.categoriesByKey maps the selected key to: three
            // items and a key mapped to "Plombier" give "Voir les 3 « Plombier »".
            5 -> {
                val items = data as ArrayList<*>
                val onOpen = callback as Function2<Any?, Any?, Any?>
                val selectedCategory = dependency as z0.v0_2
                val otherState = state as z0.v0_2
                val composer = arg2 as z0.f0_2
                val flags = arg3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val label = "Voir les " + items.size + " « " + CategoryLabels.categoriesByKey.get(selectedCategory.getValue() as String) +
                        " »"
                    // All three inputs are checked, so a new handler or either holder builds a new
                    // CategoryLambda (index 2) holding the current objects.
                    val openChanged = composer.f(onOpen) or composer.f(selectedCategory) or composer.f(otherState)
                    var onClick = composer.P()
                    if (openChanged || onClick === empty) {
                        onClick = CategoryLambda(onOpen, selectedCategory, otherState, 2)
                        composer.m0(onClick)
                    }
                    ContactCardUi.LinkButton(48, label, onClick as () -> Unit, composer, false)
                } else {
                    composer.V()
                }
                Unit
            }
            // Kind 6 contact row. data is the contact details state, callback the Contact,
            // dependency an Android Context and state the share text. In order it draws a 42-sized
            // icon box with a 22-sized icon, a weighted text column with name and details, a
            // status badge and the action buttons. Three containers are opened with composer.f0
            // and closed by the three composer.p(true) calls, so added containers must keep that
            // count balanced.
            6 -> {
                val contactState = data as ContactDetailsState
                val contact = callback as Contact
                val context = dependency as Context
                val shareText = state as String
                val composer = arg2 as z0.f0_2
                val flags = arg3 as Int
                val skippable = (flags and 0x11) != 16
                val skipBit = flags and 1
                if (composer.S(skipBit, skippable)) {
                    val centerVertically = p1.b_2.x
                    val rowPolicy = w.z1_2.a(w.i_2.a, centerVertically, composer, 48)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val rowModifier = p1.a_2.c(companion, composer)
                    val factory = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = p2.g_2.f
                    z0.p_2.H(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = p2.g_2.e
                    z0.p_2.H(localMap, setLocals, composer)
                    val setHash = p2.g_2.g
                    z0.p_2.H(keyHash, setHash, composer)
                    val setHashIfNeeded = p2.g_2.h
                    z0.p_2.D(composer, setHashIfNeeded)
                    val setModifier = p2.g_2.d
                    z0.p_2.H(rowModifier, setModifier, composer)
                    val iconBox = q.o_2.f(t1.g_2.b(w.e2_2.m(companion, 42f), e0.e_2.a), ContactCardUi.iconBackground, backgroundShape)
                    val boxPolicy = w.o_2.d(p1.b_2.e, false)
                    val boxHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = p1.a_2.c(iconBox, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(boxPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(boxLocals, setLocals, composer)
                    q.n_2.r(boxHash, composer, setHash, composer, setHashIfNeeded)
                    z0.p_2.H(boxMaterialized, setModifier, composer)
                    val icon = u0.c_2.j()
                    val iconTint = ContactCardUi.iconTint
                    g3_2.b(icon, null, w.e2_2.m(companion, 22f), iconTint, composer, 3504, 0)
                    composer.p(true)
                    if (!(1.0f > 0.0)) {
                        x.a_2.a("invalid weight; must be greater than zero")
                    }
                    val textColumn = w.c_2.D(w.j1_2(1.0f, true), 12f, 0.0f, 0.0f, 0.0f, 14)
                    val columnPolicy = w.u_2.a(w.i_2.c, p1.b_2.z, composer, 0)
                    val columnHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = p1.a_2.c(textColumn, composer)
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(columnPolicy, setMeasurePolicy, composer)
                    z0.p_2.H(columnLocals, setLocals, composer)
                    q.n_2.r(columnHash, composer, setHash, composer, setHashIfNeeded)
                    z0.p_2.H(columnMaterialized, setModifier, composer)
                    val contactName = contact.name
                    val semiBold = e3.k_2.f
                    val nameSize = kg.u_2.p(15.5)
                    // The name is capped with 2 passed in both line-related argument positions, so
                    // long names stay within two lines.
                    n8_2.b(
                        contactName, null, Palette.textPrimary, nameSize, semiBold, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer, 1597824,
                        24960, 241578,
                    )
                    // Address and district are filtered to non-blank strings and passed with the "
                    // · " separator to je.m_2.v0. With district blank only the address remains,
                    // and with both blank the joined result is blank, so only the empty b0 group
                    // is opened.
                    val details: Iterable<*> = g8.a_2.N(arrayOf(contact.address, contact.district))
                    val filled = ArrayList<Any?>()
                    for (detail in details) {
                        if (!(detail as String).isBlank()) {
                            filled.add(detail)
                        }
                    }
                    val joined = je.m_2.v0(je.m_2.k0(filled), " · ", null, null, null, 62)
                    if (!joined.isBlank()) {
                        composer.b0(-728979257)
                        val detailSize = kg.u_2.q(13)
                        n8_2.b(
                            joined, null, Palette.textSecondary, detailSize, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, composer,
                            24960, 24960, 241642,
                        )
                    } else {
                        composer.b0(-750051414)
                    }
                    composer.p(false)
                    composer.p(true)
                    composer.p(true)
                    // The badge takes its status from ContactCardUi.statusOf applied to the whole
                    // details state, not from the Contact.
                    ContactCardUi.StatusBadge(ContactCardUi.statusOf(contactState), composer, 0)
                    // ContactActions receives contact.phone first, plus the Context and a share
                    // handler. That handler is ActionLambda(context, contact, shareText, 16),
                    // rebuilt when any of the three changes.
                    val contactLink = contact.phone
                    val actionsChanged = composer.h(context) or composer.f(contact) or composer.f(shareText)
                    var onShare = composer.P()
                    if (actionsChanged || onShare === empty) {
                        onShare = ActionLambda(context, contact, shareText, 16)
                        composer.m0(onShare)
                    }
                    ContactCardUi.ContactActions(contactLink, context, onShare as () -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            7 -> buildListItem(arg1, arg2, arg3)
            // Kind 8 listing details. data is the listing, callback the view model, dependency a
            // Context and state a z0.k2_2 holding the listing UI state. The saved flag is true
            // when the state's saved collection contains listing.id. The toggle handler
            // ContextActionLambda(listing, viewModel, context, 2) is rebuilt when any of the three
            // fails composer.h. Both are passed with the listing to DetailsSheet.Content.
            8 -> {
                val listing = data as Listing
                val viewModel = callback as DetailsViewModel
                val context = dependency as Context
                val detailsState: z0.k2_2 = state as z0.v0_2
                val composer = arg2 as z0.f0_2
                val flags = arg3 as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    val saved = (detailsState.getValue() as DetailsState).saved.contains(listing.id)
                    val toggleChanged = composer.h(viewModel) or composer.h(context) or composer.h(listing)
                    var onToggle = composer.P()
                    if (toggleChanged || onToggle === empty) {
                        onToggle = ContextActionLambda(listing, viewModel, context, 2)
                        composer.m0(onToggle)
                    }
                    DetailsSheet.Content(listing, saved, onToggle as () -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                Unit
            }
            9 -> buildDropdownMenu(arg1, arg2, arg3)
            else -> throw IllegalStateException("ContentRenderer kind $kind is not part of the app")
        }
    }
}
