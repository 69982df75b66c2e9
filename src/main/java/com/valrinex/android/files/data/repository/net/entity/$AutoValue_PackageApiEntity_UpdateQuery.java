/*
 * Holds the body of a package update request with four optional values: sent, read, archived and
 * transfers expected, each mapped to a JSON key. Every value is nullable, so a query can carry
 * only what the caller sets and leave the rest null. The nested Builder sets any subset, and its
 * build() never fails. equals and hashCode compare all four values by value against any
 * PackageApiEntity.UpdateQuery.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("ALL")
abstract class $AutoValue_PackageApiEntity_UpdateQuery extends PackageApiEntity.UpdateQuery {

    /**
     * Boxed Boolean rather than boolean so that null can stand for not set, distinct from false.
     */
    private final @Nullable
    java.lang.Boolean sent;
    private final @Nullable
    java.lang.Boolean read;
    private final @Nullable
    java.lang.Boolean archived;
    /**
     * Boxed Integer for the same reason: null means not set, while 0 is a real count.
     */
    private final @Nullable
    java.lang.Integer transfersExpected;

    $AutoValue_PackageApiEntity_UpdateQuery(
            @Nullable java.lang.Boolean sent,
            @Nullable java.lang.Boolean read,
            @Nullable java.lang.Boolean archived,
            @Nullable java.lang.Integer transfersExpected) {
        this.sent = sent;
        this.read = read;
        this.archived = archived;
        this.transfersExpected = transfersExpected;
    }

    @SerializedName(value = "sent")
    @Nullable
    @Override
    public java.lang.Boolean sent() {
        return sent;
    }

    @SerializedName(value = "read")
    @Nullable
    @Override
    public java.lang.Boolean read() {
        return read;
    }

    @SerializedName(value = "archived")
    @Nullable
    @Override
    public java.lang.Boolean archived() {
        return archived;
    }

    @SerializedName(value = "transfers_expected")
    @Nullable
    @Override
    public java.lang.Integer transfersExpected() {
        return transfersExpected;
    }

    @Override
    public String toString() {
        return "UpdateQuery{"
                + "sent=" + sent + ", "
                + "read=" + read + ", "
                + "archived=" + archived + ", "
                + "transfersExpected=" + transfersExpected
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PackageApiEntity.UpdateQuery) {
            PackageApiEntity.UpdateQuery that = (PackageApiEntity.UpdateQuery) o;
            // Each value is null-checked before equals is called, so two nulls match, but
            // Boolean.FALSE and null do not.
            return ((this.sent == null) ? (that.sent() == null) : this.sent.equals(that.sent()))
                    && ((this.read == null) ? (that.read() == null) : this.read.equals(that.read()))
                    && ((this.archived == null) ? (that.archived() == null) : this.archived.equals(that.archived()))
                    && ((this.transfersExpected == null) ? (that.transfersExpected() == null) : this.transfersExpected.equals(that.transfersExpected()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // When all four values are null, each XOR adds 0, so the result is just 1 multiplied by
        // 1000003 four times with int wraparound. Setting sent to true mixes in Boolean.TRUE's
        // hash, 1231, at the first XOR.
        int h = 1;
        h *= 1000003;
        h ^= (sent == null) ? 0 : sent.hashCode();
        h *= 1000003;
        h ^= (read == null) ? 0 : read.hashCode();
        h *= 1000003;
        h ^= (archived == null) ? 0 : archived.hashCode();
        h *= 1000003;
        h ^= (transfersExpected == null) ? 0 : transfersExpected.hashCode();
        return h;
    }

    static final class Builder extends PackageApiEntity.UpdateQuery.Builder {
        private @Nullable
        Boolean sent;
        private @Nullable
        Boolean read;
        private @Nullable
        Boolean archived;
        private @Nullable
        Integer transfersExpected;

        /**
         * Every field starts null, so a value the caller never sets stays null in the built query.
         */
        Builder() {
        }

        @Override
        public PackageApiEntity.UpdateQuery.Builder sent(@Nullable Boolean sent) {
            this.sent = sent;
            return this;
        }

        @Override
        public PackageApiEntity.UpdateQuery.Builder read(@Nullable Boolean read) {
            this.read = read;
            return this;
        }

        @Override
        public PackageApiEntity.UpdateQuery.Builder archived(@Nullable Boolean archived) {
            this.archived = archived;
            return this;
        }

        @Override
        public PackageApiEntity.UpdateQuery.Builder transfersExpected(@Nullable Integer transfersExpected) {
            this.transfersExpected = transfersExpected;
            return this;
        }

        @Override
        public PackageApiEntity.UpdateQuery build() {
            // No value is required, so there is no missing-value check; an empty builder yields a
            // query with all four values null.
            return new AutoValue_PackageApiEntity_UpdateQuery(
                    this.sent,
                    this.read,
                    this.archived,
                    this.transfersExpected);
        }
    }

}
