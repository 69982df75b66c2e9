/*
 * Declares attachment access: fetching an attachment's metadata by remote URL, and obtaining the
 * attachment as a local File in two reactive forms.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.entity.AttachmentEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.UUID;

import org.javatuples.Pair;

public interface AttachmentRepository {


    Single<AttachmentEntity> getProviderAttachmentMetaData(String remoteUrl);

    /**
     * Progress goes into the caller-supplied subject, and the Single emits just the file. The
     * Flowable overload below instead emits File and Integer pairs in one stream.
     */
    Single<File> getFsAttachmentFile(String name, UUID UUID, String remoteUrl, long totalSize, PublishSubject<Integer> progressPublisher);

    Flowable<Pair<File, Integer>> getFsAttachmentFile(String name, UUID UUID, String remoteUrl, long totalSize);
}
