// Short library name kg.u_2: R8-merged statics of several libraries: androidx.compose.ui.unit.TextUnitKt.getSp (p, q; packed TextUnit as long),
// androidx.core.content.ContextCompat.checkSelfPermission (g), androidx.datastore.DataStoreFile.dataStoreFile (j),
// androidx.room.RoomDatabaseKt.withTransaction (h), androidx.compose.ui.text.input.TextFieldValueKt.getSelectedText (o),
// androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel (D), androidx.navigation.compose.NavBackStackEntryProviderKt.LocalOwnersProvider (a),
// and the icon caches of material-icons-extended Outlined.Badge (i) and Outlined.ChevronLeft (k).
// Java because the packed TextUnit (a Kotlin value class) can only be handed on unboxed from Java.
// Icon getters (material-icons-extended 1.7.6): l = Outlined.CameraAlt, m = Outlined.ContentCut; each chosen from the context of its uses.
package kg;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavBackStackEntry;
import androidx.room.RoomDatabase;
import java.io.File;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class u_2 {
    private u_2() {}

    /** Cache of Icons.Outlined.Badge, built by the caller on first use. */
    public static ImageVector i;
    /** Cache of Icons.Outlined.ChevronLeft, built by the caller on first use. */
    public static ImageVector k;

    /** Int.sp, as the packed TextUnit. */
    public static long q(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    /** Double.sp, as the packed TextUnit. */
    public static long p(double value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    /** ContextCompat.checkSelfPermission. */
    public static int g(Context context, String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
    }

    /** Context.dataStoreFile(fileName). */
    public static File j(Context context, String fileName) {
        return androidx.datastore.DataStoreFile.dataStoreFile(context, fileName);
    }

    /** RoomDatabase.withTransaction(block), compiled form with its continuation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object h(RoomDatabase database, Function1 block, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(database, block, continuation);
    }

    /** TextFieldValue.getSelectedText(). */
    public static AnnotatedString o(TextFieldValue value) {
        return androidx.compose.ui.text.input.TextFieldValueKt.getSelectedText(value);
    }

    /** Composable viewModel(modelClass, viewModelStoreOwner, key, factory, extras), compiled form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ViewModel D(KClass modelClass, ViewModelStoreOwner owner, String key,
                              ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, owner, key, factory, extras, composer, 0, 0);
    }

    /** Composable NavBackStackEntry.LocalOwnersProvider(saveableStateHolder, content), compiled form. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void a(NavBackStackEntry entry, SaveableStateHolder saveableStateHolder, Function2 content,
                         Composer composer, int changed) {
        androidx.navigation.compose.NavBackStackEntryProviderKt.LocalOwnersProvider(entry, saveableStateHolder, content, composer, changed);
    }

    /** Icons.Outlined.CameraAlt, chosen from context: sector "photographie/vidéo". */
    public static ImageVector l() {
        return androidx.compose.material.icons.outlined.CameraAltKt.getCameraAlt(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }

    /** Icons.Outlined.ContentCut, chosen from context: sector "coiffure/barbier". */
    public static ImageVector m() {
        return androidx.compose.material.icons.outlined.ContentCutKt.getContentCut(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
