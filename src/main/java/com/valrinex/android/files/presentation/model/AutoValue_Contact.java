/*
 * Final Contact value whose six fields, id through urlToken, are passed unchanged and in order to
 * the superclass constructor.
 */
package com.valrinex.android.files.presentation.model;

/**
 * Final value class of Contact; equality, hashing and toString all come from $AutoValue_Contact.
 */
final class AutoValue_Contact extends $AutoValue_Contact {

    AutoValue_Contact(
            String id,
            Type type,
            Group group,
            User user,
            Dropbox dropbox,
            UrlTokenSender urlToken) {
        super(id, type, group, user, dropbox, urlToken);
    }
}
