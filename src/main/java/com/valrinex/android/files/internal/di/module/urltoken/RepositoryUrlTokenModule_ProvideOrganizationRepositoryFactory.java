/*
 * Yields OrganizationRepository for the injection graph by feeding a resolved
 * OrganizationEntityUrlTokenRepository through
 * RepositoryUrlTokenModule.provideOrganizationRepository. Control runs from get() to the static
 * provideInstance, which asks the provider for the implementation. It then goes to
 * proxyProvideOrganizationRepository, which invokes the module and refuses a null result. The
 * factory stores only its two constructor arguments and caches no output.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.OrganizationEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryUrlTokenModule_ProvideOrganizationRepositoryFactory implements Factory<OrganizationRepository> {
  private final RepositoryUrlTokenModule module;

  /**
   * Requested once per get() call; the factory adds no memoization, so sharing depends on what
   * this provider returns.
   */
  private final Provider<OrganizationEntityUrlTokenRepository> organizationEntityUrlTokenRepositoryProvider;

  public RepositoryUrlTokenModule_ProvideOrganizationRepositoryFactory(
      RepositoryUrlTokenModule module,
      Provider<OrganizationEntityUrlTokenRepository> organizationEntityUrlTokenRepositoryProvider) {
    this.module = module;
    this.organizationEntityUrlTokenRepositoryProvider = organizationEntityUrlTokenRepositoryProvider;
  }

  @Override
  public OrganizationRepository get() {
    return provideInstance(module, organizationEntityUrlTokenRepositoryProvider);
  }

  public static OrganizationRepository provideInstance(RepositoryUrlTokenModule module,
      Provider<OrganizationEntityUrlTokenRepository> organizationEntityUrlTokenRepositoryProvider) {
    return proxyProvideOrganizationRepository(module, organizationEntityUrlTokenRepositoryProvider.get());
  }

  /**
   * Does no resolution, so creating the factory cannot fail because of the organization
   * repository's own dependencies; any such failure surfaces on the first get().
   */
  public static RepositoryUrlTokenModule_ProvideOrganizationRepositoryFactory create(
      RepositoryUrlTokenModule module,
      Provider<OrganizationEntityUrlTokenRepository> organizationEntityUrlTokenRepositoryProvider) {
    return new RepositoryUrlTokenModule_ProvideOrganizationRepositoryFactory(module, organizationEntityUrlTokenRepositoryProvider);
  }

  /**
   * Takes the implementation already resolved, so it is the one place where the module method is
   * invoked and its non-null contract enforced, throwing with the quoted message on null.
   */
  public static OrganizationRepository proxyProvideOrganizationRepository(
      RepositoryUrlTokenModule instance,
      OrganizationEntityUrlTokenRepository organizationEntityUrlTokenRepository) {
    return Preconditions.checkNotNull(instance.provideOrganizationRepository(organizationEntityUrlTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
