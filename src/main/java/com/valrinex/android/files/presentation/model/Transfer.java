/*
 * Immutable AutoValue record of one upload or download, tracked by a numeric id. It holds the
 * transfer's State, byte counts, speed and ETA, the node and token used, and either a package or
 * file data. type and progress are computed from the stored fields rather than stored themselves.
 * equals and hashCode use only the id, so a toBuilder copy with a new state or size still counts
 * as the same transfer in sets and maps.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.google.auto.value.AutoValue;

import java.util.List;

import org.threeten.bp.Instant;

@AutoValue
public abstract class Transfer {
    public enum State {TRANSFERRING, READY, STOPPED, FAILED, SUCCEEDED}

    public enum Direction {UPLOAD, DOWNLOAD}

    public enum Type {PACKAGE, FILE}

    /**
     * Decided by packageId alone. Any non-null packageId means PACKAGE, even if pkg is null;
     * otherwise the result is FILE.
     */
    public Type type() {
        if (packageId() != null) {
            return Type.PACKAGE;
        } else {
            return Type.FILE;
        }
    }

    /**
     * Percent done, or -1 when either size is missing or totalSize is zero, which avoids dividing
     * by zero. It multiplies before dividing in long arithmetic and the division truncates. For
     * example, 250 of 1000 bytes gives 25, and 999 of 1000 gives 99.
     */
    public int progress() {
        if (currentSize() != null && totalSize() != null && totalSize() != 0) {
            return (int) (currentSize() * 100 / totalSize());
        } else {
            return -1;
        }
    }

    /**
     * Compares ids only and ignores every other property. Because this override exists, AutoValue
     * generates no equals of its own.
     */
    @Override
    public boolean equals(Object object) {
        return object instanceof Transfer && id().equals(((Transfer) object).id());
    }

    /**
     * Hashes the id alone so that it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return id().hashCode();
    }

    public static Builder builder() {
        return new AutoValue_Transfer.Builder();
    }

    public abstract Builder toBuilder();

    @NonNull
    public abstract Long id();

    @NonNull
    public abstract Direction direction();

    @NonNull
    public abstract State state();

    @Nullable
    public abstract String error();

    @NonNull
    public abstract String UUID();

    @Nullable
    public abstract String urlTokenValue();

    @Nullable
    public abstract Instant completedAt();

    @Nullable
    public abstract Long currentETA();

    /**
     * currentSize and totalSize feed progress, and leaving either one null makes progress return
     * -1.
     */
    @Nullable
    public abstract Long currentSize();

    @Nullable
    public abstract Long currentSpeed();

    @Nullable
    public abstract Long totalSize();

    @Nullable
    public abstract Node node();

    @Nullable
    public abstract OAuthTokenApiEntity oAuthTokenApiEntity();

    @Nullable
    public abstract List<String> data();

    @Nullable
    public abstract String dataParentFileId();

    @Nullable
    public abstract String dataParentNodeId();

    @Nullable
    public abstract String destinationPath();

    @Nullable
    public abstract Package pkg();

    @Nullable
    public abstract String packageId();

    @Nullable
    public abstract String packageName();

    @Nullable
    public abstract String accountName();

    @Nullable
    public abstract String workspaceId();

    @NonNull
    public abstract Instant addedAt();

    /**
     * id, direction, state, UUID and addedAt are the only properties build requires; every other
     * property may stay unset.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(Long id);

        public abstract Builder direction(Direction direction);

        public abstract Builder state(State state);

        public abstract Builder error(String errorMessage);

        public abstract Builder UUID(String UUID);

        public abstract Builder urlTokenValue(String urlTokenValue);

        public abstract Builder completedAt(Instant completedAt);

        public abstract Builder currentETA(Long currentETA);

        public abstract Builder currentSize(Long currentSize);

        public abstract Builder currentSpeed(Long currentSpeed);

        public abstract Builder totalSize(Long totalSize);

        public abstract Builder node(Node node);

        public abstract Builder oAuthTokenApiEntity(OAuthTokenApiEntity authToken);

        public abstract Builder data(List<String> data);

        public abstract Builder dataParentFileId(String dataParentFileId);

        public abstract Builder dataParentNodeId(String dataParentNodeId);

        public abstract Builder destinationPath(String destinationPath);

        public abstract Builder pkg(Package pkg);

        public abstract Builder packageId(String packageId);

        public abstract Builder packageName(String packageName);

        public abstract Builder accountName(String accountId);

        public abstract Builder workspaceId(String workspaceId);

        public abstract Builder addedAt(Instant addedAt);

        public abstract Transfer build();
    }
}
