/*
 * One Comparator for several record types, with sortKey picking the type and the key: moderation
 * items by sortKey, boost plans by days, boost requests by latest review or creation time,
 * category UI models by order, gallery photos by slot position, gallery appeals by creation time,
 * and photo moderations by rejection time. Each case casts both arguments, so a list of the wrong
 * type throws ClassCastException.
 */
package app.directory2;

import com.evletia.annuairepro242.data.model.CategoryUiModel;

import java.util.Comparator;
import java.util.List;

import app.util.AppHelpers;

public final class CategoryOrderComparator implements Comparator {
    public final int sortKey;

    public CategoryOrderComparator(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.sortKey) {
            case 0:
                return AppHelpers.compareNullable(((uc.ModerationItem) obj).sortKey, ((uc.ModerationItem) obj2).sortKey);
            case 1:
                return AppHelpers.compareNullable(((BoostPlan) obj).days, ((BoostPlan) obj2).days);
            case 2:
                // Reads obj2's key first, swapping the usual argument order, which reverses the
                // sort; reviewedAt falls back to createdAt, and with neither the key is 0.
                BoostRequest boostRequest = (BoostRequest) obj2;
                com.google.firebase.Timestamp timestamp = boostRequest.reviewedAt;
                if (timestamp == null) {
                    timestamp = boostRequest.createdAt;
                }
                Long l = timestamp != null ? timestamp.value : 0L;
                BoostRequest boostRequest2 = (BoostRequest) obj;
                com.google.firebase.Timestamp timestamp2 = boostRequest2.reviewedAt;
                if (timestamp2 == null) {
                    timestamp2 = boostRequest2.createdAt;
                }
                return AppHelpers.compareNullable(l, timestamp2 != null ? timestamp2.value : 0L);
            case 3:
                return AppHelpers.compareNullable(((CategoryUiModel) obj).getOrder(), ((CategoryUiModel) obj2).getOrder());
            case 4:
                GalleryPhoto galleryPhoto = (GalleryPhoto) obj;
                List list = GalleryRepository.SLOTS;
                List list2 = GalleryRepository.SLOTS;
                // Position in GalleryRepository.SLOTS decides the order; a slot not in that list
                // gets index -1.
                return AppHelpers.compareNullable(list2.indexOf(galleryPhoto.slot), list2.indexOf(((GalleryPhoto) obj2).slot));
            case 5:
                return AppHelpers.compareNullable(((GalleryAppeal) obj).createdAtMillis, ((GalleryAppeal) obj2).createdAtMillis);
            case 6:
                GalleryPhoto galleryPhoto2 = (GalleryPhoto) obj;
                List list3 = GalleryRepository.SLOTS;
                return AppHelpers.compareNullable(list3.indexOf(galleryPhoto2.slot), list3.indexOf(((GalleryPhoto) obj2).slot));
            default:
                // As in case 2 the arguments are swapped, and a missing rejectedAt counts as 0.
                com.google.firebase.Timestamp rejectedAt = ((PhotoModeration) obj2).rejectedAt;
                Long rejectedAtValue = rejectedAt != null ? rejectedAt.value : 0L;
                com.google.firebase.Timestamp rejectedAt2 = ((PhotoModeration) obj).rejectedAt;
                return AppHelpers.compareNullable(rejectedAtValue, rejectedAt2 != null ? rejectedAt2.value : 0L);
        }
    }
}
