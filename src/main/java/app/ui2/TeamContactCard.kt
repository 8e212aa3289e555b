/*
 * Renders the team contact card body: a titled note, then phone, email and website fields with
 * inline validation, an optional feedback message and, when showSection is true, a save button.
 * The three field states and message are shared with the FieldValueSetter handlers and
 * SaveTeamContactAction. These handlers are stored through the composer and rebuilt only when
 * their inputs change. Each field's error flag is recomputed from its current value on every run.
 */
package app.ui2

import app.ui.AppColors
import app.ui.FieldValueSetter
import app.util.ContactValidators
import z0.*

class TeamContactCard(
    val phone: androidx.compose.runtime.MutableState<String>,
    val email: androidx.compose.runtime.MutableState<String>,
    val website: androidx.compose.runtime.MutableState<String>,
    val showSection: Boolean,
    val isAvailable: Boolean,
    val scope: hf.c0_2,
    val message: androidx.compose.runtime.MutableState<String?>) : Function3<w.x_2, z0.f0_2, Int, Unit> {
    override fun invoke(cardScope: w.x_2, composer: z0.f0_2, changed: Int) {
        // The whole body runs only when composer.S returns true for these changed bits; otherwise
        // V is called and nothing is emitted.
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            showTitledText("Contact de l'équipe", "Affiché dans Aide et contact et À propos, sans mise à jour de l'app.", composer, 54, 0)
            val phoneText: String = phone.value
            val phoneLength = ContactValidators.normalizePhone(phone.value).length
            // Normalized lengths 9 through 15 pass, while 8 or 16 characters mark the phone field
            // as in error.
            val phoneError = !(9 <= phoneLength && phoneLength < 16)
            val modifier = p1.n_2.a
            val phoneModifier = w.e2_2.d(modifier, 1.0f)
            val phoneKeyboard = f0.e1_2(0, 4, 0, 123)
            val phoneChanged = composer.f(phone)
            // Remembered change handler, recreated when the state instance changes
            var phoneSetter = composer.P()
            val empty = z0.j_2.a
            // A stored value identical to z0.j_2.a means no setter has been kept yet, so one is
            // built on the first run as well as whenever composer.f(phone) reports a change.
            if (phoneChanged || phoneSetter === empty) {
                phoneSetter = FieldValueSetter(phone, message, 2)
                composer.m0(phoneSetter)
            }
            w0.x4_2.b(phoneText, phoneSetter as (String) -> Unit, phoneModifier, false, null, FeedStrings.PHONE, null, null, null, null, null, phoneError, null, phoneKeyboard,
                    null, true, 0, 0, null, null, composer, 1573248, 12779520, 8216504)
            val emailText: String = email.value
            // Recomputed from the current text on each run, so the error clears as soon as the
            // value passes isValidEmail.
            val emailError = !ContactValidators.isValidEmail(email.value)
            val emailModifier = w.e2_2.d(modifier, 1.0f)
            val emailKeyboard = f0.e1_2(0, 6, 0, 123)
            val emailChanged = composer.f(email)
            var emailSetter = composer.P()
            // Same rebuild rule as the phone setter, keyed on the email state.
            if (emailChanged || emailSetter === empty) {
                emailSetter = FieldValueSetter(email, message, 3)
                composer.m0(emailSetter)
            }
            w0.x4_2.b(emailText, emailSetter as (String) -> Unit, emailModifier, false, null, FeedStrings.EMAIL, null, null, null, null, null, emailError, null, emailKeyboard,
                    null, true, 0, 0, null, null, composer, 1573248, 12779520, 8216504)
            val websiteText: String = website.value
            val websiteError = !ContactValidators.isValidWebsite(website.value)
            val websiteModifier = w.e2_2.d(modifier, 1.0f)
            val websiteKeyboard = f0.e1_2(0, 5, 0, 123)
            val websiteChanged = composer.f(website)
            var websiteSetter = composer.P()
            // Same rebuild rule again, keyed on the website state.
            if (websiteChanged || websiteSetter === empty) {
                websiteSetter = FieldValueSetter(website, message, 4)
                composer.m0(websiteSetter)
            }
            w0.x4_2.b(websiteText, websiteSetter as (String) -> Unit, websiteModifier, false, null, FeedStrings.WEBSITE, null, null, null, null, null, websiteError, null, websiteKeyboard,
                    null, true, 0, 0, null, null, composer, 1573248, 12779520, 8216504)
            val messageText: String? = message.value
            // Both branches call b0 with their own key and are closed by the shared p(false)
            // below, so the message text appears only while message holds a non-null string.
            if (messageText == null) {
                composer.b0(-1246372006)
            } else {
                composer.b0(-1246372005)
                val fontSize = kg.u_2.q(13)
                w0.n8_2.b(messageText, null, AppColors.messageColor, fontSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24960,
                        0, 262122)
            }
            composer.p(false)
            // Same pairing as above: each branch has its own b0 key, and the p(false) after the
            // branches closes either one.
            if (showSection) {
                composer.b0(-1246272402)
                val colors = w0.v_2.a(AppColors.buttonColor, 0L, composer, 14)
                val buttonModifier = w.e2_2.d(modifier, 1.0f)
                val available: Boolean = isAvailable
                // The save action is rebuilt when availability, scope or any of the three field
                // states is reported changed; message is passed to the action but is not part of
                // this check.
                val invalid = composer.g(available) or composer.h(scope) or composer.f(phone) or composer.f(email) or composer.f(website)
                var onClick = composer.P()
                if (invalid || onClick === empty) {
                    val action = SaveTeamContactAction(available, scope, message, phone, email, website)
                    composer.m0(action)
                    onClick = action
                }
                w0.p_2.b(onClick as () -> Unit, buttonModifier, false, null, colors, null, null, null, FeedStrings.SAVE_CONTACT, composer, 805306416, 492)
            } else {
                composer.b0(-1297395277)
            }
            composer.p(false)
        } else {
            composer.V()
        }
    }
}
