/*
 * Declares fetching the organization as an API entity and saving it, with the save emitting a
 * String.
 */
package com.valrinex.android.files.domain.repository;

import com.valrinex.android.files.data.repository.net.entity.OrganizationApiEntity;

import io.reactivex.Single;

public interface OrganizationRepository {


    Single<OrganizationApiEntity> getNetOrganization();

    Single<String> saveOrganization(OrganizationApiEntity networkEntity);
}
