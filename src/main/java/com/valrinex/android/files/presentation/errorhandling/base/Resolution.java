/*
 * Single-method contract for turning a Throwable into some handling action.
 */
package com.valrinex.android.files.presentation.errorhandling.base;

public interface Resolution {
    void resolve(Throwable e);
}
