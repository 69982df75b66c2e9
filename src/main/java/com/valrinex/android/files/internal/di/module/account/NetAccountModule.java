/*
 * Builds the network stack for one account: an interceptor tied to that account, an OkHttp client
 * copied from the shared main client with that interceptor added, and from that client both a
 * Retrofit AsperafilesApi and a FilesUrl.Factory. Both consumers get their base URL from
 * getBaseUrl, which chooses the API host from the organization environment stored in the account's
 * user data. Every binding here is account-scoped, so each account scope has its own interceptor,
 * client, API and URL factory.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;
import com.valrinex.android.files.data.repository.net.interceptor.AccountAuthInterceptor;
import com.valrinex.android.files.internal.di.module.NetModule;
import com.valrinex.android.files.internal.di.scope.AccountScope;
import com.valrinex.android.files.util.glide.FilesUrl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetAccountModule {

  public static final String BINDING_NAMED_OKHTTP_ACCOUNT_AUTH = "okhttp.account_auth";

  @Provides
  @AccountScope
  protected AccountAuthInterceptor accountAuthInterceptor(AccountManager accountManager, Account account) {
    return new AccountAuthInterceptor(accountManager, account);
  }

  @Provides
  @AccountScope
  @Named(BINDING_NAMED_OKHTTP_ACCOUNT_AUTH)
  protected OkHttpClient provideOkHttpAccountAuthClient(@Named("okhttp.main") OkHttpClient mainClient,
                                 AccountAuthInterceptor authInterceptor) {
    // newBuilder starts from the main client's settings and adds the interceptor only to this
    // copy, so the main client stays without it.
    return mainClient.newBuilder()
        .addInterceptor(authInterceptor)
        .build();
  }

  @Provides
  @AccountScope
  protected AsperafilesApi provideAsperaFilesApi(@Named(BINDING_NAMED_OKHTTP_ACCOUNT_AUTH) OkHttpClient okHttpClient,
                                                 GsonConverterFactory gsonConverterFactory,
                                                 CallAdapter.Factory rxJava2CallAdapterFactory,
                                                 AccountManager accountManager,
                                                 Account account) {
    // The base URL is read once when the API is built and stays fixed for the life of the account
    // scope.
    return new Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(getBaseUrl(accountManager, account))
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(rxJava2CallAdapterFactory)
        .build()
        .create(AsperafilesApi.class);
  }

  @Provides
  @AccountScope
  protected FilesUrl.Factory provideFilesWorkspaceUrlFactory(@Named(BINDING_NAMED_OKHTTP_ACCOUNT_AUTH) OkHttpClient okHttpClient, AccountManager accountManager, Account account) {
    // Uses the same authenticated client and base URL as the API, so requests through this factory
    // carry the account interceptor too.
    return new FilesUrl.Factory(getBaseUrl(accountManager, account), okHttpClient);
  }

  // QA organizations talk to the QA API host, all others to production
  private String getBaseUrl(AccountManager accountManager, Account account) {
    // equals is called on the result, so Environment.from must not return null even when the
    // account has no environment stored.
    NetModule.Environment environment = NetModule.Environment.from(accountManager.getUserData(account, AccountModule.SystemUserData.ACCOUNT_ORGANIZATION_ENVIRONMENT));
    if (environment.equals(NetModule.Environment.QA))
      return NetModule.baseUrl("https://api.qa.ibmaspera.com/api/v1/");
    return NetModule.baseUrl("https://api.ibmaspera.com/api/v1/");
  }
}
