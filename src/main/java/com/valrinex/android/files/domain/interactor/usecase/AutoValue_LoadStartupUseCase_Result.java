/*
 * Immutable value describing startup state: whether this is the first launch, which main activity
 * was last used, an optional account and an optional last-used workspace id. The nested Builder
 * holds these until build, which insists on isFirstLaunch and lastUsedMainActivity and throws
 * IllegalStateException naming whichever are absent. The setter for lastUsedMainActivity already
 * rejects null. equals and hashCode cover all four properties, and toBuilder reopens a result for
 * changes.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import android.accounts.Account;
import android.support.annotation.Nullable;

import com.valrinex.android.files.util.preferences.ApplicationPreferencesManager.MainActivityType;

final class AutoValue_LoadStartupUseCase_Result extends LoadStartupUseCase.Result {

    private final boolean isFirstLaunch;
    private final MainActivityType lastUsedMainActivity;
    private final Account account;
    private final String lastUsedWorkspaceId;

    /**
     * Private; callers go through Builder.build, which guarantees lastUsedMainActivity is
     * non-null.
     */
    private AutoValue_LoadStartupUseCase_Result(
            boolean isFirstLaunch,
            MainActivityType lastUsedMainActivity,
            @Nullable Account account,
            @Nullable String lastUsedWorkspaceId) {
        this.isFirstLaunch = isFirstLaunch;
        this.lastUsedMainActivity = lastUsedMainActivity;
        this.account = account;
        this.lastUsedWorkspaceId = lastUsedWorkspaceId;
    }

    @Override
    public boolean isFirstLaunch() {
        return isFirstLaunch;
    }

    @Override
    public MainActivityType lastUsedMainActivity() {
        return lastUsedMainActivity;
    }

    @Nullable
    @Override
    public Account account() {
        return account;
    }

    @Nullable
    @Override
    public String lastUsedWorkspaceId() {
        return lastUsedWorkspaceId;
    }

    @Override
    public String toString() {
        return "Result{"
                + "isFirstLaunch=" + isFirstLaunch + ", "
                + "lastUsedMainActivity=" + lastUsedMainActivity + ", "
                + "account=" + account + ", "
                + "lastUsedWorkspaceId=" + lastUsedWorkspaceId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Result implementation, not only this class, by reading its accessors.
        if (o instanceof LoadStartupUseCase.Result) {
            LoadStartupUseCase.Result that = (LoadStartupUseCase.Result) o;
            // The primitive flag is compared with ==, lastUsedMainActivity with a plain equals
            // since it cannot be null, and the two optional properties with null-aware checks.
            return (this.isFirstLaunch == that.isFirstLaunch())
                    && (this.lastUsedMainActivity.equals(that.lastUsedMainActivity()))
                    && ((this.account == null) ? (that.account() == null) : this.account.equals(that.account()))
                    && ((this.lastUsedWorkspaceId == null) ? (that.lastUsedWorkspaceId() == null) : this.lastUsedWorkspaceId.equals(that.lastUsedWorkspaceId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Same multiply-then-XOR scheme as the other results: the flag contributes 1231 for true
        // and 1237 for false, the values Boolean.hashCode uses, and the account and workspace id
        // contribute 0 when absent.
        h ^= this.isFirstLaunch ? 1231 : 1237;
        h *= 1000003;
        h ^= lastUsedMainActivity.hashCode();
        h *= 1000003;
        h ^= (account == null) ? 0 : account.hashCode();
        h *= 1000003;
        h ^= (lastUsedWorkspaceId == null) ? 0 : lastUsedWorkspaceId.hashCode();
        return h;
    }

    @Override
    public LoadStartupUseCase.Result.Builder toBuilder() {
        return new AutoValue_LoadStartupUseCase_Result.Builder(this);
    }

    static final class Builder extends LoadStartupUseCase.Result.Builder {
        /**
         * Boxed so that null marks an unset flag; an explicit false still counts as set, which a
         * primitive could not tell apart from its default.
         */
        private Boolean isFirstLaunch;
        private MainActivityType lastUsedMainActivity;
        private Account account;
        private String lastUsedWorkspaceId;

        Builder() {
        }

        /**
         * Copies all four properties, so a builder from toBuilder passes build's required checks
         * at once.
         */
        private Builder(LoadStartupUseCase.Result source) {
            this.isFirstLaunch = source.isFirstLaunch();
            this.lastUsedMainActivity = source.lastUsedMainActivity();
            this.account = source.account();
            this.lastUsedWorkspaceId = source.lastUsedWorkspaceId();
        }

        @Override
        public LoadStartupUseCase.Result.Builder isFirstLaunch(boolean isFirstLaunch) {
            this.isFirstLaunch = isFirstLaunch;
            return this;
        }

        @Override
        public LoadStartupUseCase.Result.Builder lastUsedMainActivity(MainActivityType lastUsedMainActivity) {
            // Throws NullPointerException at once on null and leaves the field at its previous
            // value, so build reports it missing only if it was never set.
            if (lastUsedMainActivity == null) {
                throw new NullPointerException("Null lastUsedMainActivity");
            }
            this.lastUsedMainActivity = lastUsedMainActivity;
            return this;
        }

        @Override
        public LoadStartupUseCase.Result.Builder account(@Nullable Account account) {
            this.account = account;
            return this;
        }

        @Override
        public LoadStartupUseCase.Result.Builder lastUsedWorkspaceId(@Nullable String lastUsedWorkspaceId) {
            this.lastUsedWorkspaceId = lastUsedWorkspaceId;
            return this;
        }

        @Override
        public LoadStartupUseCase.Result build() {
            // Both checks run before throwing, so a fresh Builder with only account set fails with
            // "Missing required properties: isFirstLaunch lastUsedMainActivity".
            String missing = "";
            if (this.isFirstLaunch == null) {
                missing += " isFirstLaunch";
            }
            if (this.lastUsedMainActivity == null) {
                missing += " lastUsedMainActivity";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // isFirstLaunch is unboxed here; the check above ensures it is non-null.
            return new AutoValue_LoadStartupUseCase_Result(
                    this.isFirstLaunch,
                    this.lastUsedMainActivity,
                    this.account,
                    this.lastUsedWorkspaceId);
        }
    }

}
