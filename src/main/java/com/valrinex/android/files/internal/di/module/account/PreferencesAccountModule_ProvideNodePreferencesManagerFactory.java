/*
 * Supplies NodePreferencesManager by resolving an AccountNodePreferencesManager and passing it
 * through PreferencesAccountModule.provideNodePreferencesManager, which returns it unchanged. get
 * delegates to provideInstance, which resolves the provider on each call.
 * proxyProvideNodePreferencesManager then calls the module and rejects a null result.
 */
package com.valrinex.android.files.internal.di.module.account;

import com.valrinex.android.files.util.preferences.AccountNodePreferencesManager;
import com.valrinex.android.files.util.preferences.NodePreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesAccountModule_ProvideNodePreferencesManagerFactory implements Factory<NodePreferencesManager> {
  private final PreferencesAccountModule module;

  /**
   * Source of the concrete manager; this factory never builds one itself, so the manager's
   * lifetime is set by this provider.
   */
  private final Provider<AccountNodePreferencesManager> accountNodePreferencesManagerProvider;

  public PreferencesAccountModule_ProvideNodePreferencesManagerFactory(
      PreferencesAccountModule module,
      Provider<AccountNodePreferencesManager> accountNodePreferencesManagerProvider) {
    this.module = module;
    this.accountNodePreferencesManagerProvider = accountNodePreferencesManagerProvider;
  }

  @Override
  public NodePreferencesManager get() {
    return provideInstance(module, accountNodePreferencesManagerProvider);
  }

  public static NodePreferencesManager provideInstance(PreferencesAccountModule module,
      Provider<AccountNodePreferencesManager> accountNodePreferencesManagerProvider) {
    // Each get resolves the provider again, so repeated calls return the same object only if the
    // provider does.
    return proxyProvideNodePreferencesManager(module, accountNodePreferencesManagerProvider.get());
  }

  public static PreferencesAccountModule_ProvideNodePreferencesManagerFactory create(
      PreferencesAccountModule module,
      Provider<AccountNodePreferencesManager> accountNodePreferencesManagerProvider) {
    return new PreferencesAccountModule_ProvideNodePreferencesManagerFactory(module, accountNodePreferencesManagerProvider);
  }

  public static NodePreferencesManager proxyProvideNodePreferencesManager(
      PreferencesAccountModule instance, AccountNodePreferencesManager accountNodePreferencesManager) {
    // A null manager triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNodePreferencesManager(accountNodePreferencesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
