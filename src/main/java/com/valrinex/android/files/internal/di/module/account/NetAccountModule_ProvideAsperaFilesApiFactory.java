/*
 * Builds the AsperafilesApi for an account from five dependencies: HTTP client, Gson converter,
 * call adapter factory, account manager and account. It passes them in that order to
 * NetAccountModule.provideAsperaFilesApi. get forwards to the static provideInstance, which calls
 * get on each provider and hands the values to proxyProvideAsperaFilesApi. That method calls the
 * module and refuses a null result. create wraps the same providers in a factory object, while the
 * static methods can build the value without one.
 */
package com.valrinex.android.files.internal.di.module.account;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.valrinex.android.files.data.repository.net.AsperafilesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetAccountModule_ProvideAsperaFilesApiFactory implements Factory<AsperafilesApi> {
  private final NetAccountModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Account> accountProvider;

  public NetAccountModule_ProvideAsperaFilesApiFactory(NetAccountModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public AsperafilesApi get() {
    return provideInstance(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider, accountManagerProvider, accountProvider);
  }

  public static AsperafilesApi provideInstance(NetAccountModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    // Providers are resolved on each call in parameter order: client, converter, call adapter
    // factory, account manager, account. A provider that throws stops construction before the
    // module is reached.
    return proxyProvideAsperaFilesApi(module, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), callAdapterFactoryProvider.get(), accountManagerProvider.get(), accountProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get is called.
   */
  public static NetAccountModule_ProvideAsperaFilesApiFactory create(NetAccountModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Account> accountProvider) {
    return new NetAccountModule_ProvideAsperaFilesApiFactory(module, okHttpClientProvider, gsonConverterFactoryProvider, callAdapterFactoryProvider, accountManagerProvider, accountProvider);
  }

  public static AsperafilesApi proxyProvideAsperaFilesApi(NetAccountModule instance,
      OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory,
      CallAdapter.Factory callAdapterFactory, AccountManager accountManager, Account account) {
    // The module's result is checked for null, so a missing API instance fails here with a
    // NullPointerException rather than later where the API is used.
    return Preconditions.checkNotNull(instance.provideAsperaFilesApi(okHttpClient, gsonConverterFactory, callAdapterFactory, accountManager, account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
