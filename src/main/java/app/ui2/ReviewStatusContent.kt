/*
 * Shows one of three screens for a job listing's review status in a centered, full-width column.
 * "approved" leads to the confirmation screen with photos and a delete action. "rejected" shows
 * the reason with a correction action. Any other status, including unknown strings, shows the
 * waiting screen with deadline, price and an admin contact action.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun AnimatedContentScope.ReviewStatusContent(
status: String,
jobTitle: String,
jobId: String,
images: List<String>,
isPaid: Boolean,
onEdit: () -> Unit,
onDelete: () -> Unit,
reason: String,
onReject: () -> Unit,
deadline: String,
contact: String,
price: Long,
urgent: Boolean,
note: String,
onSubmit: () -> Unit
) {
Column(
modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 4.dp, vertical = 8.dp),
verticalArrangement = Arrangement.Top,
horizontalAlignment = Alignment.CenterHorizontally
) {
// Matching is exact and case-sensitive, so "Approved" falls through to the waiting screen.
when (status) {
"approved" -> paymentConfirmed(
title = jobTitle,
publicId = jobId,
photos = images,
showWorkerContact = isPaid,
onViewListing = onEdit,
onDelete = onDelete
)
"rejected" -> failureScreen(
title = jobTitle,
reason = reason,
onCorrect = onReject
)
else -> waitingForConfirmation(
title = jobTitle,
publicId = jobId,
deadlineLabel = deadline,
workerContact = contact,
amtFcfa = price,
urgent = urgent,
contactReason = note,
onContactAdmin = onSubmit
)
}
}
}
