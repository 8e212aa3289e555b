/*
 * Business card screen state: starts loading, then holds a profile or an error message.
 */
package app.profile

import com.evletia.annuairepro242.data.model.Profile

data class BusinessCardUiState(
    val isLoading: Boolean = true, val profile: Profile? = null, val error: String? = null)
