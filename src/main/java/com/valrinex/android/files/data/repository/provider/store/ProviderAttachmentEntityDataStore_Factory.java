/*
 * A Dagger Factory that builds ProviderAttachmentEntityDataStore from a Provider of Context. get()
 * delegates to the static provideInstance, which calls the provider and constructs a new store
 * each time. create wraps a provider in a factory, and newProviderAttachmentEntityDataStore builds
 * one from an existing Context.
 */
package com.valrinex.android.files.data.repository.provider.store;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderAttachmentEntityDataStore_Factory
    implements Factory<ProviderAttachmentEntityDataStore> {
  /**
   * Resolved on each provideInstance call, not stored as a Context.
   */
  private final Provider<Context> contextProvider;

  public ProviderAttachmentEntityDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ProviderAttachmentEntityDataStore get() {
    return provideInstance(contextProvider);
  }

  public static ProviderAttachmentEntityDataStore provideInstance(Provider<Context> contextProvider) {
    return new ProviderAttachmentEntityDataStore(contextProvider.get());
  }

  public static ProviderAttachmentEntityDataStore_Factory create(
      Provider<Context> contextProvider) {
    return new ProviderAttachmentEntityDataStore_Factory(contextProvider);
  }

  public static ProviderAttachmentEntityDataStore newProviderAttachmentEntityDataStore(
      Context context) {
    return new ProviderAttachmentEntityDataStore(context);
  }
}
