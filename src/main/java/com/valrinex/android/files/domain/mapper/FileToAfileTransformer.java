/*
 * Builds a LOCAL-state Afile from a file on the device. The mime type is guessed from the file
 * name's extension, and the local URI, size and modification time come from the file itself. The
 * node and parent ids are fixed at construction and shared by every file this instance converts.
 */
package com.valrinex.android.files.domain.mapper;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.valrinex.android.files.presentation.model.AccessLevels;
import com.valrinex.android.files.presentation.model.Afile;
import com.valrinex.android.library.common.util.MathUtils;

import java.io.File;

import org.threeten.bp.Instant;

public class FileToAfileTransformer extends BaseLayerDataTransformer<File, Afile> {

  private final String nodeId;

  private final String parentId;

  public FileToAfileTransformer(String nodeId, String parentId) {
    this.nodeId = nodeId;
    this.parentId = parentId;
  }

  @Override
  protected Afile map(File file) {

    String name = file.getName();
    // Takes the text after the last dot. For report.pdf the dot index is 6, giving pdf. For
    // archive.tar.gz the result is gz. A name with no dot, such as README, gives a null extension
    // and a null mime type.
    int dot = name.lastIndexOf('.');
    String extension = dot >= 0 ? name.substring(dot + 1) : null;
    String mimeType =
        extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;

    // The file name serves as both id and title. A directory becomes FOLDER and everything else
    // FILE. Local files get no access levels and a null permissions count.
    return Afile.builder()
        .id(file.getName())
        .title(file.getName())
        .nodeId(nodeId)
        .mimeType(mimeType)
        .size(file.length())
        .sizeString(transformSizeString(file.length()))
        .localUriString(Uri.fromFile(file).toString())
        .parentId(parentId)
        .state(Afile.State.LOCAL)
        .updatedAt(Instant.ofEpochMilli(file.lastModified()))
        .type(file.isDirectory() ? Afile.Type.FOLDER : Afile.Type.FILE)
        .accessLevels(AccessLevels.NO_ACCESS_LEVELS)
        .permissionsCount(null)
        .build();
  }

  /**
   * file.length() is a primitive long, so here the size is never null and the "--" placeholder is
   * never produced.
   */
  private String transformSizeString(Long size) {
    return size != null ? MathUtils.bytesToHumanReadableSize(size) : "--";
  }
}
