package app.ui2;

import app.ui.AppColors;

/**
 * Fixed label content chosen by variant. Cases 0 to 28 are listed, and any other value, including
 * negatives, falls to the default label. Most cases pass one French string to w0.n8_2.b with
 * identical trailing arguments. Cases 2, 10, 13 and 18 call w0.g3_2.b instead, and case 11 draws
 * nothing.
 */
public final class LabelText implements kotlin.jvm.functions.Function2 {
    public final int variant;

    /**
     * The variant is the only state, so instances with the same variant always draw the same
     * thing.
     */
    public LabelText(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                z0.f0_2 composer = (z0.f0_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // The same test guards every case. Only when the low two bits equal 2, for example
                // 2 or 6, is drawing skipped and V called.
                if (composer.S(iIntValue & 1, (iIntValue & 3) != 2)) {
                    // The string is user-facing text, so changing it changes what is shown. The
                    // trailing 6, 0, 262142 are identical in every text case.
                    w0.n8_2.b("Montant (F CFA)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.V();
                }
                return ie.a0_2.a;
            case 1:
                z0.f0_2 composer2 = (z0.f0_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.S(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    w0.n8_2.b("Note (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer2, 6, 0, 262142);
                } else {
                    composer2.V();
                }
                return ie.a0_2.a;
            case 2:
                z0.f0_2 composer3 = (z0.f0_2) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer3.S(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    // Unlike the text cases, this one passes "Actualiser" together with the result
                    // of w.e2_2.m(p1.n_2.a, 20) and AppColors.SecondaryColor.
                    w0.g3_2.b(u0.k_2.g(), "Actualiser", w.e2_2.m(p1.n_2.a, 20), AppColors.SecondaryColor, composer3, 3504, 0);
                } else {
                    composer3.V();
                }
                return ie.a0_2.a;
            case 3:
                z0.f0_2 composer4 = (z0.f0_2) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                if (composer4.S(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    w0.n8_2.b("Motif (lu par le client)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 262142);
                } else {
                    composer4.V();
                }
                return ie.a0_2.a;
            case 4:
                z0.f0_2 composer5 = (z0.f0_2) obj;
                int iIntValue5 = ((Integer) obj2).intValue();
                if (composer5.S(iIntValue5 & 1, (iIntValue5 & 3) != 2)) {
                    w0.n8_2.b("Titre", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 262142);
                } else {
                    composer5.V();
                }
                return ie.a0_2.a;
            case 5:
                z0.f0_2 composer6 = (z0.f0_2) obj;
                int iIntValue6 = ((Integer) obj2).intValue();
                if (composer6.S(iIntValue6 & 1, (iIntValue6 & 3) != 2)) {
                    w0.n8_2.b("Message", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer6, 6, 0, 262142);
                } else {
                    composer6.V();
                }
                return ie.a0_2.a;
            case 6:
                z0.f0_2 composer7 = (z0.f0_2) obj;
                int iIntValue7 = ((Integer) obj2).intValue();
                if (composer7.S(iIntValue7 & 1, (iIntValue7 & 3) != 2)) {
                    w0.n8_2.b("Quartier (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer7, 6, 0, 262142);
                } else {
                    composer7.V();
                }
                return ie.a0_2.a;
            case 7:
                z0.f0_2 composer8 = (z0.f0_2) obj;
                int iIntValue8 = ((Integer) obj2).intValue();
                if (composer8.S(iIntValue8 & 1, (iIntValue8 & 3) != 2)) {
                    w0.n8_2.b("Envoyer ce message ?", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                } else {
                    composer8.V();
                }
                return ie.a0_2.a;
            case 8:
                z0.f0_2 composer9 = (z0.f0_2) obj;
                int iIntValue9 = ((Integer) obj2).intValue();
                if (composer9.S(iIntValue9 & 1, (iIntValue9 & 3) != 2)) {
                    w0.n8_2.b("Choisir un métier", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 262142);
                } else {
                    composer9.V();
                }
                return ie.a0_2.a;
            case 9:
                z0.f0_2 composer10 = (z0.f0_2) obj;
                int iIntValue10 = ((Integer) obj2).intValue();
                if (composer10.S(iIntValue10 & 1, (iIntValue10 & 3) != 2)) {
                    w0.n8_2.b("Rechercher", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 262142);
                } else {
                    composer10.V();
                }
                return ie.a0_2.a;
            case 10:
                z0.f0_2 composer11 = (z0.f0_2) obj;
                int iIntValue11 = ((Integer) obj2).intValue();
                if (composer11.S(iIntValue11 & 1, (iIntValue11 & 3) != 2)) {
                    // Passes "Retour" with w1.r_2.c and trailing arguments 3120 and 4.
                    w0.g3_2.b(je.z_2.l(), "Retour", null, w1.r_2.c, composer11, 3120, 4);
                } else {
                    composer11.V();
                }
                return ie.a0_2.a;
            case 11:
                z0.f0_2 composer12 = (z0.f0_2) obj;
                int iIntValue12 = ((Integer) obj2).intValue();
                // Case 11 draws nothing. When the test passes it returns at once; otherwise only V
                // is called.
                if (!composer12.S(iIntValue12 & 1, (iIntValue12 & 3) != 2)) {
                    composer12.V();
                }
                return ie.a0_2.a;
            case 12:
                z0.f0_2 composer13 = (z0.f0_2) obj;
                int iIntValue13 = ((Integer) obj2).intValue();
                if (composer13.S(iIntValue13 & 1, (iIntValue13 & 3) != 2)) {
                    w0.n8_2.b("Nom, e-mail, téléphone ou identifiant", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 262142);
                } else {
                    composer13.V();
                }
                return ie.a0_2.a;
            case 13:
                z0.f0_2 composer14 = (z0.f0_2) obj;
                int iIntValue14 = ((Integer) obj2).intValue();
                if (composer14.S(iIntValue14 & 1, (iIntValue14 & 3) != 2)) {
                    // This is the only w0.g3_2.b call here that passes null as the second
                    // argument, and its trailing arguments 48 and 12 differ from the other such
                    // calls.
                    w0.g3_2.b(u0.h_2.j(), null, null, 0L, composer14, 48, 12);
                } else {
                    composer14.V();
                }
                return ie.a0_2.a;
            case 14:
                z0.f0_2 composer15 = (z0.f0_2) obj;
                int iIntValue15 = ((Integer) obj2).intValue();
                if (composer15.S(iIntValue15 & 1, (iIntValue15 & 3) != 2)) {
                    w0.n8_2.b("Réponse au pro (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 262142);
                } else {
                    composer15.V();
                }
                return ie.a0_2.a;
            case 15:
                z0.f0_2 composer16 = (z0.f0_2) obj;
                int iIntValue16 = ((Integer) obj2).intValue();
                if (composer16.S(iIntValue16 & 1, (iIntValue16 & 3) != 2)) {
                    w0.n8_2.b("Nouvelle règle pour l’IA (facultatif, si vous publiez)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 262142);
                } else {
                    composer16.V();
                }
                return ie.a0_2.a;
            case 16:
                z0.f0_2 composer17 = (z0.f0_2) obj;
                int iIntValue17 = ((Integer) obj2).intValue();
                if (composer17.S(iIntValue17 & 1, (iIntValue17 & 3) != 2)) {
                    w0.n8_2.b("Ex. : les photos d’atelier ou d’outils sont acceptées", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 262142);
                } else {
                    composer17.V();
                }
                return ie.a0_2.a;
            case 17:
                z0.f0_2 composer18 = (z0.f0_2) obj;
                int iIntValue18 = ((Integer) obj2).intValue();
                if (composer18.S(iIntValue18 & 1, (iIntValue18 & 3) != 2)) {
                    w0.n8_2.b("Elle s’ajoute aux consignes de Gemini pour les prochaines photos.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 262142);
                } else {
                    composer18.V();
                }
                return ie.a0_2.a;
            case 18:
                z0.f0_2 composer19 = (z0.f0_2) obj;
                int iIntValue19 = ((Integer) obj2).intValue();
                if (composer19.S(iIntValue19 & 1, (iIntValue19 & 3) != 2)) {
                    // The color comes from a fixed literal passed through w1.a0_2.d rather than
                    // from AppColors.
                    w0.g3_2.b(ye.a_2.x(), "Retirer", null, w1.a0_2.d(4289995544L), composer19, 3120, 4);
                } else {
                    composer19.V();
                }
                return ie.a0_2.a;
            case 19:
                z0.f0_2 composer20 = (z0.f0_2) obj;
                int iIntValue20 = ((Integer) obj2).intValue();
                if (composer20.S(iIntValue20 & 1, (iIntValue20 & 3) != 2)) {
                    w0.n8_2.b("Réponse au propriétaire (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 262142);
                } else {
                    composer20.V();
                }
                return ie.a0_2.a;
            case 20:
                z0.f0_2 composer21 = (z0.f0_2) obj;
                int iIntValue21 = ((Integer) obj2).intValue();
                if (composer21.S(iIntValue21 & 1, (iIntValue21 & 3) != 2)) {
                    w0.n8_2.b("Modifier la fiche", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 262142);
                } else {
                    composer21.V();
                }
                return ie.a0_2.a;
            case 21:
                z0.f0_2 composer22 = (z0.f0_2) obj;
                int iIntValue22 = ((Integer) obj2).intValue();
                if (composer22.S(iIntValue22 & 1, (iIntValue22 & 3) != 2)) {
                    w0.n8_2.b("Nom", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer22, 6, 0, 262142);
                } else {
                    composer22.V();
                }
                return ie.a0_2.a;
            case 22:
                z0.f0_2 composer23 = (z0.f0_2) obj;
                int iIntValue23 = ((Integer) obj2).intValue();
                if (composer23.S(iIntValue23 & 1, (iIntValue23 & 3) != 2)) {
                    w0.n8_2.b("Téléphone", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 262142);
                } else {
                    composer23.V();
                }
                return ie.a0_2.a;
            case 23:
                z0.f0_2 composer24 = (z0.f0_2) obj;
                int iIntValue24 = ((Integer) obj2).intValue();
                if (composer24.S(iIntValue24 & 1, (iIntValue24 & 3) != 2)) {
                    w0.n8_2.b("Ville", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer24, 6, 0, 262142);
                } else {
                    composer24.V();
                }
                return ie.a0_2.a;
            case 24:
                z0.f0_2 composer25 = (z0.f0_2) obj;
                int iIntValue25 = ((Integer) obj2).intValue();
                if (composer25.S(iIntValue25 & 1, (iIntValue25 & 3) != 2)) {
                    w0.n8_2.b("Quartier", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer25, 6, 0, 262142);
                } else {
                    composer25.V();
                }
                return ie.a0_2.a;
            case 25:
                z0.f0_2 composer26 = (z0.f0_2) obj;
                int iIntValue26 = ((Integer) obj2).intValue();
                if (composer26.S(iIntValue26 & 1, (iIntValue26 & 3) != 2)) {
                    w0.n8_2.b("Présentation", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer26, 6, 0, 262142);
                } else {
                    composer26.V();
                }
                return ie.a0_2.a;
            case 26:
                z0.f0_2 composer27 = (z0.f0_2) obj;
                int iIntValue27 = ((Integer) obj2).intValue();
                if (composer27.S(iIntValue27 & 1, (iIntValue27 & 3) != 2)) {
                    w0.n8_2.b("Refuser la bannière", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer27, 6, 0, 262142);
                } else {
                    composer27.V();
                }
                return ie.a0_2.a;
            case 27:
                z0.f0_2 composer28 = (z0.f0_2) obj;
                int iIntValue28 = ((Integer) obj2).intValue();
                if (composer28.S(iIntValue28 & 1, (iIntValue28 & 3) != 2)) {
                    w0.n8_2.b("Titre (Entrée = retour à la ligne)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer28, 6, 0, 262142);
                } else {
                    composer28.V();
                }
                return ie.a0_2.a;
            case 28:
                z0.f0_2 composer29 = (z0.f0_2) obj;
                int iIntValue29 = ((Integer) obj2).intValue();
                if (composer29.S(iIntValue29 & 1, (iIntValue29 & 3) != 2)) {
                    w0.n8_2.b("Motif (vu par le client)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer29, 6, 0, 262142);
                } else {
                    composer29.V();
                }
                return ie.a0_2.a;
            // Reached for variant 29 and for any value not listed above.
            default:
                z0.f0_2 composer30 = (z0.f0_2) obj;
                int iIntValue30 = ((Integer) obj2).intValue();
                if (composer30.S(iIntValue30 & 1, (iIntValue30 & 3) != 2)) {
                    w0.n8_2.b("Ex. : image floue, contenu non autorisé…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer30, 6, 0, 262142);
                } else {
                    composer30.V();
                }
                return ie.a0_2.a;
        }
    }
}
