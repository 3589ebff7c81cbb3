// Stand-in for Play services' SafeParcelWriter: writes fields as (size << 16 | id) headers, objects with a size slot.
package unnamed;

import android.os.Parcel;

public final class ParcelHelper {
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * One int only, unlike SafeParcelWriter, which writes size separately once it reaches 0xFFFF.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        parcel.writeInt(size << 16 | id);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginObjectHeader(parcel, id);
            parcel.writeString(value);
            endObjectHeader(parcel, start);
        }
    }

    public static void endObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
