/*
 * Supplies an OrganizationRepository by passing an OrganizationEntityAccountRepository to
 * RepositoryAccountModule.provideOrganizationRepository. get calls the static provideInstance with
 * the stored fields. That reads the provider once and hands the value to
 * proxyProvideOrganizationRepository. There the module method runs and a null result is turned
 * into an exception, so callers never receive null.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.OrganizationEntityAccountRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideOrganizationRepositoryFactory implements Factory<OrganizationRepository> {
  private final RepositoryAccountModule module;

  /**
   * Resolved only when get or provideInstance runs, once per call.
   */
  private final Provider<OrganizationEntityAccountRepository> organizationEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideOrganizationRepositoryFactory(RepositoryAccountModule module,
      Provider<OrganizationEntityAccountRepository> organizationEntityRepositoryProvider) {
    this.module = module;
    this.organizationEntityRepositoryProvider = organizationEntityRepositoryProvider;
  }

  /**
   * No caching happens in this class, so repeated calls repeat the lookup and the module call.
   */
  @Override
  public OrganizationRepository get() {
    return provideInstance(module, organizationEntityRepositoryProvider);
  }

  public static OrganizationRepository provideInstance(RepositoryAccountModule module,
      Provider<OrganizationEntityAccountRepository> organizationEntityRepositoryProvider) {
    return proxyProvideOrganizationRepository(module, organizationEntityRepositoryProvider.get());
  }

  public static RepositoryAccountModule_ProvideOrganizationRepositoryFactory create(RepositoryAccountModule module,
      Provider<OrganizationEntityAccountRepository> organizationEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideOrganizationRepositoryFactory(module, organizationEntityRepositoryProvider);
  }

  public static OrganizationRepository proxyProvideOrganizationRepository(RepositoryAccountModule instance,
      OrganizationEntityAccountRepository organizationEntityRepository) {
    // checkNotNull raises NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideOrganizationRepository(organizationEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
