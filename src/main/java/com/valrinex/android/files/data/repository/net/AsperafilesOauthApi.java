/*
 * Form-encoded token requests for an organization: one exchanges a URL token, the other uses a
 * refresh token. These return Call rather than an Rx type, so the caller runs them with execute()
 * or enqueue() and reads the response itself.
 */
package com.valrinex.android.files.data.repository.net;

import com.valrinex.android.files.data.repository.net.entity.OAuthTokenApiEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AsperafilesOauthApi {

    @FormUrlEncoded
    @POST("{organization}/token")
    Call<OAuthTokenApiEntity> getUrlTokenAuthToken( @Path("organization") String organization,
                                                    @Field("client_id") String clientId,
                                                    @Field("grant_type") String grantType,
                                                    @Field("url_token") String urlToken,
                                                    @Field("scope") String scope);

    @FormUrlEncoded
    @POST("{organization}/token")
    Call<OAuthTokenApiEntity> getRefreshToken(@Path("organization") String organization,
                                                @Field("grant_type") String grantType,
                                                @Field("refresh_token") String refreshToken,
                                                @Field("scope") String scope);

}
