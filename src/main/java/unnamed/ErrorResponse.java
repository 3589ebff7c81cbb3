/*
 * An immutable, parcelable error result made of an ErrorCode, an optional message and a sequence
 * int. The constructor validates the raw code through ErrorCode.fromValue. equals and hashCode use
 * the same three fields, so they stay consistent. writeToParcel emits them as tagged fields 2, 3
 * and 4 inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ErrorResponse extends ResponseBase {
   public static final Parcelable.Creator<ErrorResponse> CREATOR = new ParcelCreator(10);
   public final ErrorCode code;
   public final int sequence;
   public final String message;

   public ErrorResponse(int codeValue, int sequence, String message) {
      try {
         // The code is converted first, so an unknown value throws IllegalArgumentException,
         // wrapping InvalidCodeException, before any field is set.
         this.code = ErrorCode.fromValue(codeValue);
         this.message = message;
         this.sequence = sequence;
      } catch (InvalidCodeException e) {
         throw new IllegalArgumentException(e);
      }
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof ErrorResponse)) {
         return false;
      } else {
         ErrorResponse that = (ErrorResponse)other;
         return kotlin.jvm.internal.Intrinsics.areEqual(this.code, that.code)
            && kotlin.jvm.internal.Intrinsics.areEqual(this.message, that.message)
            && kotlin.jvm.internal.Intrinsics.areEqual(this.sequence, that.sequence);
      }
   }

   @Override
   public int hashCode() {
      // The hash covers the same fields that equals compares, with the sequence boxed as an
      // Integer.
      return Arrays.hashCode(new Object[]{this.code, this.message, this.sequence});
   }

   @Override
   public String toString() {
      Describer describer = new Describer(this.getClass().getSimpleName(), 27);
      String codeText = String.valueOf(this.code.value);
      DescriberEntry entry = new ValueEntry(29, false);
      describer.tail.next = entry;
      describer.tail = entry;
      entry.value = codeText;
      entry.name = "errorCode";
      String message = this.message;
      // A null message is left out of the text entirely instead of printed as null.
      if (message != null) {
         describer.add(message, "errorMessage");
      }

      return describer.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelHelper.beginObjectHeader(parcel, 20293);
      int codeValue = this.code.value;
      // Each int field gets a header with its field id and a size of 4 bytes before the raw int.
      // The message goes through writeString as field 3.
      ParcelHelper.writeHeader(parcel, 2, 4);
      parcel.writeInt(codeValue);
      ParcelHelper.writeString(parcel, 3, this.message);
      ParcelHelper.writeHeader(parcel, 4, 4);
      parcel.writeInt(this.sequence);
      // The header position returned by beginObjectHeader must be passed back here to close the
      // object.
      ParcelHelper.endObjectHeader(parcel, header);
   }
}
