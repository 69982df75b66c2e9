/*
 * Chooses a Gson TypeAdapter by walking a fixed if/else chain of entity types and returning the
 * first one whose class accepts the requested raw type. Each branch asks the matched entity's
 * static typeAdapter(gson) for the adapter. Gson calls create for every type it has no cached
 * adapter for, and a null result passes the type on to its next factory. The chain is the only
 * state, so adding an entity means adding a branch here.
 */
package com.valrinex.android.files.data.repository.net;

import com.valrinex.android.files.data.entity.ContactEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataEntity;
import com.valrinex.android.files.data.entity.DropboxMetadataValueEntity;
import com.valrinex.android.files.data.entity.PackageExtraFields;
import com.valrinex.android.files.data.entity.TagEntity;
import com.valrinex.android.files.data.entity.UrlTokenDataEntity;
import com.valrinex.android.files.data.repository.net.entity.ApiError;
import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.data.repository.net.entity.ContactAutocompleteApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity;
import com.valrinex.android.files.data.repository.net.entity.FileApiEntity;
import com.valrinex.android.files.data.repository.net.entity.GroupApiEntity;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PrimaryApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UnreadPackageApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenSenderApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

/**
 * Hands Gson the type adapter of every entity that has a static typeAdapter(Gson) method; any other
 * type gets null, so Gson falls back to its other factories.
 */
public final class AutoValueGson_AutoValueGsonAdapterFactory extends AutoValueGsonAdapterFactory {
  @Override
  @SuppressWarnings("unchecked")
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // Only the erased class is checked, so type arguments of the token play no part; a
    // List<FileApiEntity> token has raw type List and falls through to null.
    Class<?> rawType = type.getRawType();
    // isAssignableFrom also accepts subclasses, so concrete value classes match their abstract
    // base. For example, a token for $AutoValue_FileApiEntity, which extends FileApiEntity, skips
    // every earlier branch and is answered by FileApiEntity.typeAdapter(gson). The first matching
    // branch wins. If a listed type extended a type listed above it, the earlier adapter would be
    // used, so order matters when adding branches.
    if (ApiError.class.isAssignableFrom(rawType)) {
      // The unchecked cast holds only because the raw type is the entity or one of its subclasses.
      // A subclass with extra state would still be read and written by the base entity's adapter.
      return (TypeAdapter<T>) ApiError.typeAdapter(gson);
    } else if (ContactApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ContactApiEntity.typeAdapter(gson);
    } else if (ContactAutocompleteApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ContactAutocompleteApiEntity.typeAdapter(gson);
    } else if (ContactAutocompleteApiEntity.CreateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ContactAutocompleteApiEntity.CreateQuery.typeAdapter(gson);
    } else if (ContactEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ContactEntity.typeAdapter(gson);
    } else if (DropboxApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DropboxApiEntity.typeAdapter(gson);
    } else if (DropboxMembershipApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DropboxMembershipApiEntity.typeAdapter(gson);
    } else if (DropboxMembershipApiEntity.CreateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DropboxMembershipApiEntity.CreateQuery.typeAdapter(gson);
    } else if (DropboxMembershipApiEntity.UpdateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DropboxMembershipApiEntity.UpdateQuery.typeAdapter(gson);
    } else if (DropboxMetadataEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DropboxMetadataEntity.typeAdapter(gson);
    } else if (DropboxMetadataValueEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DropboxMetadataValueEntity.typeAdapter(gson);
    } else if (FileApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileApiEntity.typeAdapter(gson);
    } else if (FileApiEntity.CreateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileApiEntity.CreateQuery.typeAdapter(gson);
    } else if (FileApiEntity.UpdateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FileApiEntity.UpdateQuery.typeAdapter(gson);
    } else if (GroupApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) GroupApiEntity.typeAdapter(gson);
    } else if (NodeApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NodeApiEntity.typeAdapter(gson);
    } else if (OAuthTokenApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OAuthTokenApiEntity.typeAdapter(gson);
    } else if (OrganizationApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) OrganizationApiEntity.typeAdapter(gson);
    } else if (PackageApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackageApiEntity.typeAdapter(gson);
    } else if (PackageApiEntity.CreateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackageApiEntity.CreateQuery.typeAdapter(gson);
    } else if (PackageApiEntity.UpdateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackageApiEntity.UpdateQuery.typeAdapter(gson);
    } else if (PackageExtraFields.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PackageExtraFields.typeAdapter(gson);
    } else if (PermissionApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PermissionApiEntity.typeAdapter(gson);
    } else if (PermissionApiEntity.CreateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PermissionApiEntity.CreateQuery.typeAdapter(gson);
    } else if (PermissionApiEntity.Tags.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PermissionApiEntity.Tags.typeAdapter(gson);
    } else if (PermissionApiEntity.UpdateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PermissionApiEntity.UpdateQuery.typeAdapter(gson);
    } else if (PrimaryApiEntity.SendReminders.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PrimaryApiEntity.SendReminders.typeAdapter(gson);
    } else if (TagEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TagEntity.typeAdapter(gson);
    } else if (TagEntity.TagAspera.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TagEntity.TagAspera.typeAdapter(gson);
    } else if (TagEntity.TagAspera.TagAsperaFile.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TagEntity.TagAspera.TagAsperaFile.typeAdapter(gson);
    } else if (TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TagEntity.TagAspera.TagAsperaFile.TagAsperaFileWorkspace.typeAdapter(gson);
    } else if (TagEntity.TagAspera.TagAsperaNode.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TagEntity.TagAspera.TagAsperaNode.typeAdapter(gson);
    } else if (UnreadPackageApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UnreadPackageApiEntity.typeAdapter(gson);
    } else if (UrlTokenApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UrlTokenApiEntity.typeAdapter(gson);
    } else if (UrlTokenDataEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UrlTokenDataEntity.typeAdapter(gson);
    } else if (UrlTokenSenderApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UrlTokenSenderApiEntity.typeAdapter(gson);
    } else if (UserApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserApiEntity.typeAdapter(gson);
    } else if (UserApiEntity.UpdateQuery.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) UserApiEntity.UpdateQuery.typeAdapter(gson);
    } else if (WorkspaceApiEntity.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) WorkspaceApiEntity.typeAdapter(gson);
    } else {
      // Returning null tells Gson this factory does not handle the type. Throwing here would break
      // serialization of plain types such as String or List.
      return null;
    }
  }
}
