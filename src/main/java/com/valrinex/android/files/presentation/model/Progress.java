/*
 * Immutable AutoValue pair of a progress State and an integer value, made through create or the
 * builder.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Progress {
	public enum State {INFO_RESOLVED, IN_PROGRESS, SUCCESSFUL, ERROR, NONE}

	/**
	 * Shorthand for the builder. A null state throws, while value accepts any int with no range
	 * check.
	 */
	public static Progress create(State state, int value) {
		return builder().state(state).value(value).build();
	}

	public static Builder builder() {
		return new AutoValue_Progress.Builder();
	}

	@NonNull
	public abstract State state();

	public abstract int value();

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder state(State state);

		public abstract Builder value(int progress);

		public abstract Progress build();
	}
}
