package com.valrinex.android.files.internal.di;

/**
 * Provides a dependency injection component.
 *
 * @param <C> The component's type.
 */
public interface HasComponent<C> {
    /**
     * Returns the component that this owner holds.
     */
    C getComponent();
}
