/*
 * Holds an immutable set of membership values: three permission flags, an expiry flag and time,
 * several identifiers, and optional nested dropbox and contact entities. There are two ways to
 * create an instance. The constructor rejects a null dropboxId. The nested Builder's build() first
 * checks that every required property was set, then passes the values to
 * AutoValue_DropboxMembershipApiEntity. toBuilder() seeds a Builder from an existing instance, so
 * a caller can change one property and build a new instance. equals, hashCode and toString all
 * cover the same twelve properties.
 */
package com.valrinex.android.files.data.repository.net.entity;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import org.threeten.bp.Instant;

abstract class $AutoValue_DropboxMembershipApiEntity extends DropboxMembershipApiEntity
{
    /**
     * The fields are final and set once in the constructor. Of the reference fields, only
     * dropboxId is guaranteed non-null; every other one may hold null.
     */
    private final boolean canReceivePackages;
    private final boolean canSubmitPackages;
    private final boolean manager;
    private final String dropboxId;
    private final String id;
    private final String memberId;
    private final MemberType memberType;
    private final boolean submitExpired;
    /**
     * submitExpired and submitExpiresAt are stored independently, and nothing here checks that
     * they agree.
     */
    private final Instant submitExpiresAt;
    private final String workspaceId;
    private final DropboxApiEntity dropbox;
    private final ContactApiEntity member;
    
    $AutoValue_DropboxMembershipApiEntity(final boolean canReceivePackages, final boolean canSubmitPackages, final boolean manager, final String dropboxId, @Nullable final String id, @Nullable final String memberId, @Nullable final MemberType memberType, final boolean submitExpired, @Nullable final Instant submitExpiresAt, @Nullable final String workspaceId, @Nullable final DropboxApiEntity dropbox, @Nullable final ContactApiEntity member) {
        this.canReceivePackages = canReceivePackages;
        this.canSubmitPackages = canSubmitPackages;
        this.manager = manager;
        // Only dropboxId is checked, so every other reference parameter may be null. When it is
        // null the constructor throws before completing, so no instance with a null dropboxId can
        // exist.
        if (dropboxId == null) {
            throw new NullPointerException("Null dropboxId");
        }
        this.dropboxId = dropboxId;
        this.id = id;
        this.memberId = memberId;
        this.memberType = memberType;
        this.submitExpired = submitExpired;
        this.submitExpiresAt = submitExpiresAt;
        this.workspaceId = workspaceId;
        this.dropbox = dropbox;
        this.member = member;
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
    @SerializedName("dropbox_id")
    public String dropboxId() {
        return this.dropboxId;
    }
    
    @Override
    @Nullable
    @SerializedName("id")
    public String id() {
        return this.id;
    }
    
    @Override
    @Nullable
    @SerializedName("member_id")
    public String memberId() {
        return this.memberId;
    }
    
    @Override
    @Nullable
    @SerializedName("member_type")
    public MemberType memberType() {
        return this.memberType;
    }
    
    @Override
    @SerializedName("submit_expired")
    public boolean submitExpired() {
        return this.submitExpired;
    }
    
    @Override
    @Nullable
    @SerializedName("submit_expires_at")
    public Instant submitExpiresAt() {
        return this.submitExpiresAt;
    }
    
    @Override
    @Nullable
    @SerializedName("workspace_id")
    public String workspaceId() {
        return this.workspaceId;
    }
    
    @Override
    @Nullable
    @SerializedName("dropbox")
    public DropboxApiEntity dropbox() {
        return this.dropbox;
    }
    
    @Override
    @Nullable
    public ContactApiEntity member() {
        return this.member;
    }
    
    @Override
    public String toString() {
        // Lists all twelve properties in declaration order. String concatenation prints null
        // values as the text null.
        return "DropboxMembershipApiEntity{canReceivePackages=" + this.canReceivePackages + ", canSubmitPackages=" + this.canSubmitPackages + ", manager=" + this.manager + ", dropboxId=" + this.dropboxId + ", id=" + this.id + ", memberId=" + this.memberId + ", memberType=" + this.memberType + ", submitExpired=" + this.submitExpired + ", submitExpiresAt=" + this.submitExpiresAt + ", workspaceId=" + this.workspaceId + ", dropbox=" + this.dropbox + ", member=" + this.member + "}";
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any DropboxMembershipApiEntity, not only this class, and reads the other object
        // through its accessors. Two implementations holding the same values are therefore equal.
        if (o instanceof DropboxMembershipApiEntity) {
            final DropboxMembershipApiEntity dropboxMembershipApiEntity = (DropboxMembershipApiEntity)o;
            // Booleans compare with ==. dropboxId uses equals directly because it is never null
            // here. Each nullable property uses a null-safe check: both null counts as equal, and
            // only one null counts as unequal.
            return this.canReceivePackages == dropboxMembershipApiEntity.canReceivePackages() && this.canSubmitPackages == dropboxMembershipApiEntity.canSubmitPackages() && this.manager == dropboxMembershipApiEntity.manager() && this.dropboxId.equals(dropboxMembershipApiEntity.dropboxId()) && ((this.id == null) ? (dropboxMembershipApiEntity.id() == null) : this.id.equals(dropboxMembershipApiEntity.id())) && ((this.memberId == null) ? (dropboxMembershipApiEntity.memberId() == null) : this.memberId.equals(dropboxMembershipApiEntity.memberId())) && ((this.memberType == null) ? (dropboxMembershipApiEntity.memberType() == null) : this.memberType.equals(dropboxMembershipApiEntity.memberType())) && this.submitExpired == dropboxMembershipApiEntity.submitExpired() && ((this.submitExpiresAt == null) ? (dropboxMembershipApiEntity.submitExpiresAt() == null) : this.submitExpiresAt.equals(dropboxMembershipApiEntity.submitExpiresAt())) && ((this.workspaceId == null) ? (dropboxMembershipApiEntity.workspaceId() == null) : this.workspaceId.equals(dropboxMembershipApiEntity.workspaceId())) && ((this.dropbox == null) ? (dropboxMembershipApiEntity.dropbox() == null) : this.dropbox.equals(dropboxMembershipApiEntity.dropbox())) && ((this.member == null) ? (dropboxMembershipApiEntity.member() == null) : this.member.equals(dropboxMembershipApiEntity.member()));
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Starts from 1000003 (0xF4243) and XORs in each property's hash, multiplying by 1000003
        // before the next one; int overflow wraps. Booleans contribute 1231 or 1237, and null
        // properties contribute 0. For example, canReceivePackages true gives 1231 ^ 1000003 =
        // 1001100 as the first term. Because hashCode uses the same twelve properties as equals,
        // equal objects get equal hashes.
        return ((((((((((((this.canReceivePackages ? 1231 : 1237) ^ 0xF4243) * 1000003 ^ (this.canSubmitPackages ? 1231 : 1237)) * 1000003 ^ (this.manager ? 1231 : 1237)) * 1000003 ^ this.dropboxId.hashCode()) * 1000003 ^ ((this.id == null) ? 0 : this.id.hashCode())) * 1000003 ^ ((this.memberId == null) ? 0 : this.memberId.hashCode())) * 1000003 ^ ((this.memberType == null) ? 0 : this.memberType.hashCode())) * 1000003 ^ (this.submitExpired ? 1231 : 1237)) * 1000003 ^ ((this.submitExpiresAt == null) ? 0 : this.submitExpiresAt.hashCode())) * 1000003 ^ ((this.workspaceId == null) ? 0 : this.workspaceId.hashCode())) * 1000003 ^ ((this.dropbox == null) ? 0 : this.dropbox.hashCode())) * 1000003 ^ ((this.member == null) ? 0 : this.member.hashCode());
    }
    
    @Override
    public DropboxMembershipApiEntity.Builder toBuilder() {
        // The returned Builder already holds every current value, so calling build() right away
        // yields an equal instance.
        return new Builder(this);
    }
    
    /**
     * Accumulates property values one setter at a time. Each setter returns this so calls can be
     * chained.
     */
    static final class Builder extends DropboxMembershipApiEntity.Builder
    {
        /**
         * The flags are boxed Booleans so that null can mean "not yet set", which build() relies
         * on. A primitive would default to false and hide a missing flag.
         */
        private Boolean canReceivePackages;
        private Boolean canSubmitPackages;
        private Boolean manager;
        private String dropboxId;
        private String id;
        private String memberId;
        private MemberType memberType;
        private Boolean submitExpired;
        private Instant submitExpiresAt;
        private String workspaceId;
        private DropboxApiEntity dropbox;
        private ContactApiEntity member;
        
        Builder() {
        }
        
        /**
         * Copies every property, so all required ones are set and build() on an unchanged copy
         * cannot fail its checks.
         */
        private Builder(final DropboxMembershipApiEntity dropboxMembershipApiEntity) {
            this.canReceivePackages = dropboxMembershipApiEntity.canReceivePackages();
            this.canSubmitPackages = dropboxMembershipApiEntity.canSubmitPackages();
            this.manager = dropboxMembershipApiEntity.manager();
            this.dropboxId = dropboxMembershipApiEntity.dropboxId();
            this.id = dropboxMembershipApiEntity.id();
            this.memberId = dropboxMembershipApiEntity.memberId();
            this.memberType = dropboxMembershipApiEntity.memberType();
            this.submitExpired = dropboxMembershipApiEntity.submitExpired();
            this.submitExpiresAt = dropboxMembershipApiEntity.submitExpiresAt();
            this.workspaceId = dropboxMembershipApiEntity.workspaceId();
            this.dropbox = dropboxMembershipApiEntity.dropbox();
            this.member = dropboxMembershipApiEntity.member();
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder canReceivePackages(final boolean canReceivePackages) {
            this.canReceivePackages = canReceivePackages;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder canSubmitPackages(final boolean canSubmitPackages) {
            this.canSubmitPackages = canSubmitPackages;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder manager(final boolean manager) {
            this.manager = manager;
            return this;
        }
        
        /**
         * Rejects null at once rather than at build(), so this field is null only if the setter
         * was never called.
         */
        @Override
        public DropboxMembershipApiEntity.Builder dropboxId(final String dropboxId) {
            if (dropboxId == null) {
                throw new NullPointerException("Null dropboxId");
            }
            this.dropboxId = dropboxId;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder id(@Nullable final String id) {
            this.id = id;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder memberId(@Nullable final String memberId) {
            this.memberId = memberId;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder memberType(@Nullable final MemberType memberType) {
            this.memberType = memberType;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder submitExpired(final boolean submitExpired) {
            this.submitExpired = submitExpired;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder submitExpiresAt(@Nullable final Instant submitExpiresAt) {
            this.submitExpiresAt = submitExpiresAt;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder workspaceId(@Nullable final String workspaceId) {
            this.workspaceId = workspaceId;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder dropbox(@Nullable final DropboxApiEntity dropbox) {
            this.dropbox = dropbox;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity.Builder member(@Nullable final ContactApiEntity member) {
            this.member = member;
            return this;
        }
        
        @Override
        public DropboxMembershipApiEntity build() {
            // Collects the name of every unset required property, not just the first. For example,
            // with manager and dropboxId unset the message is "Missing required properties:
            // manager dropboxId". Nullable properties are not checked and stay null if never set.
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
            if (this.dropboxId == null) {
                s += " dropboxId";
            }
            if (this.submitExpired == null) {
                s += " submitExpired";
            }
            if (!s.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + s);
            }
            // The boxed flags unbox here. The checks above ensure none is null, so unboxing cannot
            // throw.
            return new AutoValue_DropboxMembershipApiEntity(this.canReceivePackages, this.canSubmitPackages, this.manager, this.dropboxId, this.id, this.memberId, this.memberType, this.submitExpired, this.submitExpiresAt, this.workspaceId, this.dropbox, this.member);
        }
    }
}
