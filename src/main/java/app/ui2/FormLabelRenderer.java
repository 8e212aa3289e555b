/*
 * Implements a two-argument Kotlin function that Compose calls with a Composer and an int of
 * change flags; the index fixed at construction picks one of 30 branches in invoke. Each branch
 * either emits its content through the composer or, when the flags' low two bits equal 2 and the
 * composer reports it may skip, calls skipToGroupEnd instead. Most branches pass a fixed French
 * string to w0.n8_2.b. Indexes 13 and 17 to 20 pass an image vector and a description to
 * w0.g3_2.b, and index 10 emits nothing. Every branch returns ie.a0_2.a.
 */
package app.ui2;

import app.ui.AppColors;
import java.util.ArrayList;

// Label and icon content for form fields, selected by index.
public final class FormLabelRenderer implements kotlin.jvm.functions.Function2 {
    /**
     * Set once in the constructor and read on every invoke. Values 0 to 28 match their own case;
     * every other int, negative ones included, reaches the default branch.
     */
    public final int index;

    public FormLabelRenderer(int index) {
        this.index = index;
    }

    /**
     * Expects a Composer first and a boxed Integer second. Any other type makes the casts below
     * throw ClassCastException, and a null second argument throws NullPointerException when it is
     * unboxed.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) o;
        int p1 = (Integer) o1;
        // Every case repeats the same skip test on its own copy of p1, so a new case needs that
        // shape to behave like the others during recomposition.
        switch (this.index) {
            case 0: {
                int n = p1;
                // The branch reaches skipToGroupEnd only when both conditions fail. For p1 = 6, 6
                // & 3 is 2, so it skips if getSkipping() is also true. For p1 = 3 or p1 = 0 the
                // masked value is 3 or 0, so the label is emitted even when the composer could
                // skip.
                if ((n & 3) != 2 || !p0.getSkipping()) {
                    // Among the text branches only the string changes; the composer and the
                    // remaining arguments, including 6, 0 and 262142, are the same in every such
                    // call.
                    w0.n8_2.b("WhatsApp de l'équipe", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                // Lets the composer keep what this group emitted on the previous pass instead of
                // emitting it again.
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 1: {
                int n2 = p1;
                if ((n2 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("E-mail de contact", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 2: {
                int n3 = p1;
                if ((n3 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Site de l'entreprise", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 3: {
                int n4 = p1;
                if ((n4 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Boost / jour", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 4: {
                int n5 = p1;
                if ((n5 & 3) != 2 || !p0.getSkipping()) {
                    // Indexes 4 and 7 pass the same one-letter string, so these two indexes render
                    // identical content.
                    w0.n8_2.b("F", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 5: {
                int n6 = p1;
                if ((n6 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Pub / jour", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 6: {
                int n7 = p1;
                if ((n7 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Sous-titre", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 7: {
                int n8 = p1;
                if ((n8 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("F", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 8: {
                int n9 = p1;
                if ((n9 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Durée maximale (jours)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 9: {
                int n10 = p1;
                if ((n10 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Une image par jour", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 10: {
                int n11 = p1;
                // Index 10 returns without emitting on the non-skip path, and still calls
                // skipToGroupEnd on the skip path, so this index never draws anything.
                if ((n11 & 3) != 2 || !p0.getSkipping()) {
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 11: {
                int n12 = p1;
                if ((n12 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Choisir la personne", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 12: {
                int n13 = p1;
                if ((n13 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Nom ou e-mail", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 13: {
                int n14 = p1;
                if ((n14 & 3) != 2 || !p0.getSkipping()) {
                    // Icon branch: the vector from u0.h_2.j() and the description string go to
                    // w0.g3_2.b with the flag pair 48 and 12, the same pair that indexes 17 and 19
                    // use.
                    w0.g3_2.b(u0.h_2.j(), "Chercher", null, 0L, p0, 48, 12);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 14: {
                int n15 = p1;
                if ((n15 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Défilement", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 15: {
                int n16 = p1;
                if ((n16 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Titre (Entrée = retour à la ligne)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 16: {
                int n17 = p1;
                if ((n17 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Sous-titre (vide = masqué)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 17: {
                int n18 = p1;
                if ((n18 & 3) != 2 || !p0.getSkipping()) {
                    // Builds the outlined chevron-left icon on first use and caches it.
                    androidx.compose.ui.graphics.vector.ImageVector chevronLeft = kg.u_2.k;
                    // The vector is built only while kg.u_2.k is null. After the first build,
                    // every later call from any instance reuses the stored vector.
                    if (chevronLeft == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder b = c2.f_2.invoke("Outlined.ChevronLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int global = c2.i0_2.a;
                        androidx.compose.ui.graphics.SolidColor solidColor = w1.R0Kt.r0(w1.r_2.b);
                        // 32 is only a starting capacity; the list ends up holding eight entries.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(15.41f, 7.41f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(14.0f, 6.0f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(-6.0f, 6.0f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(6.0f, 6.0f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(1.41f, -1.41f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.LineTo(10.83f, 12.0f));
                        arrayList.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo(4.58f, -4.59f));
                        // c2.k_2.c goes in after the seven move and line nodes, as the last entry
                        // of the node list.
                        arrayList.add(c2.k_2.c);
                        // The node list and the solid colour are handed to c2.f_2.a together with
                        // the builder before build() is called, so the vector built on the next
                        // line includes this path.
                        c2.f_2.a(b, arrayList, 0, solidColor);
                        chevronLeft = b.build();
                        // Stored in a static field rather than in this instance, so recompositions
                        // after the first one skip the whole build above.
                        kg.u_2.k = chevronLeft;
                    }
                    w0.g3_2.b(chevronLeft, "Avant", null, 0L, p0, 48, 12);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 18: {
                int n19 = p1;
                if ((n19 & 3) != 2 || !p0.getSkipping()) {
                    // Unlike indexes 13, 17 and 19, this call passes an explicit colour made by
                    // w1.a0_2.d and uses the flag pair 3120 and 4 instead of 48 and 12.
                    w0.g3_2.b(ye.a_2.x(), "Retirer", null, w1.a0_2.d(4289995544L), p0, 3120, 4);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 19: {
                int n20 = p1;
                if ((n20 & 3) != 2 || !p0.getSkipping()) {
                    w0.g3_2.b(o9.b_2.w(), "Après", null, 0L, p0, 48, 12);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 20: {
                int n21 = p1;
                if ((n21 & 3) != 2 || !p0.getSkipping()) {
                    // Uses the same flag pair as index 18, but takes its colour from
                    // AppColors.secondaryText instead of a fixed value.
                    w0.g3_2.b(ac.b0_2.y(), "Retour", null, AppColors.secondaryText, p0, 3120, 4);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 21: {
                int n22 = p1;
                if ((n22 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("… ou collez le lien de l’image (https://)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 22: {
                int n23 = p1;
                if ((n23 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Lien ouvert par un appui (facultatif)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 23: {
                int n24 = p1;
                if ((n24 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("https://monsite.cg ou https://wa.me/242…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 24: {
                int n25 = p1;
                if ((n25 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Votre numéro Mobile Money", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 25: {
                int n26 = p1;
                if ((n26 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Référence / ID de transaction (SMS)", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 26: {
                int n27 = p1;
                if ((n27 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Numéro qui a payé", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 27: {
                int n28 = p1;
                if ((n28 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Revendiquer sans le numéro", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            case 28: {
                int n29 = p1;
                if ((n29 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Message", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
            // Reached for index 29 and for any index outside 0 to 28.
            default: {
                int n30 = p1;
                if ((n30 & 3) != 2 || !p0.getSkipping()) {
                    w0.n8_2.b("Votre téléphone actuel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, p0, 6, 0, 262142);
                    return ie.a0_2.a;
                }
                p0.skipToGroupEnd();
                return ie.a0_2.a;
            }
        }
    }
}
