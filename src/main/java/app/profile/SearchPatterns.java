/*
 * Holds a regex for https URLs with a dotted host, an optional port and an optional path.
 */
package app.profile;

import kotlin.text.Regex;

public abstract class SearchPatterns {
   public static final Regex HTTPS_URL_PATTERN = new Regex("https://[A-Za-z0-9][A-Za-z0-9.-]*[.][A-Za-z]{2,}(:[0-9]{2,5})?([/?#][^ ]*)?");
}
