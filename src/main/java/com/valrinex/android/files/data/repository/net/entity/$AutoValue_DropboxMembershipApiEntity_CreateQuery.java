/*
 * Holds the immutable request values for creating a membership: target dropboxId, memberType,
 * memberId and three permission flags. All six properties are required. The constructor and the
 * three reference setters throw NullPointerException on null, and build() reports any property
 * never set. The Builder has only an implicit no-argument constructor, so it always starts empty.
 * equals, hashCode and toString all cover the same six properties.
 */
package com.valrinex.android.files.data.repository.net.entity;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_DropboxMembershipApiEntity_CreateQuery extends DropboxMembershipApiEntity.CreateQuery
{
    private final String dropboxId;
    private final DropboxMembershipApiEntity.MemberType memberType;
    private final String memberId;
    private final boolean canReceivePackages;
    private final boolean canSubmitPackages;
    private final boolean manager;
    
    /**
     * The checks run in parameter order. When several values are null, the exception names
     * dropboxId first, then memberType, then memberId.
     */
    $AutoValue_DropboxMembershipApiEntity_CreateQuery(final String dropboxId, final DropboxMembershipApiEntity.MemberType memberType, final String memberId, final boolean canReceivePackages, final boolean canSubmitPackages, final boolean manager) {
        if (dropboxId == null) {
            throw new NullPointerException("Null dropboxId");
        }
        this.dropboxId = dropboxId;
        if (memberType == null) {
            throw new NullPointerException("Null memberType");
        }
        this.memberType = memberType;
        if (memberId == null) {
            throw new NullPointerException("Null memberId");
        }
        this.memberId = memberId;
        this.canReceivePackages = canReceivePackages;
        this.canSubmitPackages = canSubmitPackages;
        this.manager = manager;
    }
    
    /**
     * These keys match the ones the membership entity uses for the same properties.
     */
    @Override
    @SerializedName("dropbox_id")
    public String dropboxId() {
        return this.dropboxId;
    }
    
    @Override
    @SerializedName("member_type")
    public DropboxMembershipApiEntity.MemberType memberType() {
        return this.memberType;
    }
    
    @Override
    @SerializedName("member_id")
    public String memberId() {
        return this.memberId;
    }
    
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
        return "CreateQuery{dropboxId=" + this.dropboxId + ", memberType=" + this.memberType + ", memberId=" + this.memberId + ", canReceivePackages=" + this.canReceivePackages + ", canSubmitPackages=" + this.canSubmitPackages + ", manager=" + this.manager + "}";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DropboxMembershipApiEntity.CreateQuery) {
            final DropboxMembershipApiEntity.CreateQuery createQuery = (DropboxMembershipApiEntity.CreateQuery)o;
            // The three reference fields need no null check because the constructor rejects null.
            // If the other object's accessors return null, that value simply compares unequal.
            return this.dropboxId.equals(createQuery.dropboxId()) && this.memberType.equals(createQuery.memberType()) && this.memberId.equals(createQuery.memberId()) && this.canReceivePackages == createQuery.canReceivePackages() && this.canSubmitPackages == createQuery.canSubmitPackages() && this.manager == createQuery.manager();
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-and-XOR scheme as the membership entity, over six
        // properties starting with dropboxId. Every term here is non-null, so no 0 substitution is
        // needed.
        return (((((this.dropboxId.hashCode() ^ 0xF4243) * 1000003 ^ this.memberType.hashCode()) * 1000003 ^ this.memberId.hashCode()) * 1000003 ^ (this.canReceivePackages ? 1231 : 1237)) * 1000003 ^ (this.canSubmitPackages ? 1231 : 1237)) * 1000003 ^ (this.manager ? 1231 : 1237);
    }
    
    /**
     * The reference setters fail fast on null. The boolean flags are boxed so that build() can
     * tell "never set" apart from false.
     */
    static final class Builder extends DropboxMembershipApiEntity.CreateQuery.Builder
    {
        private String dropboxId;
        private DropboxMembershipApiEntity.MemberType memberType;
        private String memberId;
        private Boolean canReceivePackages;
        private Boolean canSubmitPackages;
        private Boolean manager;
        
        @Override
        public DropboxMembershipApiEntity.CreateQuery.Builder dropboxId(final String dropboxId) {
            if (dropboxId == null) {
                throw new NullPointerException("Null dropboxId");
            }
            this.dropboxId = dropboxId;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.CreateQuery.Builder memberType(final DropboxMembershipApiEntity.MemberType memberType) {
            if (memberType == null) {
                throw new NullPointerException("Null memberType");
            }
            this.memberType = memberType;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.CreateQuery.Builder memberId(final String memberId) {
            if (memberId == null) {
                throw new NullPointerException("Null memberId");
            }
            this.memberId = memberId;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.CreateQuery.Builder canReceivePackages(final boolean canReceivePackages) {
            this.canReceivePackages = canReceivePackages;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.CreateQuery.Builder canSubmitPackages(final boolean canSubmitPackages) {
            this.canSubmitPackages = canSubmitPackages;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.CreateQuery.Builder manager(final boolean manager) {
            this.manager = manager;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.CreateQuery build() {
            // Reports every unset property at once, in declaration order. For example, a Builder
            // given only dropboxId fails with "Missing required properties: memberType memberId
            // canReceivePackages canSubmitPackages manager".
            String s = "";
            if (this.dropboxId == null) {
                s = s + " dropboxId";
            }
            if (this.memberType == null) {
                s += " memberType";
            }
            if (this.memberId == null) {
                s += " memberId";
            }
            if (this.canReceivePackages == null) {
                s += " canReceivePackages";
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
            return new AutoValue_DropboxMembershipApiEntity_CreateQuery(this.dropboxId, this.memberType, this.memberId, this.canReceivePackages, this.canSubmitPackages, this.manager);
        }
    }
}
