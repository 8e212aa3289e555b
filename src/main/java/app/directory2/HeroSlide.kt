/*
 * A hero slide whose image is a default key or URL.
 */
package app.directory2

data class HeroSlide(val title: String, val subtitle: String, val image: String, val link: String)
