/*
 * Groups request bodies as nested types. The outer abstract class has no members of its own, and
 * its one nested type, SendReminders, wraps a single email address serialized under the key email.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * Json-serializable request entities.
 */
public abstract class PrimaryApiEntity {

    @AutoValue
    public abstract static class SendReminders {
        /**
         * Calls the AutoValue constructor directly, so a null email fails at construction.
         */
        public static SendReminders create(String email) {
            return new AutoValue_PrimaryApiEntity_SendReminders(email);
        }

        public static TypeAdapter<SendReminders> typeAdapter(Gson gson) {
            return new AutoValue_PrimaryApiEntity_SendReminders.GsonTypeAdapter(gson);
        }

        @SerializedName("email")
        public abstract String email();
    }
}
