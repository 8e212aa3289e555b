package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors

/** A list item that shows a view model's message, such as the "message" row of the payments list. */
class MessageText(val message: String, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val content: @Composable () -> Unit = {
            Text(message, modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp), color = AppColors.primary, fontSize = 13.sp)
        }
        (content as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}
