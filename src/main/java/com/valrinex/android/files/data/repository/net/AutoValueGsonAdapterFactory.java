/*
 * create() returns the AutoValueGson_ implementation tied to @GsonTypeAdapterFactory, for
 * registering @AutoValue type adapters with Gson.
 */
package com.valrinex.android.files.data.repository.net;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

@GsonTypeAdapterFactory
public abstract class AutoValueGsonAdapterFactory implements TypeAdapterFactory {
    public static TypeAdapterFactory create() {
        return new AutoValueGson_AutoValueGsonAdapterFactory();
    }
}
