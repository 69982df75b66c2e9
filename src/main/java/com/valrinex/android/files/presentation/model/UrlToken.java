/*
 * Immutable AutoValue URL token with an id, an optional value and short URL, an optional Purpose
 * naming what the link is for, an optional expiry time and a required update time.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import org.threeten.bp.Instant;

@AutoValue
public abstract class UrlToken {
	public enum Purpose {
		SEND_PACKAGE_TO_USER,
		SEND_PACKAGE_TO_DROPBOX,
		VIEW_SHARED_FILE,
		VIEW_RECEIVED_PACKAGE
	}

	public static Builder builder() {
		return new AutoValue_UrlToken.Builder();
	}

	@NonNull
	public abstract String id();

	@Nullable
	public abstract String value();

	@Nullable
	public abstract String shortUrl();

	/**
	 * Nullable, so code that reads the purpose, such as UrlTokenInvite.purpose, must handle null.
	 */
	@Nullable
	public abstract Purpose purpose();

	/**
	 * Null means the token has no expiry, in which case UrlTokenInvite.hasExpired returns false.
	 */
	@Nullable
	public abstract Instant expiresAt();

	@NonNull
	public abstract Instant updatedAt();

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder id(String id);

		public abstract Builder value(String value);

		/**
		 * The parameter is named shortUrlt, but this setter sets the shortUrl property.
		 */
		public abstract Builder shortUrl(String shortUrlt);

		public abstract Builder purpose(Purpose purpose);

		public abstract Builder expiresAt(Instant expiresAt);

		public abstract Builder updatedAt(Instant updatedAt);

		public abstract UrlToken build();
	}
}
