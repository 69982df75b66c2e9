/*
 * Holds the immutable request values for updating a membership's three permission flags, with
 * equals, hashCode and toString over those flags. Instances come from the constructor or from the
 * nested Builder. build() requires all three flags to have been set, so the Builder cannot produce
 * a query that carries only one changed flag.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_DropboxMembershipApiEntity_UpdateQuery extends DropboxMembershipApiEntity.UpdateQuery
{
    private final boolean canReceivePackages;
    private final boolean canSubmitPackages;
    private final boolean manager;
    
    $AutoValue_DropboxMembershipApiEntity_UpdateQuery(final boolean canReceivePackages, final boolean canSubmitPackages, final boolean manager) {
        this.canReceivePackages = canReceivePackages;
        this.canSubmitPackages = canSubmitPackages;
        this.manager = manager;
    }
    
    /**
     * These keys match the permission keys of the create query and the membership entity.
     */
    @Override
    @SerializedName("can_receive_packages")
    public boolean canReceivePackages() {
        return this.canReceivePackages;
    }
    
    @Override
    @SerializedName("can_submit_packages")
    public boolean canSubmitPackages() {
        return this.canSubmitPackages;
    }
    
    @Override
    @SerializedName("manager")
    public boolean manager() {
        return this.manager;
    }
    
    @Override
    public String toString() {
        return "UpdateQuery{canReceivePackages=" + this.canReceivePackages + ", canSubmitPackages=" + this.canSubmitPackages + ", manager=" + this.manager + "}";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DropboxMembershipApiEntity.UpdateQuery) {
            final DropboxMembershipApiEntity.UpdateQuery updateQuery = (DropboxMembershipApiEntity.UpdateQuery)o;
            // Accepts any UpdateQuery implementation and compares the three flags through its
            // accessors.
            return this.canReceivePackages == updateQuery.canReceivePackages() && this.canSubmitPackages == updateQuery.canSubmitPackages() && this.manager == updateQuery.manager();
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Uses the same multiply-and-XOR scheme as the other entities. For example, with all three
        // flags false each term is 1237, and the first step yields 1237 ^ 1000003 = 1001110 before
        // the multiply.
        return (((this.canReceivePackages ? 1231 : 1237) ^ 0xF4243) * 1000003 ^ (this.canSubmitPackages ? 1231 : 1237)) * 1000003 ^ (this.manager ? 1231 : 1237);
    }
    
    static final class Builder extends DropboxMembershipApiEntity.UpdateQuery.Builder
    {
        /**
         * The flags are boxed so that null marks an unset flag for build().
         */
        private Boolean canReceivePackages;
        private Boolean canSubmitPackages;
        private Boolean manager;
        
        @Override
        public DropboxMembershipApiEntity.UpdateQuery.Builder canReceivePackages(final boolean canReceivePackages) {
            this.canReceivePackages = canReceivePackages;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.UpdateQuery.Builder canSubmitPackages(final boolean canSubmitPackages) {
            this.canSubmitPackages = canSubmitPackages;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.UpdateQuery.Builder manager(final boolean manager) {
            this.manager = manager;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.UpdateQuery build() {
            // Any unset flag fails the build. For example, setting only manager gives "Missing
            // required properties: canReceivePackages canSubmitPackages".
            String s = "";
            if (this.canReceivePackages == null) {
                s = s + " canReceivePackages";
            }
            if (this.canSubmitPackages == null) {
                s += " canSubmitPackages";
            }
            if (this.manager == null) {
                s += " manager";
            }
            if (!s.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + s);
            }
            return new AutoValue_DropboxMembershipApiEntity_UpdateQuery(this.canReceivePackages, this.canSubmitPackages, this.manager);
        }
    }
}
