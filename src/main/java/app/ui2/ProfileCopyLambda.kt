/*
 * Turns one captured text into an update of its single argument, with kind picking which field or
 * property receives it. Kinds 0 to 7 return a copy of a ProfileFormState with one field replaced,
 * leaving the original untouched. Every other kind writes into an x2.z_2 through x2.x_2 helpers or
 * set, and returns Unit.
 */
package app.ui2

import app.profile.ProfileFormState

class ProfileCopyLambda(val text: String, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Description, company name, district and city pass text through V0 with limits 300,
            // 60, 40 and 40. Photo URL, website and category take text as it is, and kinds 4 and 6
            // both set category.
            0 -> return (p as ProfileFormState).copy(description = ef.k_2.V0(300, text))
            1 -> return (p as ProfileFormState).copy(photoUrl = text)
            2 -> return (p as ProfileFormState).copy(companyName = ef.k_2.V0(60, text))
            3 -> return (p as ProfileFormState).copy(website = text)
            4 -> return (p as ProfileFormState).copy(category = text)
            5 -> return (p as ProfileFormState).copy(district = ef.k_2.V0(40, text))
            6 -> return (p as ProfileFormState).copy(category = text)
            7 -> return (p as ProfileFormState).copy(city = ef.k_2.V0(40, text))
            8, 9 -> {
                val arg = p as x2.z_2
                x2.x_2.c(arg, text)
                x2.x_2.f(arg, 5)
            }

            10 -> x2.x_2.c(p as x2.z_2, text)
            11 -> {
                val arg = p as x2.z_2
                x2.x_2.d(arg, 0)
                x2.x_2.c(arg, text)
            }

            12, 13 -> {
                val arg = p as x2.z_2
                val annotated = a3.h_2(text)
                arg.set(x2.v_2.C, g8.a_2.M(annotated))
                x2.x_2.f(arg, 0)
            }

            // Kinds 14 and 16 share this single call, while kinds 8, 9 and 17 share one sequence
            // and 11 and 15 share another.
            14, 16 -> x2.x_2.e(p as x2.z_2, text)
            15 -> {
                val arg = p as x2.z_2
                x2.x_2.d(arg, 0)
                x2.x_2.c(arg, text)
            }

            17 -> {
                val arg = p as x2.z_2
                x2.x_2.c(arg, text)
                x2.x_2.f(arg, 5)
            }

            18 -> {
                val arg = p as x2.z_2
                x2.x_2.e(arg, text)
                val key = x2.v_2.u
                arg.set(key, 0.0f)
            }

            19 -> {
                val arg = p as x2.z_2
                x2.x_2.d(arg, 1)
                x2.x_2.e(arg, text)
            }

            else -> (p as x2.z_2).set(x2.v_2.M, text)
        }
        return Unit
    }
}
