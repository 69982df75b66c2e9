/*
 * Binds each domain repository interface to its URL-token implementation within UrlTokenScope.
 * Every provider method returns the injected implementation unchanged, so the module adds no logic
 * of its own; the implementations are supplied by the graph. The matching factory classes in this
 * package call these methods and reject a null result.
 */
package com.valrinex.android.files.internal.di.module.urltoken;

import com.valrinex.android.files.data.repository.DropboxEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.NodeEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.OrganizationEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.PackageEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.UrlTokenEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.UserEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.WorkspaceEntityUrlTokenRepository;
import com.valrinex.android.files.data.repository.provider.store.InboxEntityUrlTokenRepository;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.domain.repository.InboxRepository;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.domain.repository.OrganizationRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.UrlTokenRepository;
import com.valrinex.android.files.domain.repository.UserRepository;
import com.valrinex.android.files.domain.repository.WorkspaceRepository;
import com.valrinex.android.files.internal.di.scope.UrlTokenScope;

import dagger.Module;
import dagger.Provides;

/**
 * The provider methods are protected and non-static, so calling them needs a module instance and
 * access from the same package, which is why each factory stores a RepositoryUrlTokenModule.
 */
@Module
public class RepositoryUrlTokenModule {

  /**
   * The scope annotation on each binding means a component of UrlTokenScope hands out one
   * UserRepository for its lifetime, rather than a new one per injection point.
   */
  @Provides
  @UrlTokenScope
  protected UserRepository provideUserRepository(UserEntityUrlTokenRepository repository) {
    return repository;
  }

  @Provides
  @UrlTokenScope
  protected NodeRepository provideNodeRepository(NodeEntityUrlTokenRepository repository) {
    return repository;
  }

  @Provides
  @UrlTokenScope
  protected PackageRepository providePackageRepository(PackageEntityUrlTokenRepository repository) {
    return repository;
  }

  @Provides
  @UrlTokenScope
  protected WorkspaceRepository provideWorkspaceRepository(WorkspaceEntityUrlTokenRepository repository) {
    return repository;
  }

  @Provides
  @UrlTokenScope
  protected DropboxRepository provideDropboxRepository(DropboxEntityUrlTokenRepository repository) {
    return repository;
  }

  @Provides
  @UrlTokenScope
  protected OrganizationRepository provideOrganizationRepository(OrganizationEntityUrlTokenRepository repository) {
    return repository;
  }

  /**
   * As with the other bindings, changing the parameter type here is all it takes to change which
   * implementation UrlTokenRepository resolves to inside this scope.
   */
  @Provides
  @UrlTokenScope
  protected UrlTokenRepository provideUrlTokenRepository(UrlTokenEntityUrlTokenRepository repository) {
    return repository;
  }

  /**
   * InboxEntityUrlTokenRepository comes from the provider.store package, unlike the other
   * implementations, but it is bound the same way.
   */
  @Provides
  @UrlTokenScope
  protected InboxRepository provideInboxRepository(InboxEntityUrlTokenRepository repository) {
    return repository;
  }
}
