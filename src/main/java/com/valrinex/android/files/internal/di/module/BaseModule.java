/*
 * Supplies the app-wide dependency bindings: three named RxJava schedulers, callbacks that
 * schedule cleanup jobs or start a library when invoked, Android services taken from the injected
 * Context, and bindings from interface to implementation for the transfer queue and event bus.
 * Methods marked @Singleton are created once per component, while the unscoped ones run again at
 * every injection. The factory classes call these methods through Preconditions.checkNotNull. The
 * five methods under the banner near the end therefore return null here, and a subclass module has
 * to supply real instances before the graph asks for them.
 */
package com.valrinex.android.files.internal.di.module;

import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.CachedStorage;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManager;
import com.valrinex.android.files.domain.interactor.manager.TransferQueueManagerImpl;
import com.valrinex.android.files.presentation.eventbus.EventBus;
import com.valrinex.android.files.presentation.eventbus.EventBusImpl;
import com.valrinex.android.files.presentation.eventbus.EventBusSubscriber;
import com.valrinex.android.files.presentation.eventbus.EventBusSubscriberImpl;
import com.valrinex.android.files.presentation.navigation.Navigator;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob;
import com.valrinex.android.files.presentation.ui.helper.NotificationsHelper;
import com.valrinex.android.files.util.CrashReportingTree;
import com.valrinex.android.files.util.DebugTree;
import com.valrinex.android.files.util.FileLoggingTree;
import com.valrinex.android.files.util.InitWrapper;
import com.valrinex.android.files.util.preferences.UrlTokenPreferencesManager;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Lifetime;
import com.firebase.jobdispatcher.Trigger;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.squareup.leakcanary.RefWatcher;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import timber.log.Timber;

@dagger.Module
public class BaseModule {
    public static final String BINDING_NAMED_SCHEDULER_IO = "scheduler.io";
    public static final String BINDING_NAMED_SCHEDULER_TRANSFER_QUEUE = "scheduler.transfer_queue";
    public static final String BINDING_NAMED_SCHEDULER_MAIN_THREAD = "scheduler.main_thread";
    public static final String BINDING_NAMED_INIT_STETHO_WRAPPER = "init.stetho_wrapper";
    public static final String BINDING_NAMED_INIT_ANDROID_THREE_TEN_WRAPPER = "init.android_three_ten_wrapper";

    @Provides
    @Singleton
    @Named(BINDING_NAMED_SCHEDULER_IO)
    protected Scheduler provideComputationScheduler() {
        // Returns RxJava's io scheduler under the io key. It is a growing pool of cached threads
        // meant for blocking work such as file and network access.
        return Schedulers.io();
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_SCHEDULER_MAIN_THREAD)
    protected Scheduler provideMainThreadScheduler() {
        // Work observed on this scheduler runs on the Android main looper thread, which is where
        // UI code must receive results.
        return AndroidSchedulers.mainThread();
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_SCHEDULER_TRANSFER_QUEUE)
    protected Scheduler provideTransferQueueScheduler() {
        // Schedulers.newThread() starts a fresh thread for each worker it creates. @Singleton only
        // pins the Scheduler object, not one shared thread.
        return Schedulers.newThread();
    }

    @Provides
    @Singleton
    protected AccountCleanupJob.JobInit provideAccountCleanupJobWrapper(FirebaseJobDispatcher dispatcher) {
        // Returns a callback instead of scheduling at once, so nothing reaches the dispatcher
        // until the caller runs the JobInit.
        return () -> {
            // The window is 0 to 86400 seconds (DAYS.toSeconds(1)), so the job may run at any
            // point within a day. Recurring makes it repeat, FOREVER keeps it across reboots, and
            // replace-current makes a second run of this callback overwrite the job with the same
            // tag instead of adding another.
            final int resultCode = dispatcher.schedule(dispatcher.newJobBuilder()
                    .setService(AccountCleanupJob.class)
                    .setTag("accounts-cleanup")
                    .setTrigger(Trigger.executionWindow(0, (int) TimeUnit.DAYS.toSeconds(1)))
                    .setReplaceCurrent(true)
                    .setLifetime(Lifetime.FOREVER)
                    .setRecurring(true)
                    .build());

            // A failed schedule is only logged. The callback still returns normally, so its caller
            // cannot tell that the job is missing.
            if (resultCode != FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS) {
                Timber.e("Could not schedule the job AccountCleanup");
            }
        };
    }

    @Provides
    @Singleton
    protected UrlTokenCleanupJob.JobInit provideUrlTokenCleanupJobWrapper(FirebaseJobDispatcher dispatcher) {
        return () -> {
            // Same window and flags as the account cleanup; only the service class and the tag
            // differ. Distinct tags keep setReplaceCurrent from making one cleanup job replace the
            // other.
            final int resultCode = dispatcher.schedule(dispatcher.newJobBuilder()
                    .setService(UrlTokenCleanupJob.class)
                    .setTag("url-tokens-cleanup")
                    .setTrigger(Trigger.executionWindow(0, (int) TimeUnit.DAYS.toSeconds(1)))
                    .setReplaceCurrent(true)
                    .setLifetime(Lifetime.FOREVER)
                    .setRecurring(true)
                    .build());

            if (resultCode != FirebaseJobDispatcher.SCHEDULE_RESULT_SUCCESS) {
                Timber.e("Could not schedule the job UrlTokenCleanup");
            }
        };
    }

    @Provides
    @Singleton
    protected UrlTokenPreferencesManager provideUrlTokensPreferencesManager(Context context) {
        return new UrlTokenPreferencesManager(context);
    }

    @Provides
    @Singleton
    protected AccountManager provideAccountManager(Context context) {
        return AccountManager.get(context);
    }

    @Provides
    @Singleton
    @Named(BINDING_NAMED_INIT_ANDROID_THREE_TEN_WRAPPER)
    protected InitWrapper provideAndroidThreeTenWrapper(Context context) {
        // Deferred so that AndroidThreeTen loads its time-zone data when the application runs the
        // wrapper, not when the graph is built.
        return () -> AndroidThreeTen.init(context);
    }

    @Provides
    @Singleton
    protected FirebaseJobDispatcher provideFirebaseJobDispatcher(Context context) {
        // GooglePlayDriver hands jobs to Google Play services. As a singleton, one dispatcher
        // serves both cleanup-job callbacks above.
        final GooglePlayDriver driver = new GooglePlayDriver(context);

        return new FirebaseJobDispatcher(driver);
    }

    @Singleton
    @Provides
    protected Navigator provideNavigator() {
        return new Navigator();
    }

    @Provides
    protected ContentResolver provideContentResolver(Context context) {
        // Unscoped, unlike most bindings here, so this method runs again for every injection.
        return context.getContentResolver();
    }

    @Provides
    protected LocalBroadcastManager provideBroadcastManager(Context context) {
        // LocalBroadcastManager.getInstance already returns one instance per process, so leaving
        // this unscoped still yields the same object each time.
        return LocalBroadcastManager.getInstance(context);
    }

    @Provides
    protected AssetManager provideAssetManager(Context context) {
        return context.getAssets();
    }

    @Provides
    @Singleton
    protected NotificationManagerCompat notificationManager(Context appContext) {
        return NotificationManagerCompat.from(appContext);
    }

    @Provides
    @Singleton
    protected NotificationsHelper notificationHelper(Context appContext, NotificationManagerCompat notificationManagerCompat) {
        // Takes the NotificationManagerCompat from the binding above instead of creating its own.
        return new NotificationsHelper(appContext, notificationManagerCompat);
    }

    @Provides
    @Singleton
    protected CachedStorage cachedStorage() {
        return new CachedStorage();
    }

    @Provides
    @Singleton
    protected TransferQueueManager transferQueueManager(TransferQueueManagerImpl transferQueueManager) {
        // Binds the interface to TransferQueueManagerImpl, which the graph constructs. Scoping it
        // here means every injector of TransferQueueManager shares one implementation object.
        return transferQueueManager;
    }

    /**
     * ========================================
     * Must be overridden
     * ========================================
     */
    @Provides
    @Singleton
    @Named(BINDING_NAMED_INIT_STETHO_WRAPPER)
    protected InitWrapper provideStethoWrapper(Context context) {
        // Null is only the default. The factory's non-null check turns it into a
        // NullPointerException as soon as the Stetho-keyed InitWrapper is requested, unless a
        // subclass returns a real wrapper.
        return null;
    }

    @Provides
    @Singleton
    protected FileLoggingTree provideFileLoggingTree(@Named("fs.internal_cache_dir") File cacheDir) {
        // The cache directory comes from the fs.internal_cache_dir binding, which this module does
        // not declare. It reaches an override so the override can place log files there.
        return null;
    }

    @Provides
    @Singleton
    protected CrashReportingTree provideCrashReportingTree(Context context) {
        return null;
    }

    @Provides
    @Singleton
    protected DebugTree provideDebugTree() {
        return null;
    }

    @Provides
    @Singleton
    protected RefWatcher provideLeakCanaryRefWatcher(AsperaApplication application) {
        // Receives the application object rather than a plain Context.
        return null;
    }

    @Provides
    @Singleton
    protected EventBus provideEventBus(EventBusImpl eventBus) {
        // Scoped, so all injectors of EventBus share one EventBusImpl.
        return eventBus;
    }

    @Provides
    protected EventBusSubscriber provideEventBusSubscriber(EventBusSubscriberImpl eventBusSubscriber) {
        // This binding adds no scope of its own. Whether each site gets a new subscriber depends
        // on how EventBusSubscriberImpl itself is bound.
        return eventBusSubscriber;
    }
}
