// Library-internal case of FollowToastAction that R8 merged into the app's lambda group (library
// material3: the sheet-state factory of a modal bottom sheet); nothing in the app constructs it. Kept
// here, left out of the build: it calls SheetState(Boolean, Function0, Function0, SheetValue, Function1),
// a newer material3's constructor; material3 1.3.1 (androidx.compose.material3.SheetState, which
// stands in) has only SheetState(Boolean, Density, SheetValue, Function1, Boolean).

// Branch of FollowToastAction.invoke() switch (this.kind):
            default:
                {
                    // A new w0.b6_2 is built on every call; nothing is cached.
                    return new w0.b6_2(this.flag, (kotlin.jvm.functions.Function0) this.first, (kotlin.jvm.functions.Function0) this.second, (w0.c6_2) this.third, (kotlin.jvm.functions.Function1) this.fourth);
                }
