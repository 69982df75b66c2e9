/*
 * Lets code in the RegistrationScope graph fetch the current user or a user by id. Both methods
 * forward straight to the injected AsperafilesApi and return its Single unchanged.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.UserApiEntity;
import com.valrinex.android.files.internal.di.scope.RegistrationScope;

import io.reactivex.Single;

import javax.inject.Inject;

@RegistrationScope
public class NetUserEntityRegistrationDataStore {
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetUserEntityRegistrationDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * The result comes from the API as is, so any request error reaches the subscriber through
     * this Single.
     */
    public Single<UserApiEntity> getSelf() {
        return asperafilesApi.getSelf();
    }

    /**
     * userId is passed through unchecked, including a null value.
     */
    public Single<UserApiEntity> getUser(String userId) {
        return asperafilesApi.getUser(userId);
    }
}
