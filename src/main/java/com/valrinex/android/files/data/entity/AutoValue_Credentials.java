/*
 * Credentials value that can be sent through a Parcel. The type enum is written by its name, then
 * the account and the URL-token credentials as nested parcelables. createFromParcel reads the
 * three values back in that same order, so writeToParcel and CREATOR have to change together.
 */
package com.valrinex.android.files.data.entity;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;

final class AutoValue_Credentials extends $AutoValue_Credentials {
  AutoValue_Credentials(
      Type type,
      @Nullable Account account,
      @Nullable UrlTokenCredentials urlTokenCredentials) {
    super(type, account, urlTokenCredentials);
  }

  public static final Parcelable.Creator<AutoValue_Credentials> CREATOR = new Parcelable.Creator<AutoValue_Credentials>() {
    @Override
    public AutoValue_Credentials createFromParcel(Parcel in) {
      return new AutoValue_Credentials(
        Enum.valueOf(Credentials.Type.class, in.readString()), 
        (Account) in.readParcelable(Credentials.class.getClassLoader()), 
        (UrlTokenCredentials) in.readParcelable(Credentials.class.getClassLoader()));
    }

    @Override
    public AutoValue_Credentials[] newArray(int size) {
      return new AutoValue_Credentials[size];
    }
  };

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(type().name());
    dest.writeParcelable(account(), flags);
    dest.writeParcelable(urlTokenCredentials(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
