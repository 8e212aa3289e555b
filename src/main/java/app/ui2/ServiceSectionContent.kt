/*
 * Draws one of two section contents, chosen by variant, which the constructor's parameter order
 * sets: sectionState before callbacks gives 0, callbacks before sectionState gives 1. Both
 * branches read the city list from sectionState as SectionState and keep their event lambdas in
 * the composer, reading them with composer.P and storing new ones with composer.m0. Variant 0
 * lists cities with a select callback; variant 1 shows a tag selector followed by a labelled text
 * field for profileInfo.details.
 */
package app.ui2

import app.capture.MultiLambda
import app.directory2.PostDraft
import z0.*

/** Content of the city bottom sheet (variant 0) and of the details section of the service form (variant 1). */
class ServiceSectionContent : (w.x_2, z0.f0_2, Int) -> Unit {
    @JvmField val variant: Int
    @JvmField val profileInfo: PostDraft
    @JvmField val callbacks: ExtractRequest
    // Cast to SectionState in both branches, so it must hold a SectionState whenever content is
    // drawn.
    @JvmField val sectionState: androidx.compose.runtime.MutableState<*>
    @JvmField val editState: androidx.compose.runtime.MutableState<*>

    constructor(
        profileInfo: PostDraft,
        callbacks: ExtractRequest,
        sectionState: androidx.compose.runtime.MutableState<*>,
        editState: androidx.compose.runtime.MutableState<*>,
    ) {
        variant = 1
        this.profileInfo = profileInfo
        this.callbacks = callbacks
        this.sectionState = sectionState
        this.editState = editState
    }

    constructor(
        profileInfo: PostDraft,
        sectionState: androidx.compose.runtime.MutableState<*>,
        callbacks: ExtractRequest,
        editState: androidx.compose.runtime.MutableState<*>,
    ) {
        variant = 0
        this.profileInfo = profileInfo
        this.sectionState = sectionState
        this.callbacks = callbacks
        this.editState = editState
    }

    override fun invoke(scope: w.x_2, composer: z0.f0_2, i: Int) {
        when (variant) {
            0 -> {
                // The body runs only when composer.S returns true for these masked flags;
                // otherwise composer.V is called and nothing is drawn.
                if (composer.S(i and 1, (i and 17) != 16)) {
                    val cities = (sectionState.value as SectionState).cities
                    // A blank or whitespace-only city gives an empty list, any other city a
                    // one-element list holding it unchanged.
                    val osmBoundsRef = profileInfo.city.takeIf { it.isNotBlank() }?.let { city -> listOf(city) } ?: emptyList()
                    // Reuse the remembered callback unless the state or the callbacks changed.
                    val changed = composer.f(sectionState) or composer.h(callbacks)
                    var onSelectCity = composer.P()
                    if (changed || onSelectCity == z0.j_2.a) {
                        onSelectCity = MultiLambda(callbacks, sectionState, editState, 20)
                        composer.m0(onSelectCity)
                    }
                    // The select callback is stored untyped and cast back to a one-argument
                    // function here.
                    SearchCoroutine.CityList(cities, osmBoundsRef, onSelectCity as (Any?) -> Unit, composer, 0)
                } else {
                    composer.V()
                }
                return
            }
            else -> {
                if (composer.S(i and 1, (i and 17) != 16)) {
                    // Cities are resolved from the details text together with the section's city
                    // list before the tag selector gets them.
                    val citiesRes = FormFields.resolveCities(profileInfo.details, (sectionState.value as SectionState).cities)
                    val empty = z0.j_2.a
                    var toggleExpand = composer.P()
                    // This lambda captures only editState, so it is built once and never rebuilt
                    // when callbacks change.
                    if (toggleExpand == empty) {
                        toggleExpand = BlueHeaderLambda(editState, 17)
                        composer.m0(toggleExpand)
                    }
                    // applyTags and onDetailsChange both wrap callbacks in SectionAction, with
                    // selectors 12 and 16, and each is rebuilt when its own check on callbacks is
                    // true or nothing usable is stored.
                    val tagsChanged = composer.h(callbacks)
                    var applyTags = composer.P()
                    if (tagsChanged || applyTags == empty) {
                        applyTags = SectionAction(callbacks, 12)
                        composer.m0(applyTags)
                    }
                    FormFields.TagSelector(
                        profileInfo,
                        citiesRes,
                        false,
                        toggleExpand as () -> Unit,
                        applyTags as (Any?) -> Unit,
                        composer,
                        3456
                    )
                    // The field shows the same details text that resolveCities read above,
                    // labelled "Précisions" with an example placeholder.
                    val details = profileInfo.details
                    val detailsChanged = composer.h(callbacks)
                    var onDetailsChange = composer.P()
                    if (detailsChanged || onDetailsChange == empty) {
                        onDetailsChange = SectionAction(callbacks, 16)
                        composer.m0(onDetailsChange)
                    }
                    FormFields.LabeledTextField(
                        "Précisions",
                        details,
                        onDetailsChange as (Any?) -> Unit,
                        "Ex. Chauffeur pour 3 jours à partir de lundi, véhicule fourni.",
                        true,
                        300,
                        3,
                        false,
                        0,
                        composer,
                        1797126,
                        384
                    )
                } else {
                    composer.V()
                }
                return
            }
        }
    }
}
