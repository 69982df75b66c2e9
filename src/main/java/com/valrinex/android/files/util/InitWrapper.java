/*
 * A single-method hook that puts some initialisation behind an interface.
 */
package com.valrinex.android.files.util;

public interface InitWrapper {
    void init();
}
