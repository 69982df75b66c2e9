/*
 * Converts a stored organization entity into the presentation Organization. The auth domain is
 * taken from the subdomain name, with the URL id used in its place when that is empty.
 */
package com.valrinex.android.files.domain.mapper;

import android.text.TextUtils;

import com.valrinex.android.files.data.entity.OrganizationEntity;
import com.valrinex.android.files.presentation.model.Organization;

public class OrganizationEntityToOrganizationTransformer
    extends BaseLayerDataTransformer<OrganizationEntity, Organization> {

  @Override
  protected Organization map(OrganizationEntity orgEntity) {
    String authDomain = orgEntity.subdomain_name();
    // TextUtils.isEmpty is true for both null and empty text. For example, an empty subdomain with
    // url id org-7 gives the auth domain org-7.
    if (TextUtils.isEmpty(authDomain)) {
      authDomain = orgEntity.url_id();
    }
    return Organization.builder()
        .id(orgEntity.id())
        .name(orgEntity.name())
        .authDomain(authDomain)
        .build();
  }
}
