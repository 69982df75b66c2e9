/*
 * Supplies UserEntityRegistrationRepository to Dagger from one provider of the network
 * registration store. get() passes that provider to provideInstance, which resolves it once and
 * constructs the repository. create wraps a provider into a factory, and
 * newUserEntityRegistrationRepository builds the repository from an existing store.
 */
package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.net.store.NetUserEntityRegistrationDataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserEntityRegistrationRepository_Factory implements Factory<UserEntityRegistrationRepository> {
  private final Provider<NetUserEntityRegistrationDataStore> netUserEntityRegistrationDataStoreProvider;

  /**
   * Keeps the provider unresolved until get().
   */
  public UserEntityRegistrationRepository_Factory(
      Provider<NetUserEntityRegistrationDataStore> netUserEntityRegistrationDataStoreProvider) {
    this.netUserEntityRegistrationDataStoreProvider = netUserEntityRegistrationDataStoreProvider;
  }

  @Override
  public UserEntityRegistrationRepository get() {
    return provideInstance(netUserEntityRegistrationDataStoreProvider);
  }

  /**
   * One provider call per invocation, hence a new repository each time.
   */
  public static UserEntityRegistrationRepository provideInstance(Provider<NetUserEntityRegistrationDataStore> netUserEntityRegistrationDataStoreProvider) {
    return new UserEntityRegistrationRepository(netUserEntityRegistrationDataStoreProvider.get());
  }

  public static UserEntityRegistrationRepository_Factory create(Provider<NetUserEntityRegistrationDataStore> netUserEntityRegistrationDataStoreProvider) {
    return new UserEntityRegistrationRepository_Factory(netUserEntityRegistrationDataStoreProvider);
  }

  /**
   * Direct construction without a provider.
   */
  public static UserEntityRegistrationRepository newUserEntityRegistrationRepository(NetUserEntityRegistrationDataStore netUserEntityRegistrationDataStore) {
    return new UserEntityRegistrationRepository(netUserEntityRegistrationDataStore);
  }
}
