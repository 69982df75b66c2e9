/*
 * Narrows the presenter's view type to BaseMainView and adds a BaseResolver that is created lazily
 * and built with this presenter.
 */
package com.valrinex.android.files.presentation.presenter;

import com.valrinex.android.files.presentation.errorhandling.base.BaseResolver;
import com.valrinex.android.files.presentation.ui.view.BaseMainView;

/**
 * Presenter base for screens whose view is a BaseMainView; adds the BaseResolver that error
 * resolutions use to show messages through the bound view.
 */
public abstract class BaseMainPresenter<V extends BaseMainView> extends BasePresenter<V> {

    /**
     * Created on first use; it reads the view at call time, so it is safe to keep across
     * bind and unbind.
     */
    private BaseResolver baseResolver;

    /**
     * Returns the inherited field as is, so it is null outside the bindView and unbindView window.
     */
    public V getView() {
        return view;
    }

    public BaseResolver getBaseResolver() {
        // Built once on the first call and then reused for every later caller.
        if (baseResolver == null) {
            baseResolver = new BaseResolver(this);
        }
        return baseResolver;
    }
}
