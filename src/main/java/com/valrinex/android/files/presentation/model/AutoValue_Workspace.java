/*
 * Holds a workspace. The id and name are required, and the description, image url, both home ids
 * and the two Long durations are optional. Five boolean settings are also required. Instances come
 * only from the nested Builder, which stores each flag as a nullable Boolean so that build() can
 * tell an unset flag from false. build() lists every missing required value in one
 * IllegalStateException, then unboxes the flags into primitive fields. equals and hashCode cover
 * all thirteen values, with two nulls counting as equal.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

import com.valrinex.android.files.util.glide.FilesUrl;

final class AutoValue_Workspace extends Workspace {

   /**
    * On a built instance id and name are never null, because Builder refuses null for them and
    * build() will not run without them.
    */
   private final String id;
   private final String name;
   private final String description;
   private final FilesUrl imageUrl;
   private final String homeFileId;
   private final String homeNodeId;
   /**
    * Primitive flags that hold exactly what was given to the Builder; there is no default value,
    * since build() demands each one.
    */
   private final boolean allowPackageLevelExpirations;
   /**
    * Null means the duration was not supplied; this class applies and checks no unit or range.
    */
   private final Long contentRetentionDuration;
   private final Long deletePackageContentAfterDownloadDuration;
   private final boolean externalPackageSendingAllowed;
   private final boolean collaborationWithEmailsAllowed;
   private final boolean collaborationWhitelistEnabled;
   private final boolean isMember;

   /**
    * Private, so each instance passes through Builder.build(). The Boolean flags are unboxed into
    * these boolean parameters, which works only because build() has already checked that none of
    * them is null.
    */
   private AutoValue_Workspace(
         String id,
         String name,
         @Nullable String description,
         @Nullable FilesUrl imageUrl,
         @Nullable String homeFileId,
         @Nullable String homeNodeId,
         boolean allowPackageLevelExpirations,
         @Nullable Long contentRetentionDuration,
         @Nullable Long deletePackageContentAfterDownloadDuration,
         boolean externalPackageSendingAllowed,
         boolean collaborationWithEmailsAllowed,
         boolean collaborationWhitelistEnabled,
         boolean isMember) {
      this.id = id;
      this.name = name;
      this.description = description;
      this.imageUrl = imageUrl;
      this.homeFileId = homeFileId;
      this.homeNodeId = homeNodeId;
      this.allowPackageLevelExpirations = allowPackageLevelExpirations;
      this.contentRetentionDuration = contentRetentionDuration;
      this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
      this.externalPackageSendingAllowed = externalPackageSendingAllowed;
      this.collaborationWithEmailsAllowed = collaborationWithEmailsAllowed;
      this.collaborationWhitelistEnabled = collaborationWhitelistEnabled;
      this.isMember = isMember;
   }

   @Override
   public String id() {
      return id;
   }

   @Override
   public String name() {
      return name;
   }

   @Nullable
   @Override
   public String description() {
      return description;
   }

   @Nullable
   @Override
   public FilesUrl imageUrl() {
      return imageUrl;
   }

   @Nullable
   @Override
   public String homeFileId() {
      return homeFileId;
   }

   @Nullable
   @Override
   public String homeNodeId() {
      return homeNodeId;
   }

   @Override
   public boolean allowPackageLevelExpirations() {
      return allowPackageLevelExpirations;
   }

   @Nullable
   @Override
   public Long contentRetentionDuration() {
      return contentRetentionDuration;
   }

   @Nullable
   @Override
   public Long deletePackageContentAfterDownloadDuration() {
      return deletePackageContentAfterDownloadDuration;
   }

   @Override
   public boolean externalPackageSendingAllowed() {
      return externalPackageSendingAllowed;
   }

   @Override
   public boolean collaborationWithEmailsAllowed() {
      return collaborationWithEmailsAllowed;
   }

   @Override
   public boolean collaborationWhitelistEnabled() {
      return collaborationWhitelistEnabled;
   }

   @Override
   public boolean isMember() {
      return isMember;
   }

   @Override
   public String toString() {
      // Prints every value, with absent optional ones shown as null, for example description=null.
      return "Workspace{"
            + "id=" + id + ", "
            + "name=" + name + ", "
            + "description=" + description + ", "
            + "imageUrl=" + imageUrl + ", "
            + "homeFileId=" + homeFileId + ", "
            + "homeNodeId=" + homeNodeId + ", "
            + "allowPackageLevelExpirations=" + allowPackageLevelExpirations + ", "
            + "contentRetentionDuration=" + contentRetentionDuration + ", "
            + "deletePackageContentAfterDownloadDuration=" + deletePackageContentAfterDownloadDuration + ", "
            + "externalPackageSendingAllowed=" + externalPackageSendingAllowed + ", "
            + "collaborationWithEmailsAllowed=" + collaborationWithEmailsAllowed + ", "
            + "collaborationWhitelistEnabled=" + collaborationWhitelistEnabled + ", "
            + "isMember=" + isMember
            + "}";
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      // Any Workspace implementation can be equal, because the other side is read through its
      // accessors.
      if (o instanceof Workspace) {
         Workspace that = (Workspace) o;
         // id and name need no null check because build() guarantees them. The boxed Long
         // durations are compared with equals(), so two equal values outside the Long cache range
         // (-128 to 127) still match, while the primitive flags are compared with ==.
         return (this.id.equals(that.id()))
               && (this.name.equals(that.name()))
               && (this.description == null ? that.description() == null : this.description.equals(that.description()))
               && (this.imageUrl == null ? that.imageUrl() == null : this.imageUrl.equals(that.imageUrl()))
               && (this.homeFileId == null ? that.homeFileId() == null : this.homeFileId.equals(that.homeFileId()))
               && (this.homeNodeId == null ? that.homeNodeId() == null : this.homeNodeId.equals(that.homeNodeId()))
               && (this.allowPackageLevelExpirations == that.allowPackageLevelExpirations())
               && (this.contentRetentionDuration == null ? that.contentRetentionDuration() == null : this.contentRetentionDuration.equals(that.contentRetentionDuration()))
               && (this.deletePackageContentAfterDownloadDuration == null ? that.deletePackageContentAfterDownloadDuration() == null : this.deletePackageContentAfterDownloadDuration.equals(that.deletePackageContentAfterDownloadDuration()))
               && (this.externalPackageSendingAllowed == that.externalPackageSendingAllowed())
               && (this.collaborationWithEmailsAllowed == that.collaborationWithEmailsAllowed())
               && (this.collaborationWhitelistEnabled == that.collaborationWhitelistEnabled())
               && (this.isMember == that.isMember());
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Folds the values in field order: multiply by 1000003, then XOR in the next value's hash,
      // with 0 for a null optional. Equal workspaces therefore hash alike.
      int h = 1;
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.name.hashCode();
      h *= 1000003;
      h ^= (this.description == null) ? 0 : this.description.hashCode();
      h *= 1000003;
      h ^= (this.imageUrl == null) ? 0 : this.imageUrl.hashCode();
      h *= 1000003;
      h ^= (this.homeFileId == null) ? 0 : this.homeFileId.hashCode();
      h *= 1000003;
      h ^= (this.homeNodeId == null) ? 0 : this.homeNodeId.hashCode();
      h *= 1000003;
      // Each flag adds 1231 for true or 1237 for false, the same constants Boolean.hashCode uses.
      // For example, two workspaces that differ only in isMember end with hashes that differ by an
      // XOR of 26, because 1231 ^ 1237 = 26.
      h ^= this.allowPackageLevelExpirations ? 1231 : 1237;
      h *= 1000003;
      h ^= (this.contentRetentionDuration == null) ? 0 : this.contentRetentionDuration.hashCode();
      h *= 1000003;
      h ^= (this.deletePackageContentAfterDownloadDuration == null) ? 0 : this.deletePackageContentAfterDownloadDuration.hashCode();
      h *= 1000003;
      h ^= this.externalPackageSendingAllowed ? 1231 : 1237;
      h *= 1000003;
      h ^= this.collaborationWithEmailsAllowed ? 1231 : 1237;
      h *= 1000003;
      h ^= this.collaborationWhitelistEnabled ? 1231 : 1237;
      h *= 1000003;
      h ^= this.isMember ? 1231 : 1237;
      return h;
   }

   /**
    * Collects values until build(). The five flags are Boolean rather than boolean so that null
    * can mean "never set". Only the implicit no-argument constructor exists, so every Builder
    * starts empty.
    */
   static final class Builder extends Workspace.Builder {
      private String id;
      private String name;
      private String description;
      private FilesUrl imageUrl;
      private String homeFileId;
      private String homeNodeId;
      private Boolean allowPackageLevelExpirations;
      private Long contentRetentionDuration;
      private Long deletePackageContentAfterDownloadDuration;
      private Boolean externalPackageSendingAllowed;
      private Boolean collaborationWithEmailsAllowed;
      private Boolean collaborationWhitelistEnabled;
      private Boolean isMember;
      @Override
      public Workspace.Builder id(String id) {
         // Null is refused at once; an id that was never set is reported by build() instead.
         if (id == null) {
            throw new NullPointerException("Null id");
         }
         this.id = id;
         return this;
      }
      @Override
      public Workspace.Builder name(String name) {
         if (name == null) {
            throw new NullPointerException("Null name");
         }
         this.name = name;
         return this;
      }
      @Override
      public Workspace.Builder description(@Nullable String description) {
         // Optional setters accept null and may be called repeatedly, and the last call wins.
         this.description = description;
         return this;
      }
      @Override
      public Workspace.Builder imageUrl(@Nullable FilesUrl imageUrl) {
         this.imageUrl = imageUrl;
         return this;
      }
      @Override
      public Workspace.Builder homeFileId(@Nullable String homeFileId) {
         this.homeFileId = homeFileId;
         return this;
      }
      @Override
      public Workspace.Builder homeNodeId(@Nullable String homeNodeId) {
         this.homeNodeId = homeNodeId;
         return this;
      }
      @Override
      public Workspace.Builder allowPackageLevelExpirations(boolean allowPackageLevelExpirations) {
         // The value is autoboxed into the Boolean field, so any call, including one with false,
         // marks the flag as set for build().
         this.allowPackageLevelExpirations = allowPackageLevelExpirations;
         return this;
      }
      @Override
      public Workspace.Builder contentRetentionDuration(@Nullable Long contentRetentionDuration) {
         // A null duration is kept and passes build() unchanged.
         this.contentRetentionDuration = contentRetentionDuration;
         return this;
      }
      @Override
      public Workspace.Builder deletePackageContentAfterDownloadDuration(@Nullable Long deletePackageContentAfterDownloadDuration) {
         this.deletePackageContentAfterDownloadDuration = deletePackageContentAfterDownloadDuration;
         return this;
      }
      @Override
      public Workspace.Builder externalPackageSendingAllowed(boolean externalPackageSendingAllowed) {
         this.externalPackageSendingAllowed = externalPackageSendingAllowed;
         return this;
      }
      @Override
      public Workspace.Builder collaborationWithEmailsAllowed(boolean collaborationWithEmailsAllowed) {
         this.collaborationWithEmailsAllowed = collaborationWithEmailsAllowed;
         return this;
      }
      @Override
      public Workspace.Builder collaborationWhitelistEnabled(boolean collaborationWhitelistEnabled) {
         this.collaborationWhitelistEnabled = collaborationWhitelistEnabled;
         return this;
      }
      @Override
      public Workspace.Builder isMember(boolean isMember) {
         this.isMember = isMember;
         return this;
      }
      @Override
      public Workspace build() {
         // Every check runs before the throw, so the message names all missing values. For
         // example, a Builder given only id and name throws "Missing required properties:
         // allowPackageLevelExpirations externalPackageSendingAllowed
         // collaborationWithEmailsAllowed collaborationWhitelistEnabled isMember".
         String missing = "";
         if (this.id == null) {
            missing += " id";
         }
         if (this.name == null) {
            missing += " name";
         }
         if (this.allowPackageLevelExpirations == null) {
            missing += " allowPackageLevelExpirations";
         }
         if (this.externalPackageSendingAllowed == null) {
            missing += " externalPackageSendingAllowed";
         }
         if (this.collaborationWithEmailsAllowed == null) {
            missing += " collaborationWithEmailsAllowed";
         }
         if (this.collaborationWhitelistEnabled == null) {
            missing += " collaborationWhitelistEnabled";
         }
         if (this.isMember == null) {
            missing += " isMember";
         }
         if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
         }
         // The Boolean fields are unboxed here into the constructor's boolean parameters; the
         // checks above ensure none is null, so the unboxing does not throw.
         return new AutoValue_Workspace(
             this.id,
             this.name,
             this.description,
             this.imageUrl,
             this.homeFileId,
             this.homeNodeId,
             this.allowPackageLevelExpirations,
             this.contentRetentionDuration,
             this.deletePackageContentAfterDownloadDuration,
             this.externalPackageSendingAllowed,
             this.collaborationWithEmailsAllowed,
             this.collaborationWhitelistEnabled,
             this.isMember);
      }
   }

}
