/*
 * Static tables of care categories: a map from category key to French display label that iterates
 * in the insertion order below, and a set of three keys treated as emergencies. OrderComparator
 * reads both to put emergency categories ahead of the rest.
 */
package app.engagement;

import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.Pair;

import java.util.LinkedHashMap;
import java.util.Set;

public abstract class CareCategories {
    public static final LinkedHashMap categoriesByKey;
    public static final Set emergencyKeys;

    static {
        Pair[] pairs = new Pair[14];
        pairs[0] = new Pair("medecine_generale", "Médecins");
        pairs[1] = new Pair("hopital_clinique", "Hôpitaux");
        pairs[2] = new Pair("ambulance", "Urgences");
        pairs[3] = new Pair("pharmacie", "Pharmacies");
        pairs[4] = new Pair("laboratoire", "Laboratoires");
        pairs[5] = new Pair("pediatrie", "Pédiatrie");
        pairs[6] = new Pair("gynecologie", "Gynécologie");
        pairs[7] = new Pair("dentiste", "Dentistes");
        pairs[8] = new Pair("ophtalmologie", "Yeux & optique");
        pairs[9] = new Pair("cardiologie", "Spécialistes");
        pairs[10] = new Pair("kinesitherapie", "");
        pairs[11] = new Pair("medecine_traditionnelle", "Traditionnelle");
        pairs[12] = new Pair("equipement_medical", "Matériel médical");
        pairs[13] = new Pair("veterinaire", "Vétérinaires");
        // mapCapacity sizes the map for all fourteen pairs, and putAll keeps the array order, so
        // iteration starts at "medecine_generale" and ends at "veterinaire".
        LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(14));
        MapsKt.putAll(map, pairs);
        categoriesByKey = map;
        // Each of these three keys is also a key of the map above.
        emergencyKeys = SetsKt.setOf(new String[]{"ambulance", "hopital_clinique", "pharmacie"});
    }
}
