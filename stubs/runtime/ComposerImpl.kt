// Stand-in name runtime.ComposerImpl, as app.ui2.CardContent calls it: androidx.compose.runtime.Composer (Compose runtime 1.7.6);
// its members under the long names the decompiled code gives them come from the extensions in stubs/z0/ComposerMembers.kt.
package runtime

typealias ComposerImpl = androidx.compose.runtime.Composer
