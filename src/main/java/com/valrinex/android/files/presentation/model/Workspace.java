/*
 * Immutable AutoValue workspace record holding identity, description and image, the home node and
 * file ids, a membership flag, sharing and expiration flags, and optional retention durations.
 * isRoot checks a file against the two home ids.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.util.glide.FilesUrl;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Workspace {
	public static Builder builder() {
		return new AutoValue_Workspace.Builder();
	}

	@NonNull
	public abstract String id();

	@NonNull
	public abstract String name();

	@Nullable
	public abstract String description();

	@Nullable
	public abstract FilesUrl imageUrl();

	@Nullable
	public abstract String homeNodeId();

	@Nullable
	public abstract String homeFileId();

	/**
	 * These five flags are primitive, so each one must be set before build or it throws.
	 */
	public abstract boolean isMember();

	public abstract boolean externalPackageSendingAllowed();

	public abstract boolean collaborationWhitelistEnabled();

	public abstract boolean collaborationWithEmailsAllowed();

	public abstract boolean allowPackageLevelExpirations();

	/**
	 * The durations are boxed and nullable, so an absent value stays distinct from a duration of
	 * zero.
	 */
	@Nullable
	public abstract Long contentRetentionDuration();

	@Nullable
	public abstract Long deletePackageContentAfterDownloadDuration();

	/**
	 * True only when the file is non-null, both home ids are set, and the file's nodeId and id
	 * equal them. A file with the matching id on another node is not the root, and a workspace
	 * missing either home id matches no file.
	 */
	public boolean isRoot(Afile file) {
		return (file != null) && homeNodeId() != null && homeFileId() != null
				&& homeNodeId().equals(file.nodeId()) && homeFileId().equals(file.id());
	}

	@AutoValue.Builder
	public static abstract class Builder {
		public abstract Builder id(String id);

		public abstract Builder name(String name);

		public abstract Builder description(String description);

		public abstract Builder imageUrl(FilesUrl url);

		public abstract Builder homeNodeId(String id);

		public abstract Builder homeFileId(String id);

		public abstract Builder isMember(boolean isMember);

		public abstract Builder externalPackageSendingAllowed(boolean allowed);

		public abstract Builder collaborationWhitelistEnabled(boolean enabled);

		public abstract Builder collaborationWithEmailsAllowed(boolean allowed);

		public abstract Builder allowPackageLevelExpirations(boolean allowed);

		public abstract Builder contentRetentionDuration(Long duration);

		public abstract Builder deletePackageContentAfterDownloadDuration(Long duration);

		public abstract Workspace build();
	}
}
