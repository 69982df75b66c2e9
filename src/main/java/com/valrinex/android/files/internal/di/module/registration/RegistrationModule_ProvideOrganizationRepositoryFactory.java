/*
 * Exposes RegistrationModule.provideOrganizationRepository as a Dagger Factory of the
 * OrganizationRepository interface. get() obtains an OrganizationEntityRegistrationRepository from
 * its provider and returns it through the module method, which passes it back unchanged under the
 * interface type. The static create builds the factory, and the static proxy calls the module
 * method with a repository that is already resolved, enforcing a non-null result.
 */
package com.valrinex.android.files.internal.di.module.registration;

import com.valrinex.android.files.data.repository.OrganizationEntityRegistrationRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ProvideOrganizationRepositoryFactory implements Factory<OrganizationRepository> {
  private final RegistrationModule module;

  private final Provider<OrganizationEntityRegistrationRepository> organizationEntityRegistrationRepositoryProvider;

  public RegistrationModule_ProvideOrganizationRepositoryFactory(
      RegistrationModule module,
      Provider<OrganizationEntityRegistrationRepository> organizationEntityRegistrationRepositoryProvider) {
    this.module = module;
    this.organizationEntityRegistrationRepositoryProvider = organizationEntityRegistrationRepositoryProvider;
  }

  @Override
  public OrganizationRepository get() {
    return provideInstance(module, organizationEntityRegistrationRepositoryProvider);
  }

  public static OrganizationRepository provideInstance(
      RegistrationModule module,
      Provider<OrganizationEntityRegistrationRepository> organizationEntityRegistrationRepositoryProvider) {
    // The implementation is fetched on each call, so whether calls return the same object depends
    // on how that provider is scoped, not on this factory.
    return proxyProvideOrganizationRepository(module, organizationEntityRegistrationRepositoryProvider.get());
  }

  public static RegistrationModule_ProvideOrganizationRepositoryFactory create(
      RegistrationModule module,
      Provider<OrganizationEntityRegistrationRepository> organizationEntityRegistrationRepositoryProvider) {
    return new RegistrationModule_ProvideOrganizationRepositoryFactory(module, organizationEntityRegistrationRepositoryProvider);
  }

  public static OrganizationRepository proxyProvideOrganizationRepository(
      RegistrationModule instance,
      OrganizationEntityRegistrationRepository organizationEntityRegistrationRepository) {
    // A null repository from the module method throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideOrganizationRepository(organizationEntityRegistrationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
