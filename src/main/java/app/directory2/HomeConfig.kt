/*
 * Holds the home screen settings, with a default for every field, so HomeConfig() alone gives a
 * complete configuration. Image fields hold either "default:key" entries or URLs, and
 * FirestoreValueParser.isKnownImage accepts a string when it is one of defaultImageKeys or passes
 * the URL check.
 */
package app.directory2

/**
 * Each list default points at a shared companion list, so configs built without those arguments
 * reuse the same list instances. The titles use \n to split across two lines.
 */
data class HomeConfig(
    val heroImages: List<String> = defaultHeroImages,   // "default:key" ou URL
    val heroMode: String = "daily",
    val intervalSec: Int = 6,
    val heroTitle: String = "Les meilleurs talents\nde votre ville.",
    val heroSubtitle: String = "Artisans, entreprises et services publics, au même endroit.",
    val showHealthBanner: Boolean = true,
    val healthImages: List<String> = defaultHealthImages,
    val talentImages: List<String> = defaultTalentImages,
    val storyMode: Boolean = false,
    val slides: List<HeroSlide> = defaultSlides,
    ) {
        /**
         * Each default slide's link is a key of sectionOptions, whose pairs map a section key to
         * its French label. An empty key means no link, and "monespace" is offered but no default
         * slide uses it.
         */
        companion object {
            val defaultHeroImages = listOf("default:hero_1", "default:hero_2", "default:hero_3")
            val defaultHealthImages = listOf("default:health")
            val defaultTalentImages = listOf("default:talent")
            /**
             * The union of the three default lists, which here is five keys: hero_1 to hero_3,
             * health and talent. Every image in defaultSlides is among them, so isKnownImage
             * accepts all default slide images.
             */
            val defaultImageKeys =
                (defaultHeroImages + defaultHealthImages + defaultTalentImages).toSet()

            // Slides par défaut. image = clé "default:*" ou URL.
            val defaultSlides =
                listOf(
                    HeroSlide(
                        "Les meilleurs talents\nde votre ville.",
                        "Artisans, entreprises et services publics, au même endroit.",
                        "default:hero_1",
                        ""
                    ),
                    HeroSlide(
                        "La pharmacie de garde\nla plus proche.",
                        "Celle qui est ouverte maintenant, avec l'itinéraire.",
                        "default:health",
                        "gardes"
                    ),
                    HeroSlide(
                        "Des offres d'emploi\npour vous.",
                        "Alertes selon votre métier et votre ville.",
                        "default:hero_2",
                        "jobs"
                    ),
                    HeroSlide(
                        "Votre carte de visite\npro, gratuite.",
                        "Avec QR code, à partager ou à imprimer.",
                        "default:talent",
                        "carte"
                    ),
                    HeroSlide(
                        "Suivez vos pros\npréférés.",
                        "Touchez le cœur : soyez prévenu de leurs nouveautés.",
                        "default:hero_3",
                        "search"
                    ))

            // Destinations d'un slide (cible de lien). Valeur = clé de section.
            val sectionOptions =
                listOf(
                    Pair("", "Aucun"),
                    Pair("search", "Recherche"),
                    Pair("gardes", "Pharmacies"),
                    Pair("jobs", "Offres d'emploi"),
                    Pair("carte", "Carte de visite"),
                    Pair("monespace", "Mon espace")
                )
        }
    }
