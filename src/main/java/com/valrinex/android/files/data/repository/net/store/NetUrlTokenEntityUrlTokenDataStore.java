/*
 * Gives code in the UrlTokenScope graph access to the API's URL token list. Each call goes
 * straight to the injected AsperafilesApi, with no caching, mapping or filtering in between.
 */
package com.valrinex.android.files.data.repository.net.store;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.entity.UrlTokenApiEntity;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@UrlTokenScope
public class NetUrlTokenEntityUrlTokenDataStore {
    private final AsperafilesApi asperafilesApi;

    @Inject
    public NetUrlTokenEntityUrlTokenDataStore(AsperafilesApi asperafilesApi) {
        this.asperafilesApi = asperafilesApi;
    }

    /**
     * Hands back the API's Observable unchanged, so subscribers see its emitted list and any error
     * directly.
     */
    public Observable<List<UrlTokenApiEntity>> getUrlTokens() {
        return asperafilesApi.getUrlTokens();
    }
}
