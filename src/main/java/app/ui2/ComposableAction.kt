/*
 * Holds a label, a value and a kind code, and when invoked with a composer it renders that pair
 * through the composable the kind selects. Kinds 0 to 3 and any kind other than 0 to 4 pass both
 * strings to a row, header or summary composable. Kind 4 draws the label as text itself. The
 * two-argument constructor always yields kind 4.
 */
package app.ui2

import app.rows.InfoRow
import z0.*

class ComposableAction : (Any?, Any?) -> Any? {
    @JvmField
    val kind: Int

    @JvmField
    val label: String

    @JvmField
    val value: String

    // All three fields are set once here and read only by invoke, where kind picks the branch.
    constructor(label: String, ignored: Int, kind: Int, value: String) {
        this.kind = kind
        this.label = label
        this.value = value
    }

    constructor(label: String, value: String) {
        this.kind = 4
        this.label = label
        this.value = value
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as z0.f0_2
                val changed = z0.p_2.J(7)
                TitleAndSubtitle(label, value, composer, changed)
            }

            1 -> {
                val composer = composerArg as z0.f0_2
                val changed = z0.p_2.J(1)
                SettingsTileRow(label, value, composer, changed)
            }

            2 -> {
                val composer = composerArg as z0.f0_2
                val changed = z0.p_2.J(55)
                SectionCardHeader(label, value, composer, changed)
            }

            3 -> {
                val composer = composerArg as z0.f0_2
                val changed = z0.p_2.J(1)
                SectionCardSummary(label, value, composer, changed)
            }

            4 -> {
                val composer = composerArg as z0.f0_2
                // Only kind 4 reads the second invoke argument and casts it to Int; every other
                // kind ignores it.
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    val text = label
                    // The style argument depends on whether label equals value: label "A" with
                    // value "A" passes e3.k_2.f, while label "A" with value "B" passes e3.k_2.c.
                    w0.n8_2.b(
                        text, null, 0L, 0L, if (text == value) e3.k_2.f else e3.k_2.c, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262078
                    )
                } else {
                    // When composer.S returns false, no text is drawn and composer.V() runs
                    // instead.
                    composer.V()
                }
            }

            else -> {
                // Any kind outside 0 to 4 lands here and renders InfoRow.
                val composer = composerArg as z0.f0_2
                val changed = z0.p_2.J(55)
                InfoRow(label, value, composer, changed)
            }
        }
        return Unit
    }
}
