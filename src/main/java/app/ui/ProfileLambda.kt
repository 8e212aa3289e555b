package app.ui

import com.evletia.annuairepro242.data.model.CategoryUiModel
import components.ContactForm
import components.LocationScreen
import components.ProfileInfoCardPlaceholder
import components.SkillsSection
import components.profileTypeStep
import app.directory2.GalleryPhoto
import app.profile.CreateProfileUiState
import app.profile.HomeViewModel
import app.profile.ProfileStep
import app.ui.AppColors
import app.theme.AppTypography
import w0.d5_2
import w0.n8_2
import z0.*

/**
 * Composable lambdas sharing one class: a photo pager page (0), the content of a
 * profile creation step (1) and a category list item (2).
 */
class ProfileLambda(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    // invoke picks its work from kind and reads its arguments by position: arg2 is the page, step
    // or item index, arg3 is cast to z0.f0_2, and arg4 is read only by the category branch. arg1
    // is read by no branch. Every branch that returns gives Unit. A wrong runtime type in
    // captured, extra or an argument fails with ClassCastException at the first cast. Casts to
    // generic types such as List<GalleryPhoto> check only the outer type, so a list with other
    // elements fails only where an element is used.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        // Compared by identity with the value returned by composer.P(). On a match, the code below
        // builds a fresh value and passes it to composer.m0 instead of reusing the returned one.
        val empty = z0.j_2.a
        // Starting value for every modifier chain built in step 5 and in the category branch.
        val baseModifier = p1.n_2.a
        // Values 0 and 1 select the photo page and the profile step. Any other value, not only 2,
        // takes the category-item branch.
        when (kind) {
            0 -> {
                // Photo page: captured must be the photo list, and extra is the callback handed
                // unchanged to ZoomablePhoto.
                val photos = captured as List<GalleryPhoto>
                val onDismiss = extra as Function0<Unit>
                // Used as the page number. photos[index] throws IndexOutOfBoundsException when it
                // is negative or not below photos.size, e.g. index 3 with three photos.
                val index = arg2 as Int
                val composer = arg3 as z0.f0_2
                // The trailing 0 is passed as a literal; no value from arg4 reaches ZoomablePhoto.
                ZoomablePhoto(photos[index], onDismiss, composer, 0)
                return Unit
            }
            1 -> {
                // Profile step: captured supplies the view-model methods wired into each screen,
                // and extra is the state holder read field by field.
                val vm = captured as HomeViewModel
                // Every field below is read through uiState.value separately, so each read returns
                // whatever state object the holder has at that moment.
                val uiState = extra as androidx.compose.runtime.MutableState<CreateProfileUiState>
                val step = arg2 as ProfileStep
                val composer = arg3 as z0.f0_2
                // Branches on the enum position, not on named constants, so cases 0 to 5 follow
                // the declaration order of ProfileStep. Inserting or reordering a constant there
                // shifts which screen each step shows. An ordinal with no case reaches the else
                // branch.
                when (step.ordinal) {
                    0 -> {
                        // Each case opens with composer.b0 and its own integer key and ends with
                        // composer.p(false); keep that pair intact when editing a case.
                        composer.b0(-851489139)
                        val phone = uiState.value.phone
                        val phoneError = uiState.value.phoneError
                        // The phone field is editable only until the phone is confirmed:
                        // phoneConfirmed true passes false here.
                        val phoneEditable = !uiState.value.phoneConfirmed
                        val nameError = uiState.value.nameError
                        // Bound references to the view model are remembered until it changes
                        val phoneChanged = composer.h(vm)
                        // The same steps repeat for every handler below. composer.h(vm) is called
                        // first, then composer.P(). A new bound reference is made and given to
                        // composer.m0 only when h returned true or P returned the empty marker;
                        // otherwise the returned object is cast and reused.
                        var phoneChangeRef = composer.P()
                        if (phoneChanged || phoneChangeRef === empty) {
                            val reference = vm::onPhoneChange
                            composer.m0(reference)
                            phoneChangeRef = reference
                        }
                        // When no new reference was made, whatever P() returned is used directly
                        // as the handler; the cast checks only the Function1 type, not its String
                        // parameter.
                        val onPhoneChange = phoneChangeRef as Function1<String, Unit>
                        val name = uiState.value.name
                        val nameChanged = composer.h(vm)
                        var nameChangeRef = composer.P()
                        if (nameChanged || nameChangeRef === empty) {
                            val reference = vm::onNameChange
                            composer.m0(reference)
                            nameChangeRef = reference
                        }
                        val onNameChange = nameChangeRef as Function1<String, Unit>
                        val confirmChanged = composer.h(vm)
                        var confirmNameRef = composer.P()
                        if (confirmChanged || confirmNameRef === empty) {
                            val reference = vm::confirmName
                            composer.m0(reference)
                            confirmNameRef = reference
                        }
                        // Gets the phone fields, the name error and three handlers, with
                        // confirmName as the no-argument confirm action.
                        ProfileInfoCardPlaceholder(
                            phone,
                            phoneError,
                            phoneEditable,
                            nameError,
                            onPhoneChange,
                            name,
                            onNameChange,
                            confirmNameRef as Function0<Unit>,
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                    1 -> {
                        composer.b0(-851471712)
                        val typeChanged = composer.h(vm)
                        var selectTypeRef = composer.P()
                        if (typeChanged || selectTypeRef === empty) {
                            val reference = vm::selectType
                            composer.m0(reference)
                            selectTypeRef = reference
                        }
                        // Only the type selector is wired for this step. No uiState field is read,
                        // so the step shows the same content whatever the state holds.
                        profileTypeStep(selectTypeRef as Function1<String, Unit>, composer, 0)
                        composer.p(false)
                    }
                    // Location step: reads city, district and the geopoint fields, and passes five
                    // handlers: two text changes, confirm, use current location and clear.
                    2 -> {
                        composer.b0(-851466814)
                        val city = uiState.value.city
                        val district = uiState.value.district
                        val locationError = uiState.value.locationError
                        val cityChanged = composer.h(vm)
                        var cityChangeRef = composer.P()
                        if (cityChanged || cityChangeRef === empty) {
                            val reference = vm::onCityChange
                            composer.m0(reference)
                            cityChangeRef = reference
                        }
                        val onCityChange = cityChangeRef as Function1<String, Unit>
                        val districtChanged = composer.h(vm)
                        var districtChangeRef = composer.P()
                        if (districtChanged || districtChangeRef === empty) {
                            val reference = vm::onDistrictChange
                            composer.m0(reference)
                            districtChangeRef = reference
                        }
                        val onDistrictChange = districtChangeRef as Function1<String, Unit>
                        val confirmChanged = composer.h(vm)
                        var confirmLocationRef = composer.P()
                        if (confirmChanged || confirmLocationRef === empty) {
                            val reference = vm::confirmLocation
                            composer.m0(reference)
                            confirmLocationRef = reference
                        }
                        val onConfirm = confirmLocationRef as Function0<Unit>
                        val geopoint = uiState.value.geopoint
                        val isLocating = uiState.value.isLocating
                        val geopointError = uiState.value.geopointError
                        val currentLocationChanged = composer.h(vm)
                        var currentLocationRef = composer.P()
                        if (currentLocationChanged || currentLocationRef === empty) {
                            val reference = vm::useCurrentLocationForProfile
                            composer.m0(reference)
                            currentLocationRef = reference
                        }
                        val onUseCurrentLocation = currentLocationRef as Function0<Unit>
                        val clearChanged = composer.h(vm)
                        var clearGeopointRef = composer.P()
                        if (clearChanged || clearGeopointRef === empty) {
                            val reference = vm::clearProfileGeopoint
                            composer.m0(reference)
                            clearGeopointRef = reference
                        }
                        // Arguments are positional: onConfirm comes before the geopoint values,
                        // and the clear action is last before the composer.
                        LocationScreen(
                            city,
                            district,
                            locationError,
                            onCityChange,
                            onDistrictChange,
                            onConfirm,
                            geopoint,
                            isLocating,
                            geopointError,
                            onUseCurrentLocation,
                            clearGeopointRef as Function0<Unit>,
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                    // Activity step: profileType and the category and tag values come straight
                    // from state, with six view-model handlers for typing, adding and removing
                    // categories and tags.
                    3 -> {
                        composer.b0(-851441635)
                        val profileType = uiState.value.profileType
                        val categoryOptions = uiState.value.categoryOptions
                        val selectedCategories = uiState.value.selectedCategories
                        val categoryInput = uiState.value.categoryInput
                        val tagInput = uiState.value.tagInput
                        val categoryInputChanged = composer.h(vm)
                        var categoryInputRef = composer.P()
                        if (categoryInputChanged || categoryInputRef === empty) {
                            val reference = vm::onCategoryInputChange
                            composer.m0(reference)
                            categoryInputRef = reference
                        }
                        val onCategoryInputChange = categoryInputRef as Function1<String, Unit>
                        val tagInputChanged = composer.h(vm)
                        var tagInputRef = composer.P()
                        if (tagInputChanged || tagInputRef === empty) {
                            val reference = vm::onTagInputChange
                            composer.m0(reference)
                            tagInputRef = reference
                        }
                        val onTagInputChange = tagInputRef as Function1<String, Unit>
                        val addCategoryChanged = composer.h(vm)
                        var addCategoryRef = composer.P()
                        if (addCategoryChanged || addCategoryRef === empty) {
                            val reference = vm::addCategory
                            composer.m0(reference)
                            addCategoryRef = reference
                        }
                        val onAddCategory = addCategoryRef as Function1<String, Unit>
                        val removeCategoryChanged = composer.h(vm)
                        var removeCategoryRef = composer.P()
                        if (removeCategoryChanged || removeCategoryRef === empty) {
                            val reference = vm::removeCategory
                            composer.m0(reference)
                            removeCategoryRef = reference
                        }
                        val onRemoveCategory = removeCategoryRef as Function1<String, Unit>
                        val addTagChanged = composer.h(vm)
                        var addTagRef = composer.P()
                        if (addTagChanged || addTagRef === empty) {
                            val reference = vm::addTag
                            composer.m0(reference)
                            addTagRef = reference
                        }
                        val onAddTag = addTagRef as Function1<String, Unit>
                        val removeTagChanged = composer.h(vm)
                        var removeTagRef = composer.P()
                        if (removeTagChanged || removeTagRef === empty) {
                            val reference = vm::removeTag
                            composer.m0(reference)
                            removeTagRef = reference
                        }
                        val onRemoveTag = removeTagRef as Function1<String, Unit>
                        val tags = uiState.value.tags
                        val isLoadingCategories = uiState.value.isLoadingCategories
                        // Continue is allowed only when the activity is valid and no submission is
                        // running. activityValid true with isSubmitting true gives false; only
                        // true with false gives true.
                        val canContinue = uiState.value.activityValid && !uiState.value.isSubmitting
                        val error = uiState.value.error
                        val confirmChanged = composer.h(vm)
                        var confirmActivityRef = composer.P()
                        if (confirmChanged || confirmActivityRef === empty) {
                            val reference = vm::confirmActivity
                            composer.m0(reference)
                            confirmActivityRef = reference
                        }
                        // addCategory, removeCategory, addTag and removeTag are all passed as
                        // one-argument String handlers, and confirmActivity as the no-argument
                        // action.
                        SkillsSection(
                            profileType,
                            categoryOptions,
                            selectedCategories,
                            categoryInput,
                            tagInput,
                            onCategoryInputChange,
                            onTagInputChange,
                            onAddCategory,
                            onRemoveCategory,
                            onAddTag,
                            onRemoveTag,
                            tags,
                            isLoadingCategories,
                            canContinue,
                            error,
                            confirmActivityRef as Function0<Unit>,
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                    // Contact step: collects the WhatsApp number and email and wires createProfile
                    // as the submit action.
                    4 -> {
                        composer.b0(-851407356)
                        val whatsapp = uiState.value.whatsapp
                        val email = uiState.value.email
                        val whatsappChanged = composer.h(vm)
                        var whatsappChangeRef = composer.P()
                        if (whatsappChanged || whatsappChangeRef === empty) {
                            val reference = vm::onWhatsappChange
                            composer.m0(reference)
                            whatsappChangeRef = reference
                        }
                        val onWhatsappChange = whatsappChangeRef as Function1<String, Unit>
                        val emailChanged = composer.h(vm)
                        var emailChangeRef = composer.P()
                        if (emailChanged || emailChangeRef === empty) {
                            val reference = vm::onEmailChange
                            composer.m0(reference)
                            emailChangeRef = reference
                        }
                        val onEmailChange = emailChangeRef as Function1<String, Unit>
                        // Unlike step 3, which folds isSubmitting into canContinue, this step
                        // passes isLoading as is and leaves its handling to ContactForm.
                        val isLoading = uiState.value.isLoading
                        val error = uiState.value.error
                        val createChanged = composer.h(vm)
                        var createProfileRef = composer.P()
                        if (createChanged || createProfileRef === empty) {
                            val reference = vm::createProfile
                            composer.m0(reference)
                            createProfileRef = reference
                        }
                        ContactForm(
                            whatsapp,
                            email,
                            onWhatsappChange,
                            onEmailChange,
                            isLoading,
                            error,
                            createProfileRef as Function0<Unit>,
                            composer,
                            0
                        )
                        composer.p(false)
                    }
                    // Step 5 shows no form. It lays out one node and calls d5_2.a inside it with
                    // AppColors.Accent and 2f.
                    5 -> {
                        composer.b0(-623315393)
                        val contentAlignment = p1.b_2.e
                        // Built from baseModifier with 1.0f, then given 60f as the second of four
                        // float values.
                        val boxModifier = w.c_2.D(w.e2_2.d(baseModifier, 1.0f), 0.0f, 60f, 0.0f, 0.0f, 13)
                        val measurePolicy = w.o_2.d(contentAlignment, false)
                        // The next block creates or reuses one node. f0 opens it, k(factory) runs
                        // when composer.S is true and p0 runs otherwise, then the p_2 calls pass
                        // on the measure policy, local map, key hash, a D step and the
                        // materialized modifier. The category branch repeats this exact sequence.
                        val compositeKeyHash = composer.T.hashCode()
                        val localMap = composer.l()
                        val materialized = p1.a_2.c(boxModifier, composer)
                        val factory = p2.g_2.b
                        composer.f0()
                        if (composer.S) {
                            composer.k(factory)
                        } else {
                            composer.p0()
                        }
                        z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                        z0.p_2.H(localMap, p2.g_2.e, composer)
                        z0.p_2.H(compositeKeyHash, p2.g_2.g, composer)
                        z0.p_2.D(composer, p2.g_2.h)
                        z0.p_2.H(materialized, p2.g_2.d, composer)
                        d5_2.a(null, AppColors.Accent, 2f, 0L, 0, 0.0f, composer, 432, 57)
                        // p(true) closes the node opened by f0 above, then p(false) closes this
                        // case's b0 group, in reverse order of opening.
                        composer.p(true)
                        composer.p(false)
                    }
                    else -> {
                        // An ordinal outside 0 to 5 still opens and closes its group before
                        // throwing NoWhenBranchMatchedException, so b0 and p stay paired on this
                        // path too.
                        composer.b0(-851487860)
                        composer.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Reached after each of cases 0 to 5; the else case throws instead.
                return Unit
            }
            else -> {
                // Category item: each entry pairs a category with a count, and extra is the click
                // callback that receives the category.
                val items = captured as List<Pair<CategoryUiModel, Int>>
                val onCategoryClick = extra as Function1<CategoryUiModel, Unit>
                val index = arg2 as Int
                val composer = arg3 as z0.f0_2
                // Only this branch reads arg4. A local copy is taken so bits can be added below.
                var flags = arg4 as Int

                // When neither 0x10 nor 0x20 is set, one of them is added based on
                // composer.d(index). For flags 0, d returning true gives 32 and false gives 16.
                if ((flags and 0x30) == 0) {
                    flags = flags or if (composer.d(index)) 32 else 16
                }

                // The first argument is bit 0 of flags; the second tells whether flags and 0x91
                // differs from 144. Flags 0x90 gives 144 and so false, while 0xA0 gives 0x80 and
                // so true. When S returns false, the else branch calls composer.V() instead of
                // building the item.
                if (composer.S(flags and 1, (flags and 0x91) != 144)) {
                    // The index is used without a bounds check, so an index at or past items.size
                    // throws before any node is opened.
                    val pairItem = items[index]
                    val category = pairItem.first
                    val categoryCount = pairItem.second
                    val verticalAlignment = p1.b_2.x
                    // The same value goes to e0.e_2.b twice: once in the inner chain with
                    // AppColors.Accent, and once with AppColors.Border and width 1f. Changing it
                    // keeps both in step.
                    val cornerRadius = 20f
                    val chipModifier = q.o_2.h(
                        q.o_2.f(t1.g_2.b(baseModifier, e0.e_2.b(cornerRadius)), AppColors.Accent, w1.a0_2.b),
                        1f,
                        AppColors.Border,
                        e0.e_2.b(cornerRadius)
                    )
                    // `or` does not short-circuit, so composer.h(category) runs even when
                    // composer.f(onCategoryClick) already returned true. Using || would skip the
                    // second call whenever the first is true.
                    val clickChanged = composer.f(onCategoryClick) or composer.h(category)
                    var onClick = composer.P()
                    if (clickChanged || onClick === empty) {
                        // The lambda captures this item's category. It is rebuilt when either
                        // check above returns true or the stored value is the empty marker;
                        // otherwise the earlier lambda, with its earlier category, is reused.
                        onClick = { onCategoryClick(category) }
                        composer.m0(onClick)
                    }
                    // The click lambda goes to q.o_2.l together with the chip chain, and w.c_2.A
                    // then applies 12f and 7f on top of that result.
                    val rowModifier = w.c_2.A(
                        q.o_2.l(chipModifier, false, null, null, onClick as Function0<Unit>, 15),
                        12f,
                        7f
                    )
                    val measurePolicy = w.z1_2.a(w.i_2.a, verticalAlignment, composer, 48)
                    val compositeKeyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = p1.a_2.c(rowModifier, composer)
                    val factory = p2.g_2.b
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    z0.p_2.H(measurePolicy, p2.g_2.f, composer)
                    z0.p_2.H(localMap, p2.g_2.e, composer)
                    z0.p_2.H(compositeKeyHash, p2.g_2.g, composer)
                    z0.p_2.D(composer, p2.g_2.h)
                    z0.p_2.H(materialized, p2.g_2.d, composer)
                    // The name text and the count text are emitted as two children of the row
                    // opened above, separated by the element built from baseModifier with 6f.
                    val name = category.name
                    val textColor = AppColors.Text
                    val fontSize = kg.u_2.q(12)
                    val weight = e3.k_2.e
                    val typography = AppTypography
                    val family = e3.q_2.a
                    n8_2.b(
                        name, null, textColor, fontSize, weight, family, 0L, null, null,
                        0L, 0, false, 1, 0, null, composer, 1597440, 24576, 245546
                    )
                    w.c_2.g(w.e2_2.q(baseModifier, 6f), composer)
                    // The count is shown as its decimal string, e.g. 7 becomes "7", with
                    // AppColors.Secondary and weight e3.k_2.f instead of the name's colour and
                    // weight.
                    n8_2.b(
                        categoryCount.toString(), null, AppColors.Secondary, kg.u_2.q(12), e3.k_2.f, family, 0L, null, null,
                        0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930
                    )
                    // Closes the row node opened by f0 in this branch. This branch has no b0
                    // group, so there is no p(false) to add.
                    composer.p(true)
                } else {
                    // Taken when composer.S returns false: no item is built and no click lambda is
                    // read or created for this index.
                    composer.V()
                }
                // Returns Unit in both outcomes of the check above.
                return Unit
            }
        }
    }
}
