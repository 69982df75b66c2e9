/*
 * Retrofit declaration of calls against a node: reading, listing, creating, updating and deleting
 * files and their permissions. The percent-encoded include[] keys add access_level and
 * permission_count to the query where they appear.
 */
package com.valrinex.android.files.data.repository.net;

import com.valrinex.android.files.data.repository.net.entity.FileApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PermissionApiEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AsperafilesNodeApi {

    @GET("files/{id}")
    Single<FileApiEntity> getFile(@Path("id") String id);

    @GET("files/{id}?include%5B%5D=access_level&include%5B%5D=permission_count")
    Single<FileApiEntity> getFileWithAccessLevels(@Path("id") String id);

    /**
     * encoded = true makes Retrofit send name exactly as given, so the caller must percent-encode
     * it. The key itself is written already encoded, as name_glob[].
     */
    @GET("files/{id}/files?sort=name")
    Single<List<FileApiEntity>> getFilesWithName(@Path("id") String rootFolderId, @Query("page") int page, @Query("per_page") int perPage,
                                                 @Query(value = "name_glob%5B%5D", encoded = true) String name);

    @GET("files/{id}/files?sort=name&include%5B%5D=access_level&include%5B%5D=permission_count")
    Single<List<FileApiEntity>> getFilesWithAccessLevels(@Path("id") String rootFolderId, @Query("page") int page, @Query("per_page") int perPage);

    /**
     * inherited=false is fixed in the query, and fileId selects the file whose permissions are
     * listed.
     */
    @GET("permissions?include%5B%5D=access_level&include%5B%5D=permission_count&inherited=false")
    Single<List<PermissionApiEntity>> getPermissionsForFile(@Query("file_id") String fileId);

    @PUT("permissions/{id}")
    Completable updatePermission(@Path("id") String id, @Body PermissionApiEntity.UpdateQuery query);

    /**
     * The target file travels as the file_id query parameter, while the permission details go in
     * the body.
     */
    @POST("permissions")
    Single<PermissionApiEntity> createPermission(@Query("file_id") String fileId, @Body PermissionApiEntity.CreateQuery query);

    @DELETE("permissions/{id}")
    Completable deletePermission(@Path("id") String id);

    @DELETE("files/{id}")
    Completable deleteFile(@Path("id") String id);

    /**
     * Posts to the same files/{id}/files path that getFilesWithName lists, so id names the parent
     * the new file goes under.
     */
    @POST("files/{id}/files")
    Single<FileApiEntity> createFile(@Path("id") String id, @Body FileApiEntity.CreateQuery query);

    @PUT("files/{id}")
    Completable updateFile(@Path("id") String fileId, @Body FileApiEntity.UpdateQuery query);
}
