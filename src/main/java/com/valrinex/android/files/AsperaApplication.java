/*
 * Application base class that, at process start, installs MultiDex, injects its dependencies from
 * a lazily built dependency manager, plants three Timber logging trees, runs a fixed series of
 * library and job initializers, and starts transfers. Subclasses choose the dependency graph by
 * implementing createDependencyManager, which DI() calls at most once per instance. Static helpers
 * recover the instance and its leak watcher from any Context.
 */
package com.valrinex.android.files;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.valrinex.android.files.domain.interactor.usecase.transfer.StartTransfersUseCase;
import com.valrinex.android.files.internal.di.DependencyManager;
import com.valrinex.android.files.presentation.service.job.AccountCleanupJob;
import com.valrinex.android.files.presentation.service.job.SyncAccountsJob;
import com.valrinex.android.files.presentation.service.job.SyncFilesJob;
import com.valrinex.android.files.presentation.service.job.SyncPackagesJob;
import com.valrinex.android.files.presentation.service.job.TransferJob;
import com.valrinex.android.files.presentation.service.job.UrlTokenCleanupJob;
import com.valrinex.android.files.util.CrashReportingTree;
import com.valrinex.android.files.util.DebugTree;
import com.valrinex.android.files.util.FileLoggingTree;
import com.valrinex.android.files.util.InitWrapper;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.reactivex.observers.DisposableCompletableObserver;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public abstract class AsperaApplication extends Application {
    public static final String ASPERA_ANDROID_SDK_TAG = "AsperaAndroidSdk";

    /**
     * Built on the first DI() call and reused afterwards, with the instance lock guarding
     * creation.
     */
    private DependencyManager dependencyManager;
    /**
     * Injected fields are package-private so the member injector in this package can assign them
     * directly; they stay null until the inject call in onCreate.
     */
    @Inject RefWatcher         refWatcher;
    @Inject CrashReportingTree crashReportingTree;
    @Inject DebugTree          debugTree;
    @Inject FileLoggingTree    fileLoggingTree;

    @Inject @Named("init.android_three_ten_wrapper") InitWrapper                 threeTenWrapper;
    @Inject @Named("init.stetho_wrapper")            InitWrapper                 stethoWrapper;
    @Inject                                          SyncAccountsJob.JobInit     syncAccountsJobInit;
    @Inject                                          AccountCleanupJob.JobInit   accountCleanupJob;
    @Inject                                          UrlTokenCleanupJob.JobInit  urlTokenCleanupJob;
    @Inject                                          SyncPackagesJob.JobInit     syncPackagesJobInit;
    @Inject                                          SyncFilesJob.JobInit        syncFilesJobInit;
    @Inject @Named("init.glide_wrapper")             InitWrapper                 glideWrapper;
    @Inject                                          StartTransfersUseCase       startTransfersUseCase;
    @Inject                                          TransferJob.JobInit         transferJobInit;

    /**
     * The cast throws ClassCastException if the running application class does not extend this
     * one.
     */
    public static AsperaApplication get(Context context) {
        return (AsperaApplication) context.getApplicationContext();
    }

    /**
     * Returns null if called before onCreate injects, or in the LeakCanary analyzer process, where
     * onCreate returns before injection.
     */
    public static RefWatcher getRefWatcher(Context context) {
        AsperaApplication application = (AsperaApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs here rather than in onCreate so secondary dex files are loaded before any class in
        // them is needed.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The LeakCanary analyzer runs in its own process and needs no app setup
        if (!isInUnitTests() && LeakCanary.isInAnalyzerProcess(this)) return;

        // Injection must come first because every line below uses an injected field.
        DI().getBaseComponent().inject(this);

        // Trees are planted before the initializers so any Timber logging those initializers do
        // reaches all three trees.
        Timber.plant(debugTree);
        Timber.plant(crashReportingTree);
        Timber.plant(fileLoggingTree);


        threeTenWrapper.init();
        stethoWrapper.init();
        syncAccountsJobInit.init();
        accountCleanupJob.init();
        urlTokenCleanupJob.init();
        syncPackagesJobInit.init();
        syncFilesJobInit.init();
        transferJobInit.init(true);
        glideWrapper.init();

        // Subscribes with an observer whose callbacks do nothing, so onCreate returns without
        // waiting for the transfers to start.
        startTransfersUseCase.execute(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        }, null);
    }

    public DependencyManager DI() {
        // Locking on this makes concurrent first calls create only one manager.
        synchronized (this) {
            if (dependencyManager == null) {
                dependencyManager = createDependencyManager();
            }
            return dependencyManager;
        }
    }

    protected abstract DependencyManager createDependencyManager();

    /**
     * A subclass can return true here, which skips the LeakCanary analyzer-process check in
     * onCreate.
     */
    protected boolean isInUnitTests() {
        return false;
    }

}
