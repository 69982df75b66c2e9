/*
 * Gives code in the UrlTokenScope graph a lookup of one user by id. The lookup forwards straight
 * to AsperafilesApi.getUser and returns its Single untouched.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import io.reactivex.Single;

import javax.inject.Inject;

@UrlTokenScope
public class NetUserEntityUrlTokenDataStore {
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetUserEntityUrlTokenDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * userId reaches the API unchecked, and errors flow to the subscriber through the returned
     * Single.
     */
    public Single<UserApiEntity> getUser(String userId) {
        return asperafilesApi.getUser(userId);
    }
}
