/*
 * Supplies NotificationManagerCompat by taking a Context from its provider and passing it to
 * BaseModule.notificationManager(). get(), provideInstance and proxyNotificationManager form one
 * chain ending in a null check. No result is kept, so each get() asks the provider again and calls
 * the module again.
 */
package com.valrinex.android.files.internal.di.module;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseModule_NotificationManagerFactory implements Factory<NotificationManagerCompat> {
  private final BaseModule module;

  private final Provider<Context> contextProvider;

  public BaseModule_NotificationManagerFactory(BaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManagerCompat get() {
    return provideInstance(module, contextProvider);
  }

  public static NotificationManagerCompat provideInstance(BaseModule module,
      Provider<Context> contextProvider) {
    // The Context is pulled only here, at get() time, never when the factory is built.
    return proxyNotificationManager(module, contextProvider.get());
  }

  public static BaseModule_NotificationManagerFactory create(BaseModule module,
      Provider<Context> contextProvider) {
    return new BaseModule_NotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManagerCompat proxyNotificationManager(BaseModule instance,
      Context appContext) {
    // NotificationManagerCompat.from on the app Context should yield a value. If an override
    // returned null, this throws NullPointerException with the given message.
    return Preconditions.checkNotNull(instance.notificationManager(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
