/*
 * Click action for one profile that reports a location to a three-argument callback, in a form
 * chosen by mode. Mode 0 sends the geopoint's latitude and longitude with an empty label. Mode 1
 * sends two nulls and a label that ue.a_2.h builds from district, ", " and city. Any other mode
 * sends two nulls and the city alone.
 */
package app.ui2;

import com.evletia.annuairepro242.data.model.Profile;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileLocationAction implements Function0 {
    public final int mode;
    /**
     * Receives latitude, longitude and a label, in that order; the coordinates are null in every
     * mode except 0.
     */
    public final kotlin.jvm.functions.Function3 onLocation;
    public final Profile profile;

    public ProfileLocationAction(kotlin.jvm.functions.Function3 onLocation, Profile profile, int mode) {
        this.mode = mode;
        this.onLocation = onLocation;
        this.profile = profile;
    }

    public final Object invoke() {
        int mode = this.mode;

        switch (mode) {
            case 0: {
                kotlin.jvm.functions.Function3 onLocation =
                        this.onLocation;

                Profile profile =
                        this.profile;

                // getGeopoint() is called once for each coordinate. A null geopoint throws
                // NullPointerException here, before onLocation is reached.
                Double latitude =
                        profile.getGeopoint().getLatitude();

                Double longitude =
                        profile.getGeopoint().getLongitude();

                onLocation.invoke(
                        latitude,
                        longitude,
                        ""
                );

                return Unit.INSTANCE;
            }

            case 1: {
                kotlin.jvm.functions.Function3 onLocation =
                        this.onLocation;

                Profile profile =
                        this.profile;

                // ue.a_2.h receives district, the separator and city in that order. The callback
                // then gets null coordinates, so only the label carries the place.
                String label =
                        ue.a_2.h(
                                profile.getDistrict(),
                                ", ",
                                profile.getCity()
                        );

                onLocation.invoke(
                        null,
                        null,
                        label
                );

                return Unit.INSTANCE;
            }

            default: {
                kotlin.jvm.functions.Function3 onLocation =
                        this.onLocation;

                Profile profile =
                        this.profile;

                // Only the city is sent, without the district used in mode 1.
                String label =
                        profile.getCity();

                onLocation.invoke(
                        null,
                        null,
                        label
                );

                return Unit.INSTANCE;
            }
        }
    }
}
