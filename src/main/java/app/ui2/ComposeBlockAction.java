/*
 * Wraps one of three composable bodies as a function of a Composer and an Integer, and $r8$classId
 * picks which one runs. Id 0 comes from the first constructor. It remembers an ActionInvoker2
 * built from a Function5 and five MutableState values, then passes it to w0.p_2.m. Id 1 calls
 * AccountScreensKt.ProfileCard, and any other id calls AccountScreensKt.CategoriesScreen. The six
 * Object fields mean different things under each id and are cast on every call, so the values
 * given to a constructor must have the types that id casts to.
 */
package app.ui2;

import app.profile.CategoriesState;
import com.evletia.annuairepro242.data.model.Profile;
import ef.k_2;
import app.common.Unit;
import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;
import androidx.compose.runtime.Composer;
import z0.j_2;
import z0.p_2;
import androidx.compose.runtime.MutableState;

public final class ComposeBlockAction implements Function2 {
    /**
     * The first constructor sets this to 0 and the second sets it to i2. The second constructor
     * does not store its int i.
     */
    public final int $r8$classId;
    public final Object $authLoading;
    public final Object $onBackParam;
    public final Object $reduceMotion;
    public final Object $viewModel;
    public final Object $onLogout;
    public final Object $userState;

    public ComposeBlockAction(Function5 function5, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25) {
        this.$r8$classId = 0;
        this.$onBackParam = function5;
        this.$viewModel = mutableState2;
        this.$userState = mutableState22;
        this.$reduceMotion = mutableState23;
        this.$authLoading = mutableState24;
        this.$onLogout = mutableState25;
    }

    /**
     * For id 1 the arguments, in order, must be a Profile, four Function0 and a Function3. For any
     * other id except 0 they must be three Strings, a Function0, a Function1 and a
     * CategoriesState.
     */
    public ComposeBlockAction(Object obj, Object obj2, Object obj3, Function0 function0, Function function, Object obj4, int i, int i2) {
        this.$r8$classId = i2;
        this.$onBackParam = obj;
        this.$viewModel = obj2;
        this.$userState = obj3;
        this.$reduceMotion = function0;
        this.$authLoading = function;
        this.$onLogout = obj4;
    }

    @Override // app.function.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The body is skipped only when the low two bits of the flags equal 2 and the
                // composer reports it is skipping. Any other flag value, or a composer that is not
                // skipping, runs the body.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    Function5 function5 = (Function5) this.$onBackParam;
                    MutableState mutableState2 = (MutableState) this.$viewModel;
                    MutableState mutableState22 = (MutableState) this.$userState;
                    MutableState mutableState23 = (MutableState) this.$reduceMotion;
                    MutableState mutableState24 = (MutableState) this.$authLoading;
                    MutableState mutableState25 = (MutableState) this.$onLogout;
                    // Only function5 is checked for change. If a later call holds the same
                    // function5 but different MutableState objects, the invoker remembered
                    // earlier, which holds the old states, is kept.
                    boolean zF = composer.changed(function5);
                    Object objP = composer.rememberedValue();
                    // A new invoker is built and stored when function5 changed or when the
                    // remembered slot holds j_2.a. Otherwise the stored one is reused across
                    // recompositions.
                    if (zF || objP == j_2.a) {
                        objP = new ActionInvoker2(function5, mutableState2, mutableState22, mutableState23, mutableState24, mutableState25, 0);
                        composer.updateRememberedValue(objP);
                    }
                    // The third argument is the negation of k_2.B0 applied to the String held in
                    // mutableState2. This value is read again on every recomposition, even when
                    // the invoker is reused.
                    w0.p_2.m((Function0) objP, null, !k_2.B0((String) mutableState2.getValue()), null, null, null, AboutScreenKt.contentLambda075, composer, 805306368, 506);
                } else {
                    // Skipping leaves whatever this group emitted last time unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ = p_2.J(1);
                Profile profile = (Profile) this.$onBackParam;
                Function0 function0 = (Function0) this.$viewModel;
                Function0 function02 = (Function0) this.$userState;
                Function0 function03 = (Function0) this.$reduceMotion;
                Function0 function04 = (Function0) this.$authLoading;
                Function3 function3 = (Function3) this.$onLogout;
                AccountScreensKt.ProfileCard(profile, function0, function02, function03, function04, function3, composer2, iJ);
                return Unit.a;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iJ2 = p_2.J(1);
                String str = (String) this.$onBackParam;
                String str2 = (String) this.$viewModel;
                String str3 = (String) this.$userState;
                Function0 function05 = (Function0) this.$reduceMotion;
                Function1 function1 = (Function1) this.$authLoading;
                CategoriesState categoriesState = (CategoriesState) this.$onLogout;
                AccountScreensKt.CategoriesScreen(str, str2, str3, function05, function1, categoriesState, composer3, iJ2);
                return Unit.a;
        }
    }
}
