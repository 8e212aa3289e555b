/*
 * Renders one of three groups of job offer fields from a PostDraft, chosen by kind. Kind 0 shows
 * company, city and district; kind 1 shows missions and the wanted profile; any other kind shows
 * experience, diploma and salary. Each field reads its current value from resume and gets a change
 * handler built around onEdit. That handler is cached in the composer's remembered slot and
 * rebuilt only when onEdit changes or the slot holds nothing yet. visibleFields supplies each
 * renderer's boolean flag by key, and when nothing changed and the composer may skip, the whole
 * group is skipped.
 */
package app.ui2

import app.directory2.JobAlertPrefs
import app.directory2.PostDraft

/** Form section of a job offer; [kind] selects which group of fields is rendered. */
class OfferFieldsSection(
    val resume: PostDraft,
    val onEdit: ExtractRequest,
    val visibleFields: Set<String>,
    val kind: Int,
) : we.f_2<Any?, Any?, Any?, Any?> {

    /**
     * This constructor always selects the experience, diploma and salary group (kind 2) and
     * reorders its arguments into the primary slots.
     */
    constructor(visibleFields: Set<String>, resume: PostDraft, onEdit: ExtractRequest) :
        this(resume, onEdit, visibleFields, 2)

    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as z0.f0_2
        val changed = changedParam as Int
        when (kind) {
            // The body runs when the masked change bits are not 16 or the composer is not
            // skipping. For example, with changed = 0x10 the masked value is 16, so the group is
            // skipped only if composer.skipping is also true.
            0 -> if ((changed and 0x11) != 16 || !composer.skipping) {
                val company = resume.company
                val companyEditorChanged = composer.changedInstance(onEdit)
                var onCompanyChange = composer.rememberedValue()
                // This value is compared by identity with the remembered value to detect a slot
                // where no handler has been stored yet.
                val emptySlot = z0.j_2.a
                if (companyEditorChanged || onCompanyChange === emptySlot) {
                    onCompanyChange = FieldChangeHandler(onEdit, 19)
                    // The new handler is stored back so that later compositions reuse it instead
                    // of building another one for the same onEdit.
                    composer.updateRememberedValue(onCompanyChange)
                }
                renderTextInputField(
                    "Entreprise", company, onCompanyChange as we.c_2<Any?, Any?>, "Nom affiché sur l'offre", true, 0, 0,
                    visibleFields.contains("company"), 0, composer, 27654, 352,
                )
                renderFieldLabel("Ville", false, visibleFields.contains("city"), composer, 6, 2)
                val cityOptions = JobAlertPrefs.cityOptions
                val city = resume.city
                val cityEditorChanged = composer.changedInstance(onEdit)
                var onCityChange = composer.rememberedValue()
                // Each field calls rememberedValue in a fixed order within the group. Adding or
                // removing a field between these calls shifts which stored handler every later
                // field gets back.
                if (cityEditorChanged || onCityChange === emptySlot) {
                    onCityChange = FieldChangeHandler(onEdit, 20)
                    composer.updateRememberedValue(onCityChange)
                }
                renderSuggestionChips(cityOptions, city, false, onCityChange as we.c_2<Any?, Any?>, composer, 0, 4)
                val district = resume.district
                val districtEditorChanged = composer.changedInstance(onEdit)
                var onDistrictChange = composer.rememberedValue()
                if (districtEditorChanged || onDistrictChange === emptySlot) {
                    onDistrictChange = FieldChangeHandler(onEdit, 0)
                    composer.updateRememberedValue(onDistrictChange)
                }
                renderTextInputField(
                    "Quartier", district, onDistrictChange as we.c_2<Any?, Any?>, "Ex. Mpila", true, 0, 0,
                    visibleFields.contains("district"), 0, composer, 27654, 352,
                )
            } else {
                composer.skipToGroupEnd()
            }

            1 -> if ((changed and 0x11) != 16 || !composer.skipping) {
                val description = resume.description
                val descriptionEditorChanged = composer.changedInstance(onEdit)
                var onDescriptionChange = composer.rememberedValue()
                val emptySlot = z0.j_2.a
                if (descriptionEditorChanged || onDescriptionChange === emptySlot) {
                    onDescriptionChange = FieldChangeHandler(onEdit, 17)
                    composer.updateRememberedValue(onDescriptionChange)
                }
                // Only the two long text fields pass non-zero numbers here: 600 and 4 for
                // missions, 300 and 3 for the profile. The short fields pass 0 and 0.
                renderTextInputField(
                    "Missions", description, onDescriptionChange as we.c_2<Any?, Any?>, "Tâches, horaires, lieu de travail…",
                    true, 600, 4, visibleFields.contains("description"), 0, composer, 1797126, 256,
                )
                val profil = resume.profil
                val profilEditorChanged = composer.changedInstance(onEdit)
                var onProfilChange = composer.rememberedValue()
                if (profilEditorChanged || onProfilChange === emptySlot) {
                    onProfilChange = FieldChangeHandler(onEdit, 18)
                    composer.updateRememberedValue(onProfilChange)
                }
                renderTextInputField(
                    "Profil recherché", profil, onProfilChange as we.c_2<Any?, Any?>,
                    "Compétences, permis, langues, qualités…", true, 300, 3,
                    visibleFields.contains("profil"), 0, composer, 1797126, 256,
                )
            } else {
                composer.skipToGroupEnd()
            }

            else -> if ((changed and 0x11) != 16 || !composer.skipping) {
                renderFieldLabel("Expérience", false, visibleFields.contains("experience"), composer, 6, 2)
                val experienceLevels = PostDraft.experienceLevels
                val r = resume.experience
                val experienceEditorChanged = composer.changedInstance(onEdit)
                var onExperienceChange = composer.rememberedValue()
                val emptySlot = z0.j_2.a
                if (experienceEditorChanged || onExperienceChange === emptySlot) {
                    onExperienceChange = FieldChangeHandler(onEdit, 13)
                    composer.updateRememberedValue(onExperienceChange)
                }
                // Experience and diploma pass true and 384 to the chip renderer, while city passes
                // false and 0.
                renderSuggestionChips(experienceLevels, r, true, onExperienceChange as we.c_2<Any?, Any?>, composer, 384, 0)
                renderFieldLabel("Diplôme", false, visibleFields.contains("diplome"), composer, 6, 2)
                val diplomaLevels = PostDraft.diplomaLevels
                val s = resume.diploma
                val diplomaEditorChanged = composer.changedInstance(onEdit)
                var onDiplomaChange = composer.rememberedValue()
                if (diplomaEditorChanged || onDiplomaChange === emptySlot) {
                    onDiplomaChange = FieldChangeHandler(onEdit, 14)
                    composer.updateRememberedValue(onDiplomaChange)
                }
                renderSuggestionChips(diplomaLevels, s, true, onDiplomaChange as we.c_2<Any?, Any?>, composer, 384, 0)
                val salary = resume.salary
                val salaryEditorChanged = composer.changedInstance(onEdit)
                var onSalaryChange = composer.rememberedValue()
                if (salaryEditorChanged || onSalaryChange === emptySlot) {
                    onSalaryChange = FieldChangeHandler(onEdit, 15)
                    composer.updateRememberedValue(onSalaryChange)
                }
                renderTextInputField(
                    "Salaire", salary, onSalaryChange as we.c_2<Any?, Any?>, "Ex. 150 000 FCFA / mois", true, 0, 0,
                    visibleFields.contains("salaire"), 0, composer, 27654, 352,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
        // Every branch returns the same shared value, including the skipped ones.
        return ie.a0_2.a
    }
}
