/*
 * Converts a package record that carries its workspace into a Package. The inner package is mapped
 * by the plain package transformer, then copied via toBuilder with the converted workspace set on
 * it.
 */
package com.valrinex.android.files.domain.mapper;

import com.valrinex.android.files.data.entity.PackageEntity;
import com.valrinex.android.files.presentation.model.Package;
import com.valrinex.android.files.presentation.model.Workspace;

public class PackageEntityWithWorkspaceToPackageTransformer extends
        BaseLayerDataTransformer<PackageEntity.PackageWithWorkspace, Package> {

  private final PackageEntityToPackageTransformer packageEntityToPackageTransformer;
  private final WorkspaceEntityToWorkspaceTransformer workspaceEntityToWorkspaceTransformer;

  public PackageEntityWithWorkspaceToPackageTransformer() {
    // With a null self-user id and a null URL factory, the contact transformer marks no sender or
    // recipient as self and leaves every contact image URL null.
    packageEntityToPackageTransformer = new PackageEntityToPackageTransformer(null, null);
    workspaceEntityToWorkspaceTransformer = new WorkspaceEntityToWorkspaceTransformer(null);
  }

  @Override
  protected Package map(PackageEntity.PackageWithWorkspace packageEntityWithWorkspace) {
    // The package is mapped first and then rebuilt, so only the workspace field differs from the
    // plain package mapping.
    return packageEntityToPackageTransformer.transform(packageEntityWithWorkspace.pkg())
            .toBuilder()
            .workspace(getWorkspace(packageEntityWithWorkspace))
            .build();
  }

  private Workspace getWorkspace(PackageEntity.PackageWithWorkspace packageEntityWithWorkspace) {
    return workspaceEntityToWorkspaceTransformer.transform(packageEntityWithWorkspace.workspace());
  }
}
