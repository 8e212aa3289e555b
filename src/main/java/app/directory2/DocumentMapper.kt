/*
 * Turns each Firestore document given to the listener into one value sent to the consumer with
 * trySend, and kind chooses the shape: 0 goes through fromDoc into a HomeConfig, 1 becomes a
 * RequestUpdate, and any other kind becomes a Boolean. fromDoc bounds every list and number it
 * reads, so the consumer always gets capped lists and non-null texts.
 */
package app.directory2

import app.directory2.FirestoreValueParser.isDefaultImage

/**
 * Écoute un document Firestore et émet une valeur selon [kind] :
 * 0 = configuration d'accueil, 1 = suivi d'une demande, sinon un Boolean ("enabled").
 */
internal class DocumentMapper(private val consumer: kf.u_2, private val kind: Int) : va.h_2 {
    override fun a(o: Any?, error: va.t_2?) {
        val doc = o as va.g_2?
        when (kind) {
            0 -> (consumer as kf.t_2).trySend(HomeConfig.fromDoc(doc))
            // For kind 1, nothing is sent when the document is null or b() is false, so the
            // consumer keeps its previous update; missing fields become "pending" or empty
            // strings.
            1 -> if (doc != null && doc.b()) {
                (consumer as kf.t_2).trySend(
                    RequestUpdate(
                        status = doc.i("status") ?: "pending",
                        note = doc.i("adminNote") ?: "",
                        adStatus = doc.i("adStatus") ?: ""
                    )
                )
            }
            else -> {
                // A null document and an absent field both yield true.
                val on = doc?.d("enabled") ?: true
                (consumer as kf.t_2).trySend(on)
            }
        }
    }
}

/** Construit la configuration d'accueil ; valeurs par défaut si le document est absent. */
internal fun HomeConfig.Companion.fromDoc(d: va.g_2?): HomeConfig {
        // A null document, or one where b() is false, gives a HomeConfig built only from its
        // constructor defaults.
        if (d == null || !d.b()) return HomeConfig()
        // Only entries passing isDefaultImage stay, so a list whose entries all fail becomes
        // empty; the defaults apply only when the field is absent or not a list.
        val hero = (d.c("heroImages") as? List<*>)
            ?.map { it as String }?.filter { isDefaultImage(it) }
            ?: HomeConfig.DEFAULT_HERO
        val health = (d.c("healthImages") as? List<*>)
            ?.map { it as String }?.filter { isDefaultImage(it) }
            ?: HomeConfig.DEFAULT_HEALTH
        val talent = (d.c("talentImages") as? List<*>)
            ?.map { it as String }?.filter { isDefaultImage(it) }
            ?: HomeConfig.DEFAULT_TALENT
        val mode = if (d.i("heroMode") == "slideshow") "slideshow" else "daily"
        // A missing interval gives 6; 45 is clamped to 30 and 1 to 3.
        val interval = ((d.h("intervalSec") ?: 6L).toInt()).coerceIn(3, 30)
        val title = d.i("heroTitle")?.takeIf { it.isNotBlank() }
            ?: "Les meilleurs talents\nde votre ville."
        val subtitle = d.i("heroSubtitle")
            ?: "Artisans, entreprises et services publics, au même endroit."
        val banner = d.d("showHealthBanner") ?: true
        val story = d.d("storyMode") ?: false
        // Non-map entries and blank titles are dropped, titles are cut to 80 chars and subtitles
        // to 140, and an image that fails isDefaultImage is blanked, as is a link matching no
        // sectionOptions key; at most 8 slides remain.
        val slides = (d.c("slides") as? List<*>)?.mapNotNull { raw ->
            val m = raw as? Map<*, *> ?: return@mapNotNull null
            val stitle = (m["title"] as? String)?.take(80) ?: ""
            val sub = (m["subtitle"] as? String)?.take(140) ?: ""
            val img = (m["image"] as? String).orEmpty().let { if (isDefaultImage(it)) it else "" }
            val link = (m["link"] as? String).orEmpty()
                .let { if (sectionOptions.any { o -> o.first == it }) it else "" }
            if (stitle.isBlank()) null else HeroSlide(stitle, sub, img, link)
        }?.take(8) ?: HomeConfig.DEFAULT_SLIDES
        // Each image list is capped at 10 entries.
        return HomeConfig(
            heroImages = hero.take(10),
            heroMode = mode,
            intervalSec = interval,
            heroTitle = title,
            heroSubtitle = subtitle,
            showHealthBanner = banner,
            healthImages = health.take(10),
            talentImages = talent.take(10),
            storyMode = story,
            slides = slides
        )
}


/** The defaults that fromDoc falls back to, under the names it reads them by. */
private val HomeConfig.Companion.DEFAULT_HERO: List<String> get() = defaultHeroImages
private val HomeConfig.Companion.DEFAULT_HEALTH: List<String> get() = defaultHealthImages
private val HomeConfig.Companion.DEFAULT_TALENT: List<String> get() = defaultTalentImages
private val HomeConfig.Companion.DEFAULT_SLIDES: List<HeroSlide> get() = defaultSlides
