package app.profile;

import ef.i_2;

public abstract class SearchPatterns {
   /**
    * Accepts only https with a dotted host ending in a label of two or more letters, plus an
    * optional 2-5 digit port. The path, query or fragment stops at the first space.
    */
   public static final i_2 HTTPS_URL_PATTERN = new i_2("https://[A-Za-z0-9][A-Za-z0-9.-]*[.][A-Za-z]{2,}(:[0-9]{2,5})?([/?#][^ ]*)?");
}
