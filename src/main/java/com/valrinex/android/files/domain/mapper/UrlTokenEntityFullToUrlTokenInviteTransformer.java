/*
 * Builds an invite model from a full URL token record. It runs the token part and the organization
 * part through two helper transformers and combines the results in the builder.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.UrlTokenEntity;
import com.valrinex.android.files.presentation.model.UrlTokenInvite;

public class UrlTokenEntityFullToUrlTokenInviteTransformer
        extends BaseLayerDataTransformer<UrlTokenEntity.UrlTokenFull, UrlTokenInvite> {

    /**
     * Both helper transformers are constructed once per instance and reused for every map call,
     * not supplied from outside.
     */
    private final UrlTokenEntityToUrlTokenTransformer UrlTokenEntityToUrlToken2Transformer = new UrlTokenEntityToUrlTokenTransformer();
    private final OrganizationEntityToOrganizationTransformer organizationEntityToOrganizationTransformer = new OrganizationEntityToOrganizationTransformer();

    @Override
    protected UrlTokenInvite map(UrlTokenEntity.UrlTokenFull in) {
        // Each part goes through its helper's transform method, inherited from the shared base
        // transformer, so whatever that entry point adds around map applies to both parts.
        return UrlTokenInvite.builder()
                .urlToken(UrlTokenEntityToUrlToken2Transformer.transform(in.urlToken()))
                .organization(organizationEntityToOrganizationTransformer.transform(in.organization()))
                .build();
    }
}
