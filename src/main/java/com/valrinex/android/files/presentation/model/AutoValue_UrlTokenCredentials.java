/*
 * Lets url token credentials pass through an Android Parcel. writeToParcel writes three strings in
 * a fixed order: the token value, the subdomain and the environment's enum name. CREATOR reads
 * them back in that same order and rebuilds the environment with Enum.valueOf.
 */
package com.valrinex.android.files.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valrinex.android.files.internal.di.module.NetModule;

/**
 * Immutable url token credentials: the token value, the organization subdomain and its
 * environment.
 */
final class AutoValue_UrlTokenCredentials extends $AutoValue_UrlTokenCredentials {

   AutoValue_UrlTokenCredentials(String value, String organizationSubdomain, NetModule.Environment organizationEnvironment) {
      super(value, organizationSubdomain, organizationEnvironment);
   }

   public static final Parcelable.Creator<AutoValue_UrlTokenCredentials> CREATOR
         = new Parcelable.Creator<AutoValue_UrlTokenCredentials>() {
      @Override
      public AutoValue_UrlTokenCredentials createFromParcel(Parcel in) {
         // Java evaluates the arguments left to right, so the reads line up with the three writes
         // below. A stored name that matches no Environment constant makes valueOf throw
         // IllegalArgumentException.
         return new AutoValue_UrlTokenCredentials(in.readString(), in.readString(),
               Enum.valueOf(NetModule.Environment.class, in.readString()));
      }

      @Override
      public AutoValue_UrlTokenCredentials[] newArray(int size) {
         return new AutoValue_UrlTokenCredentials[size];
      }
   };

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(value());
      dest.writeString(organizationSubdomain());
      dest.writeString(organizationEnvironment().name());
   }

   @Override
   public int describeContents() {
      return 0;
   }
}
