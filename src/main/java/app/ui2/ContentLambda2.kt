/*
 * Shows a profile id in the primary colour at 13sp with a dismiss button that calls the jobs view
 * model's clearMessage. Item places both in a Box, where they stack over each other at its top
 * start.
 */
package app.ui2

import androidx.compose.foundation.layout.Box as Box2
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.profile.JobsViewModel
import app.theme.AppColors

internal class ContentLambda2(
    private val profileId: String,
    private val viewModel: JobsViewModel,
) {
    @Composable
    fun Content() {
        Text(profileId, color = AppColors.PrimaryColor, fontSize = 13.sp)
        TextButton(onClick = viewModel::clearMessage, content = FeedStrings.dismissButtonContent)
    }

    @Composable
    fun Item() {
        Box2 {
            Content()
        }
    }
}
