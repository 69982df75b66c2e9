/*
 * Holds an invite reached through a url token. The organization and the url token are required,
 * and the workspace, user, dropbox, package and file are optional. Instances are made only by the
 * nested Builder. Its setters refuse null for the two required values, and build() names every
 * missing one in a single exception. toBuilder() copies all seven values into a new Builder, so a
 * changed copy can be made. Equality and hashing use all seven values, and two nulls count as
 * equal.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

final class AutoValue_UrlTokenInvite extends UrlTokenInvite {

   /**
    * On a built instance organization and urlToken are never null, because Builder refuses them as
    * null and build() refuses to run without them; the other five fields may be null.
    */
   private final Organization organization;
   private final UrlToken urlToken;
   private final Workspace workspace;
   private final User user;
   private final Dropbox dropbox;
   private final Package pkg;
   private final Afile afile;

   /**
    * Private, so each instance comes from Builder.build(), which checks the two required values
    * first.
    */
   private AutoValue_UrlTokenInvite(
         Organization organization,
         UrlToken urlToken,
         @Nullable Workspace workspace,
         @Nullable User user,
         @Nullable Dropbox dropbox,
         @Nullable Package pkg,
         @Nullable Afile afile) {
      this.organization = organization;
      this.urlToken = urlToken;
      this.workspace = workspace;
      this.user = user;
      this.dropbox = dropbox;
      this.pkg = pkg;
      this.afile = afile;
   }

   @Override
   public Organization organization() {
      return organization;
   }

   @Override
   public UrlToken urlToken() {
      return urlToken;
   }

   @Nullable
   @Override
   public Workspace workspace() {
      return workspace;
   }

   @Nullable
   @Override
   public User user() {
      return user;
   }

   @Nullable
   @Override
   public Dropbox dropbox() {
      return dropbox;
   }

   @Nullable
   @Override
   public Package pkg() {
      return pkg;
   }

   @Nullable
   @Override
   public Afile afile() {
      return afile;
   }

   @Override
   public String toString() {
      return "UrlTokenInvite{"
            + "organization=" + organization + ", "
            + "urlToken=" + urlToken + ", "
            + "workspace=" + workspace + ", "
            + "user=" + user + ", "
            + "dropbox=" + dropbox + ", "
            + "pkg=" + pkg + ", "
            + "afile=" + afile
            + "}";
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      // Any UrlTokenInvite can be equal to this one, not just this class, because the other side
      // is read through its accessor methods.
      if (o instanceof UrlTokenInvite) {
         UrlTokenInvite that = (UrlTokenInvite) o;
         // organization and urlToken are compared without a null check because build() guarantees
         // them. Each optional value matches when both sides are null or when equals() holds.
         return (this.organization.equals(that.organization()))
               && (this.urlToken.equals(that.urlToken()))
               && ((this.workspace == null) ? (that.workspace() == null) : this.workspace.equals(that.workspace()))
               && ((this.user == null) ? (that.user() == null) : this.user.equals(that.user()))
               && ((this.dropbox == null) ? (that.dropbox() == null) : this.dropbox.equals(that.dropbox()))
               && ((this.pkg == null) ? (that.pkg() == null) : this.pkg.equals(that.pkg()))
               && ((this.afile == null) ? (that.afile() == null) : this.afile.equals(that.afile()));
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Starts at 1 and, for each value in field order, multiplies by 1000003 and then XORs in
      // that value's hash, using 0 for a null optional. Equal invites therefore hash alike, and
      // int overflow simply wraps. For example, with only organization (hash a) and urlToken (hash
      // b) set, h becomes (1000003 ^ a) * 1000003 ^ b, and is then multiplied by 1000003 five more
      // times with 0 XORed in each time.
      int h = 1;
      h *= 1000003;
      h ^= this.organization.hashCode();
      h *= 1000003;
      h ^= this.urlToken.hashCode();
      h *= 1000003;
      h ^= (this.workspace == null) ? 0 : this.workspace.hashCode();
      h *= 1000003;
      h ^= (this.user == null) ? 0 : this.user.hashCode();
      h *= 1000003;
      h ^= (this.dropbox == null) ? 0 : this.dropbox.hashCode();
      h *= 1000003;
      h ^= (this.pkg == null) ? 0 : this.pkg.hashCode();
      h *= 1000003;
      h ^= (this.afile == null) ? 0 : this.afile.hashCode();
      return h;
   }

   @Override
   public UrlTokenInvite.Builder toBuilder() {
      // The returned Builder holds copies of the current references, so calling its setters never
      // changes this instance.
      return new Builder(this);
   }

   static final class Builder extends UrlTokenInvite.Builder {
      private Organization organization;
      private UrlToken urlToken;
      private Workspace workspace;
      private User user;
      private Dropbox dropbox;
      private Package pkg;
      private Afile afile;
      /**
       * Starts with every value null, so organization and urlToken must be set before build().
       */
      Builder() {
      }
      private Builder(UrlTokenInvite source) {
         this.organization = source.organization();
         this.urlToken = source.urlToken();
         this.workspace = source.workspace();
         this.user = source.user();
         this.dropbox = source.dropbox();
         this.pkg = source.pkg();
         this.afile = source.afile();
      }
      @Override
      public UrlTokenInvite.Builder organization(Organization organization) {
         // Null is refused at once, so a required value cannot be cleared; a value that was never
         // set is caught later, in build().
         if (organization == null) {
            throw new NullPointerException("Null organization");
         }
         this.organization = organization;
         return this;
      }
      @Override
      public UrlTokenInvite.Builder urlToken(UrlToken urlToken) {
         if (urlToken == null) {
            throw new NullPointerException("Null urlToken");
         }
         this.urlToken = urlToken;
         return this;
      }
      @Override
      public UrlTokenInvite.Builder workspace(@Nullable Workspace workspace) {
         // The optional setters accept null, which clears a value copied in through toBuilder().
         this.workspace = workspace;
         return this;
      }
      @Override
      public UrlTokenInvite.Builder user(@Nullable User user) {
         this.user = user;
         return this;
      }
      @Override
      public UrlTokenInvite.Builder dropbox(@Nullable Dropbox dropbox) {
         this.dropbox = dropbox;
         return this;
      }
      @Override
      public UrlTokenInvite.Builder pkg(@Nullable Package pkg) {
         this.pkg = pkg;
         return this;
      }
      @Override
      public UrlTokenInvite.Builder afile(@Nullable Afile afile) {
         this.afile = afile;
         return this;
      }
      @Override
      public UrlTokenInvite build() {
         // All checks run before the throw, so with neither value set the message reads "Missing
         // required properties: organization urlToken".
         String missing = "";
         if (this.organization == null) {
            missing += " organization";
         }
         if (this.urlToken == null) {
            missing += " urlToken";
         }
         if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
         }
         return new AutoValue_UrlTokenInvite(
             this.organization,
             this.urlToken,
             this.workspace,
             this.user,
             this.dropbox,
             this.pkg,
             this.afile);
      }
   }

}
