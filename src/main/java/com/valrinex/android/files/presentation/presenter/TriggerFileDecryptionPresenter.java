/*
 * Presenter for TriggerFileDecryptionView with no dependencies or members of its own, relying
 * entirely on BaseMainPresenter.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.presentation.ui.view.TriggerFileDecryptionView;

import javax.inject.Inject;

public class TriggerFileDecryptionPresenter extends BaseMainPresenter<TriggerFileDecryptionView> {

    @Inject
    public TriggerFileDecryptionPresenter() {

    }
}
