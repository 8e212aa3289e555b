/*
 * Maps a kind code to a small conversion: key values for list items, prefixed strings, initials
 * and capitalization, fixed copies of PostDraft and HomeConfig, and one call that adds items to a
 * lazy-list scope. Each branch casts its argument, so a value of the wrong type throws
 * ClassCastException.
 */
package app.ui2

import app.engagement.InboxItem
import com.evletia.annuairepro242.data.model.CategoryUiModel
import com.evletia.annuairepro242.data.model.Profile
import app.directory2.BoostRequest
import app.directory2.ExtJob
import app.directory2.HomeConfig
import app.directory2.PostDraft
import app.directory2.UserPost
import f3.a
import f3.d
import n.a
import f3.c
import n.c

/** Key selectors and small value transforms, picked by [kind]. */
class SelectorLambda(val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {

        20 -> (value as PostDraft).copy(deadline = 0)
        23 -> "s_${value as String}"
        17 -> n.l_2.c(
            n.t0.d(o.d_2.v(350, 0, null, 6), 2),
            n.t0.e(o.d_2.v(200, 0, null, 6), 2),
        )
        26 -> value
        // Kind 10 capitalizes only the first character ("paris" gives "Paris"). Kinds 11 and 19
        // keep just that character uppercased ("P"), and an empty string stays empty.
        10 -> (value as String).replaceFirstChar { it.uppercase() }
        11 -> (value as String).take(1).uppercase()
        19 -> (value as String).take(1).uppercase()
        2 -> (value as InboxItem).id
        1 -> (value as ListRow).id
        18 -> (value as BoostRequest).requestId
        3 -> (value as InboxItem).read
        0 -> (value as InboxItem).id
        // The prefix keeps equal ids of different kinds apart; for example, kind 12 with id "42"
        // gives "v:42".
        8, 12, 14 -> when (kind) {
            8 -> "o:"
            12 -> "v:"
            else -> "e:"
        } + (value as ExtJob).id
        // The value is negated so that an ascending sort puts the newest items first.
        4 -> -(value as InboxItem).createdAt
        5 -> (value as CategoryUiModel).id
        6, 9, 15, 16 -> when (kind) {
            6 -> "r:${(value as UserPost).id}"
            9 -> "vu:${(value as UserPost).id}"
            15 -> "u:${(value as UserPost).id}"
            else -> (value as UserPost).id
        }
        // For example, kind 7 with profile 5, offer 9 and title "Plombier" gives "p:5:9:Plombier".
        7, 13 -> (value as ProfileItem).let { item ->
            "${if (kind == 7) "p:" else "vp:"}${item.profile.id}:${item.offer.id}:${item.offer.titre}"
        }
        // Runs only for its side effect and returns Unit.
        21 -> {
            (value as y.f_2).items(5, itemContent = ComposableContents.lazyItem)
            Unit
        }
        22 -> "i_${(value as Profile).id}"
        else -> (value as HomeConfig).copy(
            heroTitle = "Les meilleurs talents\nde votre ville.",
            heroSubtitle = "Artisans, entreprises et services publics, au même endroit.",
        )
    }
}
