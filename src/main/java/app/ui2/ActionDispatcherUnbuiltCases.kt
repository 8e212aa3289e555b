// Cases of ActionDispatcher (kinds 27, 28 and the fallback) that nothing in the app constructs.
// They restart parameterless composables (ProfileCarousel.Carousel, ProfileCarousel.CarouselPage,
// FormFields.Content) that no file declares, so their content is unknown. Kept here, left out of
// the build.
package app.ui2

            27 -> {
                val c = p1 as z0.f0_2
                val i = p2 as Int
                // Unlike the numbered kinds above, 27, 28 and the fallback skip the S check and
                // always emit their content. p2 is cast but not used.
                ProfileCarousel.Carousel(z0.p_2.J(1), c)
                return u
            }
            28 -> {
                val c = p1 as z0.f0_2
                val i = p2 as Int
                ProfileCarousel.CarouselPage(z0.p_2.J(1), c)
                return u
            }
            else -> {
                // Any kind not listed above lands here, including negative values and values above
                // 28.
                val c = p1 as z0.f0_2
                val i = p2 as Int
                FormFields.Content(z0.p_2.J(1), c)
                return u
            }
