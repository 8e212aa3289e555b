// Cases of ListItemContent that nothing built constructs: kind 1 only from backpress/ScreenActionLambda
// (left out), and the fallback from nowhere. They need TeamMemberContent, CategorySuggestDropdown and
// CategoryPickAction, which no file declares. Kept here, left out of the build. (Kind 2, the ADS tab's
// ad request, is built, drawn by the request card of ProfileScreens.)
package app.ui2

import app.directory2.AdminUser
import app.profile.AdminUiState

            1 -> {
                val user = items[index] as AdminUser
                // Compared against me?.uid, so with no signed-in admin this is true only if
                // user.uid is also null.
                val isMe = user.uid == (state as AdminUiState).me?.uid
                AdminCard(
                    null,
                    TeamMemberContent(isMe, user, extra as MutableState<*>, secondary as MutableState<*>),
                )
            }
            else -> {
                // Any other kind renders string suggestions; the picked label is written through
                // CategoryPickAction.
                val label = items[index] as String
                @Suppress("UNCHECKED_CAST")
                val onPick = state as (String, String) -> Unit
                val suggestion = SuggestionItem(label, u0.h_2.j())
                @Suppress("UNCHECKED_CAST")
                val current = (extra as MutableState<String>).value
                @Suppress("UNCHECKED_CAST")
                val catField = secondary as MutableState<String>
                CategorySuggestDropdown(
                    suggestion,
                    current,
                    CategoryPickAction(onPick, label, catField, 1),
                )
            }
