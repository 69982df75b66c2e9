/*
 * Supplies NotificationsHelper by passing a Context and a NotificationManagerCompat to
 * BaseModule.notificationHelper(). get() resolves both providers and sends the values through
 * provideInstance to proxyNotificationHelper, which checks the result for null. The static create
 * and proxy methods let callers build the factory or make the checked call directly. Nothing is
 * cached here, so each get() asks both providers again and calls the module again.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_NotificationHelperFactory implements Factory<NotificationsHelper> {
  private final BaseModule module;

  /**
   * Holds providers rather than values, so the Context and the manager are fetched only when get()
   * runs, and fetched again on each run.
   */
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  public BaseModule_NotificationHelperFactory(BaseModule module,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
  }

  @Override
  public NotificationsHelper get() {
    return provideInstance(module, contextProvider, notificationManagerCompatProvider);
  }

  public static NotificationsHelper provideInstance(BaseModule module,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    // Context is resolved before the manager, in argument order, and both are resolved before the
    // module method runs.
    return proxyNotificationHelper(module, contextProvider.get(), notificationManagerCompatProvider.get());
  }

  public static BaseModule_NotificationHelperFactory create(BaseModule module,
      Provider<Context> contextProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
    return new BaseModule_NotificationHelperFactory(module, contextProvider, notificationManagerCompatProvider);
  }

  public static NotificationsHelper proxyNotificationHelper(BaseModule instance,
      Context appContext,
      NotificationManagerCompat notificationManagerCompat) {
    // A null helper from an overriding module fails here with a NullPointerException instead of
    // spreading into the graph.
    return Preconditions.checkNotNull(instance.notificationHelper(appContext, notificationManagerCompat), "Cannot return null from a non-@Nullable @Provides method");
  }
}
