/*
 * Asks NodeRepository for the node entity by id and maps it to the presentation Node with a
 * transformer that belongs to this use case instance. Errors from the repository lookup reach the
 * subscriber unchanged, and the mapping runs on the io scheduler along with the lookup.
 */
package com.valrinex.android.files.domain.interactor.usecase;

import com.valrinex.android.files.domain.interactor.SingleUseCase;
import com.valrinex.android.files.domain.mapper.NodeEntityToNodeTransformer;
import com.valrinex.android.files.domain.repository.NodeRepository;
import com.valrinex.android.files.presentation.model.Node;

import io.reactivex.Scheduler;
import io.reactivex.Single;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Loads one node, from the database when it is stored there and from the network otherwise.
 */
public class GetNodeUseCase extends SingleUseCase<Node, GetNodeUseCase.Params> {

    private final NodeRepository nodeRepository;
    private final NodeEntityToNodeTransformer nodeEntityToNodeTransformer;

    @Inject
    public GetNodeUseCase(@Named("scheduler.io") Scheduler executionScheduler,
                          @Named("scheduler.main_thread") Scheduler observingScheduler,
                          NodeRepository nodeRepository) {
        super(executionScheduler, observingScheduler);
        this.nodeRepository = nodeRepository;
        // The transformer is created here rather than injected, one per use case instance, and it
        // is reused for every build.
        this.nodeEntityToNodeTransformer = new NodeEntityToNodeTransformer();
    }

    /**
     * The Single comes from the repository as is; this method adds only the mapping step.
     */
    @Override
    protected Single<Node> build(Params params) {
        // The false flag lets the repository use its stored copy before asking the network.
        return nodeRepository.getDbOrNetNode(params.nodeId, false)
                .map(nodeEntityToNodeTransformer::transform);
    }

    public static final class Params {
        /**
         * Passed to the repository unchanged.
         */
        private final String nodeId;

        public Params(String nodeId) {
            this.nodeId = nodeId;
        }
    }
}
