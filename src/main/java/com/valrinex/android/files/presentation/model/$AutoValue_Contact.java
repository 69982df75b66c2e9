/*
 * Holds an immutable contact record: a required type, an optional id, and four optional payload
 * fields. Only type is checked for null. Nothing here ties the payload fields to type, so any
 * combination is stored as given, all null included. equals, hashCode and toString cover all six
 * values, and toBuilder seeds a Builder with them for copy-and-change edits.
 */
package com.valrinex.android.files.presentation.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_Contact extends Contact {

    /**
     * id is optional here, unlike in Afile. Two contacts with null ids compare equal when all
     * their other fields match.
     */
    @Nullable
    private final String id;
    private final Type type;
    @Nullable
    private final Group group;
    @Nullable
    private final User user;
    @Nullable
    private final Dropbox dropbox;
    @Nullable
    private final UrlTokenSender urlToken;

    /**
     * Only type is rejected when null. All other values, id included, are stored without any
     * check.
     */
    $AutoValue_Contact(
            @Nullable String id,
            Type type,
            @Nullable Group group,
            @Nullable User user,
            @Nullable Dropbox dropbox,
            @Nullable UrlTokenSender urlToken) {
        this.id = id;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.group = group;
        this.user = user;
        this.dropbox = dropbox;
        this.urlToken = urlToken;
    }

    /**
     * Returns null when no id was given. It is not replaced with any default.
     */
    @Nullable
    @Override
    public String id() {
        return id;
    }

    @Override
    public Type type() {
        return type;
    }

    @Nullable
    @Override
    public Group group() {
        return group;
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
    public UrlTokenSender urlToken() {
        return urlToken;
    }

    @Override
    public String toString() {
        return "Contact{"
                + "id=" + id + ", "
                + "type=" + type + ", "
                + "group=" + group + ", "
                + "user=" + user + ", "
                + "dropbox=" + dropbox + ", "
                + "urlToken=" + urlToken
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Contact) {
            Contact that = (Contact) o;
            // Starts with the nullable id, so the ternary guard is needed before calling equals on
            // it. type is compared directly because the constructor never lets it be null.
            return (this.id == null ? that.id() == null : this.id.equals(that.id()))
                    && this.type.equals(that.type())
                    && (this.group == null ? that.group() == null : this.group.equals(that.group()))
                    && (this.user == null ? that.user() == null : this.user.equals(that.user()))
                    && (this.dropbox == null ? that.dropbox() == null : this.dropbox.equals(that.dropbox()))
                    && (this.urlToken == null ? that.urlToken() == null : this.urlToken.equals(that.urlToken()));
        }
        return false;
    }

    /**
     * A null id contributes 0, so h is just 1000003 after the first field. The next step
     * multiplies again, with int wraparound, before XORing in the hash of type.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (this.id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (this.group == null) ? 0 : this.group.hashCode();
        h *= 1000003;
        h ^= (this.user == null) ? 0 : this.user.hashCode();
        h *= 1000003;
        h ^= (this.dropbox == null) ? 0 : this.dropbox.hashCode();
        h *= 1000003;
        h ^= (this.urlToken == null) ? 0 : this.urlToken.hashCode();
        return h;
    }

    /**
     * Preloads a Builder with all six current values. The builder holds the same payload
     * references this record uses.
     */
    @Override
    public Contact.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends Contact.Builder {
        private String id;
        private Type type;
        private Group group;
        private User user;
        private Dropbox dropbox;
        private UrlTokenSender urlToken;
        Builder() {
        }
        /**
         * Reads each value through the accessors, so a contact from any Contact implementation can
         * seed a builder.
         */
        private Builder(Contact source) {
            this.id = source.id();
            this.type = source.type();
            this.group = source.group();
            this.user = source.user();
            this.dropbox = source.dropbox();
            this.urlToken = source.urlToken();
        }
        @Override
        public Contact.Builder id(@Nullable String id) {
            this.id = id;
            return this;
        }
        /**
         * Rejects null at once, so the only way for type to be missing at build time is for this
         * setter never to have been called on a fresh builder.
         */
        @Override
        public Contact.Builder type(Type type) {
            if (type == null) {
                throw new NullPointerException("Null type");
            }
            this.type = type;
            return this;
        }
        @Override
        public Contact.Builder group(@Nullable Group group) {
            this.group = group;
            return this;
        }
        @Override
        public Contact.Builder user(@Nullable User user) {
            this.user = user;
            return this;
        }
        @Override
        public Contact.Builder dropbox(@Nullable Dropbox dropbox) {
            this.dropbox = dropbox;
            return this;
        }
        @Override
        public Contact.Builder urlToken(@Nullable UrlTokenSender urlToken) {
            this.urlToken = urlToken;
            return this;
        }
        /**
         * type is the only required field, so the only failure this can raise is "Missing required
         * properties: type". A builder made by toBuilder already holds a non-null type copied from
         * its source.
         */
        @Override
        public Contact build() {
            String missing = "";
            if (this.type == null) {
                missing += " type";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Contact(
                    this.id,
                    this.type,
                    this.group,
                    this.user,
                    this.dropbox,
                    this.urlToken);
        }
    }

}
