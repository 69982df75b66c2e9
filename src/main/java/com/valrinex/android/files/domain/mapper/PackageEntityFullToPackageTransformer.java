/*
 * Converts a full package record into a Package by handing its inner package entity to the plain
 * package transformer. That transformer is built once, with the self-user id and URL factory
 * passed in.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.util.glide.FilesUrl;

public class PackageEntityFullToPackageTransformer
        extends BaseLayerDataTransformer<PackageEntity.PackageFull, Package> {

  private final PackageEntityToPackageTransformer packageEntityToPackageTransformer;

  public PackageEntityFullToPackageTransformer(
      String selfUserId, FilesUrl.Factory filesUrlFactory) {
    packageEntityToPackageTransformer =
        new PackageEntityToPackageTransformer(selfUserId, filesUrlFactory);
  }

  @Override
  protected Package map(PackageEntity.PackageFull packageFull) {
    // Only pkg() is read from the full record.
    return packageEntityToPackageTransformer.transform(packageFull.pkg());
  }
}
