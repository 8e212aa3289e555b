/*
 * Renders the Compose form for posting a job offer or a request for a professional, along with the
 * small widgets the form is built from. OfferFormScreen collects PostAdViewModel.state and draws
 * each section from the draft it holds. Every edit goes back through a view model setter, so the
 * draft in the view model is the only copy of the field values; the screen itself keeps only
 * whether the category sheet and the date picker are open. Keys in the state's invalidFields, such
 * as "title" or "phone", turn into tinted fields and badges. Once publishedStatus is non-null,
 * SubmissionResult replaces the whole form. findMatchingCategories scores the category list
 * against the typed title to produce the suggestion chips.
 */
package app.ui2

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.evletia.annuairepro242.data.model.CategoryUiModel
import app.theme.AppColors
import app.directory2.PostDraft
import app.ui.ScreenHeader
import app.capture.OfferCaptureZone
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome

/**
 * Palette shared by the widgets below. The public colours can be read from other files in the
 * package, while accentColor stays private to this file and is used for selected chips, the badge
 * and the suggestions.
 */
val accentBackgroundColor = Color(0xFFF1F3F6)
private val accentColor = Color(0xFF3C3489)
val accentSoftColor = Color(0xFFEEEDFE)
val secondaryTextColor = Color(0xFF6B7585)
val hintTextColor = Color(0xFF9AA3B0)
val primaryTextColor = AppColors.TextPrimary
val mutedBorderColor = AppColors.Border

@Composable
fun RequiredBadge() {
    Text(
        text = "",
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(accentSoftColor)
            .padding(horizontal = 5.dp, vertical = 1.dp),
        color = accentColor,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChoiceChips(
    options: List<String>,
    selected: String,
    compact: Boolean = false,
    onSelect: (String) -> Unit
) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        for (option in options) {
            val isSelected = option == selected
            Text(
                text = option,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (isSelected) accentSoftColor else accentBackgroundColor)
                    .clickable { onSelect(option) }
                    .padding(horizontal = if (compact) 10.dp else 14.dp, vertical = 7.dp),
                color = if (isSelected) accentColor else secondaryTextColor,
                fontSize = 13.sp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
            )
        }
    }
}

@Composable
fun ContactSection(
    draft: PostDraft,
    allowTeam: Boolean,
    invalidFields: Set<String>,
    viewModel: PostAdViewModel,
) {
    val contactMode = draft.contactMode
    FieldLabel("Contact")
    val options = buildList {
        add(Pair("whatsapp", "WhatsApp"))
        add(Pair("phone", "Appel"))
        add(Pair("email", "E-mail"))
        // The team option is offered only when the caller allows it; OfferFormScreen passes
        // isRelay for offers and false for requests.
        if (allowTeam) add(Pair("team", "Via l'\u00e9quipe"))
    }
    val labels = options.map { it.second }
    // A mode with no matching pair, such as an empty key on a fresh draft, still highlights the
    // WhatsApp chip. Because such a key is neither "email" nor "team", the field below also shows
    // the WhatsApp number label.
    val selectedLabel = options.firstOrNull { it.first == contactMode }?.second ?: "WhatsApp"
    ChoiceChips(labels, selectedLabel, onSelect = { label ->
        options.firstOrNull { it.second == label }?.let { viewModel.setContactMode(it.first) }
    })
    // The email input is highlighted through the "email" key in invalidFields, independent of the
    // "phone" key used by the number input.
    if (contactMode == "email") {
        FormTextField(
            "E-mail de candidature",
            draft.contactEmail,
            { viewModel.setContactEmail(it) },
            "",
            invalid = invalidFields.contains("email"),
            keyboardType = KeyboardType.Email,
        )
    } else if (contactMode == "team") {
        Text(
            text = "Les candidats \u00e9crivent \u00e0 l'\u00e9quipe sur WhatsApp, qui transmet.",
            color = secondaryTextColor,
            fontSize = 12.5.sp,
        )
    } else {
        // Phone and WhatsApp modes share draft.contactPhone and the "phone" invalid key; only the
        // label changes.
        val label = if (contactMode == "phone") "Num\u00e9ro \u00e0 appeler" else "Num\u00e9ro WhatsApp"
        FormTextField(
            label,
            draft.contactPhone,
            { viewModel.setContactPhone(it) },
            "",
            invalid = invalidFields.contains("phone"),
            keyboardType = KeyboardType.Phone,
        )
    }
    // The visibility note is shown for every mode except team, where the applicant never sees a
    // number or address.
    if (contactMode != "team") {
        Text(
            text = "Visible sur l'annonce.",
            color = hintTextColor,
            fontSize = 11.5.sp,
        )
    }
}

@Composable
fun SubmissionResult(
    isLive: Boolean,
    message: String,
    draft: PostDraft,
    onBack: () -> Unit,
    onView: () -> Unit,
) {
    // The Android context is read here because shareListing needs it when the button is pressed.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize().padding(28.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(CircleShape)
                .background(Color(if (isLive) 0xFFE1F5EE else 0xFFFAEEDA)),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (isLive) kg.d_2.n() else u0.g_2.k(),
                contentDescription = null,
                modifier = Modifier.size(38.dp),
                tint = if (isLive) Color(0xFF0F6E56) else Color(0xFF854F0B),
            )
        }
        Text(
            text = if (isLive) "" else "Envoy\u00e9e pour v\u00e9rification",
            modifier = Modifier.padding(top = 16.dp),
            color = AppColors.PrimaryColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = message,
            modifier = Modifier.padding(top = 6.dp),
            color = secondaryTextColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        )
        if (isLive) {
            // The share button exists only for listings that went live; pending ones show just the
            // message and the links.
            Button(
                onClick = { shareListing(context, draft) },
                modifier = Modifier.padding(top = 22.dp).fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0F6E56)),
            ) {
                Text(text = "Voir")
            }
        }
        Row(
            modifier = Modifier.padding(top = 14.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            Text(
                text = "Mes annonces",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onView)
                    .padding(8.dp),
                color = AppColors.SecondaryColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = "Retour aux offres",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable(onClick = onBack)
                    .padding(8.dp),
                color = AppColors.SecondaryColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
    }
}

@Composable
fun FieldLabel(text: String, optional: Boolean = false, invalid: Boolean = false) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = text,
            color = secondaryTextColor,
            fontSize = 12.5.sp,
            fontWeight = FontWeight.Medium,
        )
        if (optional) {
            Text(
                text = " \u00b7 facultatif",
                color = hintTextColor,
                fontSize = 12.sp,
            )
        }
        if (invalid) {
            Spacer(Modifier.width(6.dp))
            RequiredBadge()
        }
    }
}

@Composable
fun CategoryField(
    draft: PostDraft,
    suggestions: List<CategoryUiModel>,
    invalid: Boolean,
    onClick: () -> Unit,
    onSelect: (CategoryUiModel) -> Unit,
) {
    val label = draft.metierLabel
    FieldLabel("M\u00e9tier", invalid = invalid)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(if (invalid) Color(0xFFF6F5FE) else accentBackgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (label.isBlank()) "Choisir dans la liste" else label,
            modifier = Modifier.weight(1f),
            color = if (label.isBlank()) hintTextColor else AppColors.PrimaryColor,
            fontSize = 14.5.sp,
        )
        Icon(
            imageVector = u0.h_2.e(),
            contentDescription = null,
            tint = secondaryTextColor,
        )
    }
    // The category already chosen is not offered again.
    val otherCategories = suggestions.filter { it.id != draft.metier }
    // The whole strip, including its icon and heading, is left out when nothing remains after
    // filtering, for example when the single match is the category already chosen.
    if (otherCategories.isNotEmpty()) {
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.AutoAwesome,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = accentColor,
            )
            Text(
                text = "Suggestions",
                color = accentColor,
                fontSize = 12.sp,
            )
            // The strip scrolls sideways, so long category names stay on one line instead of
            // wrapping the row.
            for (category in otherCategories) {
                Text(
                    text = category.name,
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .background(accentSoftColor)
                        .clickable { onSelect(category) }
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    color = accentColor,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfferFormScreen(
    onBack: () -> Unit,
    isRelay: Boolean = false,
    kind: String = "offer",
    prefillText: String = "",
    openImport: Boolean = false,
    onView: () -> Unit = {},
    viewModel: PostAdViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen on every state emission, so all derived values below
    // are recomputed from the latest draft.
    val uiState by viewModel.state.collectAsState()
    val draft = uiState.draft
    val draftKind = draft.kind
    // These flags use remember rather than rememberSaveable, so an open sheet or picker closes
    // when the composition is recreated.
    var showCategorySheet by remember { mutableStateOf(false) }
    var showDeadlinePicker by remember { mutableStateOf(false) }
    val isOffer = draftKind == "offer"
    // A draft with a blank id has not been saved yet. This decides the header title, whether the
    // kind toggle is shown and whether the button says save or publish.
    val isNew = draft.id.isBlank()
    val isEditing = !isNew
    // A null uri means the picker was dismissed without a choice, and nothing is imported.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) viewModel.importScreenshot(uri, isRelay)
    }
    // Keyed on Unit, this runs once each time the screen enters composition. It seeds the view
    // model first and only then opens the image picker, when openImport is set and no extraction
    // is already running.
    LaunchedEffect(Unit) {
        viewModel.start(kind, prefillText, isRelay)
        if (openImport && !uiState.isExtracting) launcher.launch("image/*")
    }
    val invalidFields = uiState.invalidFields
    Column(
        modifier = Modifier.fillMaxSize().background(AppColors.ScreenBackgroundColor),
    ) {
        // Title precedence is relay first, then editing, then new. For example, relaying a saved
        // draft still shows the relay title.
        ScreenHeader(
            if (isRelay) "Relayer une offre" else if (!isNew) "Modifier l'annonce" else "Nouvelle annonce",
            onBack,
            if (isRelay) "Vue sur Facebook, WhatsApp\u2026" else if (isOffer) "Offre d'emploi" else "Je cherche un pro",
        )
        // Only the value "live" counts as published; any other non-null status shows the pending
        // variant of the result view.
        if (uiState.publishedStatus != null) {
            SubmissionResult(uiState.publishedStatus == "live", uiState.publishedMessage, draft, onBack, onView)
        } else {
            // weight(1f) makes the scrolling column take the height left under the header, which
            // verticalScroll needs in order to have a bounded viewport.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // The offer/request toggle appears only for new drafts outside relay mode, so the
                // kind of an edited or relayed listing cannot be changed here.
                if (!isRelay && isNew) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color(0xFFE8ECF1))
                            .padding(3.dp),
                    ) {
                        for ((key, label) in listOf(Pair("offer", "Je recrute"), Pair("request", "Je cherche un pro"))) {
                            val selected = draftKind == key
                            Text(
                                text = label,
                                modifier = Modifier
                                    .weight(1f)
                                    .clip(RoundedCornerShape(11.dp))
                                    .background(if (selected) Color.White else Color.Transparent)
                                    .clickable { viewModel.setKind(key) }
                                    .padding(vertical = 9.dp),
                                color = if (selected) AppColors.PrimaryColor else secondaryTextColor,
                                fontSize = 14.sp,
                                fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                // Screenshot import exists only for offers. The link is disabled while
                // uiState.isExtracting is true, so a second image cannot be launched during a
                // read.
                if (isOffer) {
                    SectionFooter {
                        Text(
                            text = if (uiState.isExtracting) "Lecture de la capture\u2026" else "Importer une capture",
                            modifier = Modifier
                                .clickable(enabled = !uiState.isExtracting) { launcher.launch("image/*") }
                                .padding(vertical = 4.dp),
                            color = AppColors.SecondaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        OfferCaptureZone(uiState, isOffer) { launcher.launch("image/*") }
                    }
                }
                // Offers and requests show different field sets. The keys checked in invalidFields
                // here ("title", "category", "company", "city", "contract", "requirements") must
                // match the keys the view model reports.
                if (isOffer) {
                    FormSection(u0.m_2.p(), "Le poste") {
                        FormTextField(
                            "Titre du poste",
                            draft.title,
                            { viewModel.setTitle(it) },
                            "",
                            invalid = invalidFields.contains("title"),
                        )
                        // Suggestions are recomputed from the current title on each recomposition,
                        // so they follow the text as the user types.
                        CategoryField(
                            draft,
                            findMatchingCategories(draft.title, uiState.categories),
                            invalidFields.contains("category"),
                            onClick = { showCategorySheet = true },
                            onSelect = { viewModel.setCategory(it) },
                        )
                        // Number of positions, kept at 1 or more by QuantityStepper's minus
                        // button.
                        QuantityStepper(draft.positions) { viewModel.setPositions(it) }
                    }
                    FormSection(u0.m_2.k(), "Entreprise et lieu") {
                        FormTextField(
                            "Entreprise",
                            draft.companyName,
                            { viewModel.setCompanyName(it) },
                            "",
                            invalid = invalidFields.contains("company"),
                        )
                        FormTextField(
                            "Ville",
                            draft.city,
                            { viewModel.setCity(it) },
                            "",
                            invalid = invalidFields.contains("city"),
                        )
                        FormTextField("Quartier", draft.neighborhood, { viewModel.setNeighborhood(it) }, "", optional = true)
                    }
                    FormSection(fa.t1_2.z(), "Le poste en d\u00e9tail") {
                        FormTextField(
                            "Type de contrat",
                            draft.contractType,
                            { viewModel.setContractType(it) },
                            "",
                            invalid = invalidFields.contains("contract"),
                        )
                        FormTextField("Salaire", draft.salary, { viewModel.setSalary(it) }, "", optional = true)
                    }
                    FormSection(u0.f_2.g(), "Exigences", true) {
                        FormTextField(
                            "Exigences",
                            draft.requirements,
                            { viewModel.setRequirements(it) },
                            "",
                            optional = true,
                            minLines = 3,
                            invalid = invalidFields.contains("requirements"),
                        )
                    }
                    FormSection(u0.m_2.m(), "Candidature") {
                        // allowTeam is isRelay, so the team contact mode is offered only when
                        // relaying an offer.
                        ContactSection(draft, isRelay, invalidFields, viewModel)
                        // Tapping this text only opens the date picker declared at the end of the
                        // screen; the chosen date reaches the draft through setExpiresAt.
                        Text(
                            text = "Date limite",
                            modifier = Modifier.clickable { showDeadlinePicker = true },
                            color = AppColors.SecondaryColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                } else {
                    FormSection(u0.m_2.p(), "Votre besoin") {
                        FormTextField(
                            "Votre besoin",
                            draft.title,
                            { viewModel.setTitle(it) },
                            "",
                            invalid = invalidFields.contains("title"),
                        )
                        CategoryField(
                            draft,
                            findMatchingCategories(draft.title, uiState.categories),
                            invalidFields.contains("category"),
                            onClick = { showCategorySheet = true },
                            onSelect = { viewModel.setCategory(it) },
                        )
                    }
                    FormSection(u0.m_2.k(), "Lieu") {
                        // The city field for a request is never flagged invalid, unlike the city
                        // field for an offer.
                        FormTextField("Ville", draft.city, { viewModel.setCity(it) }, "")
                        FormTextField("Quartier", draft.neighborhood, { viewModel.setNeighborhood(it) }, "", optional = true)
                    }
                    FormSection(u0.m_2.m(), "Comment vous joindre") {
                        // Requests pass an empty set, so their contact inputs are never
                        // highlighted, whatever keys invalidFields holds.
                        ContactSection(draft, false, emptySet(), viewModel)
                    }
                }
                // Listing duration in weeks applies to both kinds and uses the same stepper, so it
                // too stays at 1 or more.
                FormSection(u0.g_2.k(), "Dur\u00e9e de l'annonce") {
                    QuantityStepper(draft.durationWeeks) { viewModel.setDurationWeeks(it) }
                }
                // The preview card is shown only for offers and mirrors the draft as it is typed.
                if (isOffer) {
                    Text(
                        text = "",
                        modifier = Modifier.padding(start = 6.dp, top = 4.dp),
                        color = Color(0xFF8A93A3),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = 0.6.sp,
                    )
                    OfferSummary(draft)
                }
                val error = uiState.error
                // The error banner appears whenever the state carries a message, above the submit
                // button.
                if (error != null) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(Color(0xFFFCEBEB))
                            .padding(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = u0.e_2.f(),
                            contentDescription = null,
                            modifier = Modifier.size(19.dp),
                            tint = Color(0xFFA32D2D),
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            text = error,
                            color = Color(0xFF791F1F),
                            fontSize = 13.5.sp,
                        )
                    }
                }
                // Submitting is blocked while a send is in flight or a screenshot is still being
                // read; during a send the spinner replaces the label.
                Button(
                    onClick = { viewModel.submit(isRelay) },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    enabled = !uiState.sending && !uiState.isExtracting,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.SecondaryColor),
                ) {
                    if (uiState.sending) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(20.dp),
                            color = Color.White,
                            strokeWidth = 2.dp,
                        )
                    } else {
                        Text(
                            text = if (isEditing) "Enregistrer" else if (isOffer) "Publier l'offre" else "Publier la demande",
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                Text(
                    text = "Ne demandez jamais d'argent \u00e0 un candidat. Les annonces sont v\u00e9rifi\u00e9es et peuvent \u00eatre signal\u00e9es.",
                    modifier = Modifier.padding(horizontal = 6.dp),
                    color = secondaryTextColor,
                    fontSize = 11.5.sp,
                )
                Spacer(Modifier.height(20.dp))
            }
        }
    }
    // The sheet lists every category with the current one emphasised. Choosing one updates the
    // draft and closes the sheet in the same click.
    if (showCategorySheet) {
        ModalBottomSheet(
            onDismissRequest = { showCategorySheet = false },
            containerColor = Color.White,
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 24.dp),
            ) {
                for (category in uiState.categories) {
                    val selected = category.id == draft.metier
                    Text(
                        text = category.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                viewModel.setCategory(category)
                                showCategorySheet = false
                            }
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                        color = if (selected) accentColor else AppColors.PrimaryColor,
                        fontSize = 15.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                    )
                }
            }
        }
    }
    if (showDeadlinePicker) {
        // now is taken once while the picker stays open, so the set of selectable days does not
        // shift during the dialog.
        val now = remember { System.currentTimeMillis() }
        // An expiry of zero or less counts as unset, so the picker opens with no preselected day
        // rather than at the epoch.
        val initialDate = draft.expiresAt.takeIf { it > 0L }
        val pickerState = rememberDatePickerState(
            initialSelectedDateMillis = initialDate,
            initialDisplayedMonthMillis = initialDate,
            selectableDates = UpcomingSelectableDates(now),
        )
        DatePickerDialog(
            onDismissRequest = { showDeadlinePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    pickerState.selectedDateMillis?.let { viewModel.setExpiresAt(it) }
                    showDeadlinePicker = false
                }) {
                    Text(text = "OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { showDeadlinePicker = false }) {
                    Text(text = "Annuler")
                }
            },
        ) {
            DatePicker(state = pickerState)
        }
    }
}

@Composable
fun OfferSummary(draft: PostDraft) {
    var companyName = draft.companyName
    val positions = draft.positions
    val title = draft.title
    if (companyName.isBlank()) {
        companyName = draft.metierLabel
        if (companyName.isBlank()) {
            companyName = "Votre entreprise"
        }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .border(1.dp, Color(0xFFB5D4F4), RoundedCornerShape(18.dp))
            .padding(14.dp),
    ) {
        // Initials from the first two words that start with a letter.
        var initials = companyName.split(' ')
            .filter { !it.isBlank() && Character.isLetter(it[0]) }
            .take(2)
            .joinToString("") { it.first().uppercase() }
        if (initials.isBlank()) {
            initials = ""
        }
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFFE1F5EE)),
            contentAlignment = Alignment.Center,
        ) {
            // Worked example: "atelier de Paris" gives the words "atelier", "de" and "Paris"; all
            // begin with a letter, take(2) keeps the first two, and the result is "AD". For "123
            // Services" only "Services" qualifies, giving "S".
            Text(
                text = initials,
                color = Color(0xFF0F6E56),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        Spacer(Modifier.width(12.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            Text(
                text = if (title.isBlank()) "Titre du poste" else title,
                color = if (title.isBlank()) hintTextColor else AppColors.PrimaryColor,
                fontSize = 15.5.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Blank parts are dropped before joining, so a draft with only a city shows just the
            // display name and the city.
            Text(
                text = listOf(companyName, draft.city, draft.neighborhood)
                    .filter { !it.isBlank() }
                    .joinToString(""),
                color = AppColors.BackgroundColor,
                fontSize = 13.sp,
                maxLines = 1,
            )
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Each tag appears only when it has content. The positions tag needs more than one
                // position, so a single post shows no count.
                if (!draft.contractType.isBlank()) {
                    Tag(draft.contractType, Color(0xFF085041), Color(0xFFE1F5EE))
                }
                if (positions > 1) {
                    Tag("$positions postes", Color(0xFF444441), Color(0xFFF1EFE8))
                }
                if (!draft.salary.isBlank()) {
                    Tag(draft.salary, Color(0xFF444441), Color(0xFFF1EFE8))
                }
            }
        }
    }
}

@Composable
fun Tag(text: String, color: Color, background: Color) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(background)
            .padding(horizontal = 8.dp, vertical = 3.dp),
        color = color,
        fontSize = 11.5.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}

@Composable
fun FormSection(
    icon: ImageVector,
    title: String,
    optional: Boolean = false,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.padding(bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(Color(0xFFE6F1FB)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(17.dp),
                    tint = Color(0xFF185FA5),
                )
            }
            Spacer(Modifier.width(10.dp))
            Text(
                text = title,
                color = AppColors.PrimaryColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )
            if (optional) {
                Text(
                    text = "  facultatif",
                    color = secondaryTextColor,
                    fontSize = 12.sp,
                )
            }
        }
        content()
    }
}

@Composable
fun FormTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    optional: Boolean = false,
    maxLength: Int = 0,
    minLines: Int = 1,
    invalid: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                FieldLabel(label, optional, invalid)
            }
            // The counter appears only when a positive maxLength is given and the field has text,
            // for example "12/80".
            if (maxLength > 0 && value.length > 0) {
                Text(text = "${value.length}/$maxLength", color = hintTextColor, fontSize = 11.sp)
            }
        }
        // An invalid field gets both a tinted background and a border; a valid one gets only the
        // neutral background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(if (invalid) Color(0xFFF6F5FE) else accentBackgroundColor)
                .then(
                    if (invalid) Modifier.border(1.dp, Color(0xFFCECBF6), RoundedCornerShape(12.dp))
                    else Modifier
                )
                .padding(horizontal = 12.dp, vertical = 11.dp),
        ) {
            if (value.length == 0) {
                Text(text = placeholder, color = hintTextColor, fontSize = 14.5.sp)
            }
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = AppColors.PrimaryColor,
                    fontSize = 14.5.sp,
                    lineHeight = 20.sp,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                singleLine = minLines == 1,
                minLines = minLines,
                cursorBrush = SolidColor(AppColors.SecondaryColor),
            )
        }
    }
}

@Composable
fun QuantityStepper(count: Int, onCountChange: (Int) -> Unit) {
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(18.dp))
            .border(1.dp, AppColors.BorderColor, RoundedCornerShape(18.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "",
            modifier = Modifier
                .clickable { onCountChange((count - 1).coerceAtLeast(1)) }
                .padding(horizontal = 14.dp, vertical = 4.dp),
            color = AppColors.PrimaryColor,
            fontSize = 18.sp,
        )
        Text(
            text = (if (count < 1) 1 else count).toString(),
            color = AppColors.PrimaryColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "+",
            modifier = Modifier
                .clickable { onCountChange(count + 1) }
                .padding(horizontal = 14.dp, vertical = 4.dp),
            color = AppColors.PrimaryColor,
            fontSize = 18.sp,
        )
    }
}

@Composable
fun SectionFooter(content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(Color.White)
            .padding(14.dp),
    ) {
        content()
    }
}

/**
 * Returns up to three categories whose name or keywords share word stems with the query, best
 * first. Both sides are passed through toSlug and split on single spaces; words shorter than four
 * characters are ignored. A blank or short query therefore yields an empty list at once, and so do
 * empty strings produced by repeated spaces.
 */
fun findMatchingCategories(query: String, categories: List<CategoryUiModel>): List<CategoryUiModel> {
    val words = toSlug(query).split(' ').filter { it.length >= 4 }
    if (words.isEmpty()) return emptyList()
    val scored = ArrayList<Pair<CategoryUiModel, Int>>(categories.size)
    // Each category's candidate words are its name words plus the words of every keyword, kept
    // only when they have at least four characters.
    for (category in categories) {
        val nameWords = toSlug(category.name).split(' ')
        val keywordWords = ArrayList<String>()
        for (keyword in category.keywords) keywordWords.addAll(toSlug(keyword).split(' '))
        val candidates = (nameWords + keywordWords).filter { it.length >= 4 }
        // A query word matches when either word starts with the first five letters of the other.
        val score = words.count { word ->
            candidates.any { candidate ->
                word.length >= 4 && candidate.length >= 4 &&
                    (word.startsWith(candidate.take(5)) || candidate.startsWith(word.take(5)))
            }
        }
        scored.add(Pair(category, score))
    }
    // Zero scores are dropped. sortedByDescending is stable, so categories with equal scores keep
    // their order from the input list before the first three are kept.
    return scored
        .filter { it.second > 0 }
        .sortedByDescending { it.second }
        .take(3)
        .map { it.first }
}
