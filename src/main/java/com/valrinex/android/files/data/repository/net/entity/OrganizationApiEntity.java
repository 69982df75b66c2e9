/*
 * Immutable organization record with an id and a name, plus an optional subdomain name and URL id,
 * read and written by the Gson adapter. It has no builder. create() calls the AutoValue
 * constructor directly, and that constructor's parameters follow the order in which the accessors
 * are declared. Reordering the accessors would therefore silently change what create()'s String
 * arguments mean.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class OrganizationApiEntity {

    public static TypeAdapter<OrganizationApiEntity> typeAdapter(Gson gson) {
        return new AutoValue_OrganizationApiEntity.GsonTypeAdapter(gson);
    }

    public static OrganizationApiEntity create(String id, String name, String subDomainName, String urlId) {
        // A null id or name fails here, since only subDomainName and urlId are @Nullable.
        return new AutoValue_OrganizationApiEntity(id, name, subDomainName, urlId);
    }

    @SerializedName("id")
    public abstract String id();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("subdomain_name")
    @Nullable
    public abstract String subDomainName();

    @SerializedName("url_id")
    @Nullable
    public abstract String urlId();
}
