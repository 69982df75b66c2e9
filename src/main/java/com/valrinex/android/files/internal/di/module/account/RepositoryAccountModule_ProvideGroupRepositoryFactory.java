/*
 * Supplies a GroupRepository by asking RepositoryAccountModule to wrap a
 * GroupEntityAccountRepository as the domain interface. A call to get delegates to the static
 * provideInstance, which reads the provider once and passes the result to
 * proxyProvideGroupRepository. That method calls the module and refuses a null return.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.data.repository.GroupEntityAccountRepository;
import com.valrinex.android.files.domain.repository.GroupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryAccountModule_ProvideGroupRepositoryFactory implements Factory<GroupRepository> {
  private final RepositoryAccountModule module;

  private final Provider<GroupEntityAccountRepository> groupEntityRepositoryProvider;

  public RepositoryAccountModule_ProvideGroupRepositoryFactory(RepositoryAccountModule module,
      Provider<GroupEntityAccountRepository> groupEntityRepositoryProvider) {
    this.module = module;
    this.groupEntityRepositoryProvider = groupEntityRepositoryProvider;
  }

  /**
   * Each call repeats the provider lookup and the module call; this class stores no result.
   */
  @Override
  public GroupRepository get() {
    return provideInstance(module, groupEntityRepositoryProvider);
  }

  public static GroupRepository provideInstance(RepositoryAccountModule module,
      Provider<GroupEntityAccountRepository> groupEntityRepositoryProvider) {
    return proxyProvideGroupRepository(module, groupEntityRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; both just keep the two arguments.
   */
  public static RepositoryAccountModule_ProvideGroupRepositoryFactory create(RepositoryAccountModule module,
      Provider<GroupEntityAccountRepository> groupEntityRepositoryProvider) {
    return new RepositoryAccountModule_ProvideGroupRepositoryFactory(module, groupEntityRepositoryProvider);
  }

  public static GroupRepository proxyProvideGroupRepository(RepositoryAccountModule instance,
      GroupEntityAccountRepository groupEntityRepository) {
    // checkNotNull throws NullPointerException carrying this message if provideGroupRepository
    // yields null.
    return Preconditions.checkNotNull(instance.provideGroupRepository(groupEntityRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
