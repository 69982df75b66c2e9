/*
 * Sets NotificationCanceledBroadcastReceiver's single injected field. On each call, injectMembers
 * fetches a value from the stored provider and hands it to the static setter. That setter writes
 * the receiver's package-private field directly, so this class must be in the same package. create
 * is a static shortcut to the constructor.
 */
package com.valrinex.android.files.presentation.receiver;

import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationCanceledBroadcastReceiver_MembersInjector
    implements MembersInjector<NotificationCanceledBroadcastReceiver> {
  private final Provider<NotificationsHelper> notificationsHelperProvider;

  public NotificationCanceledBroadcastReceiver_MembersInjector(
      Provider<NotificationsHelper> notificationsHelperProvider) {
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  public static MembersInjector<NotificationCanceledBroadcastReceiver> create(
      Provider<NotificationsHelper> notificationsHelperProvider) {
    return new NotificationCanceledBroadcastReceiver_MembersInjector(notificationsHelperProvider);
  }

  @Override
  public void injectMembers(NotificationCanceledBroadcastReceiver instance) {
    injectNotificationsHelper(instance, notificationsHelperProvider.get());
  }

  public static void injectNotificationsHelper(
      NotificationCanceledBroadcastReceiver instance,
      NotificationsHelper notificationsHelper) {
    instance.notificationsHelper = notificationsHelper;
  }
}
