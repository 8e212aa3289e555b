package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.directory2.UserPost
import app.ui.ScreenTopBar

/** Mes annonces (route `my_posts`): the user's posts with their status; a live one is marked filled or closed. */
@Composable
fun MyPostsScreen(onBack: () -> Unit, viewModel: JobsViewModel = androidx.hilt.navigation.compose.hiltViewModel()) {
    LaunchedEffect(Unit) { viewModel.loadMine() }
    val ui = viewModel.state.collectAsState().value as ListingsUiState
    Column(Modifier.fillMaxSize()) {
        ScreenTopBar(title = "Mes annonces", onBack = onBack)
        if (ui.loading) CircularProgressIndicator(Modifier.padding(24.dp))
        else if (ui.items.isEmpty()) Text("Aucune annonce pour le moment.", Modifier.padding(16.dp))
        LazyColumn {
            items(ui.items.filterIsInstance<UserPost>()) { post ->
                Column(Modifier.padding(16.dp, 10.dp)) {
                    Text(post.title, fontWeight = FontWeight.Bold)
                    Text(listOf(post.city, post.status, post.reason).filter { it.isNotBlank() }.joinToString(" · "))
                    if (post.status == "live") Row {
                        TextButton({ viewModel.closeMine(post.id, true) }) { Text("Poste pourvu") }
                        TextButton({ viewModel.closeMine(post.id, false) }) { Text("Clôturer") }
                    }
                }
            }
        }
    }
}
