/*
 * Builds the main screen as a chain of four steps held in one class. Each MainScreenContent runs
 * the step chosen by index and passes the next index, wrapped by j1.l_2.d, as its content. Step 0
 * applies AppTheme, step 1 calls p7_2.a with the theme's background colour, step 2 gets
 * GardeViewModel and provides the on-duty ids through LocalOnDutyIds, and the last step calls
 * AppRoot with the activity. Each step first checks composer.S and calls composer.V() instead when
 * S returns false.
 */
package app.nav3

import androidx.lifecycle.ViewModelStoreOwner

import com.evletia.annuairepro242.MainActivity

import app.profile.GardeRow
import app.profile.GardeUi
import app.profile.GardeViewModel
import app.theme.ThemeKt
import app.ui.LocalOnDutyIds

import w.e2_2

import app.pipeline.p7_2
import app.pipeline.q0_2
import app.pipeline.r0

import z0.k2_2
import z0.*
import w.a

/**
 * activity is passed unchanged to every nested instance so the last step can give it to AppRoot;
 * index selects the step.
 */
class MainScreenContent(
    val activity: MainActivity,
    val index: Int,
) : we.e_2<Any?, Any?, Any?> {
    override operator fun invoke(p0: Any?, p1: Any?): Any? {
        val unit = ie.a0_2.a
        val activity = this.activity
        return when (index) {
            0 -> {
                val composer = p0 as z0.f0_2
                val changed = p1 as Int
                // S receives bit 0 of changed and whether bits 0 and 1 differ from 2. For example,
                // changed = 2 gives S(0, false), while changed = 1 gives S(1, true).
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    ThemeKt.AppTheme(j1.l_2.d(1410505723, MainScreenContent(activity, 1), composer), composer, 48)
                } else {
                    composer.V()
                }
                unit
            }
            1 -> {
                val composer = p0 as z0.f0_2
                val changed = p1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The background colour is read from the value composer.j returns for r0.a,
                    // cast to q0_2.
                    p7_2.a(e2_2.c, null, (composer.j(r0.a) as q0_2).background.value.toLong(), 0L, 0.0f, 0.0f,
                        j1.l_2.d(-1326681472, MainScreenContent(activity, 2), composer), composer, 12582918, 122)
                } else {
                    composer.V()
                }
                unit
            }
            2 -> {
                val composer = p0 as z0.f0_2
                val changed = p1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // A null owner throws. Extras come from the owner when it is an
                    // androidx.lifecycle.k_2, and from b5.a_2.b otherwise.
                    val owner: ViewModelStoreOwner? = c5.b_2.a(composer)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val factory = u0.d_2.a(owner, composer)
                    val extras: b5.c_2 = if (owner is androidx.lifecycle.k_2) owner.defaultViewModelCreationExtras else b5.a_2.b
                    val viewModel = kg.u_2.D(GardeViewModel::class, owner, null,
                        factory, extras, composer) as GardeViewModel
                    val uiState: k2_2 = z0.p_2.m(viewModel.state, composer)
                    val stateChanged = composer.f(uiState.value as GardeUi)
                    var remembered = composer.P()
                    // The id set is recomputed only when composer.f reports a changed GardeUi or
                    // the stored slot still holds z0.j_2.a. The new value is stored with m0;
                    // otherwise the stored set is reused.
                    if (stateChanged || remembered == z0.j_2.a) {
                        // Collect the non-blank pharmacy ids of the current rows
                        if ((uiState.value as GardeUi).state.isActive) {
                            val rows = (uiState.value as GardeUi).rows
                            val ids = ArrayList<String>()
                            for (row in rows as Iterable<GardeRow>) {
                                var id: String? = row.item.profileId
                                // An id for which ef.k_2.B0 returns true is treated as null and
                                // dropped. For example, rows with ids "p1", null and one failing
                                // the check leave only "p1" for je.m_2.Q0.
                                if (ef.k_2.B0(id)) {
                                    id = null
                                }
                                if (id != null) {
                                    ids.add(id)
                                }
                            }
                            remembered = je.m_2.Q0(ids)
                        } else {
                            // When the state is inactive, je.v_2.a is remembered instead and is
                            // cast to a set just like the computed value.
                            remembered = je.v_2.a
                        }
                        composer.m0(remembered)
                    }
                    val idSet = remembered as Set<*>
                    z0.p_2.a(LocalOnDutyIds.provides(idSet as Set<String>),
                        j1.l_2.d(772990784, MainScreenContent(activity, 3), composer), composer, 56)
                } else {
                    composer.V()
                }
                unit
            }
            else -> {
                val composer = p0 as z0.f0_2
                val changed = p1 as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    AppRootKt.AppRoot(activity, composer, 0)
                } else {
                    composer.V()
                }
                unit
            }
        }
    }
}
