/*
 * Two calls that return no body data: sending organization reminders and checking an organization
 * name. Each Completable reports only success or an error.
 */
package com.valrinex.android.files.data.repository.net;

import com.valrinex.android.files.data.repository.net.entity.PrimaryApiEntity;

import io.reactivex.Completable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AsperafilesPublicApi {

    @POST("organization_reminders")
    Completable sendOrganizationReminders(@Body PrimaryApiEntity.SendReminders query);

    /**
     * The answer is the HTTP status alone: a 2xx response completes, and anything else arrives as
     * an error.
     */
    @GET("organization_exists/{organization}")
    Completable checkOrganizationExists(@Path("organization") String organization);
}
