/*
 * Maps a stored transfer entity to the presentation Transfer by copying each field through the
 * builder. Two private helpers translate the entity's state and direction enums into the model's
 * own enums.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.TransferEntity;
import com.valrinex.android.files.presentation.model.Transfer;

public class TransferEntityToTransferTransformer
        extends BaseLayerDataTransformer<TransferEntity, Transfer> {

    @Override
    protected Transfer map(TransferEntity in) {
        // Some names differ between the layers: data_parent_id feeds dataParentFileId and uuid
        // feeds UUID, while the other accessors map one to one onto same-named builder setters.
        return Transfer.builder()
                .id(in.id())
                .accountName(in.account_name())
                .urlTokenValue(in.url_token_value())
                .data(in.data())
                .dataParentFileId(in.data_parent_id())
                .dataParentNodeId(in.data_parent_node_id())
                .direction(transformDirection(in.direction()))
                .packageId(in.package_id())
                .packageName(in.package_name())
                .totalSize(in.total_size())
                .currentSize(in.current_size())
                .currentETA(in.current_eta())
                .currentSpeed(in.current_speed())
                .UUID(in.uuid())
                .addedAt(in.added_at())
                .completedAt(in.completed_at())
                .error(in.error())
                .state(transformState(in.state()))
                .workspaceId(in.workspace_id())
                .build();
    }

    /**
     * Each of the five entity states maps to the model state with the same name. Any other value
     * falls out of the switch and returns null, and a null argument makes the switch throw
     * NullPointerException.
     */
    private Transfer.State transformState(TransferEntity.State in) {
        switch (in) {
            case TRANSFERRING:
                return Transfer.State.TRANSFERRING;
            case READY:
                return Transfer.State.READY;
            case STOPPED:
                return Transfer.State.STOPPED;
            case FAILED:
                return Transfer.State.FAILED;
            case SUCCEEDED:
                return Transfer.State.SUCCEEDED;
        }
        return null;
    }

    /**
     * Only UPLOAD maps to UPLOAD, and every other direction value becomes DOWNLOAD. Unlike
     * transformState, no value yields null here, though a null argument still throws from the
     * switch.
     */
    private Transfer.Direction transformDirection(TransferEntity.Direction in) {
        switch (in) {
            case UPLOAD:
                return Transfer.Direction.UPLOAD;
            default:
                return Transfer.Direction.DOWNLOAD;
        }
    }

}
