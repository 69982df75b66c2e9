/*
 * Dagger members injector that sets the package-visible inboxRepository field of
 * GetInboxIdUseCase.AccountDependencies. injectMembers pulls a new value from the Provider on each
 * call. The static injectInboxRepository writes the field directly, so callers can set it with a
 * value they already hold.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.repository.InboxRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetInboxIdUseCase_AccountDependencies_MembersInjector implements MembersInjector<GetInboxIdUseCase.AccountDependencies> {
  private final Provider<InboxRepository> inboxRepositoryProvider;

  public GetInboxIdUseCase_AccountDependencies_MembersInjector(Provider<InboxRepository> inboxRepositoryProvider) {
    this.inboxRepositoryProvider = inboxRepositoryProvider;
  }

  public static MembersInjector<GetInboxIdUseCase.AccountDependencies> create(Provider<InboxRepository> inboxRepositoryProvider) {
      return new GetInboxIdUseCase_AccountDependencies_MembersInjector(inboxRepositoryProvider);
  }

  @Override
  public void injectMembers(GetInboxIdUseCase.AccountDependencies instance) {
    injectInboxRepository(instance, inboxRepositoryProvider.get());
  }

  public static void injectInboxRepository(GetInboxIdUseCase.AccountDependencies instance, InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }
}
