// Short library name q2.d1_2: androidx.compose.ui.platform.ClipboardManager (Compose ui 1.7.6), the value of
// LocalClipboardManager that the payment numbers card hands to the copy action (app.ui2.ShowAction kind 3).
package q2

typealias d1_2 = androidx.compose.ui.platform.ClipboardManager
