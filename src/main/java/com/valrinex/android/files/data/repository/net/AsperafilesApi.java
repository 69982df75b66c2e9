/*
 * Retrofit declaration of the main REST calls: the signed-in user, workspaces, packages, dropboxes
 * and their memberships, contacts, URL tokens, organization and groups. Each relative path
 * resolves against the base URL of the Retrofit instance that creates this interface. Fixed
 * filters are written into the path string, and @Query arguments are appended to them; null
 * arguments are left out. Single calls deliver one parsed body, and Completable calls report only
 * success or failure. Non-2xx responses arrive as HttpException errors.
 */
package com.valrinex.android.files.data.repository.net;

import com.valrinex.android.files.data.repository.net.entity.ContactAutocompleteApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxApiEntity;
import com.valrinex.android.files.data.repository.net.entity.DropboxMembershipApiEntity;
import com.valrinex.android.files.data.repository.net.entity.GroupApiEntity;
import com.valrinex.android.files.data.repository.net.entity.NodeApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;
import com.valrinex.android.files.data.repository.net.entity.PackageApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UnreadPackageApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.data.repository.net.entity.WorkspaceApiEntity;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AsperafilesApi {

    /**
     * %5B%5D is the percent-encoded "[]", so the query repeats the key embed[] with the values
     * default_workspace and organization.
     */
    @GET("self?embed%5B%5D=default_workspace&embed%5B%5D=organization")
    Single<UserApiEntity> getSelf();

    /**
     * The body is serialized by the Retrofit converter; only the response status is reported back.
     */
    @PUT("users/{id}")
    Completable updateUser(@Path("id") String id, @Body UserApiEntity.UpdateQuery query);

    @GET("users/{id}")
    Single<UserApiEntity> getUser(@Path("id") String id);


    /**
     * Same endpoint as getWorkspaces with member=true fixed; userId is sent as user_id.
     */
    @GET("workspaces?member=true")
    Single<List<WorkspaceApiEntity>> getWorkspacesMemberOnly(@Query("user_id") String userId);

    @GET("workspaces")
    Single<List<WorkspaceApiEntity>> getWorkspaces(@Query("user_id") String userId);

    @GET("workspaces/{id}")
    Single<WorkspaceApiEntity> getWorkspace(@Path("id") String id);

    @GET("workspaces/{id}?member=true")
    Single<WorkspaceApiEntity> getWorkspaceMemberOnly(@Path("id") String id);


    /**
     * page and perPage select a slice of results; query is sent as q and left out when null.
     */
    @GET("packages?sort=-sent_at")
    Single<List<PackageApiEntity>> getPackages(@Query("page") int page, @Query("per_page") int perPage, @Query("q") String query);

    /**
     * Its fixed filters differ from getPackagesAllInboxes only in exclude_dropbox_packages=true.
     */
    @GET("packages?archived=false&has_content=true&received=true&exclude_dropbox_packages=true&sort=-sent_at")
    Single<List<PackageApiEntity>> getPackagesMyInbox(@Query("page") int page, @Query("per_page") int perPage,
                                                      @Query("workspace_id") String workspaceId, @Query("q") String query);

    @GET("packages?archived=false&has_content=true&received=true&exclude_dropbox_packages=false&sort=-sent_at")
    Single<List<PackageApiEntity>> getPackagesAllInboxes(@Query("page") int page, @Query("per_page") int perPage,
                                                         @Query("workspace_id") String workspaceId, @Query("q") String query);

    /**
     * Same fixed filters as getPackagesAllInboxes; the extra dropbox_id argument narrows the list.
     */
    @GET("packages?archived=false&has_content=true&received=true&exclude_dropbox_packages=false&sort=-sent_at")
    Single<List<PackageApiEntity>> getPackagesDropbox(@Query("page") int page, @Query("per_page") int perPage,
                                                      @Query("workspace_id") String workspaceId,
                                                      @Query("dropbox_id") String dropboxId, @Query("q") String query);

    /**
     * Filters on sent=true and has no has_content filter, unlike the inbox calls.
     */
    @GET("packages?archived=false&sent=true&exclude_dropbox_packages=false&sort=-sent_at")
    Single<List<PackageApiEntity>> getPackagesSent(@Query("page") int page, @Query("per_page") int perPage,
                                                   @Query("workspace_id") String workspaceId, @Query("q") String query);

    /**
     * has_content=false is the only fixed filter that sets this apart from the other listings with
     * archived=false.
     */
    @GET("packages?archived=false&has_content=false&exclude_dropbox_packages=false&sort=-sent_at")
    Single<List<PackageApiEntity>> getPackagesTrashed(@Query("page") int page, @Query("per_page") int perPage,
                                                      @Query("workspace_id") String workspaceId, @Query("q") String query);

    /**
     * Combines archived=true with has_content=true and has no received or sent filter.
     */
    @GET("packages?archived=true&has_content=true&exclude_dropbox_packages=false&sort=-sent_at")
    Single<List<PackageApiEntity>> getPackagesArchived(@Query("page") int page, @Query("per_page") int perPage,
                                                       @Query("workspace_id") String workspaceId, @Query("q") String query);

    @GET("packages/{id}")
    Single<PackageApiEntity> getPackage(@Path("id") String id);

    /**
     * Returns a single count object across all workspaces rather than a list.
     */
    @GET("unread_packages?all_workspaces=true")
    Single<UnreadPackageApiEntity> getPackageUnreadCount();

    @PUT("packages/{id}")
    Completable updatePackage(@Path("id") String id, @Body PackageApiEntity.UpdateQuery query);

    @POST("packages")
    Single<PackageApiEntity> createPackage(@Body PackageApiEntity.CreateQuery query);

    @DELETE("packages/{id}")
    Completable deletePackage(@Path("id") String id);

    @GET("nodes/{id}")
    Single<NodeApiEntity> getNode(@Path("id") String id);

    /**
     * Form-encoded POST to an organization-scoped token path, with client_id, client_secret,
     * grant_type and scope sent as fields. Every value, including the grant type, comes from the
     * caller.
     */
    @FormUrlEncoded
    @POST("oauth2/{organization}/token")
    Single<OAuthTokenApiEntity> getNodeOAuthToken(@Path("organization") String organization,
                                                  @Field("client_id") String clientId,
                                                  @Field("client_secret") String clientSecret,
                                                  @Field("grant_type") String grantType,
                                                  @Field("scope") String scope);

    /**
     * Same request without the client_secret field; despite its name, it also returns a Single.
     */
    @FormUrlEncoded
    @POST("oauth2/{organization}/token")
    Single<OAuthTokenApiEntity> getNodeOAuthTokenCall(@Path("organization") String organization,
                                                      @Field("client_id") String clientId,
                                                      @Field("grant_type") String grantType,
                                                      @Field("scope") String scope);

    @GET("dropboxes/{id}")
    Single<DropboxApiEntity> getDropbox(@Path("id") String id);

    /**
     * Same fixed query as getDropboxesWithMembershipsForWorkspaceId; the two differ only in
     * filtering by dropbox_id or by workspace_id.
     */
    @GET("dropbox_memberships?embed%5B%5D=dropbox&inherited=true&aggregate_permissions_by_dropbox=true")
    Single<List<DropboxMembershipApiEntity>> getDropboxWithMembership(@Query("dropbox_id") String dropboxId);

    @GET("dropbox_memberships?embed%5B%5D=dropbox&inherited=true&aggregate_permissions_by_dropbox=true")
    Single<List<DropboxMembershipApiEntity>> getDropboxesWithMembershipsForWorkspaceId(@Query("workspace_id") String workspaceId);

    /**
     * Embeds the member instead of the dropbox and sorts by name.
     */
    @GET("dropbox_memberships?embed%5B%5D=member&sort=name")
    Single<List<DropboxMembershipApiEntity>> getDropboxesMembershipsWithMember(@Query("dropbox_id") String dropboxId);

    @PUT("dropbox_memberships/{id}")
    Completable updateDropboxMembership(@Path("id") String membershipId, @Body DropboxMembershipApiEntity.UpdateQuery query);

    @POST("dropbox_memberships")
    Single<DropboxMembershipApiEntity> createDropboxMembership(@Body DropboxMembershipApiEntity.CreateQuery dropboxMembership);

    @DELETE("dropbox_memberships/{id}")
    Completable deleteDropboxMembership(@Path("id") String membershipId);

    /**
     * The Java parameter names differ from the query keys: excludeSystemUser is sent as
     * include_only_user_personal_contacts, and includeSystemUser as include_personal_contacts.
     */
    @GET("contacts")
    Single<List<ContactAutocompleteApiEntity>> getContactsAutocomplete(@Query("workspace_id") String workspaceId,
                                                                       @Query("include_only_user_personal_contacts") String excludeSystemUser,
                                                                       @Query("include_personal_contacts") String includeSystemUser,
                                                                       @Query("q") String query);

    @POST("contacts")
    Single<ContactAutocompleteApiEntity> createContact(@Body ContactAutocompleteApiEntity.CreateQuery query);

    /**
     * The only Observable here; the Retrofit RxJava adapter emits the one parsed list and then
     * completes.
     */
    @GET("url_tokens")
    Observable<List<UrlTokenApiEntity>> getUrlTokens();

    @GET("organization")
    Single<OrganizationApiEntity> getOrganization();

    @GET("groups/{id}")
    Single<GroupApiEntity> getGroup(@Path("id") String id);
}
