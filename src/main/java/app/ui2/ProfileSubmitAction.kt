/*
 * Turns the form's text fields into an updated ImportEntry and hands it to onSubmit. Each
 * invocation reads every input state at that moment, cleans each value, and copies original with
 * the cleaned fields, so its other properties carry over.
 */
package app.ui2

import app.directory2.ImportEntry

class ProfileSubmitAction(
    val onSubmit: (ImportEntry) -> Unit,
    val original: ImportEntry,
    val phoneInput: androidx.compose.runtime.MutableState<String>,
    val nameInput: androidx.compose.runtime.MutableState<String>,
    val emailInput: androidx.compose.runtime.MutableState<String>,
    val siteWebInput: androidx.compose.runtime.MutableState<String>,
    val addressInput: androidx.compose.runtime.MutableState<String>,
    val districtInput: androidx.compose.runtime.MutableState<String>,
    val categoriesInput: androidx.compose.runtime.MutableState<String>) : Function0<Unit> {
    override fun invoke() {
        // Every non-digit is dropped first, so "06 12-34" becomes "061234" and then "+242061234",
        // while "24206..." only gains a "+"; input with no digits yields an empty phone.
        val phoneDigits: String = phoneInput.value.filter { it.isDigit() }
        // Numbers without the 242 country code get it prefixed
        val phone: String = if (phoneDigits.isEmpty()) "" else if (phoneDigits.startsWith("242")) "+$phoneDigits" else "+242$phoneDigits"
        val name = nameInput.value.trim()
        val email = emailInput.value.trim()
        val siteWeb = siteWebInput.value.trim()
        val address = addressInput.value.trim()
        val district = districtInput.value.trim()
        // Splits on commas, trims each piece and drops blank ones, so " a, ,b," gives ["a", "b"]
        // and an empty field gives an empty list.
        val categories = categoriesInput.value.split(",").map { it.trim() }.filter { it.isNotBlank() }
        onSubmit.invoke(original.copy(name = name, categories = categories, district = district, address = address, phone = phone, email = email, siteWeb = siteWeb))
    }
}
