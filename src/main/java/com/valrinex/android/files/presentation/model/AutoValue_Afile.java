/*
 * Concrete, final Afile value built from twenty-three properties that are passed unchanged to the
 * superclass constructor.
 */
package com.valrinex.android.files.presentation.model;

import com.valrinex.android.files.util.glide.NodeUrl;

import org.threeten.bp.Instant;

/**
 * Final value class of Afile; equality, hashing and toString all come from $AutoValue_Afile.
 */
final class AutoValue_Afile extends $AutoValue_Afile {

    AutoValue_Afile(
            String id,
            String nodeId,
            String parentId,
            State state,
            String localUriString,
            String remoteUriString,
            String title,
            String mimeType,
            Long size,
            String sizeString,
            Long recursiveSize,
            String recursiveSizeString,
            Long recursiveFileCount,
            Instant updatedAt,
            Progress progress,
            NodeUrl previewUrl,
            String targetNodeId,
            String targetId,
            Type type,
            AccessLevels accessLevels,
            Long permissionsCount,
            Afile linkFile,
            Afile targetFile) {
        // The argument order must match the superclass constructor exactly; several neighbours
        // share the type String or Long, so a swapped pair such as sizeString and
        // recursiveSizeString would still compile but store each value in the wrong property.
        super(id, nodeId, parentId, state, localUriString, remoteUriString, title, mimeType, size,
                sizeString, recursiveSize, recursiveSizeString, recursiveFileCount, updatedAt, progress,
                previewUrl, targetNodeId, targetId, type, accessLevels, permissionsCount, linkFile,
                targetFile);
    }
}
