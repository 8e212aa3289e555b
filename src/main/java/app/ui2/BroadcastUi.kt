/*
 * Immutable state for a broadcast form: message text, targeting fields, chosen and available
 * categories, history, a sending flag and a feedback message.
 */
package app.ui2

import com.evletia.annuairepro242.data.model.CategoryUiModel

data class BroadcastUi(
    val title: String,
    val body: String,
    val city: String,
    val district: String,
    val audience: String,
    val category: CategoryUiModel?,
    val link: String,
    val reach: Int?,
    val categories: List<CategoryUiModel>,
    val history: List<Any>,
    val sending: Boolean,
    val message: String?)
