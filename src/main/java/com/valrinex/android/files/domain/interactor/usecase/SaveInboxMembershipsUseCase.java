/*
 * Pushes a set of inbox membership changes to the network in one operation: added memberships are
 * created, edited ones updated and removed ones deleted through DropboxRepository. build merges
 * the three streams so they run at the same time, and each stream spreads its own list across the
 * execution scheduler with a parallel flow. The returned Completable finishes only after every
 * call in all three lists has finished. It fails as soon as any single call fails. Params carries
 * the lists and the target ids, and build reads its fields directly.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.data.repository.net.entity.ContactApiEntity;
import com.valrinex.android.files.domain.interactor.CompletableUseCase;
import com.valrinex.android.files.domain.repository.DropboxRepository;
import com.valrinex.android.files.presentation.model.Contact;
import com.valrinex.android.files.presentation.model.DropboxMembership;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SaveInboxMembershipsUseCase extends CompletableUseCase<SaveInboxMembershipsUseCase.Params> {

    private final DropboxRepository dropboxRepository;

    @Inject
    public SaveInboxMembershipsUseCase(
            @Named("scheduler.io") Scheduler executionScheduler,
            @Named("scheduler.main_thread") Scheduler observingScheduler,
            DropboxRepository dropboxRepository) {
        super(executionScheduler, observingScheduler);
        this.dropboxRepository = dropboxRepository;
    }

    @Override
    protected Completable build(Params params) {
        // mergeArray subscribes to all three sources at once rather than one after another, so
        // creates, edits and deletes have no guaranteed order between them; an error from one
        // source disposes the other two.
        return Completable.mergeArray(
                saveInboxMembershipsAdded(params.workspaceId, params.dropboxId, params.dropboxMembershipAddedList),
                saveInboxMembershipsEdited(params.workspaceId, params.dropboxId, params.dropboxMembershipEditedList),
                saveInboxMembershipsRemoved(params.workspaceId, params.dropboxId, params.dropboxMembershipRemovedList)
        );
    }

    /**
     * Maps each new membership to a contact entity and creates it under dropboxId. An empty list
     * completes at once, because toList then emits an empty list.
     */
    private Completable saveInboxMembershipsAdded(String workspaceId, String dropboxId, List<DropboxMembership> membershipList) {
        return Flowable.fromIterable(membershipList)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(membership -> dropboxRepository
                        .createNetDropboxMembership(
                                dropboxId,
                                ContactApiEntity.builder()
                                        .id(membership.contact().id())
                                        .type(membership.contact().type() == Contact.Type.USER ? ContactApiEntity.Type.USER : ContactApiEntity.Type.GROUP)
                                        .build(),
                                membership.canReceivePackages(),
                                membership.canSubmitPackages(),
                                membership.manager()
                        )
                        .toFlowable())
                .sequential()
                .toList()
                .toCompletable();
    }

    /**
     * Edits use only each membership's own id and flags; dropboxId plays no part in these calls.
     */
    private Completable saveInboxMembershipsEdited(String workspaceId, String dropboxId, List<DropboxMembership> membershipList) {
        return Flowable.fromIterable(membershipList)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(membership -> dropboxRepository
                        .updateNetDropboxMembership(
                                membership.id(),
                                membership.canReceivePackages(),
                                membership.canSubmitPackages(),
                                membership.manager()
                        )
                        .toFlowable())
                .sequential()
                .toList()
                .toCompletable();
    }

    /**
     * Deletes each membership by its own id, with the same parallel spread and the same rule that
     * all calls must finish or one error ends the stream.
     */
    private Completable saveInboxMembershipsRemoved(String workspaceId, String dropboxId, List<DropboxMembership> membershipList) {
        return Flowable.fromIterable(membershipList)
                .parallel()
                .runOn(executionScheduler)
                .flatMap(membership -> dropboxRepository
                        .deleteNetDropboxMembership(membership.id())
                        .toFlowable())
                .sequential()
                .toList()
                .toCompletable();
    }

    /**
     * Inputs are stored as given and not checked. Each list must be non-null, and an empty list
     * stands for no changes, because Flowable.fromIterable rejects a null iterable.
     */
    public static final class Params {
        private final String workspaceId;
        private final String dropboxId;
        private final List<DropboxMembership> dropboxMembershipAddedList;
        private final List<DropboxMembership> dropboxMembershipEditedList;
        private final List<DropboxMembership> dropboxMembershipRemovedList;

        public Params(String workspaceId, String dropboxId,
                      List<DropboxMembership> dropboxMembershipAddedList,
                      List<DropboxMembership> dropboxMembershipEditedList,
                      List<DropboxMembership> dropboxMembershipRemovedList) {
            this.workspaceId = workspaceId;
            this.dropboxId = dropboxId;
            this.dropboxMembershipAddedList = dropboxMembershipAddedList;
            this.dropboxMembershipEditedList = dropboxMembershipEditedList;
            this.dropboxMembershipRemovedList = dropboxMembershipRemovedList;
        }
    }

}
