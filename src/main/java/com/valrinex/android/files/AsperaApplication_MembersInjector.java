/*
 * Copies dependencies from fourteen providers into the matching fields of an AsperaApplication.
 * The providers are handed in once, through the constructor or the create factory, and kept. Each
 * injectMembers call then pulls one instance from every provider in a fixed order and writes it
 * into the application through a static per-field setter. The static setters can also be called on
 * their own to set a single field.
 */
package com.valrinex.android.files;

import com.valrinex.android.files.domain.interactor.usecase.transfer.StartTransfersUseCase;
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
import com.squareup.leakcanary.RefWatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector so a component can fill an AsperaApplication instance that
 * the Android system constructed.
 */
public final class AsperaApplication_MembersInjector implements MembersInjector<AsperaApplication> {
    private final Provider<RefWatcher>                  refWatcherProvider;
    /**
     * These three share the InitWrapper type, so only their position in the constructor tells them
     * apart; swapping two of those arguments still compiles but puts the wrong initializer in each
     * field.
     */
    private final Provider<InitWrapper>                 threeTenWrapperProvider;
    private final Provider<InitWrapper>                 stethoWrapperProvider;
    /**
     * Glide is injected third here but initialized last in onCreate, so injection order does not
     * set initialization order.
     */
    private final Provider<InitWrapper>                 glideWrapperProvider;
    /**
     * Providers are only stored at construction; no dependency instance is created until
     * injectMembers runs.
     */
    private final Provider<SyncAccountsJob.JobInit>     syncAccountsJobInitProvider;
    private final Provider<SyncPackagesJob.JobInit>     syncPackagesJobInitProvider;
    private final Provider<SyncFilesJob.JobInit>        syncFilesJobInitProvider;
    private final Provider<TransferJob.JobInit>         transferJobInitProvider;
    private final Provider<AccountCleanupJob.JobInit>   accountCleanupJobProvider;
    private final Provider<UrlTokenCleanupJob.JobInit>  urlTokenCleanupJobProvider;
    /**
     * Holds the provider for the use case that onCreate runs to start transfers.
     */
    private final Provider<StartTransfersUseCase>       startTransfersUseCaseProvider;
    private final Provider<DebugTree>                   debugTreeProvider;
    private final Provider<CrashReportingTree>          crashReportingTreeProvider;
    private final Provider<FileLoggingTree>             fileLoggingTreeProvider;

    /**
     * Parameter order is the contract with callers: each argument is stored as given with no null
     * check, so a null provider fails only later, when injectMembers calls get() on it.
     */
    public AsperaApplication_MembersInjector(
            Provider<RefWatcher>                 refWatcherProvider,
            Provider<InitWrapper>                threeTenWrapperProvider,
            Provider<InitWrapper>                stethoWrapperProvider,
            Provider<InitWrapper>                glideWrapperProvider,
            Provider<SyncAccountsJob.JobInit>    syncAccountsJobInitProvider,
            Provider<SyncPackagesJob.JobInit>    syncPackagesJobInitProvider,
            Provider<SyncFilesJob.JobInit>       syncFilesJobInitProvider,
            Provider<TransferJob.JobInit>        transferJobInitProvider,
            Provider<AccountCleanupJob.JobInit>  accountCleanupJobProvider,
            Provider<UrlTokenCleanupJob.JobInit> urlTokenCleanupJobProvider,
            Provider<StartTransfersUseCase>      startTransfersUseCaseProvider,
            Provider<DebugTree>                  debugTreeProvider,
            Provider<CrashReportingTree>         crashReportingTreeProvider,
            Provider<FileLoggingTree>            fileLoggingTreeProvider) {
        this.refWatcherProvider = refWatcherProvider;
        this.threeTenWrapperProvider = threeTenWrapperProvider;
        this.stethoWrapperProvider = stethoWrapperProvider;
        this.glideWrapperProvider = glideWrapperProvider;
        this.syncAccountsJobInitProvider = syncAccountsJobInitProvider;
        this.syncPackagesJobInitProvider = syncPackagesJobInitProvider;
        this.syncFilesJobInitProvider = syncFilesJobInitProvider;
        this.transferJobInitProvider = transferJobInitProvider;
        this.accountCleanupJobProvider = accountCleanupJobProvider;
        this.urlTokenCleanupJobProvider = urlTokenCleanupJobProvider;
        this.startTransfersUseCaseProvider = startTransfersUseCaseProvider;
        this.debugTreeProvider = debugTreeProvider;
        this.crashReportingTreeProvider = crashReportingTreeProvider;
        this.fileLoggingTreeProvider = fileLoggingTreeProvider;
    }

    /**
     * Factory that passes its arguments unchanged, in the same order, to the constructor, and
     * returns the interface type so callers depend only on MembersInjector.
     */
    public static MembersInjector<AsperaApplication> create(
            Provider<RefWatcher>                 refWatcherProvider,
            Provider<InitWrapper>                threeTenWrapperProvider,
            Provider<InitWrapper>                stethoWrapperProvider,
            Provider<InitWrapper>                glideWrapperProvider,
            Provider<SyncAccountsJob.JobInit>    syncAccountsJobInitProvider,
            Provider<SyncPackagesJob.JobInit>    syncPackagesJobInitProvider,
            Provider<SyncFilesJob.JobInit>       syncFilesJobInitProvider,
            Provider<TransferJob.JobInit>        transferJobInitProvider,
            Provider<AccountCleanupJob.JobInit>  accountCleanupJobProvider,
            Provider<UrlTokenCleanupJob.JobInit> urlTokenCleanupJobProvider,
            Provider<StartTransfersUseCase>      startTransfersUseCaseProvider,
            Provider<DebugTree>                  debugTreeProvider,
            Provider<CrashReportingTree>         crashReportingTreeProvider,
            Provider<FileLoggingTree>            fileLoggingTreeProvider) {
        return new AsperaApplication_MembersInjector(
                refWatcherProvider,
                threeTenWrapperProvider,
                stethoWrapperProvider,
                glideWrapperProvider,
                syncAccountsJobInitProvider,
                syncPackagesJobInitProvider,
                syncFilesJobInitProvider,
                transferJobInitProvider,
                accountCleanupJobProvider,
                urlTokenCleanupJobProvider,
                startTransfersUseCaseProvider,
                debugTreeProvider,
                crashReportingTreeProvider,
                fileLoggingTreeProvider);
    }

    /**
     * Calls get() on every provider once per call, so an unscoped binding yields a new instance
     * each time the application is injected, while a scoped one returns its shared instance.
     */
    @Override
    public void injectMembers(AsperaApplication instance) {
        // The get() calls run in this listed order, so any construction work inside the providers
        // also happens in this order, which differs from the field order in AsperaApplication.
        injectRefWatcher(instance, refWatcherProvider.get());
        injectThreeTenWrapper(instance, threeTenWrapperProvider.get());
        injectStethoWrapper(instance, stethoWrapperProvider.get());
        injectGlideWrapper(instance, glideWrapperProvider.get());
        injectSyncAccountsJobInit(instance, syncAccountsJobInitProvider.get());
        injectSyncPackagesJobInit(instance, syncPackagesJobInitProvider.get());
        injectSyncFilesJobInit(instance, syncFilesJobInitProvider.get());
        injectTransferJobInit(instance, transferJobInitProvider.get());
        injectAccountCleanupJob(instance, accountCleanupJobProvider.get());
        injectUrlTokenCleanupJob(instance, urlTokenCleanupJobProvider.get());
        // The use case is injected before the logging trees, but onCreate runs it only after the
        // trees are planted.
        injectStartTransfersUseCase(instance, startTransfersUseCaseProvider.get());
        injectDebugTree(instance, debugTreeProvider.get());
        injectCrashReportingTree(instance, crashReportingTreeProvider.get());
        // After this line every injected field is set; a provider that returns null leaves its
        // field null, and onCreate would then throw when it calls that object.
        injectFileLoggingTree(instance, fileLoggingTreeProvider.get());
    }

    /**
     * Each setter writes one package-private field of the application directly, which is why those
     * fields cannot be private, and it overwrites any earlier value.
     */
    public static void injectRefWatcher(AsperaApplication instance, RefWatcher refWatcher) {
        instance.refWatcher = refWatcher;
    }

    /**
     * Follows the same pattern as the others; which qualified wrapper lands here depends on the
     * provider the caller passed, not on this method.
     */
    public static void injectThreeTenWrapper(AsperaApplication instance, InitWrapper threeTenWrapper) {
        instance.threeTenWrapper = threeTenWrapper;
    }

    public static void injectStethoWrapper(AsperaApplication instance, InitWrapper stethoWrapper) {
        instance.stethoWrapper = stethoWrapper;
    }

    public static void injectGlideWrapper(AsperaApplication instance, InitWrapper glideWrapper) {
        instance.glideWrapper = glideWrapper;
    }

    public static void injectSyncAccountsJobInit(AsperaApplication instance,
            SyncAccountsJob.JobInit syncAccountsJobInit) {
        instance.syncAccountsJobInit = syncAccountsJobInit;
    }

    public static void injectSyncPackagesJobInit(AsperaApplication instance,
            SyncPackagesJob.JobInit syncPackagesJobInit) {
        instance.syncPackagesJobInit = syncPackagesJobInit;
    }

    public static void injectSyncFilesJobInit(AsperaApplication instance, SyncFilesJob.JobInit syncFilesJobInit) {
        instance.syncFilesJobInit = syncFilesJobInit;
    }

    /**
     * Only stores the job initializer; onCreate later calls its init with true, unlike the other
     * initializers, which take no argument.
     */
    public static void injectTransferJobInit(AsperaApplication instance, TransferJob.JobInit transferJobInit) {
        instance.transferJobInit = transferJobInit;
    }

    public static void injectAccountCleanupJob(AsperaApplication instance,
            AccountCleanupJob.JobInit accountCleanupJob) {
        instance.accountCleanupJob = accountCleanupJob;
    }

    public static void injectUrlTokenCleanupJob(AsperaApplication instance,
            UrlTokenCleanupJob.JobInit urlTokenCleanupJob) {
        instance.urlTokenCleanupJob = urlTokenCleanupJob;
    }

    /**
     * Stores the use case without running it; onCreate executes it.
     */
    public static void injectStartTransfersUseCase(AsperaApplication instance,
            StartTransfersUseCase startTransfersUseCase) {
        instance.startTransfersUseCase = startTransfersUseCase;
    }

    /**
     * The three tree setters only store the trees; planting them into Timber happens in onCreate.
     */
    public static void injectDebugTree(AsperaApplication instance, DebugTree debugTree) {
        instance.debugTree = debugTree;
    }

    public static void injectCrashReportingTree(AsperaApplication instance,
            CrashReportingTree crashReportingTree) {
        instance.crashReportingTree = crashReportingTree;
    }

    public static void injectFileLoggingTree(AsperaApplication instance, FileLoggingTree fileLoggingTree) {
        instance.fileLoggingTree = fileLoggingTree;
    }
}
