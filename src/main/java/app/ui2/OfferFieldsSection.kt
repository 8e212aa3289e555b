package app.ui2

import app.directory2.JobAlertPrefs
import app.directory2.PostDraft

/** Form section of a job offer; [kind] selects which group of fields is rendered. */
class OfferFieldsSection(
    val resume: PostDraft,
    val onEdit: ExtractRequest,
    val visibleFields: Set<String>,
    val kind: Int,
) : we.f_2 {

    /**
     * This builds the group with experience, diploma and salary, because kind 2 takes the else
     * branch.
     */
    constructor(visibleFields: Set<String>, resume: PostDraft, onEdit: ExtractRequest) :
        this(resume, onEdit, visibleFields, 2)

    override fun a(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        val composer = composerParam as z0.f0_2
        val changed = changedParam as Int
        when (kind) {
            // Kind 0 holds company, city and district.
            0 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                val company = resume.company
                val companyEditorChanged = composer.h(onEdit)
                var onCompanyChange = composer.P()
                val emptySlot = z0.j_2.a
                // The handler is rebuilt only when composer.h(onEdit) is true or the slot holds
                // z0.j_2.a. The same check repeats for every field below.
                if (companyEditorChanged || onCompanyChange === emptySlot) {
                    // Each field passes its own index: company 19, city 20, district 0,
                    // description 17, profil 18, experience 13, diploma 14, salary 15.
                    onCompanyChange = FieldChangeHandler(onEdit, 19)
                    composer.m0(onCompanyChange)
                }
                renderTextInputField(
                    "Entreprise", company, onCompanyChange as we.c_2, "Nom affiché sur l'offre", true, 0, 0,
                    visibleFields.contains("company"), 0, composer, 27654, 352,
                )
                // The city label and its chips are separate calls, and visibility is checked on
                // the label with the key "city".
                renderFieldLabel("Ville", false, visibleFields.contains("city"), composer, 6, 2)
                val cityOptions = JobAlertPrefs.cityOptions
                val city = resume.city
                val cityEditorChanged = composer.h(onEdit)
                var onCityChange = composer.P()
                if (cityEditorChanged || onCityChange === emptySlot) {
                    onCityChange = FieldChangeHandler(onEdit, 20)
                    composer.m0(onCityChange)
                }
                renderSuggestionChips(cityOptions, city, false, onCityChange as we.c_2, composer, 0, 4)
                val district = resume.district
                val districtEditorChanged = composer.h(onEdit)
                var onDistrictChange = composer.P()
                if (districtEditorChanged || onDistrictChange === emptySlot) {
                    onDistrictChange = FieldChangeHandler(onEdit, 0)
                    composer.m0(onDistrictChange)
                }
                renderTextInputField(
                    "Quartier", district, onDistrictChange as we.c_2, "Ex. Mpila", true, 0, 0,
                    visibleFields.contains("district"), 0, composer, 27654, 352,
                )
            } else {
                composer.V()
            }

            // Kind 1 holds the two long texts, description and profil.
            1 -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                val description = resume.description
                val descriptionEditorChanged = composer.h(onEdit)
                var onDescriptionChange = composer.P()
                val emptySlot = z0.j_2.a
                if (descriptionEditorChanged || onDescriptionChange === emptySlot) {
                    onDescriptionChange = FieldChangeHandler(onEdit, 17)
                    composer.m0(onDescriptionChange)
                }
                renderTextInputField(
                    "Missions", description, onDescriptionChange as we.c_2, "Tâches, horaires, lieu de travail…",
                    true, 600, 4, visibleFields.contains("description"), 0, composer, 1797126, 256,
                )
                val profil = resume.profil
                val profilEditorChanged = composer.h(onEdit)
                var onProfilChange = composer.P()
                if (profilEditorChanged || onProfilChange === emptySlot) {
                    onProfilChange = FieldChangeHandler(onEdit, 18)
                    composer.m0(onProfilChange)
                }
                renderTextInputField(
                    "Profil recherché", profil, onProfilChange as we.c_2,
                    "Compétences, permis, langues, qualités…", true, 300, 3,
                    visibleFields.contains("profil"), 0, composer, 1797126, 256,
                )
            } else {
                composer.V()
            }

            else -> if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                // Visibility keys are matched as exact strings. Diploma uses "diplome" and salary
                // uses "salaire", not the property names.
                renderFieldLabel("Expérience", false, visibleFields.contains("experience"), composer, 6, 2)
                val experienceLevels = PostDraft.experienceLevels
                val r = resume.experience
                val experienceEditorChanged = composer.h(onEdit)
                var onExperienceChange = composer.P()
                val emptySlot = z0.j_2.a
                if (experienceEditorChanged || onExperienceChange === emptySlot) {
                    onExperienceChange = FieldChangeHandler(onEdit, 13)
                    composer.m0(onExperienceChange)
                }
                renderSuggestionChips(experienceLevels, r, true, onExperienceChange as we.c_2, composer, 384, 0)
                renderFieldLabel("Diplôme", false, visibleFields.contains("diplome"), composer, 6, 2)
                val diplomaLevels = PostDraft.diplomaLevels
                val s = resume.diploma
                val diplomaEditorChanged = composer.h(onEdit)
                var onDiplomaChange = composer.P()
                if (diplomaEditorChanged || onDiplomaChange === emptySlot) {
                    onDiplomaChange = FieldChangeHandler(onEdit, 14)
                    composer.m0(onDiplomaChange)
                }
                renderSuggestionChips(diplomaLevels, s, true, onDiplomaChange as we.c_2, composer, 384, 0)
                val salary = resume.salary
                val salaryEditorChanged = composer.h(onEdit)
                var onSalaryChange = composer.P()
                if (salaryEditorChanged || onSalaryChange === emptySlot) {
                    onSalaryChange = FieldChangeHandler(onEdit, 15)
                    composer.m0(onSalaryChange)
                }
                renderTextInputField(
                    "Salaire", salary, onSalaryChange as we.c_2, "Ex. 150 000 FCFA / mois", true, 0, 0,
                    visibleFields.contains("salaire"), 0, composer, 27654, 352,
                )
            } else {
                composer.V()
            }
        }
        return ie.a0_2.a
    }
}
