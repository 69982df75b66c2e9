package com.valrinex.android.files.presentation.ui.helper;

import com.valrinex.android.files.R;
import com.valrinex.android.library.common.util.FileUtils.ExtType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * File-type detection: the MIME type decides, the name's extension when the type is missing or
 * only says binary; each type has its icon.
 */
@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

    @Test
    public void mimeTypeDecidesTheType() {
        assertEquals(ExtType.IMAGE, FileHelper.getExtType("logo", "image/png"));
        assertEquals(ExtType.VIDEO, FileHelper.getExtType("clip.txt", "video/mp4"));
        assertEquals(ExtType.AUDIO, FileHelper.getExtType(null, "audio/mpeg"));
        assertEquals(ExtType.PDF, FileHelper.getExtType("a", "application/pdf"));
        assertEquals(ExtType.ARCHIVE, FileHelper.getExtType("a", "application/zip"));
        assertEquals(ExtType.DOCUMENT, FileHelper.getExtType("a", "TEXT/plain"));
        assertEquals(ExtType.OTHER, FileHelper.getExtType("a", "application/json"));
    }

    @Test
    public void extensionDecidesWhenTheMimeTypeIsMissingOrBinary() {
        assertEquals(ExtType.VIDEO, FileHelper.getExtType("movie.MP4", null));
        assertEquals(ExtType.IMAGE, FileHelper.getExtType("sunset.png", "application/octet-stream"));
        assertEquals(ExtType.DOCUMENT, FileHelper.getExtType("meeting-notes.txt", null));
        assertEquals(ExtType.OTHER, FileHelper.getExtType("notes", null));
        assertEquals(ExtType.OTHER, FileHelper.getExtType("data.unknownext", "application/octet-stream"));

        assertEquals(R.drawable.ic_file_video, FileHelper.getFileIcon(ExtType.VIDEO));
        assertEquals(R.drawable.ic_file_generic, FileHelper.getFileIcon(ExtType.OTHER));
    }
}
