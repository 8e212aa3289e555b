/*
 * Resolves free-text place names to Coordinates through two fixed in-memory maps keyed by
 * lowercase names; several keys are spelling, accent or hyphen variants of one place and share one
 * value. findCity searches only districtIndex, and findDistrict searches only cityIndex. Both pass
 * input through normalizeName, which lowercases, folds common accented letters and strips the
 * listed prefixes and suffixes. Each lookup tries an exact key before a looser match, and returns
 * null when the input is blank or nothing matches. No state changes after initialization.
 */
package app.database

object PlaceIndex {
    /**
     * Keys must already be lowercase, since every lookup lowercases its input first. Accented keys
     * such as "ouenzé" only match through the raw lowercase lookup in findDistrict, because
     * normalizeName turns them into their plain forms.
     */
    val cityIndex: Map<String, Coordinates> = mapOf(
        "bacongo" to Coordinates(-4.2922, 15.2703),
        "makelekele" to Coordinates(-4.3089, 15.2512),
        "makelelele" to Coordinates(-4.3089, 15.2512),
        "makekelele" to Coordinates(-4.3089, 15.2512),
        "poto-poto" to Coordinates(-4.2634, 15.2832),
        "poto poto" to Coordinates(-4.2634, 15.2832),
        "moungali" to Coordinates(-4.2481, 15.2701),
        "ouenze" to Coordinates(-4.2378, 15.2856),
        "ouenzé" to Coordinates(-4.2378, 15.2856),
        "talangai" to Coordinates(-4.2089, 15.2934),
        "talangaï" to Coordinates(-4.2089, 15.2934),
        "mfilou" to Coordinates(-4.3156, 15.2234),
        "madibou" to Coordinates(-4.3478, 15.2334),
        "djiri" to Coordinates(-4.1678, 15.3123),
        "ngaliema" to Coordinates(-4.2234, 15.2456),
        "kinsoundi" to Coordinates(-4.2756, 15.2634),
        "sangolo" to Coordinates(-4.3012, 15.2189),
        "bifouiti" to Coordinates(-4.3234, 15.2089),
        "gombe" to Coordinates(-4.2567, 15.2923),
        "plateaux" to Coordinates(-4.2312, 15.2812),
        "centre ville" to Coordinates(-4.2667, 15.2833),
        "centre-ville" to Coordinates(-4.2667, 15.2833),
        "mont fleuri" to Coordinates(-4.2489, 15.2634),
        "mont-fleuri" to Coordinates(-4.2489, 15.2634),
        "mbota" to Coordinates(-4.3312, 15.2156),
        "mayanga" to Coordinates(-4.3456, 15.2267),
        "lemba" to Coordinates(-4.3567, 15.2378),
        "ngamakosso" to Coordinates(-4.2789, 15.2156),
        "texaco" to Coordinates(-4.2634, 15.2567),
        "nkombo" to Coordinates(-4.2345, 15.3012),
        "mabanda" to Coordinates(-4.3678, 15.2089),
        "massengo" to Coordinates(-4.2912, 15.2345),
        "mapamboli" to Coordinates(-4.3089, 15.2789),
        "moukondo" to Coordinates(-4.2156, 15.2923),
        "ngoua" to Coordinates(-4.2789, 15.3045),
        "makelekele nord" to Coordinates(-4.2956, 15.2534),
        "rond point moungali" to Coordinates(-4.2512, 15.2712),
        "lumumba" to Coordinates(-4.7789, 11.8634),
        "tie-tie" to Coordinates(-4.7923, 11.8512),
        "tié-tié" to Coordinates(-4.7923, 11.8512),
        "tie tie" to Coordinates(-4.7923, 11.8512),
        "mvou-mvou" to Coordinates(-4.7845, 11.8723),
        "mvou mvou" to Coordinates(-4.7845, 11.8723),
        "mongo-kamba" to Coordinates(-4.7678, 11.8834),
        "mongo kamba" to Coordinates(-4.7678, 11.8834),
        "vindoulou" to Coordinates(-4.7934, 11.8956),
        "ngoyo" to Coordinates(-4.7512, 11.8423),
        "centre pointe-noire" to Coordinates(-4.7767, 11.8634),
        "centre pointe noire" to Coordinates(-4.7767, 11.8634),
        "matendé" to Coordinates(-4.8012, 11.8512),
        "matende" to Coordinates(-4.8012, 11.8512),
        "fond-tié-tié" to Coordinates(-4.8089, 11.8423),
        "fond-tie-tie" to Coordinates(-4.8089, 11.8423),
        "plateau" to Coordinates(-4.7634, 11.8756),
        "mbota pn" to Coordinates(-4.7956, 11.8345),
        "louandjili" to Coordinates(-4.7345, 11.8923),
        "tchiniambi" to Coordinates(-4.7889, 11.8267),
        "dolisie" to Coordinates(-4.1978, 12.6712),
        "nkayi" to Coordinates(-4.1756, 13.2834),
        "impfondo" to Coordinates(1.6178, 18.0634),
        "ouesso" to Coordinates(1.6134, 16.0512),
        "owando" to Coordinates(-0.4823, 15.8978),
        "gamboma" to Coordinates(-1.8734, 15.8623),
        "kinkala" to Coordinates(-4.3623, 14.7634),
        "mindouli" to Coordinates(-4.1234, 14.4523),
        "sibiti" to Coordinates(-3.6823, 13.3512),
        "madingou" to Coordinates(-4.1534, 13.5423),
    )

    /**
     * Only findCity reads this map. mapOf keeps insertion order, and that order decides the winner
     * when findCity's substring scan matches more than one key.
     */
    val districtIndex: Map<String, Coordinates> = mapOf(
        "brazzaville" to Coordinates(-4.2634, 15.2429),
        "pointe-noire" to Coordinates(-4.7761, 11.8635),
        "pointe noire" to Coordinates(-4.7761, 11.8635),
        "dolisie" to Coordinates(-4.1990, 12.6666),
        "nkayi" to Coordinates(-4.1833, 13.2833),
        "ouesso" to Coordinates(1.6136, 16.0517),
        "owando" to Coordinates(-0.4819, 15.8999),
        "impfondo" to Coordinates(1.6181, 18.0667),
        "madingou" to Coordinates(-4.1536, 13.5500),
        "sibiti" to Coordinates(-3.6819, 13.3499),
        "djambala" to Coordinates(-2.5447, 14.7533),
        "kinkala" to Coordinates(-4.3614, 14.7644),
        "ewo" to Coordinates(-0.8742, 14.8211),
    )

    fun findCity(city: String): Coordinates? {
        if (city.isBlank()) return null
        // normalizeName lowercases before stripping, so "Le Plateau" loses its "le " prefix. It
        // trims only at the end, so a leading or trailing space stops a prefix or suffix from
        // being removed.
        val normalized = normalizeName(city)
        districtIndex[normalized]?.let { return it }
        // The fallback scans entries in declaration order and returns the first key found anywhere
        // in the normalized text. For example, "downtown brazzaville" contains "brazzaville" and
        // yields that pair. The match is on raw substrings, not whole words.
        return districtIndex.entries.firstOrNull { normalized.contains(it.key) }?.value
    }

    fun findDistrict(district: String): Coordinates? {
        if (district.isBlank()) return null
        // Keys that end in a suffix which normalizeName strips, such as "makelekele nord", only hit
        // through this lookup on the raw lowercase name.
        cityIndex[district.trim().lowercase()]?.let { return it }
        // This is the second try: "Quartier Poto-Poto" misses the raw lookup, then normalizes to
        // "poto-poto", which is a key.
        val normalized = normalizeName(district)
        cityIndex[normalized]?.let { return it }
        // The last resort splits on any of these separators. It keeps tokens of at least four
        // characters, and shorter tokens only if they are keys themselves, then sorts them longest
        // first. Multi-word keys such as "mont fleuri" cannot match here, because the space splits
        // them. For example, "rue 12, Moungali" gives "rue", "12", "" and "moungali", and only
        // "moungali" survives and hits.
        val words = normalized.split(" ", "-", "_", ",", ".", "/")
            .map { it.trim() }
            .filter { it.isNotBlank() && (it.length >= 4 || cityIndex.containsKey(it)) }
            .sortedByDescending { it.length }
        // Longer tokens are tried first, so in "lemba mfilou" the token "mfilou" is checked before
        // "lemba".
        for (word in words) {
            cityIndex[word]?.let { return it }
        }
        // Null is returned when neither exact form nor any kept token is a key.
        return null
    }

    // Lowercases, strips accents and drops common prefixes/suffixes before lookup.
    fun normalizeName(name: String): String =
        name.lowercase()
            .replace("é", "e").replace("è", "e").replace("ê", "e").replace("ë", "e")
            .replace("à", "a").replace("â", "a").replace("ä", "a")
            .replace("î", "i").replace("ï", "i")
            .replace("ô", "o").replace("ö", "o")
            .replace("ù", "u").replace("û", "u").replace("ü", "u")
            .replace("ç", "c")
            .removePrefix("the ")
            .removePrefix("le ")
            .removePrefix("la ")
            .removePrefix("les ")
            .removePrefix("quartier ")
            .removeSuffix(" district")
            .removeSuffix(" area")
            .removeSuffix(" quarter")
            .removeSuffix(" commune")
            .removeSuffix(" city")
            .removeSuffix(" nord")
            .removeSuffix(" sud")
            .trim()
}
