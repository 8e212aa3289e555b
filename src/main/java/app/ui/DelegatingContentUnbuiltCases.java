// The case of DelegatingContent (kind 1, its second constructor) that nothing in the app constructs
// (no file calls a DelegatingContent constructor): it draws DirectoryScreenKt.LocationScreen, which
// no file declares. Kept here, left out of the build. (Kind 0, LocationPickerKt's
// showLocationChooser, is built.)
package app.ui;

// public final class DelegatingContent {
//     public final Object invoke(Object composerArg, Object changedArg) {
//         switch (this.kind) {
            default:
                DirectoryScreenKt.LocationScreen(this.label, this.subtitle, this.hint, this.onPick, this.onClear, this.first, (String) this.fourth, this.flag, (String) this.fifth, this.second, this.third, composer, updateChangedFlags);
                break;
//         }
//     }
// }
