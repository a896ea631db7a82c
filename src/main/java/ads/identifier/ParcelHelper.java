package ads.identifier;

import android.os.Parcel;

/**
 * Booleans travel as ints: 1 for true, 0 for false.
 */
final class ParcelHelper {
    private ParcelHelper() {
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * Any nonzero int reads as true, not only 1, so this accepts more than writeBoolean produces.
     */
    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}
