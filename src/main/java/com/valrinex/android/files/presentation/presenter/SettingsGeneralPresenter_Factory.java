/*
 * Supplies SettingsGeneralPresenter objects to Dagger from a single TransferQueueManager provider.
 * get() delegates to provideInstance, which reads the provider once per call and builds a new
 * presenter. create builds the factory itself, and newSettingsGeneralPresenter constructs a
 * presenter directly from a manager already in hand.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsGeneralPresenter_Factory implements Factory<SettingsGeneralPresenter> {
  private final Provider<TransferQueueManager> transferQueueManagerProvider;

  public SettingsGeneralPresenter_Factory(
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    this.transferQueueManagerProvider = transferQueueManagerProvider;
  }

  @Override
  public SettingsGeneralPresenter get() {
    return provideInstance(transferQueueManagerProvider);
  }

  public static SettingsGeneralPresenter provideInstance(
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    // The manager is fetched here, not stored as a provider, so the presenter keeps whichever
    // instance this call returned.
    return new SettingsGeneralPresenter(transferQueueManagerProvider.get());
  }

  public static SettingsGeneralPresenter_Factory create(
      Provider<TransferQueueManager> transferQueueManagerProvider) {
    return new SettingsGeneralPresenter_Factory(transferQueueManagerProvider);
  }

  public static SettingsGeneralPresenter newSettingsGeneralPresenter(
      TransferQueueManager transferQueueManager) {
    return new SettingsGeneralPresenter(transferQueueManager);
  }
}
