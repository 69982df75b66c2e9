/*
 * Both getters synchronize on the provider, so concurrent first calls create only one Faspapi and
 * one TransferEngine per provider. getTransferEngine goes through getFaspapi, so a subclass's
 * Faspapi is the one the engine is built on.
 */
package com.valrinex.mobile.internal;

import com.valrinex.mobile.TransferEngine;
import com.valrinex.mobile.core.Faspapi;

/**
 * Provides the native transfer API and the engine built on it. Both are created on first use; a
 * subclass may provide another Faspapi (for instance a scripted test double).
 */
public class DependencyProvider {
  private Faspapi faspapi = null;
  private TransferEngine transferEngine = null;

  /**
   * The first call loads the native library, through Faspapi's static initializer.
   */
  public synchronized Faspapi getFaspapi() {
    if (faspapi == null) {
      faspapi = Faspapi.getInstance();
    }
    return faspapi;
  }

  public synchronized TransferEngine getTransferEngine() {
    if (transferEngine == null) {
      transferEngine = new TransferEngine(getFaspapi());
    }
    return transferEngine;
  }

  /**
   * The version recorded for this package (its jar manifest's Implementation-Version); null when
   * none is recorded.
   */
  public String getVersion() {
    Package mobilePackage = TransferEngine.class.getPackage();
    // getPackage can return null, and the version is null when no manifest records it.
    return mobilePackage != null ? mobilePackage.getImplementationVersion() : null;
  }

  /**
   * Loads the native library now rather than at the first session.
   */
  public void loadDependencies() {
    getFaspapi();
  }
}
