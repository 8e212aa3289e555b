package app.ui2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.inbox.InboxFilter
import app.theme.AppColors

@Composable
internal fun LazyItemScope.InboxListItem(
    index: Int,
    items: List<InboxRow>,
    listState: InboxListState,
    onAction: () -> Unit,
    onItemAction: (String, String) -> Unit,
    selectedId: String?,
    onCardAction: (String, String, String) -> Unit,
    onReply: (String) -> Unit,
    highlightedId: String?,
    role: InboxFilter,
    onLike: (String) -> Unit,
    onShare: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // items[index] throws if index is outside the list, so the caller must pass an index within
    // items.
    when (val item = items[index]) {

        FilterKind.MONEY -> {
            renderBalanceScreen(
                listState = listState,
                onRefresh = onAction,
                onItemAction = onItemAction
            )
        }

        FilterKind.H_TODO_KIND -> {
            showRefreshableList(
                count = listState.todos.size,
                loaded = listState.todosLoaded,
                onRefresh = onAction
            )
        }

        FilterKind.TODO_NONE -> EmptyState()

        is PrefixedKey -> NotificationCard(
            key = item.key,
            busy = listState.busy == item.key.id,
            selected = item.key.id == selectedId,
            onItemAction = onCardAction,
            onReply = onReply
        )

        // Section header
        is SectionRow -> sectionHeader(item.name)

        // Highlighted rows get a thin border
        is ProfileItemRow -> Box(
            modifier = if (item.item.id == highlightedId) {
                // The 0.6 alpha softens the highlight color for the border.
                Modifier.border(1.dp, AppColors.Highlight.copy(alpha = 0.6f), RectangleShape)
            } else {
                Modifier
            }
        ) {
            dottedBorder(
                item = item.item,
                onReply = onReply,
                onLike = onLike,
                onShare = onShare,
                onDismiss = onDismiss
            )
        }

        // Shown when there is nothing new
        FilterKind.EMPTY -> {
            // Only the ADMIN filter gets the admin-specific message, and every other role sees the
            // generic one.
            val text = if (role == InboxFilter.ADMIN) {
                "Aucune notification admin pour l'instant."
            } else {
                "Rien de nouveau pour l'instant."
            }
            Text(
                text = text,
                color = AppColors.SecondaryColor,
                fontSize = 13.5.sp,
                modifier = Modifier.padding(16.dp)
            )
        }

    }

}
