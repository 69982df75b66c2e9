/*
 * Fills the packageRepository field of an already built TransferQueueManagerImpl.Dependencies
 * through a Dagger MembersInjector. create wraps one Provider. injectMembers asks it for a
 * repository and passes that to the static setter, which callers can also use directly when they
 * already hold a repository.
 */
package com.valrinex.android.files.domain.interactor.manager;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl.Dependencies;
import com.valrinex.android.files.domain.repository.PackageRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransferQueueManagerImpl_Dependencies_MembersInjector implements MembersInjector<Dependencies> {
  private final Provider<PackageRepository> packageRepositoryProvider;

  public TransferQueueManagerImpl_Dependencies_MembersInjector(Provider<PackageRepository> packageRepositoryProvider) {  
    this.packageRepositoryProvider = packageRepositoryProvider;
  }

  public static MembersInjector<Dependencies> create(Provider<PackageRepository> packageRepositoryProvider) {  
      return new TransferQueueManagerImpl_Dependencies_MembersInjector(packageRepositoryProvider);
  }

  @Override
  public void injectMembers(Dependencies instance) {  
    // get() runs again on every injection, so each instance receives whatever the provider returns
    // at that moment.
    injectPackageRepository(instance, packageRepositoryProvider.get());
  }

  public static void injectPackageRepository(Dependencies instance, PackageRepository packageRepository) {  
    instance.packageRepository = packageRepository;
  }
}
