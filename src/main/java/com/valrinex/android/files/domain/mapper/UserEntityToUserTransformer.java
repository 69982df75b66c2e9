/*
 * Maps a stored user entity to the presentation User by copying its profile fields. The image URL
 * is derived from the user id through an injected URL factory.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.UserEntity;
import com.valrinex.android.files.presentation.model.User;
import com.valrinex.android.files.util.glide.FilesUrl;

public class UserEntityToUserTransformer extends BaseLayerDataTransformer<UserEntity, User> {

    private final FilesUrl.Factory filesUrlFactory;

    /**
     * The factory may be null; map then leaves imageUrl null instead of failing.
     */
    public UserEntityToUserTransformer(FilesUrl.Factory filesUrlFactory) {
        this.filesUrlFactory = filesUrlFactory;
    }

    @Override
    protected User map(UserEntity in) {
        // The image URL comes from the id alone and is never read from the entity, so it changes
        // only with the factory's rules.
        return User.builder()
                .id(in.id())
                .email(in.email())
                .firstName(in.first_name())
                .lastName(in.last_name())
                .name(in.name())
                .imageUrl(filesUrlFactory != null ? filesUrlFactory.buildUser(in.id()) : null)
                .isSelf(in.is_self())
                .defaultWorkspaceId(in.default_workspace_id())
                .build();
    }
}
