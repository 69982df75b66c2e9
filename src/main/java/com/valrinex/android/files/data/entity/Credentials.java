/*
 * Holds one of two credential kinds, an Android Account or a UrlTokenCredentials, tagged by Type.
 * Each factory method sets the tag and one value and leaves the other null, so callers check
 * type() before reading. AutoValue generates the concrete subclass, which must supply the
 * Parcelable methods.
 */
package com.valrinex.android.files.data.entity;

import android.accounts.Account;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.valrinex.android.files.presentation.model.UrlTokenCredentials;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Credentials implements Parcelable {

    public abstract Type type();

    @Nullable
    public abstract Account account();

    @Nullable
    public abstract UrlTokenCredentials urlTokenCredentials();


    public enum Type {
        ACCOUNT,
        URL_TOKEN
    }


    public static Credentials createAccount(Account account) {
        return new AutoValue_Credentials(Type.ACCOUNT, account, null);
    }


    public static Credentials createUrlToken(UrlTokenCredentials credentials) {
        return new AutoValue_Credentials(Type.URL_TOKEN, null, credentials);
    }

}
