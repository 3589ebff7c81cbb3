// Stand-in for Play services' generated SafeParcelable creator: reads an ErrorResponse's tagged fields back.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<ErrorResponse> {
    public ParcelCreator(int classId) {
    }

    @Override
    public ErrorResponse createFromParcel(Parcel parcel) {
        // Reads the object header but never checks its id, unlike SafeParcelReader, which throws
        // when the id is wrong.
        parcel.readInt();
        int end = parcel.readInt() + parcel.dataPosition();
        int code = 0;
        int sequence = 0;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int size = header >>> 16 == 0xFFFF ? parcel.readInt() : header >>> 16;
            int next = parcel.dataPosition() + size;
            switch (header & 0xFFFF) {
                case 2 -> code = parcel.readInt();
                case 3 -> message = parcel.readString();
                case 4 -> sequence = parcel.readInt();
                default -> { }
            }
            parcel.setDataPosition(next);
        }
        return new ErrorResponse(code, sequence, message);
    }

    @Override
    public ErrorResponse[] newArray(int size) {
        return new ErrorResponse[size];
    }
}
