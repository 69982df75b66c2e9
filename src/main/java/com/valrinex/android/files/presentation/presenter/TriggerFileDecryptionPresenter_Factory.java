/*
 * Supplies TriggerFileDecryptionPresenter instances; with no dependencies to carry, one shared
 * factory serves all callers and each get() builds a new presenter.
 */
package com.valrinex.android.files.presentation.presenter;

import dagger.internal.Factory;

public final class TriggerFileDecryptionPresenter_Factory implements Factory<TriggerFileDecryptionPresenter> {
  /**
   * Created once when the class loads and never replaced.
   */
  private static final TriggerFileDecryptionPresenter_Factory INSTANCE = new TriggerFileDecryptionPresenter_Factory();

  @Override
  public TriggerFileDecryptionPresenter get() {
    return provideInstance();
  }

  public static TriggerFileDecryptionPresenter provideInstance() {
    return new TriggerFileDecryptionPresenter();
  }

  public static TriggerFileDecryptionPresenter_Factory create() {
    // Returns the single shared factory rather than allocating one, since it holds no state.
    return INSTANCE;
  }

  public static TriggerFileDecryptionPresenter newTriggerFileDecryptionPresenter() {
    return new TriggerFileDecryptionPresenter();
  }
}
