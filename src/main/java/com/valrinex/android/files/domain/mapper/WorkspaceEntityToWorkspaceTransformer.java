/*
 * Maps a stored workspace entity to the presentation Workspace. It copies the identity fields, the
 * home folder references, and the sharing and retention policy fields. The image URL is derived
 * from the workspace id through an optional URL factory.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.WorkspaceEntity;
import com.valrinex.android.files.presentation.model.Workspace;
import com.valrinex.android.files.util.glide.FilesUrl;

public class WorkspaceEntityToWorkspaceTransformer
        extends BaseLayerDataTransformer<WorkspaceEntity, Workspace> {

    private final FilesUrl.Factory filesUrlFactory;

    /**
     * Passing null for the factory is allowed; map then sets imageUrl to null rather than calling
     * buildWorkspace.
     */
    public WorkspaceEntityToWorkspaceTransformer(FilesUrl.Factory filesUrlFactory) {
        this.filesUrlFactory = filesUrlFactory;
    }

    @Override
    protected Workspace map(WorkspaceEntity in) {
        // Each policy flag and duration is copied unchanged from its snake-case accessor. No
        // defaults or conversions are applied here, so the model holds exactly what the entity
        // holds.
        return Workspace.builder()
                .id(in.id())
                .name(in.name())
                .description(in.description())
                .imageUrl(filesUrlFactory != null ? filesUrlFactory.buildWorkspace(in.id()) : null)
                .homeFileId(in.home_file_id())
                .homeNodeId(in.home_node_id())
                .allowPackageLevelExpirations(in.allow_package_level_expirations())
                .contentRetentionDuration(in.content_retention_duration())
                .deletePackageContentAfterDownloadDuration(in.delete_package_content_after_download_duration())
                .externalPackageSendingAllowed(in.external_package_sending_allowed())
                .collaborationWithEmailsAllowed(in.collaboration_with_emails_allowed())
                .collaborationWhitelistEnabled(in.collaboration_whitelist_enabled())
                .isMember(in.is_member())
                .build();
    }
}
