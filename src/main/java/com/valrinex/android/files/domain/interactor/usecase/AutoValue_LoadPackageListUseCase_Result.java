/*
 * Immutable value bundling an inbox, an account, a workspace and a package list, each of which may
 * be null, with a nested Builder that fills them in any order. build performs no checks, so an
 * untouched Builder yields a result whose four properties are all null. equals and hashCode
 * compare and mix every property null-safely and agree with each other. toBuilder copies an
 * existing result into a fresh Builder for edits.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.Nullable;

import com.valrinex.android.files.presentation.model.AsperaAccount;
import com.valrinex.android.files.presentation.model.Inbox;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.Workspace;

import java.util.List;

final class AutoValue_LoadPackageListUseCase_Result extends LoadPackageListUseCase.Result {

    private final Inbox inbox;
    private final AsperaAccount account;
    private final Workspace workspace;
    private final List<Package> packages;

    /**
     * Reachable only through Builder.build, which passes its fields through unchanged, nulls
     * included.
     */
    private AutoValue_LoadPackageListUseCase_Result(
            @Nullable Inbox inbox,
            @Nullable AsperaAccount account,
            @Nullable Workspace workspace,
            @Nullable List<Package> packages) {
        this.inbox = inbox;
        this.account = account;
        this.workspace = workspace;
        this.packages = packages;
    }

    @Nullable
    @Override
    public Inbox inbox() {
        return inbox;
    }

    @Nullable
    @Override
    public AsperaAccount account() {
        return account;
    }

    @Nullable
    @Override
    public Workspace workspace() {
        return workspace;
    }

    @Nullable
    @Override
    public List<Package> packages() {
        return packages;
    }

    @Override
    public String toString() {
        return "Result{"
                + "inbox=" + inbox + ", "
                + "account=" + account + ", "
                + "workspace=" + workspace + ", "
                + "packages=" + packages
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any implementation of Result can match, since the other side is read through its
        // accessors rather than its fields.
        if (o instanceof LoadPackageListUseCase.Result) {
            LoadPackageListUseCase.Result that = (LoadPackageListUseCase.Result) o;
            // Each of the four properties goes through the same null-aware test: two nulls match,
            // while a null on only one side fails.
            return ((this.inbox == null) ? (that.inbox() == null) : this.inbox.equals(that.inbox()))
                    && ((this.account == null) ? (that.account() == null) : this.account.equals(that.account()))
                    && ((this.workspace == null) ? (that.workspace() == null) : this.workspace.equals(that.workspace()))
                    && ((this.packages == null) ? (that.packages() == null) : this.packages.equals(that.packages()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hash built by repeated multiply-then-XOR, where a null property contributes 0; an
        // all-null result therefore hashes to 1000003 multiplied by itself four times, in wrapping
        // int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= (inbox == null) ? 0 : inbox.hashCode();
        h *= 1000003;
        h ^= (account == null) ? 0 : account.hashCode();
        h *= 1000003;
        h ^= (workspace == null) ? 0 : workspace.hashCode();
        h *= 1000003;
        h ^= (packages == null) ? 0 : packages.hashCode();
        return h;
    }

    @Override
    public LoadPackageListUseCase.Result.Builder toBuilder() {
        return new AutoValue_LoadPackageListUseCase_Result.Builder(this);
    }

    static final class Builder extends LoadPackageListUseCase.Result.Builder {
        private Inbox inbox;
        private AsperaAccount account;
        private Workspace workspace;
        private List<Package> packages;

        Builder() {
        }

        /**
         * Copies the source's current values through its accessors; the list reference itself is
         * shared rather than copied.
         */
        private Builder(LoadPackageListUseCase.Result source) {
            this.inbox = source.inbox();
            this.account = source.account();
            this.workspace = source.workspace();
            this.packages = source.packages();
        }

        @Override
        public LoadPackageListUseCase.Result.Builder inbox(@Nullable Inbox inbox) {
            this.inbox = inbox;
            return this;
        }

        @Override
        public LoadPackageListUseCase.Result.Builder account(@Nullable AsperaAccount account) {
            this.account = account;
            return this;
        }

        @Override
        public LoadPackageListUseCase.Result.Builder workspace(@Nullable Workspace workspace) {
            this.workspace = workspace;
            return this;
        }

        @Override
        public LoadPackageListUseCase.Result.Builder packages(@Nullable List<Package> packages) {
            this.packages = packages;
            return this;
        }

        @Override
        public LoadPackageListUseCase.Result build() {
            return new AutoValue_LoadPackageListUseCase_Result(
                    this.inbox,
                    this.account,
                    this.workspace,
                    this.packages);
        }
    }

}
