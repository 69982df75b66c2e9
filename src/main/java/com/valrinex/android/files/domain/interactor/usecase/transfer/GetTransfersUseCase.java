/*
 * Turns each database emission of completed transfers into a sorted list of Transfer objects with
 * their packages attached. For every emission, build groups package ids by account name and looks
 * up those packages once per account. The lookup uses a repository from that account's dependency
 * component, or from a public one when the account name is null. The results are merged into an
 * account-to-packages map, each transfer's package is set from it, and the list is sorted in
 * place. getPublicDependencies and getAccountDependencies fill the nested holders that supply
 * those repositories.
 */
package com.valrinex.android.files.domain.interactor.usecase.transfer;

import android.accounts.Account;
import android.content.Context;

import com.valrinex.android.files.AsperaApplication;
import com.valrinex.android.files.domain.interactor.ObservableUseCase;
import com.valrinex.android.files.domain.mapper.PackageEntityWithWorkspaceToPackageTransformer;
import com.valrinex.android.files.domain.mapper.TransferEntityToTransferTransformer;
import com.valrinex.android.files.domain.repository.AccountRepository;
import com.valrinex.android.files.domain.repository.PackageRepository;
import com.valrinex.android.files.domain.repository.TransferRepository;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.Transfer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import org.javatuples.Pair;

public class GetTransfersUseCase extends ObservableUseCase<List<Transfer>, Void> {
    private final Context context;
    private final TransferRepository transferRepository;
    private final AccountRepository accountRepository;

    private final TransferEntityToTransferTransformer transferEntityToTransferTransformer;
    private final PackageEntityWithWorkspaceToPackageTransformer packageEntityWithWorkspaceToPackageTransformer;

    @Inject
    public GetTransfersUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                               @Named("scheduler.main_thread") Scheduler observingScheduler,
                               Context context,
                               TransferRepository transferRepository,
                               AccountRepository accountRepository) {
        super(executionScheduler, observingScheduler);
        this.context = context;
        this.transferRepository = transferRepository;
        this.accountRepository = accountRepository;

        this.transferEntityToTransferTransformer = new TransferEntityToTransferTransformer();
        this.packageEntityWithWorkspaceToPackageTransformer = new PackageEntityWithWorkspaceToPackageTransformer();
    }

    @Override
    protected Observable<List<Transfer>> build(Void params) {
        // flatMapSingle keeps earlier lookups running when the database emits again, so lists come
        // out in the order their lookups finish. An error from any account lookup ends the whole
        // stream. An empty transfer list gives an empty map and is emitted as an empty list.
        return transferRepository.getDbTransfersCompletedObservable()
                .map(transferEntityToTransferTransformer::transform)
                .flatMapSingle(transferList -> Observable.fromIterable(getPackageIdsPerAccount(transferList).entrySet())
                        .flatMapSingle(entry -> getPackagesForAccount(entry.getKey(), entry.getValue()))
                        .toMap(Pair::getValue0, Pair::getValue1)
                        .map(accountMap -> mapPackagesToTransfers(accountMap, transferList))
                        .flatMap(this::filterTransferWithEmptyPackages)
                        .doOnSuccess(this::sortList));
    }

    // given a list of transfers return a HashMap that maps accountName -> packageIds[]
    private Map<String, List<String>> getPackageIdsPerAccount(List<Transfer> completedTransfers) {
        // HashMap accepts a null key, so transfers without an account name are grouped under null
        // and later routed to the public repository. For example, (a, p1), (a, p2), (null, p3)
        // gives {a=[p1, p2], null=[p3]}.
        Map<String, List<String>> packageIdPerAccount = new HashMap<>();
        for (Transfer transfer : completedTransfers) {
            // Transfers with no package id are never looked up and keep whatever package they
            // already carry.
            if (transfer.packageId() != null) {
                if (!packageIdPerAccount.containsKey(transfer.accountName())) {
                    packageIdPerAccount.put(transfer.accountName(), new ArrayList<>());
                }
                packageIdPerAccount.get(transfer.accountName()).add(transfer.packageId());
            }
        }
        return packageIdPerAccount;
    }

    private Single<Pair<String, Map<String, Package>>> getPackagesForAccount(String accountName, List<String> packageIds) {
        if (accountName == null) {
            // The public component is resolved as soon as this method runs, but the package query
            // waits for subscription through the flatMap on Single.just.
            PublicDependencies publicDependencies = getPublicDependencies();

            return Single.just(true)
                    .flatMap(__ -> publicDependencies.packageRepository.getDbPackagesWithWorkspace(packageIds))
                    .map(packageEntityWithWorkspaceToPackageTransformer::transform)
                    .map(packageMap -> Pair.with(null, packageMap));
        }

        // The account component can only be reached after the Account is found by name, so the
        // repository is picked inside the flatMap.
        return accountRepository.getAccountWithName(accountName)
                .flatMap(account ->
                        getAccountDependencies(account).packageRepository.getDbPackagesWithWorkspace(packageIds))
                .map(packageEntityWithWorkspaceToPackageTransformer::transform)
                .map(packageMap -> Pair.with(accountName, packageMap));
    }

    // attaches the matching package from the account package map to each transfer
    private List<Transfer> mapPackagesToTransfers(Map<String, Map<String, Package>> accountPackageMap,
                                                  List<Transfer> completedTransfers) {
        // Replaces elements with set, so the list from the transformer must be mutable. Transfers
        // whose account or package id is absent from the map stay as they were.
        for (int i = 0; i < completedTransfers.size(); i++) {
            Transfer transfer = completedTransfers.get(i);

            if (accountPackageMap.containsKey(transfer.accountName())) {
                Map<String, Package> packageMap = accountPackageMap.get(transfer.accountName());
                if (packageMap.containsKey(transfer.packageId())) {
                    completedTransfers.set(i, completedTransfers.get(i).toBuilder().pkg(accountPackageMap.get(transfer.accountName()).get(transfer.packageId())).build());
                }
            }
        }
        return completedTransfers;
    }

    private Single<List<Transfer>> filterTransferWithEmptyPackages(List<Transfer> pkgs) {
        return Observable.fromIterable(pkgs).toList();
    }

    private void sortList(List<Transfer> transfers) {
        // Orders first by the State enum's declaration order. Within one state, SUCCEEDED
        // transfers put the newest completedAt first and other states put the oldest addedAt
        // first; for example, successes completed at 10 and 20 sort as 20, 10. The timestamps
        // compared must be non-null.
        Collections.sort(transfers, (o1, o2) -> {
            int result = o1.state().compareTo(o2.state());

            if (result != 0) {
                return result;
            }

            if (o1.state().ordinal() == Transfer.State.SUCCEEDED.ordinal()) {
                return -o1.completedAt().compareTo(o2.completedAt());
            } else {
                return o1.addedAt().compareTo(o2.addedAt());
            }
        });
    }

    /**
     * Injects a PackageRepository from the component obtained with a null url token; this serves
     * transfers that have no account name.
     */
    protected PublicDependencies getPublicDependencies() {
        PublicDependencies publicDependencies = new PublicDependencies();

        AsperaApplication.get(context)
                .DI()
                .getUrlTokenComponent(null).inject(publicDependencies);

        return publicDependencies;
    }

    /**
     * Creates a new holder per call and fills it from this account's component, so each account
     * gets the repository its component provides.
     */
    protected AccountDependencies getAccountDependencies(Account account) {
        AccountDependencies accountDependencies = new AccountDependencies();

        AsperaApplication.get(context)
                .DI()
                .getAccountComponent(account).inject(accountDependencies);

        return accountDependencies;
    }

    public static final class PublicDependencies {
        @Inject
        PackageRepository packageRepository;
    }

    public static final class AccountDependencies {
        @Inject
        PackageRepository packageRepository;
    }
}
