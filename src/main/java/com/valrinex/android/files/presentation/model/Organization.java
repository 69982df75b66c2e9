package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

/**
 * Only authDomain is required; id and name may be absent.
 */
@AutoValue
public abstract class Organization {
	public static Builder builder() {
		return new AutoValue_Organization.Builder();
	}

	@Nullable
	public abstract String id();

	@Nullable
	public abstract String name();

	@NonNull
	public abstract String authDomain();

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder id(String id);

		public abstract Builder name(String name);

		public abstract Builder authDomain(String authDomain);

		public abstract Organization build();
	}

}
