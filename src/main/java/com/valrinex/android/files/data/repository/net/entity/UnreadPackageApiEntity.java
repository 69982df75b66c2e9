/*
 * Immutable response with two maps from string keys to Long counts, read from
 * unread_dropbox_packages and unread_inbox_packages. Both maps are required, and the type has no
 * builder or factory, only a Gson adapter.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

@AutoValue
public abstract class UnreadPackageApiEntity {

    public static TypeAdapter<UnreadPackageApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_UnreadPackageApiEntity.GsonTypeAdapter(gson);
    }

    @SerializedName("unread_dropbox_packages")
    public abstract Map<String, Long> unreadDropboxPackages();

    @SerializedName("unread_inbox_packages")
    public abstract Map<String, Long> unreadInboxPackages();
}
