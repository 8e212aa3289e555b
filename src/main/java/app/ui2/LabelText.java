/*
 * Holds one of thirty fixed composable bodies, chosen by the variant number and taking no data of
 * its own. Most variants pass a single French caption string to w0.n8_2.b. Variants 2, 10, 13 and
 * 18 call w0.g3_2.b with a value from another helper instead, and variant 11 draws nothing. Every
 * branch reads the Composer and flag arguments the same way and returns ie.a0_2.a.
 */
package app.ui2;

import app.ui.AppColors;

public final class LabelText implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke; 0 through 28 each have their own case, and every other value,
     * negative ones included, falls to the default caption.
     */
    public final int variant;

    /**
     * The instance stores nothing but the variant, so two LabelText objects with the same number
     * draw the same content.
     */
    public LabelText(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case repeats the cast of obj to Composer and obj2 to Integer; a caller passing
        // other types fails with ClassCastException before anything is drawn.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // Draw unless the low two bits of the flags equal 2 and the composer reports it
                // may skip. For example, flags 2 or 6 with skipping allowed reach skipToGroupEnd,
                // while flags 0 or 1 always draw.
                if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
                    // The trailing 6, 0 and 262142 are the same in every w0.n8_2.b call of this
                    // class; only the leading string differs between those variants.
                    w0.n8_2.b("Montant (F CFA)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 1 differs from variant 0 only in its caption string, which marks the note as
            // optional.
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if ((iIntValue2 & 3) != 2 || !composer2.getSkipping()) {
                    w0.n8_2.b("Note (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 2 is the first of four that call w0.g3_2.b. It passes u0.k_2.g(), the text
            // Actualiser, a value built by w.e2_2.m from p1.n_2.a and 20, and
            // AppColors.SecondaryColor, with flags 3504 and 0.
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if ((iIntValue3 & 3) != 2 || !composer3.getSkipping()) {
                    w0.g3_2.b(u0.k_2.g(), "Actualiser", w.e2_2.m(p1.n_2.a, 20), AppColors.SecondaryColor, composer3, 3504, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variants 3 and 28 carry captions that differ by a single letter, lu versus vu; they
            // are separate numbers, so editing one caption leaves the other unchanged.
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                if ((iIntValue4 & 3) != 2 || !composer4.getSkipping()) {
                    w0.n8_2.b("Motif (lu par le client)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variants 4 and 5 give the plain Titre and Message captions. Callers pick captions
            // only by number, so renumbering any case changes which text every existing caller
            // shows.
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                if ((iIntValue5 & 3) != 2 || !composer5.getSkipping()) {
                    w0.n8_2.b("Titre", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                if ((iIntValue6 & 3) != 2 || !composer6.getSkipping()) {
                    w0.n8_2.b("Message", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 6 is the optional Quartier caption, while variant 24 is the same word
            // without the optional marker.
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                if ((iIntValue7 & 3) != 2 || !composer7.getSkipping()) {
                    w0.n8_2.b("Quartier (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 7 shows a question rather than a field caption, drawn through the same
            // w0.n8_2.b call as the labels.
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                int iIntValue8 = ((Integer) obj2).intValue();
                if ((iIntValue8 & 3) != 2 || !composer8.getSkipping()) {
                    w0.n8_2.b("Envoyer ce message ?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 8 asks for a choice of trade, using the same call and trailing flags as the
            // field captions.
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                int iIntValue9 = ((Integer) obj2).intValue();
                if ((iIntValue9 & 3) != 2 || !composer9.getSkipping()) {
                    w0.n8_2.b("Choisir un métier", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 9 is a single-word action caption, drawn like the field labels.
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                int iIntValue10 = ((Integer) obj2).intValue();
                if ((iIntValue10 & 3) != 2 || !composer10.getSkipping()) {
                    w0.n8_2.b("Rechercher", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 10 passes je.z_2.l() with the text Retour, null in the third position and
            // w1.r_2.c, using flags 3120 and 4 rather than the 3504 and 0 of variant 2.
            case 10:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                int iIntValue11 = ((Integer) obj2).intValue();
                if ((iIntValue11 & 3) != 2 || !composer11.getSkipping()) {
                    w0.g3_2.b(je.z_2.l(), "Retour", null, w1.r_2.c, composer11, 3120, 4);
                } else {
                    composer11.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 11 draws nothing. Its test is the negation of the usual guard, so
            // skipToGroupEnd runs only when the low bits equal 2 and skipping is allowed;
            // otherwise the branch returns without emitting any content.
            case 11:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                int iIntValue12 = ((Integer) obj2).intValue();
                if (!((iIntValue12 & 3) != 2 || !composer12.getSkipping())) {
                    composer12.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 12 names four accepted kinds of input in one caption string.
            case 12:
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
                int iIntValue13 = ((Integer) obj2).intValue();
                if ((iIntValue13 & 3) != 2 || !composer13.getSkipping()) {
                    w0.n8_2.b("Nom, e-mail, téléphone ou identifiant", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 13 is the only w0.g3_2.b branch that passes null as the text argument, with
            // the value from u0.h_2.j() and flags 48 and 12.
            case 13:
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
                int iIntValue14 = ((Integer) obj2).intValue();
                if ((iIntValue14 & 3) != 2 || !composer14.getSkipping()) {
                    w0.g3_2.b(u0.h_2.j(), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variants 14 and 19 carry near-identical optional reply captions that differ only in
            // who the reply goes to, so a wrong number shows plausible but wrong text.
            case 14:
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
                int iIntValue15 = ((Integer) obj2).intValue();
                if ((iIntValue15 & 3) != 2 || !composer15.getSkipping()) {
                    w0.n8_2.b("Réponse au pro (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variants 15, 16 and 17 are a caption, an example line and a follow-up sentence, each
            // a separate variant drawn on its own.
            case 15:
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) obj;
                int iIntValue16 = ((Integer) obj2).intValue();
                if ((iIntValue16 & 3) != 2 || !composer16.getSkipping()) {
                    w0.n8_2.b("Nouvelle règle pour l’IA (facultatif, si vous publiez)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 16:
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) obj;
                int iIntValue17 = ((Integer) obj2).intValue();
                if ((iIntValue17 & 3) != 2 || !composer17.getSkipping()) {
                    w0.n8_2.b("Ex. : les photos d’atelier ou d’outils sont acceptées", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 17:
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) obj;
                int iIntValue18 = ((Integer) obj2).intValue();
                if ((iIntValue18 & 3) != 2 || !composer18.getSkipping()) {
                    w0.n8_2.b("Elle s’ajoute aux consignes de Gemini pour les prochaines photos.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 18 passes ye.a_2.x(), the text Retirer, null, and w1.a0_2.d applied to the
            // fixed long 4289995544L, with flags 3120 and 4 as in variant 10.
            case 18:
                androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) obj;
                int iIntValue19 = ((Integer) obj2).intValue();
                if ((iIntValue19 & 3) != 2 || !composer19.getSkipping()) {
                    w0.g3_2.b(ye.a_2.x(), "Retirer", null, w1.a0_2.d(4289995544L), composer19, 3120, 4);
                } else {
                    composer19.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 19:
                androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) obj;
                int iIntValue20 = ((Integer) obj2).intValue();
                if ((iIntValue20 & 3) != 2 || !composer20.getSkipping()) {
                    w0.n8_2.b("Réponse au propriétaire (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variants 20 through 25 give captions for editing a record: a heading, then the name,
            // phone, city, district and presentation fields.
            case 20:
                androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) obj;
                int iIntValue21 = ((Integer) obj2).intValue();
                if ((iIntValue21 & 3) != 2 || !composer21.getSkipping()) {
                    w0.n8_2.b("Modifier la fiche", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 21:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                int iIntValue22 = ((Integer) obj2).intValue();
                if ((iIntValue22 & 3) != 2 || !composer22.getSkipping()) {
                    w0.n8_2.b("Nom", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 22:
                androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) obj;
                int iIntValue23 = ((Integer) obj2).intValue();
                if ((iIntValue23 & 3) != 2 || !composer23.getSkipping()) {
                    w0.n8_2.b("Téléphone", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 23:
                androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) obj;
                int iIntValue24 = ((Integer) obj2).intValue();
                if ((iIntValue24 & 3) != 2 || !composer24.getSkipping()) {
                    w0.n8_2.b("Ville", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 24:
                androidx.compose.runtime.Composer composer25 = (androidx.compose.runtime.Composer) obj;
                int iIntValue25 = ((Integer) obj2).intValue();
                if ((iIntValue25 & 3) != 2 || !composer25.getSkipping()) {
                    w0.n8_2.b("Quartier", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return ie.a0_2.a;
            case 25:
                androidx.compose.runtime.Composer composer26 = (androidx.compose.runtime.Composer) obj;
                int iIntValue26 = ((Integer) obj2).intValue();
                if ((iIntValue26 & 3) != 2 || !composer26.getSkipping()) {
                    w0.n8_2.b("Présentation", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 26 is a heading-style caption drawn with the same arguments as the field
            // labels.
            case 26:
                androidx.compose.runtime.Composer composer27 = (androidx.compose.runtime.Composer) obj;
                int iIntValue27 = ((Integer) obj2).intValue();
                if ((iIntValue27 & 3) != 2 || !composer27.getSkipping()) {
                    w0.n8_2.b("Refuser la bannière", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Variant 27's caption says that Enter inserts a line break; this class only shows
            // that text and does not change how any field handles the key.
            case 27:
                androidx.compose.runtime.Composer composer28 = (androidx.compose.runtime.Composer) obj;
                int iIntValue28 = ((Integer) obj2).intValue();
                if ((iIntValue28 & 3) != 2 || !composer28.getSkipping()) {
                    w0.n8_2.b("Titre (Entrée = retour à la ligne)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // This is the last numbered case. A new caption needs a new case here, because the
            // default branch already owns every other number.
            case 28:
                androidx.compose.runtime.Composer composer29 = (androidx.compose.runtime.Composer) obj;
                int iIntValue29 = ((Integer) obj2).intValue();
                if ((iIntValue29 & 3) != 2 || !composer29.getSkipping()) {
                    w0.n8_2.b("Motif (vu par le client)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                } else {
                    composer29.skipToGroupEnd();
                }
                return ie.a0_2.a;
            // Reached by any number without its own case; its caption gives example reasons, next
            // to the reason captions of variants 3 and 28.
            default:
                androidx.compose.runtime.Composer composer30 = (androidx.compose.runtime.Composer) obj;
                int iIntValue30 = ((Integer) obj2).intValue();
                if ((iIntValue30 & 3) != 2 || !composer30.getSkipping()) {
                    w0.n8_2.b("Ex. : image floue, contenu non autorisé…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                } else {
                    composer30.skipToGroupEnd();
                }
                return ie.a0_2.a;
        }
    }
}
