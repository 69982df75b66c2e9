package com.valrinex.android.files.data.repository;

import com.valrinex.android.files.data.repository.net.entity.GroupApiEntity;
import com.valrinex.android.files.data.repository.net.store.NetGroupEntityAccountDataStore;
import com.valrinex.android.files.domain.repository.GroupRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GroupEntityAccountRepository implements GroupRepository {

    private final NetGroupEntityAccountDataStore netGroupEntityDataStore;

    @Inject
    public GroupEntityAccountRepository(NetGroupEntityAccountDataStore netGroupEntityDataStore) {
        this.netGroupEntityDataStore = netGroupEntityDataStore;
    }

    @Override
    public Single<GroupApiEntity> getNetGroup(String groupId) {
        return netGroupEntityDataStore.getGroup(groupId);
    }
}
