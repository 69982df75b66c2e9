/*
 * Lets an AfilePath travel in a Parcel by writing its four string ids one after another and
 * reading them back through CREATOR in the same order.
 */
package com.valrinex.android.files.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of AfilePath; the two link ids may be null, which Parcel strings carry as is.
 */
final class AutoValue_AfilePath extends $AutoValue_AfilePath {

   AutoValue_AfilePath(String nodeId, String fileId, String linkNodeId, String linkFileId) {
      super(nodeId, fileId, linkNodeId, linkFileId);
   }

   /**
    * Android looks up this static field by name when unparcelling, so it must stay public, static
    * and named CREATOR.
    */
   public static final Parcelable.Creator<AutoValue_AfilePath> CREATOR
         = new Parcelable.Creator<AutoValue_AfilePath>() {
      @Override
      public AutoValue_AfilePath createFromParcel(Parcel in) {
         // Read in the order writeToParcel writes: nodeId, fileId, linkNodeId, linkFileId.
         return new AutoValue_AfilePath(in.readString(), in.readString(), in.readString(),
               in.readString());
      }

      @Override
      public AutoValue_AfilePath[] newArray(int size) {
         return new AutoValue_AfilePath[size];
      }
   };

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // This order fixes the parcel layout; a new field has to be written here and read at the
      // same position in createFromParcel.
      dest.writeString(nodeId());
      dest.writeString(fileId());
      dest.writeString(linkNodeId());
      dest.writeString(linkFileId());
   }

   @Override
   public int describeContents() {
      // No file descriptors are written, so no content flags are reported.
      return 0;
   }
}
