/*
 * Immutable value holding a package's file list, a required load state and an offline flag, built
 * through the nested Builder. The Builder rejects a null state and refuses to build until both
 * state and isOffline have been set, while files may stay null. equals and hashCode cover all
 * three properties. toBuilder starts a Builder preloaded from an existing result, so one property
 * can be changed while the rest carry over.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.support.annotation.Nullable;

import com.valrinex.android.files.presentation.model.Afile;

import java.util.List;

final class AutoValue_LoadPackageFilesUseCase_Result extends LoadPackageFilesUseCase.Result {

    private final List<Afile> files;
    private final LoadPackageFilesUseCase.Result.State state;
    private final boolean isOffline;

    /**
     * Private, so instances come only from Builder.build, which has already checked that state is
     * non-null.
     */
    private AutoValue_LoadPackageFilesUseCase_Result(
            @Nullable List<Afile> files,
            LoadPackageFilesUseCase.Result.State state,
            boolean isOffline) {
        this.files = files;
        this.state = state;
        this.isOffline = isOffline;
    }

    @Nullable
    @Override
    public List<Afile> files() {
        return files;
    }

    @Override
    public LoadPackageFilesUseCase.Result.State state() {
        return state;
    }

    @Override
    public boolean isOffline() {
        return isOffline;
    }

    @Override
    public String toString() {
        return "Result{"
                + "files=" + files + ", "
                + "state=" + state + ", "
                + "isOffline=" + isOffline
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matching is on the abstract Result type through its accessors, so any other Result
        // implementation with equal values compares equal.
        if (o instanceof LoadPackageFilesUseCase.Result) {
            LoadPackageFilesUseCase.Result that = (LoadPackageFilesUseCase.Result) o;
            // files is null-checked but state is not, because the builder never lets a null state
            // through.
            return ((this.files == null) ? (that.files() == null) : this.files.equals(that.files()))
                    && (this.state.equals(that.state()))
                    && (this.isOffline == that.isOffline());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value and XORs in the next property; for null files and
        // isOffline true, h becomes ((1*1000003 ^ 0)*1000003 ^ state.hashCode())*1000003 ^ 1231,
        // with int overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= (files == null) ? 0 : files.hashCode();
        h *= 1000003;
        h ^= state.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        h ^= this.isOffline ? 1231 : 1237;
        return h;
    }

    @Override
    public LoadPackageFilesUseCase.Result.Builder toBuilder() {
        return new AutoValue_LoadPackageFilesUseCase_Result.Builder(this);
    }

    static final class Builder extends LoadPackageFilesUseCase.Result.Builder {
        private List<Afile> files;
        private LoadPackageFilesUseCase.Result.State state;
        /**
         * Boxed so that null can mean never set, which build reports as missing.
         */
        private Boolean isOffline;

        Builder() {
        }

        private Builder(LoadPackageFilesUseCase.Result source) {
            this.files = source.files();
            this.state = source.state();
            this.isOffline = source.isOffline();
        }

        @Override
        public LoadPackageFilesUseCase.Result.Builder files(@Nullable List<Afile> files) {
            this.files = files;
            return this;
        }

        @Override
        public LoadPackageFilesUseCase.Result.Builder state(LoadPackageFilesUseCase.Result.State state) {
            if (state == null) {
                throw new NullPointerException("Null state");
            }
            this.state = state;
            return this;
        }

        @Override
        public LoadPackageFilesUseCase.Result.Builder isOffline(boolean isOffline) {
            this.isOffline = isOffline;
            return this;
        }

        @Override
        public LoadPackageFilesUseCase.Result build() {
            // Missing names are appended in order, so a Builder with neither set fails with
            // "Missing required properties: state isOffline".
            String missing = "";
            if (this.state == null) {
                missing += " state";
            }
            if (this.isOffline == null) {
                missing += " isOffline";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_LoadPackageFilesUseCase_Result(
                    this.files,
                    this.state,
                    this.isOffline);
        }
    }

}
